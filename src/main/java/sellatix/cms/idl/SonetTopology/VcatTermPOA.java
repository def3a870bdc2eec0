/*
 * Server-side base for VcatTerm: a subclass or the tie supplies the operations, and _invoke turns
 * each incoming request into a call on them. A static table maps the operation name passed by the
 * ORB to a case number. Each case reads its arguments from the request stream in declaration
 * order, creates a reply, calls the operation and writes any result. Declared user exceptions
 * replace that reply with an exception reply that carries the exception's data.
 */
package sellatix.cms.idl.SonetTopology;

/**
 *	Generated from IDL interface "VcatTerm"
 */

public abstract class VcatTermPOA
	extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler, VcatTermOperations
{
	/**
	 * Maps each operation name to its switch case in _invoke; the numbers only have to match the
	 * cases, not the declaration order. It is filled once in the static initializer and only read
	 * afterwards.
	 */
	static private final java.util.Hashtable m_opsHash = new java.util.Hashtable();
	static
	{
		m_opsHash.put ( "setNumOfMems", new java.lang.Integer(0));
		m_opsHash.put ( "destroy", new java.lang.Integer(1));
		m_opsHash.put ( "getAvailableVcatMemNums", new java.lang.Integer(2));
		m_opsHash.put ( "getVcatName", new java.lang.Integer(3));
		m_opsHash.put ( "setVcatName", new java.lang.Integer(4));
		m_opsHash.put ( "setAdminState", new java.lang.Integer(5));
		m_opsHash.put ( "findNumOfNewMemsAllowedInVcat", new java.lang.Integer(6));
		m_opsHash.put ( "getObjectIndex", new java.lang.Integer(7));
		m_opsHash.put ( "getNumOfMems", new java.lang.Integer(8));
		m_opsHash.put ( "setCircuitId", new java.lang.Integer(9));
		m_opsHash.put ( "getAdminState", new java.lang.Integer(10));
	}
	private String[] ids = {"IDL:SonetTopology/VcatTerm:1.0"};
	public VcatTerm _this()
	{
		return VcatTermHelper.narrow(_this_object());
	}
	public VcatTerm _this(org.omg.CORBA.ORB orb)
	{
		return VcatTermHelper.narrow(_this_object(orb));
	}
	public org.omg.CORBA.portable.OutputStream _invoke(
		String opName,
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler rh) throws org.omg.CORBA.SystemException
	{
		org.omg.CORBA.portable.OutputStream out = null;
		// A name missing from the table, for example one the interface does not declare, raises
		// BAD_OPERATION instead of returning a null reply.
		java.lang.Integer __method = (java.lang.Integer)m_opsHash.get ( opName );
		if (null == __method)
		{
			throw new org.omg.CORBA.BAD_OPERATION(opName + " not found");
		}
		switch (__method.intValue())
		{
			case 0: // SonetTopology/VcatTerm/setNumOfMems
			{
				// Only the two declared user exceptions are caught here; any other exception
				// leaves _invoke and is left to the ORB.
				try
				{
					// Arguments must be read in IDL order before the call. An unsigned value above
					// 32767, such as 40000, becomes the short -25536.
					short numOfConcatMems=(short)in.read_ushort();
					sellatix.cms.idl.Common.eTrafficDirection trafficDirection=sellatix.cms.idl.Common.eTrafficDirectionHelper.read(in);
					// The normal reply is created before the call. If a listed exception is
					// thrown, the catch replaces out with an exception reply, and the plain reply
					// is never returned.
					out = rh.createReply();
					this.setNumOfMems(numOfConcatMems,trafficDirection);
				}
				catch (sellatix.cms.idl.SonetTopology.xInvalidOperation xInvalidOperationEx)
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidOperationHelper.write(out,xInvalidOperationEx);
					break;
				}
				catch (sellatix.cms.idl.SonetTopology.xInvalidParms xInvalidParmsEx)
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidParmsHelper.write(out,xInvalidParmsEx);
					break;
				}
				break;
			}

			case 1: // SonetTopology/VcatTerm/destroy
			{
				try
				{
					boolean forceIt=(boolean)in.read_boolean();
					out = rh.createReply();
					this.destroy(forceIt);
				}
				catch (sellatix.cms.idl.SonetTopology.xBusy xBusyEx)
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xBusyHelper.write(out,xBusyEx);
					break;
				}
				catch (sellatix.cms.idl.SonetTopology.xVcatMemberNotOutOfGroup xVcatMemberNotOutOfGroupEx)
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xVcatMemberNotOutOfGroupHelper.write(out,xVcatMemberNotOutOfGroupEx);
					break;
				}
				break;
			}

			case 2: // SonetTopology/VcatTerm/getAvailableVcatMemNums
			{
				out = rh.createReply();
				sellatix.cms.idl.SonetTopology.vcatMemNumListHelper.write(out,this.getAvailableVcatMemNums());
				break;
			}

			case 3: // SonetTopology/VcatTerm/getVcatName
			{
				out = rh.createReply();
				out.write_string(this.getVcatName());
				break;
			}

			case 4: // SonetTopology/VcatTerm/setVcatName
			{
				try
				{
					java.lang.String vcatName=(java.lang.String)in.read_string();
					out = rh.createReply();
					this.setVcatName(vcatName);
				}
				catch (sellatix.cms.idl.Circuits.xInvalidCircuitName xInvalidCircuitNameEx)
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper.write(out,xInvalidCircuitNameEx);
					break;
				}
				break;
			}

			case 5: // SonetTopology/VcatTerm/setAdminState
			{
				try
				{
					sellatix.cms.idl.Common.eAdminState newState=sellatix.cms.idl.Common.eAdminStateHelper.read(in);
					out = rh.createReply();
					this.setAdminState(newState);
				}
				catch (sellatix.cms.idl.SonetTopology.xInvalidParms xInvalidParmsEx)
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidParmsHelper.write(out,xInvalidParmsEx);
					break;
				}
				break;
			}

			case 6: // SonetTopology/VcatTerm/findNumOfNewMemsAllowedInVcat
			{
				try
				{
					// The result is written straight into the reply already created. A thrown
					// exception still swaps in an exception reply, so the caller never receives a
					// partial result.
					out = rh.createReply();
					out.write_ushort(this.findNumOfNewMemsAllowedInVcat());
				}
				catch (sellatix.cms.idl.SonetTopology.xVcatNotReconfigurable xVcatNotReconfigurableEx)
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xVcatNotReconfigurableHelper.write(out,xVcatNotReconfigurableEx);
					break;
				}
				break;
			}

			case 7: // SonetTopology/VcatTerm/getObjectIndex
			{
				out = rh.createReply();
				out.write_ulong(this.getObjectIndex());
				break;
			}

			case 8: // SonetTopology/VcatTerm/getNumOfMems
			{
				try
				{
					sellatix.cms.idl.Common.eTrafficDirection trafficDirection=sellatix.cms.idl.Common.eTrafficDirectionHelper.read(in);
					out = rh.createReply();
					out.write_ushort(this.getNumOfMems(trafficDirection));
				}
				catch (sellatix.cms.idl.SonetTopology.xInvalidParms xInvalidParmsEx)
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidParmsHelper.write(out,xInvalidParmsEx);
					break;
				}
				break;
			}

			case 9: // SonetTopology/VcatTerm/setCircuitId
			{
				// This operation declares no user exception, so it has no try block.
				sellatix.cms.idl.Circuits.sCircuitId newCircuitId=sellatix.cms.idl.Circuits.sCircuitIdHelper.read(in);
				out = rh.createReply();
				this.setCircuitId(newCircuitId);
				break;
			}

			case 10: // SonetTopology/VcatTerm/getAdminState
			{
				out = rh.createReply();
				sellatix.cms.idl.Common.eAdminStateHelper.write(out,this.getAdminState());
				break;
			}
		}
		// Each of the eleven table entries has a case, so out is non-null whenever this line is
		// reached.
		return out;
	} // _invoke
	/**
	 * Returns the single repository id held in ids, whatever POA and object id are passed.
	 */
	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
	{
		return ids;
	}
} // class VcatTermPOA
