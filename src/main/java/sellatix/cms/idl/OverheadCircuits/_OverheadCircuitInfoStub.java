/*
 * Client-side proxy for one overhead circuit, where every method follows the same pattern. While
 * the object is remote, it writes the arguments, sends the named request and reads any result,
 * retrying from the top on RemarshalException. A reply exception becomes its declared type by
 * repository id, or else a RuntimeException. Once the object is local, it calls the servant
 * directly between _servant_preinvoke and _servant_postinvoke. Request names match the server
 * dispatch table, and the attributes circuitId and cktInfo are read through _get_circuitId and
 * _get_cktInfo.
 */
package sellatix.cms.idl.OverheadCircuits;

public class _OverheadCircuitInfoStub
	extends org.omg.CORBA.portable.ObjectImpl
	implements OverheadCircuitInfo
{
	/**
	 * Repository id returned by _ids, the same id the server side reports.
	 */
	private String[] ids = {"IDL:OverheadCircuits/OverheadCircuitInfo:1.0"};
	public String[] _ids()
	{
		return ids;
	}

	/**
	 * Sends the end with the addDestination request. No exception is declared, so any application
	 * exception from the server becomes a RuntimeException.
	 */
	public void addDestination(sellatix.cms.idl.OverheadCircuits.sOverheadCircuitEnd end)
	{
	while(!_is_local())
		{
			org.omg.CORBA.portable.InputStream _input = null;
			try
			{
				org.omg.CORBA.portable.OutputStream _output = _request("addDestination",true);
				sellatix.cms.idl.OverheadCircuits.sOverheadCircuitEndHelper.write(_output,end);
				_input = this._invoke(_output);
				// A void operation reads nothing from the reply, but the finally block still
				// releases it.
				return;
			}
			catch(org.omg.CORBA.portable.RemarshalException _rx )
			{
			}
			catch( org.omg.CORBA.portable.ApplicationException _ax)
			{
				String _id = _ax.getId();
				throw new RuntimeException("Unexpected exception " + _id );
			}
			finally
			{
				// Runs on every exit, with null if _invoke threw before a reply arrived.
				this._releaseReply(_input);
			}
		}
		{
			// Reached only when _is_local holds at a loop test; a null servant object is reported
			// as UNKNOWN.
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("addDestination",_opsClass );
			if (_so == null)
				throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
			OverheadCircuitInfoOperations _self = (OverheadCircuitInfoOperations) _so.servant;
			try
			{
				_self.addDestination(end);
			}
			finally
			{
				// Always paired with the preinvoke above, even if the servant throws.
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Reads the circuitId attribute; the request name carries the _get_ prefix that the server
	 * table expects.
	 */
	public sellatix.cms.idl.Circuits.sCircuitId circuitId()
	{
	while(!_is_local())
		{
			org.omg.CORBA.portable.InputStream _input = null;
			try
			{
				org.omg.CORBA.portable.OutputStream _output = _request("_get_circuitId",true);
				// The request has no body beyond its header, since attribute reads take no
				// arguments.
				_input = this._invoke(_output);
				sellatix.cms.idl.Circuits.sCircuitId _result = sellatix.cms.idl.Circuits.sCircuitIdHelper.read(_input);
				return _result;
			}
			catch(org.omg.CORBA.portable.RemarshalException _rx )
			{
			}
			catch( org.omg.CORBA.portable.ApplicationException _ax)
			{
				String _id = _ax.getId();
				throw new RuntimeException("Unexpected exception " + _id );
			}
			finally
			{
				this._releaseReply(_input);
			}
		}
		{
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_circuitId",_opsClass );
			if (_so == null)
				throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
			OverheadCircuitInfoOperations _self = (OverheadCircuitInfoOperations) _so.servant;
			try
			{
				return _self.circuitId();
			}
			finally
			{
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Removes an end; xCannotDeleteLastDrop is the only exception rebuilt as its own type, read
	 * from the exception's input stream.
	 */
	public void delDestination(sellatix.cms.idl.OverheadCircuits.sOverheadCircuitEnd end)
		throws sellatix.cms.idl.Circuits.xCannotDeleteLastDrop
	{
	while(!_is_local())
		{
			org.omg.CORBA.portable.InputStream _input = null;
			try
			{
				org.omg.CORBA.portable.OutputStream _output = _request("delDestination",true);
				sellatix.cms.idl.OverheadCircuits.sOverheadCircuitEndHelper.write(_output,end);
				_input = this._invoke(_output);
				return;
			}
			catch(org.omg.CORBA.portable.RemarshalException _rx )
			{
			}
			catch( org.omg.CORBA.portable.ApplicationException _ax)
			{
				String _id = _ax.getId();
				// Only this id is mapped; any other id means the server raised something the
				// interface does not declare.
				if (_id.equals("IDL:Circuits/xCannotDeleteLastDrop:1.0"))
					throw sellatix.cms.idl.Circuits.xCannotDeleteLastDropHelper.read(_ax.getInputStream());
				else
					throw new RuntimeException("Unexpected exception " + _id );
			}
			finally
			{
				this._releaseReply(_input);
			}
		}
		{
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("delDestination",_opsClass );
			if (_so == null)
				throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
			OverheadCircuitInfoOperations _self = (OverheadCircuitInfoOperations) _so.servant;
			try
			{
				_self.delDestination(end);
			}
			finally
			{
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Takes no argument; an xErrorWritingToDb raised on the server is read back and rethrown to
	 * the caller.
	 */
	public void deleteCircuit()
		throws sellatix.cms.idl.Circuits.xErrorWritingToDb
	{
	while(!_is_local())
		{
			org.omg.CORBA.portable.InputStream _input = null;
			try
			{
				org.omg.CORBA.portable.OutputStream _output = _request("deleteCircuit",true);
				_input = this._invoke(_output);
				return;
			}
			catch(org.omg.CORBA.portable.RemarshalException _rx )
			{
			}
			catch( org.omg.CORBA.portable.ApplicationException _ax)
			{
				String _id = _ax.getId();
				if (_id.equals("IDL:Circuits/xErrorWritingToDb:1.0"))
					throw sellatix.cms.idl.Circuits.xErrorWritingToDbHelper.read(_ax.getInputStream());
				else
					throw new RuntimeException("Unexpected exception " + _id );
			}
			finally
			{
				this._releaseReply(_input);
			}
		}
		{
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("deleteCircuit",_opsClass );
			if (_so == null)
				throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
			OverheadCircuitInfoOperations _self = (OverheadCircuitInfoOperations) _so.servant;
			try
			{
				_self.deleteCircuit();
			}
			finally
			{
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * The new name is written as a CORBA string with no local checks; an invalid name comes back
	 * from the server as xInvalidCircuitName.
	 */
	public void renameOverheadCircuit(java.lang.String newName)
		throws sellatix.cms.idl.Circuits.xInvalidCircuitName
	{
	while(!_is_local())
		{
			org.omg.CORBA.portable.InputStream _input = null;
			try
			{
				org.omg.CORBA.portable.OutputStream _output = _request("renameOverheadCircuit",true);
				_output.write_string(newName);
				_input = this._invoke(_output);
				return;
			}
			catch(org.omg.CORBA.portable.RemarshalException _rx )
			{
			}
			catch( org.omg.CORBA.portable.ApplicationException _ax)
			{
				String _id = _ax.getId();
				if (_id.equals("IDL:Circuits/xInvalidCircuitName:1.0"))
					throw sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper.read(_ax.getInputStream());
				else
					throw new RuntimeException("Unexpected exception " + _id );
			}
			finally
			{
				this._releaseReply(_input);
			}
		}
		{
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("renameOverheadCircuit",_opsClass );
			if (_so == null)
				throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
			OverheadCircuitInfoOperations _self = (OverheadCircuitInfoOperations) _so.servant;
			try
			{
				_self.renameOverheadCircuit(newName);
			}
			finally
			{
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Reads the cktInfo attribute through _get_cktInfo and rebuilds it with its helper.
	 */
	public sellatix.cms.idl.OverheadCircuits.sOverheadCircuitInfo cktInfo()
	{
	while(!_is_local())
		{
			org.omg.CORBA.portable.InputStream _input = null;
			try
			{
				org.omg.CORBA.portable.OutputStream _output = _request("_get_cktInfo",true);
				_input = this._invoke(_output);
				sellatix.cms.idl.OverheadCircuits.sOverheadCircuitInfo _result = sellatix.cms.idl.OverheadCircuits.sOverheadCircuitInfoHelper.read(_input);
				return _result;
			}
			catch(org.omg.CORBA.portable.RemarshalException _rx )
			{
			}
			catch( org.omg.CORBA.portable.ApplicationException _ax)
			{
				String _id = _ax.getId();
				throw new RuntimeException("Unexpected exception " + _id );
			}
			finally
			{
				this._releaseReply(_input);
			}
		}
		{
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_cktInfo",_opsClass );
			if (_so == null)
				throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
			OverheadCircuitInfoOperations _self = (OverheadCircuitInfoOperations) _so.servant;
			try
			{
				return _self.cktInfo();
			}
			finally
			{
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Expected servant type handed to _servant_preinvoke on every local path.
	 */
	public static final Class _opsClass = sellatix.cms.idl.OverheadCircuits.OverheadCircuitInfoOperations.class;
}
