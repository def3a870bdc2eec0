/*
 * Client-side proxy for the remote node object. Attribute reads and set operations either travel
 * over the ORB as requests with marshalled arguments and replies, or, for a co-located servant,
 * are called directly between a preinvoke and a postinvoke. Reads use the _get_ names that CORBA
 * gives IDL attribute getters, while changes go through explicit set operations. Failures are
 * handled the same way throughout: known user exception IDs are rebuilt through their helpers,
 * other IDs become RuntimeException, and RemarshalException restarts the call.
 */
package sellatix.cms.idl.Ucp;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _UcpNodeStub extends ObjectImpl implements UcpNode {
	/**
	 * Reads the nodeId attribute; the IDL unsigned long arrives in a Java int, so values of 2^31
	 * and above come back negative.
	 */
	public int nodeId() {
		if (!_is_local()) {
			InputStream _is = null;
	        try {
	            // The wire name _get_nodeId, not nodeId, is what the server dispatches on for an
	            // attribute read, and the local path passes the same name to preinvoke.
	            OutputStream _os = _request("_get_nodeId", true);
	            _is = _invoke(_os);
	            return(_is.read_ulong());
	        } catch(ApplicationException _ex) {
	            String _id = _ex.getId();
	            throw new RuntimeException("Unexpected exception " + _id);
	        } catch(RemarshalException _rm) {
	            return nodeId();
	        } finally {
	            _releaseReply(_is);
	        }
		} else {
			ServantObject _so = _servant_preinvoke("_get_nodeId", _opsClass);
	        if(_so == null)
	            throw new UNKNOWN("local invocations not supported!");
	        UcpNodeOperations _localServant = (UcpNodeOperations)_so.servant;
	        try {
	            return(_localServant.nodeId());
	        } finally {
	            _servant_postinvoke(_so);
	        }
		}
	}
	/**
	 * Sends the whole read-write RSVP node struct; xInvalidParams is the only user exception
	 * recognised.
	 */
	public void setRsvpNodeConfig (sRsvpNodeRw cfg) throws xInvalidParams {
		if (!_is_local()) {
			InputStream _is = null;
	        try {
	            OutputStream _os = _request("setRsvpNodeConfig", true);
	            sRsvpNodeRwHelper.write(_os, cfg);
	            _is = _invoke(_os);
	        } catch(ApplicationException _ex) {
	            String _id = _ex.getId();
	            if(_id.equals("IDL:Ucp/xInvalidParams:1.0"))
	                throw xInvalidParamsHelper.read(_ex.getInputStream());
	            else
	                throw new RuntimeException("Unexpected exception " + _id);
	        } catch(RemarshalException _rm) {
	            setRsvpNodeConfig(cfg);
	        } finally {
	            _releaseReply(_is);
	        }
		} else {
			ServantObject _so = _servant_preinvoke("setRsvpNodeConfig", _opsClass);
	        if(_so == null)
	            throw new UNKNOWN("local invocations not supported!");
	        UcpNodeOperations _localServant = (UcpNodeOperations)_so.servant;
	        try {
	            _localServant.setRsvpNodeConfig(cfg);
	        } finally {
	            _servant_postinvoke(_so);
	        }
		}
	}
	/**
	 * Changes the node ID, sent as an unsigned long; the server may reject it as invalid or as
	 * already in use, and each case is rebuilt as its typed exception.
	 */
	public void setNodeId (int nodeId) throws xInvalidParams, xNodeIdInUse {
		if (!_is_local()) {
			InputStream _is = null;
	        try {
	            OutputStream _os = _request("setNodeId", true);
	            _os.write_ulong(nodeId);
	            _is = _invoke(_os);
	        } catch(ApplicationException _ex) {
	            String _id = _ex.getId();
	            if(_id.equals("IDL:Ucp/xInvalidParams:1.0"))
	                throw xInvalidParamsHelper.read(_ex.getInputStream());
	            if(_id.equals("IDL:Ucp/xNodeIdInUse:1.0"))
	                throw xNodeIdInUseHelper.read(_ex.getInputStream());
	            else
	                throw new RuntimeException("Unexpected exception " + _id);
	        } catch(RemarshalException _rm) {
	            // Restarts with the same node ID after a RemarshalException; being void, the
	            // method has nothing left to do afterwards.
	            setNodeId(nodeId);
	        } finally {
	            _releaseReply(_is);
	        }
		} else {
			ServantObject _so = _servant_preinvoke("setNodeId", _opsClass);
	        if(_so == null)
	            throw new UNKNOWN("local invocations not supported!");
	        UcpNodeOperations _localServant = (UcpNodeOperations)_so.servant;
	        try {
	            _localServant.setNodeId(nodeId);
	        } finally {
	            _servant_postinvoke(_so);
	        }
		}
	}

	/**
	 * Attribute read of the RSVP node settings, decoded with the same helper that
	 * setRsvpNodeConfig uses to encode them, so one struct layout serves both directions.
	 */
	public sRsvpNodeRw rsvpConfig () {
		if (!_is_local()) {
			InputStream _is = null;
	        try {
	            OutputStream _os = _request("_get_rsvpConfig", true);
	            _is = _invoke(_os);
	            return(sRsvpNodeRwHelper.read(_is));
	        } catch(ApplicationException _ex) {
	            String _id = _ex.getId();
	            throw new RuntimeException("Unexpected exception " + _id);
	        } catch(RemarshalException _rm) {
	            return rsvpConfig();
	        } finally {
	            _releaseReply(_is);
	        }
		} else {
			ServantObject _so = _servant_preinvoke("_get_rsvpConfig", _opsClass);
	        if(_so == null)
	            throw new UNKNOWN("local invocations not supported!");
	        UcpNodeOperations _localServant = (UcpNodeOperations)_so.servant;
	        try {
	            return(_localServant.rsvpConfig());
	        } finally {
	            _servant_postinvoke(_so);
	        }
		}
	}
	
	/**
	 * Writes the retry settings, encoded by sCircuitRetryRwHelper in the same layout that
	 * retryConfig decodes.
	 */
	public void setRetryConfig (sCircuitRetryRw val) throws xInvalidParams {
		if (!_is_local()) {
			InputStream _is = null;
	        try {
	            OutputStream _os = _request("setRetryConfig", true);
	            sCircuitRetryRwHelper.write(_os, val);
	            _is = _invoke(_os);
	        } catch(ApplicationException _ex) {
	            String _id = _ex.getId();
	            if(_id.equals("IDL:Ucp/xInvalidParams:1.0"))
	                throw xInvalidParamsHelper.read(_ex.getInputStream());
	            else
	                throw new RuntimeException("Unexpected exception " + _id);
	        } catch(RemarshalException _rm) {
	            setRetryConfig(val);
	        } finally {
	            _releaseReply(_is);
	        }
		} else {
			ServantObject _so = _servant_preinvoke("setRetryConfig", _opsClass);
	        if(_so == null)
	            throw new UNKNOWN("local invocations not supported!");
	        UcpNodeOperations _localServant = (UcpNodeOperations)_so.servant;
	        try {
	            _localServant.setRetryConfig(val);
	        } finally {
	            _servant_postinvoke(_so);
	        }
		}
	}
	/**
	 * Read side of the retry settings; no user exceptions are declared, so any
	 * ApplicationException becomes a RuntimeException.
	 */
	public sCircuitRetryRw retryConfig () {
		if (!_is_local()) {
			InputStream _is = null;
	        try {
	            OutputStream _os = _request("_get_retryConfig", true);
	            _is = _invoke(_os);
	            return(sCircuitRetryRwHelper.read(_is));
	        } catch(ApplicationException _ex) {
	            String _id = _ex.getId();
	            throw new RuntimeException("Unexpected exception " + _id);
	        } catch(RemarshalException _rm) {
	            return retryConfig();
	        } finally {
	            _releaseReply(_is);
	        }
		} else {
			ServantObject _so = _servant_preinvoke("_get_retryConfig", _opsClass);
	        if(_so == null)
	            throw new UNKNOWN("local invocations not supported!");
	        UcpNodeOperations _localServant = (UcpNodeOperations)_so.servant;
	        try {
	            return(_localServant.retryConfig());
	        } finally {
	            _servant_postinvoke(_so);
	        }
		}
	}
	
	
	/**
	 * The single repository ID that _ids reports for this stub type.
	 */
	private String[] ids = {"IDL:Ucp/UcpNode:1.0"} ;
    public String[] _ids() { return ids; }
    // Operations interface used when dispatching to a co-located servant
    public static final Class _opsClass = (_UcpNodeStub.nodeOperationsClass != null) ? _UcpNodeStub.nodeOperationsClass : (_UcpNodeStub.nodeOperationsClass = loadClass("sellatix.cms.idl.Ucp.UcpNodeOperations"));
    /**
     * Filled by loadClass during static initialisation, because it is still null when _opsClass is
     * computed.
     */
    static Class nodeOperationsClass;

    /**
     * Turns a missing operations interface into a NoClassDefFoundError that keeps the original
     * exception as its cause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e);
        }
    }
	
}
