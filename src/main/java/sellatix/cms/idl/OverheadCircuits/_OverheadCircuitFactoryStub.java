/*
 * Client-side proxy for the circuit factory. While the target is remote, each method writes the
 * request, sends it with _invoke and reads the reply. A RemarshalException restarts the loop. An
 * application exception is matched by repository id to a declared exception type, or else wrapped
 * in a RuntimeException. Once the object is local, the call goes straight to the servant between
 * _servant_preinvoke and _servant_postinvoke.
 */
package sellatix.cms.idl.OverheadCircuits;

public class _OverheadCircuitFactoryStub
	extends org.omg.CORBA.portable.ObjectImpl
	implements OverheadCircuitFactory
{
	private String[] ids = {"IDL:OverheadCircuits/OverheadCircuitFactory:1.0"};
	public String[] _ids()
	{
		return ids;
	}

	public OverheadCircuitInfo createOverheadCircuit(sellatix.cms.idl.OverheadCircuits.sOverheadCircuitInfo cktInfo)
		throws sellatix.cms.idl.Circuits.xInvalidCircuitInfoParameters, sellatix.cms.idl.Circuits.xCouldNotGenerateUniqueId, sellatix.cms.idl.Circuits.xInvalidCircuitName
	{
	// The loop tests locality again on every pass, so a remarshal can end on the local path below
	// instead of in another remote try.
	while(!_is_local())
		{
			org.omg.CORBA.portable.InputStream _input = null;
			try
			{
				org.omg.CORBA.portable.OutputStream _output = _request("createOverheadCircuit",true);
				sellatix.cms.idl.OverheadCircuits.sOverheadCircuitInfoHelper.write(_output,cktInfo);
				_input = this._invoke(_output);
				sellatix.cms.idl.OverheadCircuits.OverheadCircuitInfo _result = sellatix.cms.idl.OverheadCircuits.OverheadCircuitInfoHelper.read(_input);
				return _result;
			}
			catch(org.omg.CORBA.portable.RemarshalException _rx )
			{
			}
			catch( org.omg.CORBA.portable.ApplicationException _ax)
			{
				String _id = _ax.getId();
				// These ids must match the ids the server writes for each exception; an unmatched
				// id, including one the operation does not declare, becomes a RuntimeException.
				if (_id.equals("IDL:Circuits/xInvalidCircuitInfoParameters:1.0"))
					throw sellatix.cms.idl.Circuits.xInvalidCircuitInfoParametersHelper.read(_ax.getInputStream());
				else if (_id.equals("IDL:Circuits/xCouldNotGenerateUniqueId:1.0"))
					throw sellatix.cms.idl.Circuits.xCouldNotGenerateUniqueIdHelper.read(_ax.getInputStream());
				else if (_id.equals("IDL:Circuits/xInvalidCircuitName:1.0"))
					throw sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper.read(_ax.getInputStream());
				else
					throw new RuntimeException("Unexpected exception " + _id );
			}
			finally
			{
				// Runs on every exit, including the return above, and is passed null if _invoke
				// never produced a reply.
				this._releaseReply(_input);
			}
		}
		{
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("createOverheadCircuit",_opsClass );
			if (_so == null)
				throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
			OverheadCircuitFactoryOperations _self = (OverheadCircuitFactoryOperations) _so.servant;
			try
			{
				return _self.createOverheadCircuit(cktInfo);
			}
			finally
			{
				_servant_postinvoke(_so);
			}
		}
	}

	public OverheadCircuitInfo[] getAllCircuitInfos()
	{
	while(!_is_local())
		{
			org.omg.CORBA.portable.InputStream _input = null;
			try
			{
				org.omg.CORBA.portable.OutputStream _output = _request("getAllCircuitInfos",true);
				_input = this._invoke(_output);
				sellatix.cms.idl.OverheadCircuits.OverheadCircuitInfo[] _result = sellatix.cms.idl.OverheadCircuits.OverheadCircuitInfoListHelper.read(_input);
				return _result;
			}
			catch(org.omg.CORBA.portable.RemarshalException _rx )
			{
			}
			catch( org.omg.CORBA.portable.ApplicationException _ax)
			{
				String _id = _ax.getId();
				// getAllCircuitInfos declares no exceptions, so any application exception is
				// unexpected here.
				throw new RuntimeException("Unexpected exception " + _id );
			}
			finally
			{
				this._releaseReply(_input);
			}
		}
		{
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getAllCircuitInfos",_opsClass );
			if (_so == null)
				throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
			OverheadCircuitFactoryOperations _self = (OverheadCircuitFactoryOperations) _so.servant;
			try
			{
				return _self.getAllCircuitInfos();
			}
			finally
			{
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Expected servant type passed to _servant_preinvoke on the local path.
	 */
	public static final Class _opsClass = sellatix.cms.idl.OverheadCircuits.OverheadCircuitFactoryOperations.class;
}
