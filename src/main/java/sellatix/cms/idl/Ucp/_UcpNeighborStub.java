/*
 * Client-side proxy for the remote neighbor object of the Ucp interface. Each public method either
 * marshals its arguments into a request, sends it through the ORB and unmarshals the reply, or,
 * when the servant lives in the same process, calls it directly. Remote calls map known user
 * exception repository IDs back to the matching typed exception through that exception's helper,
 * turn any other ID into a RuntimeException, and start over on a RemarshalException. Local calls
 * bracket the servant call with a preinvoke and a postinvoke on the shared operations class, which
 * the static initialiser loads once.
 */
package sellatix.cms.idl.Ucp;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Extends ObjectImpl, so _request, _invoke, _is_local and the servant calls all go through the
 * delegate the ORB installs; the only per-instance state declared here is the repository ID list.
 */
public class _UcpNeighborStub extends ObjectImpl implements UcpNeighbor {

	/**
	 * Returns the UCP interfaces of one neighbor module, or xNoSuchNeighbor if the server has no
	 * module with that ID.
	 */
	public sUcpInterface[] getUcpInterfaces(short moduleId) throws xNoSuchNeighbor {
		// _is_local asks the delegate whether the servant is co-located; only then does the call
		// skip marshalling.
		if (!_is_local()) {
			InputStream _is = null;
	        try {
	            // The second argument true marks the request as expecting a reply, which _invoke
	            // waits for; the operation name must match the IDL operation name exactly for the
	            // server to dispatch it.
	            OutputStream _os = _request("getUcpInterfaces", true);
	            // moduleId goes out as an IDL unsigned short, so its 16 bits are sent unchanged: a
	            // Java value of -1 reaches the server as 65535.
	            _os.write_ushort(moduleId);
	            _is = _invoke(_os);
	            // The reply body is an IDL sequence, decoded by the list helper into an array.
	            return(sUcpInterfaceListHelper.read(_is));
	        } catch(ApplicationException _ex) {
	            String _id = _ex.getId();
	            // The repository ID string picks which typed exception is rebuilt from the
	            // exception's own stream; any other ID ends in a RuntimeException that carries it.
	            if(_id.equals("IDL:Ucp/xNoSuchNeighbor:1.0"))
	                throw xNoSuchNeighborHelper.read(_ex.getInputStream());
	            else
	                throw new RuntimeException("Unexpected exception " + _id);
	        } catch(RemarshalException _rm) {
	            // RemarshalException means the ORB wants the request sent again, so the method
	            // calls itself with the same argument and builds a fresh request.
	            return getUcpInterfaces(moduleId);
	        } finally {
	            // Runs on every exit path, including exceptions, so the reply stream is handed
	            // back to the ORB.
	            _releaseReply(_is);
	        }
		} else {
			// Asks the delegate for the servant, checked against the operations interface, so the
			// call can go straight to it without marshalling.
			ServantObject _so = _servant_preinvoke("getUcpInterfaces", _opsClass);
	        // A null ServantObject means the delegate declined local dispatch; the call then fails
	        // with CORBA UNKNOWN rather than going remote.
	        if(_so == null)
	            throw new UNKNOWN("local invocations not supported!");
	        UcpNeighborOperations _localServant = (UcpNeighborOperations)_so.servant;
	        try {
	            return(_localServant.getUcpInterfaces(moduleId));
	        } finally {
	            // Each successful preinvoke is matched by this postinvoke, even when the servant
	            // throws.
	            _servant_postinvoke(_so);
	        }
		}
	}

	/**
	 * Same flow as getUcpInterfaces, returning the IPCC list that sIpccListHelper decodes.
	 */
	public sIpcc[] getIpccList(short moduleId) throws xNoSuchNeighbor {
		if (!_is_local()) {
			InputStream _is = null;
	        try {
	            OutputStream _os = _request("getIpccList", true);
	            _os.write_ushort(moduleId);
	            _is = _invoke(_os);
	            return(sIpccListHelper.read(_is));
	        } catch(ApplicationException _ex) {
	            String _id = _ex.getId();
	            if(_id.equals("IDL:Ucp/xNoSuchNeighbor:1.0"))
	                throw xNoSuchNeighborHelper.read(_ex.getInputStream());
	            else
	                throw new RuntimeException("Unexpected exception " + _id);
	        } catch(RemarshalException _rm) {
	            return getIpccList(moduleId);
	        } finally {
	            _releaseReply(_is);
	        }
		} else {
			ServantObject _so = _servant_preinvoke("getIpccList", _opsClass);
	        if(_so == null)
	            throw new UNKNOWN("local invocations not supported!");
	        UcpNeighborOperations _localServant = (UcpNeighborOperations)_so.servant;
	        try {
	            return(_localServant.getIpccList(moduleId));
	        } finally {
	            _servant_postinvoke(_so);
	        }
		}
	}

	/**
	 * Sends the module ID and then the configuration struct; the writes must follow the IDL
	 * parameter order because the server reads them in sequence.
	 */
	public void setRsvpConfig(short moduleId, sRsvpNeighborConfig cfg) throws xInvalidParams, xNoSuchNeighbor {
		if (!_is_local()) {
			InputStream _is = null;
	        try {
	            OutputStream _os = _request("setRsvpConfig", true);
	            _os.write_ushort(moduleId);
	            sRsvpNeighborConfigHelper.write(_os, cfg);
	            // The reply has no body, so the stream is kept only so that it can be released.
	            _is = _invoke(_os);
	        } catch(ApplicationException _ex) {
	            String _id = _ex.getId();
	            // Two user exceptions are possible; each check throws on a match, so a match on
	            // xInvalidParams never reaches the second test.
	            if(_id.equals("IDL:Ucp/xInvalidParams:1.0"))
	                throw xInvalidParamsHelper.read(_ex.getInputStream());
	            if(_id.equals("IDL:Ucp/xNoSuchNeighbor:1.0"))
	                throw xNoSuchNeighborHelper.read(_ex.getInputStream());
	            else
	                throw new RuntimeException("Unexpected exception " + _id);
	        } catch(RemarshalException _rm) {
	            // For a void operation the retry's own completion is the result, since nothing
	            // follows it in the method.
	            setRsvpConfig(moduleId, cfg);
	        } finally {
	            _releaseReply(_is);
	        }
		} else {
			ServantObject _so = _servant_preinvoke("setRsvpConfig", _opsClass);
	        if(_so == null)
	            throw new UNKNOWN("local invocations not supported!");
	        UcpNeighborOperations _localServant = (UcpNeighborOperations)_so.servant;
	        try {
	            _localServant.setRsvpConfig(moduleId, cfg);
	        } finally {
	            _servant_postinvoke(_so);
	        }
		}
	}

	/**
	 * Returns the new neighbor's module ID, read from the reply as an unsigned short; values above
	 * 32767 arrive negative in Java, so 40000 comes back as -25536.
	 */
	public short create(sNeighbor cfg) throws xNoMoreNeighbors, xObjDuplicate, xInvalidParams {
		if (!_is_local()) {
			InputStream _is = null;
	        try {
	            OutputStream _os = _request("create", true);
	            sNeighborHelper.write(_os, cfg);
	            _is = _invoke(_os);
	            return(_is.read_ushort());
	        } catch(ApplicationException _ex) {
	            String _id = _ex.getId();
	            // Three exception IDs are recognised, checked in the same order as the throws
	            // clause.
	            if(_id.equals("IDL:Ucp/xNoMoreNeighbors:1.0"))
	                throw xNoMoreNeighborsHelper.read(_ex.getInputStream());
	            if(_id.equals("IDL:Ucp/xObjDuplicate:1.0"))
	                throw xObjDuplicateHelper.read(_ex.getInputStream());
	            if(_id.equals("IDL:Ucp/xInvalidParams:1.0"))
	                throw xInvalidParamsHelper.read(_ex.getInputStream());
	            else
	                throw new RuntimeException("Unexpected exception " + _id);
	        } catch(RemarshalException _rm) {
	            return create(cfg);
	        } finally {
	            _releaseReply(_is);
	        }
		} else {
			ServantObject _so = _servant_preinvoke("create", _opsClass);
	        if(_so == null)
	            throw new UNKNOWN("local invocations not supported!");
	        UcpNeighborOperations _localServant = (UcpNeighborOperations)_so.servant;
	        try {
	            return(_localServant.create(cfg));
	        } finally {
	            _servant_postinvoke(_so);
	        }
		}
	}

	/**
	 * Deletes by module ID; the server can refuse with xNeighborInUse or xNoSuchNeighbor, and each
	 * is rebuilt as its typed exception.
	 */
	public void delete(short moduleId) throws xNeighborInUse, xNoSuchNeighbor {
		if (!_is_local()) {
			InputStream _is = null;
	        try {
	            OutputStream _os = _request("delete", true);
	            _os.write_ushort(moduleId);
	            _is = _invoke(_os);
	        } catch(ApplicationException _ex) {
	            String _id = _ex.getId();
	            if(_id.equals("IDL:Ucp/xNeighborInUse:1.0"))
	                throw xNeighborInUseHelper.read(_ex.getInputStream());
	            if(_id.equals("IDL:Ucp/xNoSuchNeighbor:1.0"))
	                throw xNoSuchNeighborHelper.read(_ex.getInputStream());
	            else
	                throw new RuntimeException("Unexpected exception " + _id);
	        } catch(RemarshalException _rm) {
	            delete(moduleId);
	        } finally {
	            _releaseReply(_is);
	        }
		} else {
			ServantObject _so = _servant_preinvoke("delete", _opsClass);
	        if(_so == null)
	            throw new UNKNOWN("local invocations not supported!");
	        UcpNeighborOperations _localServant = (UcpNeighborOperations)_so.servant;
	        try {
	            _localServant.delete(moduleId);
	        } finally {
	            _servant_postinvoke(_so);
	        }
		}
	}

	/**
	 * Looks up by node ID rather than module ID; the int is sent as an IDL unsigned long, so
	 * negative Java values stand for numbers from 2^31 upward.
	 */
	public sNeighbor getByNodeId(int nodeId) throws xNoSuchNeighbor {
		if (!_is_local()) {
			InputStream _is = null;
	        try {
	            OutputStream _os = _request("getByNodeId", true);
	            _os.write_ulong(nodeId);
	            _is = _invoke(_os);
	            return(sNeighborHelper.read(_is));
	        } catch(ApplicationException _ex) {
	            String _id = _ex.getId();
	            if(_id.equals("IDL:Ucp/xNoSuchNeighbor:1.0"))
	                throw xNoSuchNeighborHelper.read(_ex.getInputStream());
	            else
	                throw new RuntimeException("Unexpected exception " + _id);
	        } catch(RemarshalException _rm) {
	            return getByNodeId(nodeId);
	        } finally {
	            _releaseReply(_is);
	        }
		} else {
			ServantObject _so = _servant_preinvoke("getByNodeId", _opsClass);
	        if(_so == null)
	            throw new UNKNOWN("local invocations not supported!");
	        UcpNeighborOperations _localServant = (UcpNeighborOperations)_so.servant;
	        try {
	            return(_localServant.getByNodeId(nodeId));
	        } finally {
	            _servant_postinvoke(_so);
	        }
		}
	}

	/**
	 * Same lookup as getByNodeId but keyed by the 16-bit module ID and sent as the "get"
	 * operation.
	 */
	public sNeighbor get(short moduleId) throws xNoSuchNeighbor {
		if (!_is_local()) {
			InputStream _is = null;
	        try {
	            OutputStream _os = _request("get", true);
	            _os.write_ushort(moduleId);
	            _is = _invoke(_os);
	            return(sNeighborHelper.read(_is));
	        } catch(ApplicationException _ex) {
	            String _id = _ex.getId();
	            if(_id.equals("IDL:Ucp/xNoSuchNeighbor:1.0"))
	                throw xNoSuchNeighborHelper.read(_ex.getInputStream());
	            else
	                throw new RuntimeException("Unexpected exception " + _id);
	        } catch(RemarshalException _rm) {
	            return get(moduleId);
	        } finally {
	            _releaseReply(_is);
	        }
		} else {
			ServantObject _so = _servant_preinvoke("get", _opsClass);
	        if(_so == null)
	            throw new UNKNOWN("local invocations not supported!");
	        UcpNeighborOperations _localServant = (UcpNeighborOperations)_so.servant;
	        try {
	            return(_localServant.get(moduleId));
	        } finally {
	            _servant_postinvoke(_so);
	        }
		}
	}


	/**
	 * Declares no user exceptions, so any ApplicationException here is reported only as a
	 * RuntimeException with its ID.
	 */
	public void setAdminState (short moduleId, eUcpAdminState state) {
		if (!_is_local()) {
			InputStream _is = null;
	        try {
	            OutputStream _os = _request("setAdminState", true);
	            _os.write_ushort(moduleId);
	            // The admin state enum is marshalled by its helper as its integer code, after the
	            // module ID.
	            eUcpAdminStateHelper.write(_os, state);
	            _is = _invoke(_os);
	        } catch(ApplicationException _ex) {
	            String _id = _ex.getId();
	            throw new RuntimeException("Unexpected exception " + _id);
	        } catch(RemarshalException _rm) {
	        	setAdminState(moduleId, state);
	        } finally {
	            _releaseReply(_is);
	        }
		} else {
			ServantObject _so = _servant_preinvoke("setAdminState", _opsClass);
	        if(_so == null)
	            throw new UNKNOWN("local invocations not supported!");
	        UcpNeighborOperations _localServant = (UcpNeighborOperations)_so.servant;
	        try {
	            _localServant.setAdminState(moduleId, state);
	        } finally {
	            _servant_postinvoke(_so);
	        }
		}
	}

	/**
	 * The name is marshalled as an IDL string after the module ID; a name the server finds too
	 * long comes back as xNodeNameTooLong.
	 */
	public void rename(short moduleId, String name) throws xNodeNameTooLong, xNoSuchNeighbor {
		if (!_is_local()) {
			InputStream _is = null;
	        try {
	            OutputStream _os = _request("rename", true);
	            _os.write_ushort(moduleId);
	            _os.write_string(name);
	            _is = _invoke(_os);
	        } catch(ApplicationException _ex) {
	            String _id = _ex.getId();
	            if(_id.equals("IDL:Ucp/xNodeNameTooLong:1.0"))
	                throw xNodeNameTooLongHelper.read(_ex.getInputStream());
	            if(_id.equals("IDL:Ucp/xNoSuchNeighbor:1.0"))
	                throw xNoSuchNeighborHelper.read(_ex.getInputStream());
	            else
	                throw new RuntimeException("Unexpected exception " + _id);
	        } catch(RemarshalException _rm) {
	        	rename(moduleId, name);
	        } finally {
	            _releaseReply(_is);
	        }
		} else {
			ServantObject _so = _servant_preinvoke("rename", _opsClass);
	        if(_so == null)
	            throw new UNKNOWN("local invocations not supported!");
	        UcpNeighborOperations _localServant = (UcpNeighborOperations)_so.servant;
	        try {
	            _localServant.rename(moduleId, name);
	        } finally {
	            _servant_postinvoke(_so);
	        }
		}
	}

	/**
	 * Sends a request with no arguments and decodes the whole neighbor sequence; with no user
	 * exceptions declared, only the RuntimeException path applies.
	 */
	public sNeighbor[] getNeighbors() {
		if (!_is_local()) {
			InputStream _is = null;
	        try {
	            OutputStream _os = _request("getNeighbors", true);
	            _is = _invoke(_os);
	            return(sNeighborListHelper.read(_is));
	        } catch(ApplicationException _ex) {
	            String _id = _ex.getId();
	            throw new RuntimeException("Unexpected exception " + _id);
	        } catch(RemarshalException _rm) {
	            return getNeighbors();
	        } finally {
	            _releaseReply(_is);
	        }
		} else {
			ServantObject _so = _servant_preinvoke("getNeighbors", _opsClass);
	        if(_so == null)
	            throw new UNKNOWN("local invocations not supported!");
	        UcpNeighborOperations _localServant = (UcpNeighborOperations)_so.servant;
	        try {
	            return(_localServant.getNeighbors());
	        } finally {
	            _servant_postinvoke(_so);
	        }
		}
	}


	/**
	 * Repository ID the ORB uses for type checks of this object reference; _ids hands back this
	 * same array.
	 */
	private String[] ids = {"IDL:Ucp/UcpNeighbor:1.0"} ;
    public String[] _ids() { return ids; }
    // Operations interface used when dispatching to a co-located servant
    public static final Class _opsClass = (_UcpNeighborStub.neighborOperationsClass != null) ? _UcpNeighborStub.neighborOperationsClass : (_UcpNeighborStub.neighborOperationsClass = loadClass("sellatix.cms.idl.Ucp.UcpNeighborOperations"));
    /**
     * Cache for the loaded operations class; static fields initialise in textual order, so it is
     * still null when _opsClass above is computed, and loadClass runs once and stores its result
     * here.
     */
    static Class neighborOperationsClass;

    /**
     * Resolves the operations interface by name; a missing class becomes a NoClassDefFoundError
     * with the ClassNotFoundException as cause, and because this runs during static initialisation
     * the stub class itself then cannot be used.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e);
        }
    }
	
}
