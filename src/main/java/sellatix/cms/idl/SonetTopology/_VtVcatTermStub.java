/*
 * Acts as the client-side proxy for a VtVcatTerm object. Each interface method either sends a
 * request to a remote object or, when the ORB reports a local target, calls the co-located servant
 * directly. The remote path writes the arguments in order, invokes, and reads the reply. It turns
 * known remote exception IDs into typed exceptions and retries whenever the ORB signals a
 * remarshal. The local path looks up the servant through the operations class held in _opsClass
 * and always pairs the servant pre-invoke with a post-invoke. No state is shared between calls
 * apart from the repository ID list and the cached operations class.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitIdHelper;
import sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper;
import sellatix.cms.idl.Common.eAdminStateHelper;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ServantObject;

/**
 * Client-side CORBA stub for the VtVcatTerm interface.
 */

public class _VtVcatTermStub extends ObjectImpl implements VtVcatTerm
{
/**
 * Caches the operations Class for _opsClass. It is declared before _opsClass, so its null
 * initializer runs first during static initialization; with the order reversed, that initializer
 * would run after the lookup and clear the cached value.
 */
static Class vtVcatTermOperationsClass = null;

    /**
     * Repository IDs this stub reports: the VtVcatTerm interface first, then its VcatTerm base, so
     * the object also answers as a VcatTerm.
     */
    private String[] ids = {
	"IDL:SonetTopology/VtVcatTerm:1.0",
	"IDL:SonetTopology/VcatTerm:1.0"
    };

    /**
     * Returns the field itself rather than a copy, so a caller that changes an element changes
     * what this stub reports from then on.
     */
    public String[] _ids()
    {
        return ids;
    }

  /**
   * Every remote method below follows this pattern; only the operation name, the argument
   * encoding, the reply decoding and the recognized exception IDs differ.
   */
  public void setNumOfMems(short a0,sellatix.cms.idl.Common.eTrafficDirection a1) throws sellatix.cms.idl.SonetTopology.xInvalidOperation,sellatix.cms.idl.SonetTopology.xInvalidParms
{
	InputStream _in = null;
    	// _is_local() is checked again on each pass, so a retry after a RemarshalException (caught
    	// and ignored below) may switch to the local path.
    	while(!_is_local())
        {
        	try
            	{
			// The second argument true asks for a reply, so _invoke waits for the server and can
			// surface its user exceptions.
			OutputStream _out = _request("setNumOfMems", true);
			// The value goes out as an unsigned 16-bit integer, so a negative Java short is sent
			// as its unsigned bit pattern; for example, -1 is sent as 65535.
			_out.write_ushort(a0);
			sellatix.cms.idl.Common.eTrafficDirectionHelper.write(_out, a1);
			// Arguments must be written in the same order and encoding the server reads them, here
			// the member count and then the direction enum.
			_in = _invoke(_out);
			// The return happens inside try, so the finally block still releases the reply before
			// control leaves the method.
			return;
		}

            	catch (org.omg.CORBA.portable.RemarshalException ex)
        	{
        	}

            	catch(org.omg.CORBA.portable.ApplicationException ex)
        	{
			// The exception is chosen by comparing the repository ID string exactly. The matching
			// helper then decodes the exception body from the reply stream.
			String _id = ex.getId();
			if (_id.equals("IDL:SonetTopology/xInvalidOperation:1.0"))
			    throw xInvalidOperationHelper.read(ex.getInputStream());

			else if (_id.equals("IDL:SonetTopology/xInvalidParms:1.0"))
			    throw xInvalidParmsHelper.read(ex.getInputStream());

        	    	// Any ID not listed above becomes an unchecked RuntimeException whose message
        	    	// carries the ID, because the method may declare only the listed exceptions.
        	    	throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
            	}
            	finally
            	{
			// Runs on success, on mapped exceptions and on remarshal retries. _in is still null if
			// _invoke did not return a stream.
			_releaseReply(_in);
            	}
        }

        // Local path: the ORB is asked for the servant that implements _opsClass for this
        // operation.
        ServantObject _so = _servant_preinvoke("setNumOfMems", _opsClass);
        // A null ServantObject means no usable co-located servant, and it is reported as a CORBA
        // UNKNOWN system exception instead of falling back to a remote call.
        if (_so == null)
        {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        // The servant is cast to the operations interface, so it must implement
        // VtVcatTermOperations or a ClassCastException follows.
        VtVcatTermOperations _self = (VtVcatTermOperations) _so.servant;
        try
        {
		_self.setNumOfMems(a0,a1);
	}
        finally
        {
		// Post-invoke is placed in finally so it is paired with each successful pre-invoke, even
		// when the servant throws one of its declared exceptions.
		_servant_postinvoke(_so);
	}
}

  /**
   * Sends a single boolean argument. The server can reject the call with one of two typed
   * exceptions, matched by ID below.
   */
  public void destroy(boolean a0) throws sellatix.cms.idl.SonetTopology.xBusy,sellatix.cms.idl.SonetTopology.xVcatMemberNotOutOfGroup
{
	InputStream _in = null;
    	while(!_is_local())
        {
        	try
            	{
			OutputStream _out = _request("destroy", true);
			_out.write_boolean(a0);
			_in = _invoke(_out);
			return;
		}

            	catch (org.omg.CORBA.portable.RemarshalException ex)
        	{
        	}

            	catch(org.omg.CORBA.portable.ApplicationException ex)
        	{
			String _id = ex.getId();
			// Both IDs belong to the SonetTopology module, and any other user exception falls
			// through to the RuntimeException.
			if (_id.equals("IDL:SonetTopology/xBusy:1.0"))
			    throw xBusyHelper.read(ex.getInputStream());

			else if (_id.equals("IDL:SonetTopology/xVcatMemberNotOutOfGroup:1.0"))
			    throw xVcatMemberNotOutOfGroupHelper.read(ex.getInputStream());

        	    	throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
            	}
            	finally
            	{
			_releaseReply(_in);
            	}
        }

        ServantObject _so = _servant_preinvoke("destroy", _opsClass);
        if (_so == null)
        {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        VtVcatTermOperations _self = (VtVcatTermOperations) _so.servant;
        try
        {
		_self.destroy(a0);
	}
        finally
        {
		_servant_postinvoke(_so);
	}
}

  /**
   * Sends a path definition structure followed by a member status enum. Each is encoded by its
   * helper, in that fixed order.
   */
  public void setMemberStatus(sellatix.cms.idl.SonetTopology.sVtDef a0,sellatix.cms.idl.SonetTopology.eVcatMemStatus a1) throws sellatix.cms.idl.SonetTopology.xInvalidPath,sellatix.cms.idl.SonetTopology.xInvalidStatus
{
	InputStream _in = null;
    	while(!_is_local())
        {
        	try
            	{
			OutputStream _out = _request("setMemberStatus", true);
			// The structure is written first because the server decodes arguments in declaration
			// order, so swapping these two writes would corrupt the request.
			sVtDefHelper.write(_out, a0);
			eVcatMemStatusHelper.write(_out, a1);
			_in = _invoke(_out);
			return;
		}

            	catch (org.omg.CORBA.portable.RemarshalException ex)
        	{
        	}

            	catch(org.omg.CORBA.portable.ApplicationException ex)
        	{
			String _id = ex.getId();
			if (_id.equals("IDL:SonetTopology/xInvalidPath:1.0"))
			    throw xInvalidPathHelper.read(ex.getInputStream());

			else if (_id.equals("IDL:SonetTopology/xInvalidStatus:1.0"))
			    throw xInvalidStatusHelper.read(ex.getInputStream());

        	    	throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
            	}
            	finally
            	{
			_releaseReply(_in);
            	}
        }

        ServantObject _so = _servant_preinvoke("setMemberStatus", _opsClass);
        if (_so == null)
        {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        VtVcatTermOperations _self = (VtVcatTermOperations) _so.servant;
        try
        {
		_self.setMemberStatus(a0,a1);
	}
        finally
        {
		_servant_postinvoke(_so);
	}
}

  /**
   * Returns an array decoded from the reply. On the local path it returns whatever array the
   * servant returns.
   */
  public sellatix.cms.idl.SonetTopology.sStatusVtConn[] getMembersOfTheVcatTerm(sellatix.cms.idl.Common.eTrafficDirection a0) throws sellatix.cms.idl.SonetTopology.xInvalidParms
{
	InputStream _in = null;
    	while(!_is_local())
        {
        	try
            	{
			OutputStream _out = _request("getMembersOfTheVcatTerm", true);
			sellatix.cms.idl.Common.eTrafficDirectionHelper.write(_out, a0);
			_in = _invoke(_out);
			// The list is read completely inside try, before finally releases the reply stream it
			// comes from.
			return sStatusVtConnListHelper.read(_in);
		}

            	catch (org.omg.CORBA.portable.RemarshalException ex)
        	{
        	}

            	catch(org.omg.CORBA.portable.ApplicationException ex)
        	{
			String _id = ex.getId();
			if (_id.equals("IDL:SonetTopology/xInvalidParms:1.0"))
			    throw xInvalidParmsHelper.read(ex.getInputStream());

        	    	throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
            	}
            	finally
            	{
			_releaseReply(_in);
            	}
        }

        ServantObject _so = _servant_preinvoke("getMembersOfTheVcatTerm", _opsClass);
        if (_so == null)
        {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        VtVcatTermOperations _self = (VtVcatTermOperations) _so.servant;
        try
        {
		return _self.getMembersOfTheVcatTerm(a0);
	}
        finally
        {
		_servant_postinvoke(_so);
	}
}

    /**
     * Declares no user exceptions, so every ApplicationException from the server ends up as a
     * RuntimeException.
     */
    public short[] getAvailableVcatMemNums()
{
	InputStream _in = null;
    	while(!_is_local())
        {
        	try
            	{
			OutputStream _out = _request("getAvailableVcatMemNums", true);
			_in = _invoke(_out);
			// Each element is decoded as an unsigned 16-bit value into a Java short, so element
			// values above 32767 appear negative.
			return vcatMemNumListHelper.read(_in);
		}

            	catch (org.omg.CORBA.portable.RemarshalException ex)
        	{
        	}

            	catch(org.omg.CORBA.portable.ApplicationException ex)
        	{
			String _id = ex.getId();
        	    	// With no IDs to match, the ID is only used to build the message.
        	    	throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
            	}
            	finally
            	{
			_releaseReply(_in);
            	}
        }

        ServantObject _so = _servant_preinvoke("getAvailableVcatMemNums", _opsClass);
        if (_so == null)
        {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        VtVcatTermOperations _self = (VtVcatTermOperations) _so.servant;
        try
        {
		return _self.getAvailableVcatMemNums();
	}
        finally
        {
		_servant_postinvoke(_so);
	}
}

  /**
   * Sends the admin state enum through the Common module helper. Only the invalid-parameters ID is
   * mapped back to a typed exception.
   */
  public void setAdminState(sellatix.cms.idl.Common.eAdminState a0) throws sellatix.cms.idl.SonetTopology.xInvalidParms
{
	InputStream _in = null;
    	while(!_is_local())
        {
        	try
            	{
			OutputStream _out = _request("setAdminState", true);
			sellatix.cms.idl.Common.eAdminStateHelper.write(_out, a0);
			_in = _invoke(_out);
			return;
		}

            	catch (org.omg.CORBA.portable.RemarshalException ex)
        	{
        	}

            	catch(org.omg.CORBA.portable.ApplicationException ex)
        	{
			String _id = ex.getId();
			if (_id.equals("IDL:SonetTopology/xInvalidParms:1.0"))
			    throw xInvalidParmsHelper.read(ex.getInputStream());

        	    	throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
            	}
            	finally
            	{
			_releaseReply(_in);
            	}
        }

        ServantObject _so = _servant_preinvoke("setAdminState", _opsClass);
        if (_so == null)
        {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        VtVcatTermOperations _self = (VtVcatTermOperations) _so.servant;
        try
        {
		_self.setAdminState(a0);
	}
        finally
        {
		_servant_postinvoke(_so);
	}
}

  /**
   * Takes no arguments; the request body is empty apart from the operation name.
   */
  public java.lang.String getVcatName()
{
	InputStream _in = null;
    	while(!_is_local())
        {
        	try
            	{
			OutputStream _out = _request("getVcatName", true);
			_in = _invoke(_out);
			// The name is decoded with read_string, so the value is read from the reply before
			// finally releases the reply stream.
			return _in.read_string();
		}

            	catch (org.omg.CORBA.portable.RemarshalException ex)
        	{
        	}

            	catch(org.omg.CORBA.portable.ApplicationException ex)
        	{
			String _id = ex.getId();
        	    	throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
            	}
            	finally
            	{
			_releaseReply(_in);
            	}
        }

        ServantObject _so = _servant_preinvoke("getVcatName", _opsClass);
        if (_so == null)
        {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        VtVcatTermOperations _self = (VtVcatTermOperations) _so.servant;
        try
        {
		return _self.getVcatName();
	}
        finally
        {
		_servant_postinvoke(_so);
	}
}

  /**
   * The declared exception belongs to the Circuits module, so its ID uses the Circuits prefix
   * rather than SonetTopology.
   */
  public void setVcatName(java.lang.String a0) throws sellatix.cms.idl.Circuits.xInvalidCircuitName
{
	InputStream _in = null;
    	while(!_is_local())
        {
        	try
            	{
			OutputStream _out = _request("setVcatName", true);
			_out.write_string(a0);
			_in = _invoke(_out);
			return;
		}

            	catch (org.omg.CORBA.portable.RemarshalException ex)
        	{
        	}

            	catch(org.omg.CORBA.portable.ApplicationException ex)
        	{
			String _id = ex.getId();
			// Only an exact match on the Circuits ID is decoded into the typed exception; other
			// IDs become RuntimeException.
			if (_id.equals("IDL:Circuits/xInvalidCircuitName:1.0"))
			    throw xInvalidCircuitNameHelper.read(ex.getInputStream());

        	    	throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
            	}
            	finally
            	{
			_releaseReply(_in);
            	}
        }

        ServantObject _so = _servant_preinvoke("setVcatName", _opsClass);
        if (_so == null)
        {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        VtVcatTermOperations _self = (VtVcatTermOperations) _so.servant;
        try
        {
		_self.setVcatName(a0);
	}
        finally
        {
		_servant_postinvoke(_so);
	}
}

  /**
   * The count comes back as an unsigned 16-bit value in a Java short. A server value of 40000 is
   * read as 40000 - 65536 = -25536, so callers that need the true count should widen with &
   * 0xFFFF.
   */
  public short findNumOfNewMemsAllowedInVcat() throws sellatix.cms.idl.SonetTopology.xVcatNotReconfigurable
{
	InputStream _in = null;
    	while(!_is_local())
        {
        	try
            	{
			OutputStream _out = _request("findNumOfNewMemsAllowedInVcat", true);
			_in = _invoke(_out);
			return _in.read_ushort();
		}

            	catch (org.omg.CORBA.portable.RemarshalException ex)
        	{
        	}

            	catch(org.omg.CORBA.portable.ApplicationException ex)
        	{
			String _id = ex.getId();
			// This is the only user exception mapped for this operation.
			if (_id.equals("IDL:SonetTopology/xVcatNotReconfigurable:1.0"))
			    throw xVcatNotReconfigurableHelper.read(ex.getInputStream());

        	    	throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
            	}
            	finally
            	{
			_releaseReply(_in);
            	}
        }

        ServantObject _so = _servant_preinvoke("findNumOfNewMemsAllowedInVcat", _opsClass);
        if (_so == null)
        {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        VtVcatTermOperations _self = (VtVcatTermOperations) _so.servant;
        try
        {
		return _self.findNumOfNewMemsAllowedInVcat();
	}
        finally
        {
		_servant_postinvoke(_so);
	}
}

  /**
   * Writes the path definition and decodes the status enum from the reply with the same helpers
   * used by setMemberStatus.
   */
  public sellatix.cms.idl.SonetTopology.eVcatMemStatus getMemberStatus(sellatix.cms.idl.SonetTopology.sVtDef a0) throws sellatix.cms.idl.SonetTopology.xInvalidPath
{
	InputStream _in = null;
    	while(!_is_local())
        {
        	try
            	{
			OutputStream _out = _request("getMemberStatus", true);
			sVtDefHelper.write(_out, a0);
			_in = _invoke(_out);
			return eVcatMemStatusHelper.read(_in);
		}

            	catch (org.omg.CORBA.portable.RemarshalException ex)
        	{
        	}

            	catch(org.omg.CORBA.portable.ApplicationException ex)
        	{
			String _id = ex.getId();
			if (_id.equals("IDL:SonetTopology/xInvalidPath:1.0"))
			    throw xInvalidPathHelper.read(ex.getInputStream());

        	    	throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
            	}
            	finally
            	{
			_releaseReply(_in);
            	}
        }

        ServantObject _so = _servant_preinvoke("getMemberStatus", _opsClass);
        if (_so == null)
        {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        VtVcatTermOperations _self = (VtVcatTermOperations) _so.servant;
        try
        {
		return _self.getMemberStatus(a0);
	}
        finally
        {
		_servant_postinvoke(_so);
	}
}

  /**
   * Pairs with setNumOfMems by taking the same direction enum. The result is unsigned 16-bit and
   * has the same sign caveat as findNumOfNewMemsAllowedInVcat.
   */
  public short getNumOfMems(sellatix.cms.idl.Common.eTrafficDirection a0) throws sellatix.cms.idl.SonetTopology.xInvalidParms
{
	InputStream _in = null;
    	while(!_is_local())
        {
        	try
            	{
			OutputStream _out = _request("getNumOfMems", true);
			sellatix.cms.idl.Common.eTrafficDirectionHelper.write(_out, a0);
			_in = _invoke(_out);
			return _in.read_ushort();
		}

            	catch (org.omg.CORBA.portable.RemarshalException ex)
        	{
        	}

            	catch(org.omg.CORBA.portable.ApplicationException ex)
        	{
			String _id = ex.getId();
			if (_id.equals("IDL:SonetTopology/xInvalidParms:1.0"))
			    throw xInvalidParmsHelper.read(ex.getInputStream());

        	    	throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
            	}
            	finally
            	{
			_releaseReply(_in);
            	}
        }

        ServantObject _so = _servant_preinvoke("getNumOfMems", _opsClass);
        if (_so == null)
        {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        VtVcatTermOperations _self = (VtVcatTermOperations) _so.servant;
        try
        {
		return _self.getNumOfMems(a0);
	}
        finally
        {
		_servant_postinvoke(_so);
	}
}

    /**
     * The index is an unsigned 32-bit value held in a Java int. For example, 3000000000 is read as
     * 3000000000 - 4294967296 = -1294967296, so callers can recover it with & 0xFFFFFFFFL.
     */
    public int getObjectIndex()
{
	InputStream _in = null;
    	while(!_is_local())
        {
        	try
            	{
			OutputStream _out = _request("getObjectIndex", true);
			_in = _invoke(_out);
			return _in.read_ulong();
		}

            	catch (org.omg.CORBA.portable.RemarshalException ex)
        	{
        	}

            	catch(org.omg.CORBA.portable.ApplicationException ex)
        	{
			String _id = ex.getId();
        	    	throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
            	}
            	finally
            	{
			_releaseReply(_in);
            	}
        }

        ServantObject _so = _servant_preinvoke("getObjectIndex", _opsClass);
        if (_so == null)
        {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        VtVcatTermOperations _self = (VtVcatTermOperations) _so.servant;
        try
        {
		return _self.getObjectIndex();
	}
        finally
        {
		_servant_postinvoke(_so);
	}
}

    /**
     * Reads the admin state with the same Common module enum helper that setAdminState writes
     * with.
     */
    public sellatix.cms.idl.Common.eAdminState getAdminState()
{
	InputStream _in = null;
    	while(!_is_local())
        {
        	try
            	{
			OutputStream _out = _request("getAdminState", true);
			_in = _invoke(_out);
			return eAdminStateHelper.read(_in);
		}

            	catch (org.omg.CORBA.portable.RemarshalException ex)
        	{
        	}

            	catch(org.omg.CORBA.portable.ApplicationException ex)
        	{
			String _id = ex.getId();
        	    	throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
            	}
            	finally
            	{
			_releaseReply(_in);
            	}
        }

        ServantObject _so = _servant_preinvoke("getAdminState", _opsClass);
        if (_so == null)
        {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        VtVcatTermOperations _self = (VtVcatTermOperations) _so.servant;
        try
        {
		return _self.getAdminState();
	}
        finally
        {
		_servant_postinvoke(_so);
	}
}

    /**
     * Declares no user exceptions, so any server-side user exception surfaces as an unchecked
     * RuntimeException carrying its ID.
     */
    public void setCircuitId(sellatix.cms.idl.Circuits.sCircuitId a0)
{
	InputStream _in = null;
    	while(!_is_local())
        {
        	try
            	{
			OutputStream _out = _request("setCircuitId", true);
			// The circuit identifier structure is encoded by its Circuits module helper and is the
			// only argument.
			sCircuitIdHelper.write(_out, a0);
			_in = _invoke(_out);
			return;
		}

            	catch (org.omg.CORBA.portable.RemarshalException ex)
        	{
        	}

            	catch(org.omg.CORBA.portable.ApplicationException ex)
        	{
			String _id = ex.getId();
        	    	throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
            	}
            	finally
            	{
			_releaseReply(_in);
            	}
        }

        ServantObject _so = _servant_preinvoke("setCircuitId", _opsClass);
        if (_so == null)
        {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        VtVcatTermOperations _self = (VtVcatTermOperations) _so.servant;
        try
        {
		_self.setCircuitId(a0);
	}
        finally
        {
		_servant_postinvoke(_so);
	}
}

    // Operations interface used when dispatching to a co-located servant.
    public static final Class _opsClass = (vtVcatTermOperationsClass == null ? 
(vtVcatTermOperationsClass = loadClass("sellatix.cms.idl.SonetTopology.VtVcatTermOperations")) : vtVcatTermOperationsClass);

/**
 * Resolves a class by name for the static _opsClass lookup using Class.forName.
 */
static Class loadClass(String _s)
{
	try
	{
		return Class.forName(_s);
	}

	catch(ClassNotFoundException _ex)
	{
		 // The checked ClassNotFoundException is rethrown as a NoClassDefFoundError that keeps it
		 // as its cause. Raised during static initialization, it makes loading of this stub class
		 // fail.
		 throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(_ex);
	}
}
}
