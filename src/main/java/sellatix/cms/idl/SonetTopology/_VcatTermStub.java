/*
 * Acts as the client-side proxy for a VcatTerm object. Each interface method either sends a CORBA
 * request and unmarshals the reply, or calls the servant directly when the ORB reports the object
 * as colocated. Every method has the same shape: a retry loop for the remote path, then a
 * repository-id check that turns an ApplicationException reply into the matching typed exception.
 * The local path is a preinvoke/postinvoke pair around the servant call. Apart from the static id
 * array and operations class, the stub keeps no state of its own; the reference and ORB binding
 * live in the ObjectImpl delegate.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Circuits.sCircuitIdHelper;
import sellatix.cms.idl.Circuits.xInvalidCircuitName;
import sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eAdminStateHelper;
import sellatix.cms.idl.Common.eTrafficDirection;
import sellatix.cms.idl.Common.eTrafficDirectionHelper;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;

public class _VcatTermStub extends org.omg.CORBA.portable.ObjectImpl
	implements sellatix.cms.idl.SonetTopology.VcatTerm
{

	/**
	 * The delegate binding this stub to a real object reference must be set through ObjectImpl
	 * before any interface method runs, because every method starts with _is_local and _request,
	 * which go through that delegate.
	 */
	public _VcatTermStub()
	{
	}

	/**
	 * Returns the repository ids this stub answers for; the ORB checks these when narrowing or
	 * testing a reference's type.
	 */
	public String[] _ids()
	{
		return __ids;
	}

	/**
	 * Holds one id, so the stub claims only the VcatTerm interface and no base interfaces.
	 */
	private static String __ids[] = {
		"IDL:SonetTopology/VcatTerm:1.0"
	};

	public void setNumOfMems(short sqnceNum, eTrafficDirection dir)
		throws xInvalidOperation, xInvalidParms
	{
		// The loop repeats only when a RemarshalException is caught; every other outcome either
		// returns or throws. If the object turns out to be local, control falls through to the
		// direct servant call below.
		while(!_is_local())
		{
			org.omg.CORBA.portable.InputStream _input = null;
			try
			{
				// Passing true asks for a reply, so _invoke blocks until the server answers or
				// raises an exception.
				org.omg.CORBA.portable.OutputStream _output = _request("setNumOfMems", true);
				// IDL unsigned short maps to Java short, so values above 32767 travel as their
				// 16-bit pattern. For example, 40000 is held in Java as -25536 and sent as 40000.
				_output.write_ushort(sqnceNum);
				eTrafficDirectionHelper.write(_output, dir);
				// Arguments must be written in declaration order, sequence number then direction,
				// because the server reads them in that order.
				_input = _invoke(_output);
				return;
			}
			catch(RemarshalException _exception)
			{
				// retry the request
			}
			catch(ApplicationException _exception)
			{
				// The reply carries a repository id naming the user exception. Only the two ids
				// declared in the throws clause are decoded, using the helper that reads the
				// exception body from the reply stream. Any other id becomes a RuntimeException
				// that carries the id in its message.
				String _exception_id = _exception.getId();
				if(_exception_id.equals("IDL:SonetTopology/xInvalidOperation:1.0"))
					throw xInvalidOperationHelper.read(_exception.getInputStream());
				if(_exception_id.equals("IDL:SonetTopology/xInvalidParms:1.0"))
					throw xInvalidParmsHelper.read(_exception.getInputStream());
				else
					throw new RuntimeException((new StringBuffer()).append("Unexpected exception ").append(_exception_id).toString());
			}
			finally
			{
				// Runs on return, on a rethrow and before a retry, so each reply stream is handed
				// back to the ORB exactly once per attempt; _input is still null when _invoke
				// itself threw.
				_releaseReply(_input);
			}
		}
		// The operation name and the operations class let the ORB find a colocated servant of the
		// expected type.
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setNumOfMems", _opsClass);
		// A null ServantObject means the ORB declined the local call, and the stub does not fall
		// back to the remote path.
		if(_so == null)
			throw new UNKNOWN("local invocations not supported!");
		// Casting to the operations interface calls the servant's Java method directly, with no
		// marshalling, so exceptions it throws reach the caller unchanged.
		VcatTermOperations _self = (VcatTermOperations)_so.servant;

		try
		{
			_self.setNumOfMems(sqnceNum, dir);
		}
		finally
		{
			// Every successful preinvoke must be paired with this postinvoke, even when the
			// servant throws, so the ORB can release whatever it set up for the local call.
			_servant_postinvoke(_so);
		}
	}

	public void destroy(boolean noUnprovision)
		throws xBusy, xVcatMemberNotOutOfGroup
	{
		// Same pattern as setNumOfMems: the remote path retries on remarshal, the local path calls
		// the servant.
		while(!_is_local())
		{
			org.omg.CORBA.portable.InputStream _input = null;
			try
			{
				org.omg.CORBA.portable.OutputStream _output = _request("destroy", true);
				// The single boolean argument is the only request body.
				_output.write_boolean(noUnprovision);
				_input = _invoke(_output);
				return;
			}
			catch(RemarshalException _exception)
			{
				// retry the request
			}
			catch(ApplicationException _exception)
			{
				String _exception_id = _exception.getId();
				// Maps xBusy and xVcatMemberNotOutOfGroup, the two exceptions declared by destroy;
				// any other id is reported as unexpected.
				if(_exception_id.equals("IDL:SonetTopology/xBusy:1.0"))
					throw xBusyHelper.read(_exception.getInputStream());
				if(_exception_id.equals("IDL:SonetTopology/xVcatMemberNotOutOfGroup:1.0"))
					throw xVcatMemberNotOutOfGroupHelper.read(_exception.getInputStream());
				else
					throw new RuntimeException((new StringBuffer()).append("Unexpected exception ").append(_exception_id).toString());
			}
			finally
			{
				_releaseReply(_input);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("destroy", _opsClass);
		if(_so == null)
			throw new UNKNOWN("local invocations not supported!");
		VcatTermOperations _self = (VcatTermOperations)_so.servant;

		try
		{
			_self.destroy(noUnprovision);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}

	public short[] getAvailableVcatMemNums()
	{
		while(!_is_local())
		{
			org.omg.CORBA.portable.InputStream _input = null;
			try
			{
				org.omg.CORBA.portable.OutputStream _output = _request("getAvailableVcatMemNums", true);
				_input = _invoke(_output);
				// The sequence helper reads the element count and then that many unsigned shorts;
				// each element larger than 32767 appears negative in the Java array.
				short result[] = vcatMemNumListHelper.read(_input);
				return result;
			}
			catch(RemarshalException _exception)
			{
				// retry the request
			}
			catch(ApplicationException _exception)
			{
				String _exception_id = _exception.getId();
				// No user exceptions are declared for this operation, so any ApplicationException
				// id is treated as unexpected.
				throw new RuntimeException((new StringBuffer()).append("Unexpected exception ").append(_exception_id).toString());
			}
			finally
			{
				_releaseReply(_input);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getAvailableVcatMemNums", _opsClass);
		if(_so == null)
			throw new UNKNOWN("local invocations not supported!");
		VcatTermOperations _self = (VcatTermOperations)_so.servant;

		// Declared outside the try so the value can be returned after the finally block has run
		// postinvoke.
		short _result[];
		try
		{
			_result = _self.getAvailableVcatMemNums();
		}
		finally
		{
			_servant_postinvoke(_so);
		}
		return _result;
	}

	public String getVcatName()
	{
		while(!_is_local())
		{
			org.omg.CORBA.portable.InputStream _input = null;
			try
			{
				org.omg.CORBA.portable.OutputStream _output = _request("getVcatName", true);
				_input = _invoke(_output);
				// Reads the string returned by the server from the reply stream.
				String result = _input.read_string();
				return result;
			}
			catch(RemarshalException _exception)
			{
				// retry the request
			}
			catch(ApplicationException _exception)
			{
				String _exception_id = _exception.getId();
				throw new RuntimeException((new StringBuffer()).append("Unexpected exception ").append(_exception_id).toString());
			}
			finally
			{
				_releaseReply(_input);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getVcatName", _opsClass);
		if(_so == null)
			throw new UNKNOWN("local invocations not supported!");
		VcatTermOperations _self = (VcatTermOperations)_so.servant;

		String _result;
		try
		{
			_result = _self.getVcatName();
		}
		finally
		{
			_servant_postinvoke(_so);
		}
		return _result;
	}

	public void setVcatName(String _name)
		throws xInvalidCircuitName
	{
		while(!_is_local())
		{
			org.omg.CORBA.portable.InputStream _input = null;
			try
			{
				org.omg.CORBA.portable.OutputStream _output = _request("setVcatName", true);
				// The name is the only request argument.
				_output.write_string(_name);
				_input = _invoke(_output);
				return;
			}
			catch(RemarshalException _exception)
			{
				// retry the request
			}
			catch(ApplicationException _exception)
			{
				String _exception_id = _exception.getId();
				// This exception belongs to the Circuits module, so its id differs in prefix from
				// the SonetTopology exceptions elsewhere in the stub.
				if(_exception_id.equals("IDL:Circuits/xInvalidCircuitName:1.0"))
					throw xInvalidCircuitNameHelper.read(_exception.getInputStream());
				else
					throw new RuntimeException((new StringBuffer()).append("Unexpected exception ").append(_exception_id).toString());
			}
			finally
			{
				_releaseReply(_input);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setVcatName", _opsClass);
		if(_so == null)
			throw new UNKNOWN("local invocations not supported!");
		VcatTermOperations _self = (VcatTermOperations)_so.servant;

		try
		{
			_self.setVcatName(_name);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}

	public void setAdminState(eAdminState state)
		throws xInvalidParms
	{
		while(!_is_local())
		{
			org.omg.CORBA.portable.InputStream _input = null;
			try
			{
				org.omg.CORBA.portable.OutputStream _output = _request("setAdminState", true);
				// The enum helper marshals the admin state in the form the server reads it in.
				eAdminStateHelper.write(_output, state);
				_input = _invoke(_output);
				return;
			}
			catch(RemarshalException _exception)
			{
				// retry the request
			}
			catch(ApplicationException _exception)
			{
				String _exception_id = _exception.getId();
				if(_exception_id.equals("IDL:SonetTopology/xInvalidParms:1.0"))
					throw xInvalidParmsHelper.read(_exception.getInputStream());
				else
					throw new RuntimeException((new StringBuffer()).append("Unexpected exception ").append(_exception_id).toString());
			}
			finally
			{
				_releaseReply(_input);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setAdminState", _opsClass);
		if(_so == null)
			throw new UNKNOWN("local invocations not supported!");
		VcatTermOperations _self = (VcatTermOperations)_so.servant;

		try
		{
			_self.setAdminState(state);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}

	public short findNumOfNewMemsAllowedInVcat()
		throws xVcatNotReconfigurable
	{
		while(!_is_local())
		{
			org.omg.CORBA.portable.InputStream _input = null;
			try
			{
				org.omg.CORBA.portable.OutputStream _output = _request("findNumOfNewMemsAllowedInVcat", true);
				_input = _invoke(_output);
				// Read as unsigned short, so a count above 32767 shows up as a negative Java
				// short.
				short result = _input.read_ushort();
				return result;
			}
			catch(RemarshalException _exception)
			{
				// retry the request
			}
			catch(ApplicationException _exception)
			{
				String _exception_id = _exception.getId();
				// xVcatNotReconfigurable is the only user exception recognised for this query.
				if(_exception_id.equals("IDL:SonetTopology/xVcatNotReconfigurable:1.0"))
					throw xVcatNotReconfigurableHelper.read(_exception.getInputStream());
				else
					throw new RuntimeException((new StringBuffer()).append("Unexpected exception ").append(_exception_id).toString());
			}
			finally
			{
				_releaseReply(_input);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("findNumOfNewMemsAllowedInVcat", _opsClass);
		if(_so == null)
			throw new UNKNOWN("local invocations not supported!");
		VcatTermOperations _self = (VcatTermOperations)_so.servant;

		short _result;
		try
		{
			_result = _self.findNumOfNewMemsAllowedInVcat();
		}
		finally
		{
			_servant_postinvoke(_so);
		}
		return _result;
	}

	public int getObjectIndex()
	{
		while(!_is_local())
		{
			org.omg.CORBA.portable.InputStream _input = null;
			try
			{
				org.omg.CORBA.portable.OutputStream _output = _request("getObjectIndex", true);
				_input = _invoke(_output);
				// IDL unsigned long maps to Java int, so an index above 2147483647 is seen here as
				// negative; for example, 3000000000 reads as -1294967296.
				int result = _input.read_ulong();
				return result;
			}
			catch(RemarshalException _exception)
			{
				// retry the request
			}
			catch(ApplicationException _exception)
			{
				String _exception_id = _exception.getId();
				throw new RuntimeException((new StringBuffer()).append("Unexpected exception ").append(_exception_id).toString());
			}
			finally
			{
				_releaseReply(_input);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getObjectIndex", _opsClass);
		if(_so == null)
			throw new UNKNOWN("local invocations not supported!");
		VcatTermOperations _self = (VcatTermOperations)_so.servant;

		int _result;
		try
		{
			_result = _self.getObjectIndex();
		}
		finally
		{
			_servant_postinvoke(_so);
		}
		return _result;
	}

	public short getNumOfMems(eTrafficDirection dir)
		throws xInvalidParms
	{
		while(!_is_local())
		{
			org.omg.CORBA.portable.InputStream _input = null;
			try
			{
				org.omg.CORBA.portable.OutputStream _output = _request("getNumOfMems", true);
				// The direction is the only argument.
				eTrafficDirectionHelper.write(_output, dir);
				_input = _invoke(_output);
				short result = _input.read_ushort();
				return result;
			}
			catch(RemarshalException _exception)
			{
				// retry the request
			}
			catch(ApplicationException _exception)
			{
				String _exception_id = _exception.getId();
				// Only xInvalidParms is mapped; any other exception id becomes a RuntimeException.
				if(_exception_id.equals("IDL:SonetTopology/xInvalidParms:1.0"))
					throw xInvalidParmsHelper.read(_exception.getInputStream());
				else
					throw new RuntimeException((new StringBuffer()).append("Unexpected exception ").append(_exception_id).toString());
			}
			finally
			{
				_releaseReply(_input);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getNumOfMems", _opsClass);
		if(_so == null)
			throw new UNKNOWN("local invocations not supported!");
		VcatTermOperations _self = (VcatTermOperations)_so.servant;

		short _result;
		try
		{
			_result = _self.getNumOfMems(dir);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
		return _result;
	}

	public void setCircuitId(sCircuitId circuitId)
	{
		while(!_is_local())
		{
			org.omg.CORBA.portable.InputStream _input = null;
			try
			{
				org.omg.CORBA.portable.OutputStream _output = _request("setCircuitId", true);
				// The struct helper writes every field of the circuit id in IDL order.
				sCircuitIdHelper.write(_output, circuitId);
				_input = _invoke(_output);
				return;
			}
			catch(RemarshalException _exception)
			{
				// retry the request
			}
			catch(ApplicationException _exception)
			{
				String _exception_id = _exception.getId();
				// setCircuitId declares no user exceptions, so any id reaches the caller as a
				// RuntimeException.
				throw new RuntimeException((new StringBuffer()).append("Unexpected exception ").append(_exception_id).toString());
			}
			finally
			{
				_releaseReply(_input);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setCircuitId", _opsClass);
		if(_so == null)
			throw new UNKNOWN("local invocations not supported!");
		VcatTermOperations _self = (VcatTermOperations)_so.servant;

		try
		{
			_self.setCircuitId(circuitId);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}

	public eAdminState getAdminState()
	{
		while(!_is_local())
		{
			org.omg.CORBA.portable.InputStream _input = null;
			try
			{
				org.omg.CORBA.portable.OutputStream _output = _request("getAdminState", true);
				_input = _invoke(_output);
				// The enum helper turns the marshalled value back into the eAdminState value it
				// stands for.
				eAdminState result = eAdminStateHelper.read(_input);
				return result;
			}
			catch(RemarshalException _exception)
			{
				// retry the request
			}
			catch(ApplicationException _exception)
			{
				String _exception_id = _exception.getId();
				throw new RuntimeException((new StringBuffer()).append("Unexpected exception ").append(_exception_id).toString());
			}
			finally
			{
				_releaseReply(_input);
			}
		}
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getAdminState", _opsClass);
		if(_so == null)
			throw new UNKNOWN("local invocations not supported!");
		VcatTermOperations _self = (VcatTermOperations)_so.servant;

		eAdminState _result;
		try
		{
			_result = _self.getAdminState();
		}
		finally
		{
			_servant_postinvoke(_so);
		}
		return _result;
	}

	/**
	 * Passed to every _servant_preinvoke call so the ORB hands back only a servant that implements
	 * VcatTermOperations, which the casts in each method rely on.
	 */
	public static final Class _opsClass = sellatix.cms.idl.SonetTopology.VcatTermOperations.class;
}
