/*
 * Dispatches incoming OverheadCircuitInfo requests on the server. _invoke maps the operation name
 * to an index through a static table and reads any argument from the request stream. It then calls
 * the matching abstract operation that a subclass implements and writes the result, or a declared
 * exception, into the reply. Attribute reads arrive under the names _get_circuitId and
 * _get_cktInfo. Any name missing from the table is rejected with BAD_OPERATION.
 */
package sellatix.cms.idl.OverheadCircuits;

public abstract class OverheadCircuitInfoPOA
	extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler, OverheadCircuitInfoOperations
{
	/**
	 * Keys are operation names as sent on the wire and values are the case labels in _invoke, so a
	 * new operation needs both an entry here and a matching case below.
	 */
	static private final java.util.Hashtable m_opsHash = new java.util.Hashtable();
	static
	{
		m_opsHash.put ( "addDestination", new java.lang.Integer(0));
		m_opsHash.put ( "_get_circuitId", new java.lang.Integer(1));
		m_opsHash.put ( "delDestination", new java.lang.Integer(2));
		m_opsHash.put ( "deleteCircuit", new java.lang.Integer(3));
		m_opsHash.put ( "renameOverheadCircuit", new java.lang.Integer(4));
		m_opsHash.put ( "_get_cktInfo", new java.lang.Integer(5));
	}
	private String[] ids = {"IDL:OverheadCircuits/OverheadCircuitInfo:1.0"};
	public OverheadCircuitInfo _this()
	{
		return OverheadCircuitInfoHelper.narrow(_this_object());
	}
	public OverheadCircuitInfo _this(org.omg.CORBA.ORB orb)
	{
		return OverheadCircuitInfoHelper.narrow(_this_object(orb));
	}
	public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler)
		throws org.omg.CORBA.SystemException
	{
		org.omg.CORBA.portable.OutputStream out = null;
		java.lang.Integer opsIndex = (java.lang.Integer)m_opsHash.get ( opName );
		if ( null == opsIndex )
			throw new org.omg.CORBA.BAD_OPERATION(opName + " not found");
		switch ( opsIndex.intValue() )
		{
			case 0: // addDestination
			{
				// The argument is read before the reply stream is created, and the void call then
				// returns with an empty normal reply.
				sellatix.cms.idl.OverheadCircuits.sOverheadCircuitEnd _arg0=sellatix.cms.idl.OverheadCircuits.sOverheadCircuitEndHelper.read(in);
				out = handler.createReply();
				this.addDestination(_arg0);
				break;
			}

			case 1: // _get_circuitId
			{
				out = handler.createReply();
				sellatix.cms.idl.Circuits.sCircuitIdHelper.write(out,this.circuitId());
				break;
			}

			case 2: // delDestination
			{
				try
				{
					sellatix.cms.idl.OverheadCircuits.sOverheadCircuitEnd _arg0=sellatix.cms.idl.OverheadCircuits.sOverheadCircuitEndHelper.read(in);
					out = handler.createReply();
					this.delDestination(_arg0);
				}
				catch( sellatix.cms.idl.Circuits.xCannotDeleteLastDrop ex)
				{
					// A declared exception replaces the normal reply already created with an
					// exception reply that carries the exception. Any other exception propagates
					// out of _invoke.
					out = handler.createExceptionReply();
					sellatix.cms.idl.Circuits.xCannotDeleteLastDropHelper.write(out,ex);
				}
				break;
			}

			case 3: // deleteCircuit
			{
				try
				{
					out = handler.createReply();
					this.deleteCircuit();
				}
				catch( sellatix.cms.idl.Circuits.xErrorWritingToDb ex)
				{
					out = handler.createExceptionReply();
					sellatix.cms.idl.Circuits.xErrorWritingToDbHelper.write(out,ex);
				}
				break;
			}

			case 4: // renameOverheadCircuit
			{
				try
				{
					java.lang.String _arg0=in.read_string();
					out = handler.createReply();
					this.renameOverheadCircuit(_arg0);
				}
				catch( sellatix.cms.idl.Circuits.xInvalidCircuitName ex)
				{
					out = handler.createExceptionReply();
					sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper.write(out,ex);
				}
				break;
			}

			case 5: // _get_cktInfo
			{
				out = handler.createReply();
				sellatix.cms.idl.OverheadCircuits.sOverheadCircuitInfoHelper.write(out,this.cktInfo());
				break;
			}

		}
		return out;
	}

	/**
	 * Returns the single repository id whatever POA or object id is passed.
	 */
	public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] obj_id)
	{
		return ids;
	}
}
