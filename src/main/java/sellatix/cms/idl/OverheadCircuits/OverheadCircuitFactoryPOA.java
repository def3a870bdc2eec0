/*
 * Server-side skeleton for the factory. The ORB calls _invoke with an operation name, which is
 * mapped to an index, used to unmarshal the arguments, and dispatched to the abstract operation
 * methods a subclass supplies. Results and declared user exceptions are written into the reply
 * stream returned by the response handler. _all_interfaces reports the single repository id that
 * the helper's narrow checks against.
 */
package sellatix.cms.idl.OverheadCircuits;

public abstract class OverheadCircuitFactoryPOA extends org.omg.PortableServer.Servant
 implements org.omg.CORBA.portable.InvokeHandler, sellatix.cms.idl.OverheadCircuits.OverheadCircuitFactoryOperations
{

	/**
	 * Static and filled once at class load; the indices must match the case labels in _invoke.
	 */
	private static final java.util.Hashtable m_opsHash = new java.util.Hashtable ();
	static
	{
		m_opsHash.put ( "createOverheadCircuit", new Integer (0));
		m_opsHash.put ( "getAllCircuitInfos", new Integer (1));
	}
	/**
	 * Must equal OverheadCircuitFactoryHelper.id(), or narrowing this servant's own reference
	 * would fail the _is_a check.
	 */
	private String[] ids = {"IDL:OverheadCircuits/OverheadCircuitFactory:1.0"};
	public OverheadCircuitFactory _this()
	{
		return OverheadCircuitFactoryHelper.narrow(_this_object());
	}
	public OverheadCircuitFactory _this(org.omg.CORBA.ORB orb)
	{
		return OverheadCircuitFactoryHelper.narrow(_this_object(orb));
	}
	/**
	 * Returns the reply stream, either a normal reply or an exception reply, for the ORB to send
	 * back.
	 */
	public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
		throws org.omg.CORBA.SystemException
	{
		org.omg.CORBA.portable.OutputStream _out = null;
		// quick lookup of operation
		Integer opsIndex = (Integer)m_opsHash.get ( method );
		// Names absent from m_opsHash, such as misspelled or unknown operations, throw
		// BAD_OPERATION before any argument is read.
		if ( null == opsIndex )
			throw new org.omg.CORBA.BAD_OPERATION(method + " not found");

		switch ( opsIndex.intValue() )
		{
		case 0: // createOverheadCircuit
			{
				try {
					sellatix.cms.idl.OverheadCircuits.sOverheadCircuitInfo circuitInfo;
					circuitInfo = sellatix.cms.idl.OverheadCircuits.sOverheadCircuitInfoHelper.read (_input);
					// The normal reply is created before the operation runs; if the operation
					// throws a declared exception, _out is replaced by an exception reply, and
					// other exceptions leave this method.
					_out = handler.createReply();
					sellatix.cms.idl.OverheadCircuits.OverheadCircuitInfoHelper.write (_out, createOverheadCircuit (circuitInfo));
				} catch (sellatix.cms.idl.Circuits.xInvalidCircuitInfoParameters ex) {
					_out = handler.createExceptionReply ();
					sellatix.cms.idl.Circuits.xInvalidCircuitInfoParametersHelper.write (_out,ex);
				} catch (sellatix.cms.idl.Circuits.xCouldNotGenerateUniqueId ex) {
					_out = handler.createExceptionReply ();
					sellatix.cms.idl.Circuits.xCouldNotGenerateUniqueIdHelper.write (_out,ex);
				} catch (sellatix.cms.idl.Circuits.xInvalidCircuitName ex) {
					_out = handler.createExceptionReply ();
					sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper.write (_out,ex);
				    }

			}
			break;

		case 1: // getAllCircuitInfos
			{

				// getAllCircuitInfos declares no user exceptions, so it needs no catch and always
				// writes a normal reply with the whole array.
				_out = handler.createReply();
				sellatix.cms.idl.OverheadCircuits.OverheadCircuitInfoListHelper.write (_out, getAllCircuitInfos());
			}
			break;
		} // Switch
		return _out;
	} // invoke


   /**
    * Ignores the POA and object id and returns the same shared array for every object.
    */
   public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte [] obj_id)
   {
     return ids;
   }

} // class OverheadCircuitFactoryPOA
