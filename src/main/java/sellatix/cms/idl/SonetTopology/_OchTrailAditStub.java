/*
 * Client-side CORBA proxy for the OchTrailAdit interface: each method forwards one call to the
 * object that the inherited ObjectImpl delegate refers to. Every method first checks _is_local().
 * If the reference is remote, it marshals the arguments into a request, invokes it, and decodes
 * the reply or a declared user exception. If the reference is local, it asks the ORB for the
 * servant through _servant_preinvoke, keyed by _opsClass, calls it directly, and releases it
 * through _servant_postinvoke. The only shared state is the static _opsClass, resolved once at
 * class load, and the ids array.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.xInvalidCircuitName;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eAdminStateHelper;
import sellatix.cms.idl.Common.eEdAdminStateCmd;
import sellatix.cms.idl.Common.eEdAdminStateCmdHelper;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.Common.sServiceStateHelper;
import sellatix.cms.idl.If.xInvalidState;

import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Implements OchTrailAdit by forwarding, not by holding any trail data itself; every value it
 * returns comes from the server reply or from the in-process servant.
 */
public class _OchTrailAditStub extends ObjectImpl implements OchTrailAdit{
    
    /**
     * Gives the ORB the repository ids this proxy claims to support, used for type checks such as
     * narrowing; the field's own array is returned, so callers see one shared instance.
     */
    public String[] _ids () {
        return ids;
    }
    /**
     * Holds a single repository id, so this proxy reports exactly one interface type, with no
     * base-interface ids listed.
     */
    private String[] ids = {"IDL:SonetTopology/OchTrailAdit:1.0"};

    public eConnectionType connectionType () {
        OchTrailAditOperations _self = null;
        org.omg.CORBA.portable.ServantObject _so = null;
        org.omg.CORBA.portable.InputStream _is = null;
        org.omg.CORBA.portable.OutputStream _os = null;
        eConnectionType _result = null;
        // The condition is re-tested after each retry, so a reference that turns local after a
        // RemarshalException drops out of the loop and takes the direct servant path below.
        while (!this._is_local()) {
            try{
                // The "_get_" prefix is the CORBA operation name for reading an IDL attribute, and
                // true asks for a reply; the server must know the operation by exactly this
                // string.
                _os = _request("_get_connectionType", true);
                _is = _invoke(_os);
                // Decodes the enum value from the reply; returning inside try still runs the
                // finally block, so the reply stream is released before the caller gets the value.
                _result = eConnectionTypeHelper.read(_is);
                return _result;
            }
            
            catch(RemarshalException _rm) {
                // retry the request
            }
            
            catch(org.omg.CORBA.portable.ApplicationException _e) {
                // This attribute declares no user exceptions, so any exception id the server sends
                // is wrapped in an unchecked RuntimeException whose message carries that id.
                String _id = _e.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            }
            
            finally{
                // Runs on every exit from the try, whether by return, remarshal retry or thrown
                // exception, handing the reply stream back to the ORB; _is may still be null if
                // the failure came before _invoke returned.
                _releaseReply(_is);
                
            } 
            
        }
        // Asks the ORB for the in-process servant, checked against _opsClass; a null result means
        // it cannot be called directly here, and the call ends with CORBA UNKNOWN instead of going
        // remote.
        _so = _servant_preinvoke("_get_connectionType", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        // The servant is used through the Operations interface named by _opsClass, so the call is
        // a plain Java call with no marshalling.
        _self = (OchTrailAditOperations) _so.servant;
        
        try{
            _result = _self.connectionType();
        }
        
        finally{
            // The finally block pairs every successful preinvoke with a postinvoke, even when the
            // servant throws, so the ORB's per-call bookkeeping is always undone.
            _servant_postinvoke(_so);
        }
        
        return _result;
    }

    public String getConnectionName () {
        OchTrailAditOperations _self = null;
        org.omg.CORBA.portable.ServantObject _so = null;
        org.omg.CORBA.portable.InputStream _is = null;
        org.omg.CORBA.portable.OutputStream _os = null;
        String _result = null;
        while (!this._is_local()) {
            try{
                _os = _request("getConnectionName", true);
                _is = _invoke(_os);
                // The reply carries an IDL string, read as a Java String; a null from the local
                // path below is passed through unchanged, but the remote path cannot carry one.
                _result = _is.read_string();
                return _result;
            }
            
            catch(RemarshalException _rm) {
                // retry the request
            }
            
            catch(org.omg.CORBA.portable.ApplicationException _e) {
                String _id = _e.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            }
            
            finally{
                _releaseReply(_is);
                
            } 
            
        }
        // Uses the same operation name as the remote request, so one name identifies the call on
        // both paths.
        _so = _servant_preinvoke("getConnectionName", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        _self = (OchTrailAditOperations) _so.servant;
        
        try{
            // On this path, any runtime exception thrown by the servant reaches the caller
            // directly, with no CORBA wrapping.
            _result = _self.getConnectionName();
        }
        
        finally{
            _servant_postinvoke(_so);
        }
        
        return _result;
    }

    public eAdminState adminState () {
        OchTrailAditOperations _self = null;
        org.omg.CORBA.portable.ServantObject _so = null;
        org.omg.CORBA.portable.InputStream _is = null;
        org.omg.CORBA.portable.OutputStream _os = null;
        eAdminState _result = null;
        while (!this._is_local()) {
            try{
                // Reads the adminState attribute; the only way to change it in this proxy is
                // setAdminState, which takes an extra command argument.
                _os = _request("_get_adminState", true);
                _is = _invoke(_os);
                // Decodes the enum through its helper, which maps the wire value back to the Java
                // enum object.
                _result = eAdminStateHelper.read(_is);
                return _result;
            }
            
            catch(RemarshalException _rm) {
                // retry the request
            }
            
            catch(org.omg.CORBA.portable.ApplicationException _e) {
                String _id = _e.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            }
            
            finally{
                _releaseReply(_is);
                
            } 
            
        }
        _so = _servant_preinvoke("_get_adminState", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        _self = (OchTrailAditOperations) _so.servant;
        
        try{
            _result = _self.adminState();
        }
        
        finally{
            _servant_postinvoke(_so);
        }
        
        return _result;
    }

    /**
     * A plain operation, not an attribute, so its wire name has no "_set_" prefix.
     */
    public void setConnectionName (String name) throws xInvalidCircuitName {
        OchTrailAditOperations _self = null;
        org.omg.CORBA.portable.ServantObject _so = null;
        org.omg.CORBA.portable.InputStream _is = null;
        org.omg.CORBA.portable.OutputStream _os = null;
        while (!this._is_local()) {
            try{
                _os = _request("setConnectionName", true);
                // The name is the only argument, written before _invoke; the server must unmarshal
                // the same single string.
                _os.write_string(name);
                _is = _invoke(_os);
                return;
            }
            
            catch(RemarshalException _rm) {
                // retry the request
            }
            
            catch(org.omg.CORBA.portable.ApplicationException _e) {
                String _id = _e.getId();
                // Matches the repository id of the one declared exception; the helper rebuilds it
                // from the exception's stream, and it is thrown as the typed checked exception
                // instead of a RuntimeException.
                if(_id.equals("IDL:Circuits/xInvalidCircuitName:1.0")){
                    throw sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper.read(_e.getInputStream());
                }
                else
                { 
                    // Any other id is not part of this operation's contract and is reported as
                    // unchecked.
                    throw new RuntimeException( "Unexpected exception " + _id);
                }
            }
            
            finally{
                _releaseReply(_is);
                
            } 
            
        }
        _so = _servant_preinvoke("setConnectionName", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        _self = (OchTrailAditOperations) _so.servant;
        
        try{
            // Locally, the servant's xInvalidCircuitName propagates as is, with no repository-id
            // lookup, because no marshalling takes place.
            _self.setConnectionName(name);
        }
        
        finally{
            _servant_postinvoke(_so);
        }
        
        return ;
    }

    /**
     * Getter for the circuitId attribute; the setter is the overload further down, which takes an
     * argument and returns void.
     */
    public sellatix.cms.idl.Circuits.sCircuitId circuitId () {
        OchTrailAditOperations _self = null;
        org.omg.CORBA.portable.ServantObject _so = null;
        org.omg.CORBA.portable.InputStream _is = null;
        org.omg.CORBA.portable.OutputStream _os = null;
        sellatix.cms.idl.Circuits.sCircuitId _result = null;
        while (!this._is_local()) {
            try{
                _os = _request("_get_circuitId", true);
                _is = _invoke(_os);
                // The struct is decoded field by field by its helper, in the order the helper
                // defines.
                _result = sellatix.cms.idl.Circuits.sCircuitIdHelper.read(_is);
                return _result;
            }
            
            catch(RemarshalException _rm) {
                // retry the request
            }
            
            catch(org.omg.CORBA.portable.ApplicationException _e) {
                String _id = _e.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            }
            
            finally{
                _releaseReply(_is);
                
            } 
            
        }
        _so = _servant_preinvoke("_get_circuitId", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        _self = (OchTrailAditOperations) _so.servant;
        
        try{
            _result = _self.circuitId();
        }
        
        finally{
            _servant_postinvoke(_so);
        }
        
        return _result;
    }

    public boolean inUse () {
        OchTrailAditOperations _self = null;
        org.omg.CORBA.portable.ServantObject _so = null;
        org.omg.CORBA.portable.InputStream _is = null;
        org.omg.CORBA.portable.OutputStream _os = null;
        // Starts as false, but the remote path returns the decoded value directly and the local
        // path overwrites it, so the default is never returned as a result.
        boolean _result = false;
        while (!this._is_local()) {
            try{
                _os = _request("inUse", true);
                _is = _invoke(_os);
                // An IDL boolean arrives as one octet, and read_boolean turns it into a Java
                // boolean.
                _result = _is.read_boolean();
                return _result;
            }
            
            catch(RemarshalException _rm) {
                // retry the request
            }
            
            catch(org.omg.CORBA.portable.ApplicationException _e) {
                String _id = _e.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            }
            
            finally{
                _releaseReply(_is);
                
            } 
            
        }
        _so = _servant_preinvoke("inUse", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        _self = (OchTrailAditOperations) _so.servant;
        
        try{
            _result = _self.inUse();
        }
        
        finally{
            _servant_postinvoke(_so);
        }
        
        return _result;
    }

    public sServiceState getServiceState () {
        OchTrailAditOperations _self = null;
        org.omg.CORBA.portable.ServantObject _so = null;
        org.omg.CORBA.portable.InputStream _is = null;
        org.omg.CORBA.portable.OutputStream _os = null;
        sServiceState _result = null;
        while (!this._is_local()) {
            try{
                _os = _request("getServiceState", true);
                _is = _invoke(_os);
                // Decodes the whole service-state struct in one helper call; no part of it is
                // cached between calls.
                _result = sServiceStateHelper.read(_is);
                return _result;
            }
            
            catch(RemarshalException _rm) {
                // retry the request
            }
            
            catch(org.omg.CORBA.portable.ApplicationException _e) {
                String _id = _e.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            }
            
            finally{
                _releaseReply(_is);
                
            } 
            
        }
        _so = _servant_preinvoke("getServiceState", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        _self = (OchTrailAditOperations) _so.servant;
        
        try{
            _result = _self.getServiceState();
        }
        
        finally{
            _servant_postinvoke(_so);
        }
        
        return _result;
    }

    /**
     * Setter overload of circuitId; it uses the "_set_circuitId" operation name, while the getter
     * uses "_get_circuitId".
     */
    public void circuitId (sellatix.cms.idl.Circuits.sCircuitId att) {
        OchTrailAditOperations _self = null;
        org.omg.CORBA.portable.ServantObject _so = null;
        org.omg.CORBA.portable.InputStream _is = null;
        org.omg.CORBA.portable.OutputStream _os = null;
        while (!this._is_local()) {
            try{
                _os = _request("_set_circuitId", true);
                // The struct is marshalled before invoke; the reply carries no result, so _is is
                // only obtained so it can be released.
                sellatix.cms.idl.Circuits.sCircuitIdHelper.write(_os,att);
                _is = _invoke(_os);
                return;
            }
            
            catch(RemarshalException _rm) {
                // retry the request
            }
            
            catch(org.omg.CORBA.portable.ApplicationException _e) {
                String _id = _e.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            }
            
            finally{
                _releaseReply(_is);
                
            } 
            
        }
        _so = _servant_preinvoke("_set_circuitId", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        _self = (OchTrailAditOperations) _so.servant;
        
        try{
            _self.circuitId(att);
        }
        
        finally{
            _servant_postinvoke(_so);
        }
        
        return ;
    }

    public sOchncPathDef[] paths () {
        OchTrailAditOperations _self = null;
        org.omg.CORBA.portable.ServantObject _so = null;
        org.omg.CORBA.portable.InputStream _is = null;
        org.omg.CORBA.portable.OutputStream _os = null;
        sOchncPathDef[] _result = null;
        while (!this._is_local()) {
            try{
                _os = _request("_get_paths", true);
                _is = _invoke(_os);
                // The list helper reads an IDL sequence: first a length, then that many elements,
                // into a Java array; a length of 0 gives an empty array, not null.
                _result = sOchncPathDefListHelper.read(_is);
                return _result;
            }
            
            catch(RemarshalException _rm) {
                // retry the request
            }
            
            catch(org.omg.CORBA.portable.ApplicationException _e) {
                String _id = _e.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            }
            
            finally{
                _releaseReply(_is);
                
            } 
            
        }
        _so = _servant_preinvoke("_get_paths", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        _self = (OchTrailAditOperations) _so.servant;
        
        try{
            _result = _self.paths();
        }
        
        finally{
            _servant_postinvoke(_so);
        }
        
        return _result;
    }

    /**
     * Can fail with either of two declared exceptions; both travel as ApplicationException on the
     * remote path and are told apart by id below.
     */
    public void setAdminState (eAdminState state, eEdAdminStateCmd cmd) throws xTestAccessActive, xInvalidState {
        OchTrailAditOperations _self = null;
        org.omg.CORBA.portable.ServantObject _so = null;
        org.omg.CORBA.portable.InputStream _is = null;
        org.omg.CORBA.portable.OutputStream _os = null;
        while (!this._is_local()) {
            try{
                _os = _request("setAdminState", true);
                // The state is written first and the cmd second; the server reads them in this
                // same order, so swapping the two lines would break decoding.
                eAdminStateHelper.write(_os,state);
                eEdAdminStateCmdHelper.write(_os,cmd);
                _is = _invoke(_os);
                return;
            }
            
            catch(RemarshalException _rm) {
                // retry the request
            }
            
            catch(org.omg.CORBA.portable.ApplicationException _e) {
                String _id = _e.getId();
                // Ids are tested in turn: xTestAccessActive first, then xInvalidState, and any
                // other id becomes a RuntimeException.
                if(_id.equals("IDL:SonetTopology/xTestAccessActive:1.0")){
                    throw xTestAccessActiveHelper.read(_e.getInputStream());
                }
                else
                { 
                    if(_id.equals("IDL:If/xInvalidState:1.0")){
                        throw sellatix.cms.idl.If.xInvalidStateHelper.read(_e.getInputStream());
                    }
                    else
                    { 
                        throw new RuntimeException( "Unexpected exception " + _id);
                    }
                }
            }
            
            finally{
                _releaseReply(_is);
                
            } 
            
        }
        _so = _servant_preinvoke("setAdminState", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        _self = (OchTrailAditOperations) _so.servant;
        
        try{
            // Both arguments reach the local servant in the same order as on the wire.
            _self.setAdminState(state, cmd);
        }
        
        finally{
            _servant_postinvoke(_so);
        }
        
        return ;
    }

    /**
     * Has no arguments and no result, so the reply stream is used only to detect completion, or
     * the declared xBusy exception.
     */
    public void destroy () throws xBusy {
        OchTrailAditOperations _self = null;
        org.omg.CORBA.portable.ServantObject _so = null;
        org.omg.CORBA.portable.InputStream _is = null;
        org.omg.CORBA.portable.OutputStream _os = null;
        while (!this._is_local()) {
            try{
                _os = _request("destroy", true);
                _is = _invoke(_os);
                return;
            }
            
            catch(RemarshalException _rm) {
                // retry the request
            }
            
            catch(org.omg.CORBA.portable.ApplicationException _e) {
                String _id = _e.getId();
                if(_id.equals("IDL:SonetTopology/xBusy:1.0")){
                    // Rebuilds xBusy from the reply and throws it as the checked exception, so
                    // callers can handle it apart from unexpected failures.
                    throw xBusyHelper.read(_e.getInputStream());
                }
                else
                { 
                    throw new RuntimeException( "Unexpected exception " + _id);
                }
            }
            
            finally{
                _releaseReply(_is);
                
            } 
            
        }
        _so = _servant_preinvoke("destroy", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        _self = (OchTrailAditOperations) _so.servant;
        
        try{
            _self.destroy();
        }
        
        finally{
            _servant_postinvoke(_so);
        }
        
        return ;
    }

    public int objIndex () {
        OchTrailAditOperations _self = null;
        org.omg.CORBA.portable.ServantObject _so = null;
        org.omg.CORBA.portable.InputStream _is = null;
        org.omg.CORBA.portable.OutputStream _os = null;
        int _result = 0;
        while (!this._is_local()) {
            try{
                _os = _request("_get_objIndex", true);
                _is = _invoke(_os);
                // An IDL unsigned long maps to a Java int, so values above Integer.MAX_VALUE come
                // back negative; for example, 4294967295 reads as -1.
                _result = _is.read_ulong();
                return _result;
            }
            
            catch(RemarshalException _rm) {
                // retry the request
            }
            
            catch(org.omg.CORBA.portable.ApplicationException _e) {
                String _id = _e.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            }
            
            finally{
                _releaseReply(_is);
                
            } 
            
        }
        _so = _servant_preinvoke("_get_objIndex", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        _self = (OchTrailAditOperations) _so.servant;
        
        try{
            // On the local path, the servant's int is returned unchanged, with the same signed
            // view as the remote path.
            _result = _self.objIndex();
        }
        
        finally{
            _servant_postinvoke(_so);
        }
        
        return _result;
    }

    /**
     * Wraps Class.forName so it can be used in a static field initializer, where a checked
     * exception cannot be thrown.
     */
    static Class classForName(String className) {
        try{
            return Class.forName(className);
        }
        catch(ClassNotFoundException e) {
            // Turns the checked ClassNotFoundException into a NoClassDefFoundError, keeping the
            // original as its cause, so a missing Operations class makes class initialization
            // fail.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
        
    }
    
    /**
     * Static initializers run in textual order, so opsClassCache is still at its default null when
     * this runs; the lookup therefore always happens once, stores the Class in the cache, and
     * yields the Class that every _servant_preinvoke call uses.
     */
    public static final Class _opsClass = sellatix.cms.idl.SonetTopology._OchTrailAditStub.opsClassCache == null ? (sellatix.cms.idl.SonetTopology._OchTrailAditStub.opsClassCache = sellatix.cms.idl.SonetTopology._OchTrailAditStub.classForName("sellatix.cms.idl.SonetTopology.OchTrailAditOperations")) : sellatix.cms.idl.SonetTopology._OchTrailAditStub.opsClassCache;
    /**
     * Package-visible and not final; after class initialization it holds the same Class object as
     * _opsClass, and nothing in this class reads it later.
     */
    static Class opsClassCache;

}
