/*
 * Server-side skeleton for VtVcatTerm. The ORB calls _invoke with an operation name, and a static
 * table maps that name to a case. Each case reads the arguments from the request stream in IDL
 * order and calls the abstract operation supplied by a subclass such as VtVcatTermPOATie. It then
 * writes either the result or a declared user exception to the reply. _all_interfaces reports the
 * two repository ids this servant answers to.
 */
package sellatix.cms.idl.SonetTopology;

public abstract class VtVcatTermPOA
	extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler,VtVcatTermOperations
{
	/**
	 * Maps each operation name to its case number in _invoke; it is filled once in the static
	 * block and only read afterwards. A new operation needs both an entry here and a matching
	 * case, or calls to it get BAD_OPERATION.
	 */
	private static final java.util.Hashtable m_opsHash = new java.util.Hashtable();
	static
	{
		m_opsHash.put("setNumOfMems", new java.lang.Integer(0));
		m_opsHash.put("destroy", new java.lang.Integer(1));
		m_opsHash.put("setMemberStatus", new java.lang.Integer(2));
		m_opsHash.put("getMembersOfTheVcatTerm", new java.lang.Integer(3));
		m_opsHash.put("getAvailableVcatMemNums", new java.lang.Integer(4));
		m_opsHash.put("setAdminState", new java.lang.Integer(5));
		m_opsHash.put("getVcatName", new java.lang.Integer(6));
		m_opsHash.put("setVcatName", new java.lang.Integer(7));
		m_opsHash.put("findNumOfNewMemsAllowedInVcat", new java.lang.Integer(8));
		m_opsHash.put("getMemberStatus", new java.lang.Integer(9));
		m_opsHash.put("getNumOfMems", new java.lang.Integer(10));
		m_opsHash.put("getObjectIndex", new java.lang.Integer(11));
		m_opsHash.put("getAdminState", new java.lang.Integer(12));
		m_opsHash.put("setCircuitId", new java.lang.Integer(13));
	}
	/**
	 * Most-derived id first, then the inherited VcatTerm id; the same array is returned for every
	 * object id.
	 */
	private String[] ids =
		{
			"IDL:SonetTopology/VtVcatTerm:1.0",
			"IDL:SonetTopology/VcatTerm:1.0"};
	public VtVcatTerm _this()
	{
		return VtVcatTermHelper.narrow(_this_object());
	}
	public VtVcatTerm _this(org.omg.CORBA.ORB orb)
	{
		return VtVcatTermHelper.narrow(_this_object(orb));
	}
	public org.omg.CORBA.portable.OutputStream _invoke(
		String method,
		org.omg.CORBA.portable.InputStream _input,
		org.omg.CORBA.portable.ResponseHandler handler)
		throws org.omg.CORBA.SystemException
	{
		org.omg.CORBA.portable.OutputStream _out = null;
		// quick lookup of operation
		java.lang.Integer opsIndex = (java.lang.Integer) m_opsHash.get(method);
		// An unknown name raises BAD_OPERATION before any argument is read from the request.
		if (null == opsIndex)
			throw new org.omg.CORBA.BAD_OPERATION(method + " not found");

		switch (opsIndex.intValue())
		{
			case 0 :
			{ // setNumOfMems
				try
				{
					// The IDL unsigned short lands in a signed Java short, so a count above 32767
					// arrives negative; for example 40000 becomes -25536.
					short newNumOfmembers = (short) _input.read_ushort();
					sellatix.cms.idl.Common.eTrafficDirection newTrafficDirection =
						sellatix.cms.idl.Common.eTrafficDirectionHelper.read(_input);
					// The normal reply is created before the operation runs. If the operation
					// throws a declared exception, the catch replaces _out with an exception
					// reply, and nothing is written to the first reply.
					_out = handler.createReply();
					this.setNumOfMems(newNumOfmembers, newTrafficDirection);
				}
				catch (sellatix.cms.idl.SonetTopology.xInvalidOperation _exception)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidOperationHelper.write(_out, _exception);
				}
				catch (sellatix.cms.idl.SonetTopology.xInvalidParms _exception)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidParmsHelper.write(_out, _exception);
				}
				break;
			}
			case 1 :
			{ // destroy
				try
				{
					// The flag is read before the reply is created, so the whole request body is
					// consumed before destroy runs.
					boolean propagate = (boolean) _input.read_boolean();
					_out = handler.createReply();
					this.destroy(propagate);
				}
				catch (sellatix.cms.idl.SonetTopology.xBusy _exception)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xBusyHelper.write(_out, _exception);
				}
				catch (sellatix.cms.idl.SonetTopology.xVcatMemberNotOutOfGroup _exception)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xVcatMemberNotOutOfGroupHelper.write(
						_out,
						_exception);
				}
				break;
			}
			case 2 :
			{ // setMemberStatus
				try
				{
					sellatix.cms.idl.SonetTopology.sVtDef path =
						sellatix.cms.idl.SonetTopology.sVtDefHelper.read(_input);
					sellatix.cms.idl.SonetTopology.eVcatMemStatus status =
						sellatix.cms.idl.SonetTopology.eVcatMemStatusHelper.read(_input);
					_out = handler.createReply();
					this.setMemberStatus(path, status);
				}
				catch (sellatix.cms.idl.SonetTopology.xInvalidPath _exception)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidPathHelper.write(_out, _exception);
				}
				catch (sellatix.cms.idl.SonetTopology.xInvalidStatus _exception)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidStatusHelper.write(_out, _exception);
				}
				break;
			}
			case 3 :
			{ // getMembersOfTheVcatTerm
				try
				{
					sellatix.cms.idl.Common.eTrafficDirection trafficDirection =
						sellatix.cms.idl.Common.eTrafficDirectionHelper.read(_input);
					_out = handler.createReply();
					// The member list is written straight from the call's return value. Only
					// xInvalidParms becomes an exception reply; any other exception leaves _invoke
					// to the ORB.
					sellatix.cms.idl.SonetTopology.sStatusVtConnListHelper.write(
						_out,
						this.getMembersOfTheVcatTerm(trafficDirection));
				}
				catch (sellatix.cms.idl.SonetTopology.xInvalidParms _exception)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidParmsHelper.write(_out, _exception);
				}
				break;
			}
			// Operations with no declared exceptions have no try block, so a runtime exception
			// from the operation propagates out of _invoke.
			case 4 :
			{ // getAvailableVcatMemNums
				_out = handler.createReply();
				sellatix.cms.idl.SonetTopology.vcatMemNumListHelper.write(
					_out,
					this.getAvailableVcatMemNums());
				break;
			}
			case 5 :
			{ // setAdminState
				try
				{
					sellatix.cms.idl.Common.eAdminState adminState =
						sellatix.cms.idl.Common.eAdminStateHelper.read(_input);
					_out = handler.createReply();
					this.setAdminState(adminState);
				}
				catch (sellatix.cms.idl.SonetTopology.xInvalidParms _exception)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidParmsHelper.write(_out, _exception);
				}
				break;
			}
			case 6 :
			{ // getVcatName
				_out = handler.createReply();
				_out.write_string(this.getVcatName());
				break;
			}
			case 7 :
			{ // setVcatName
				try
				{
					// The cast is redundant because read_string already returns a String; a name
					// rejected by the operation comes back as xInvalidCircuitName.
					String newName = (String) _input.read_string();
					_out = handler.createReply();
					this.setVcatName(newName);
				}
				catch (sellatix.cms.idl.Circuits.xInvalidCircuitName _exception)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper.write(_out, _exception);
				}
				break;
			}
			case 8 :
			{ // findNumOfNewMemsAllowedInVcat
				try
				{
					_out = handler.createReply();
					// The returned short is sent as an unsigned short, so a negative value such as
					// -1 goes on the wire as 65535.
					_out.write_ushort(this.findNumOfNewMemsAllowedInVcat());
				}
				catch (sellatix.cms.idl.SonetTopology.xVcatNotReconfigurable _exception)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xVcatNotReconfigurableHelper.write(
						_out,
						_exception);
				}
				break;
			}
			case 9 :
			{ // getMemberStatus
				try
				{
					sellatix.cms.idl.SonetTopology.sVtDef path =
						sellatix.cms.idl.SonetTopology.sVtDefHelper.read(_input);
					_out = handler.createReply();
					sellatix.cms.idl.SonetTopology.eVcatMemStatusHelper.write(
						_out,
						this.getMemberStatus(path));
				}
				catch (sellatix.cms.idl.SonetTopology.xInvalidPath _exception)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidPathHelper.write(_out, _exception);
				}
				break;
			}
			case 10 :
			{ // getNumOfMems
				try
				{
					sellatix.cms.idl.Common.eTrafficDirection trafficDirection =
						sellatix.cms.idl.Common.eTrafficDirectionHelper.read(_input);
					_out = handler.createReply();
					// As with findNumOfNewMemsAllowedInVcat, the signed short count is written as
					// an unsigned short.
					_out.write_ushort(this.getNumOfMems(trafficDirection));
				}
				catch (sellatix.cms.idl.SonetTopology.xInvalidParms _exception)
				{
					_out = handler.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidParmsHelper.write(_out, _exception);
				}
				break;
			}
			case 11 :
			{ // getObjectIndex
				_out = handler.createReply();
				// The int index is sent as an unsigned long, so a negative index is seen as a
				// value of 2^31 or more by a caller reading it unsigned.
				_out.write_ulong(this.getObjectIndex());
				break;
			}
			case 12 :
			{ // getAdminState
				_out = handler.createReply();
				sellatix.cms.idl.Common.eAdminStateHelper.write(_out, this.getAdminState());
				break;
			}
			case 13 :
			{ // setCircuitId
				// setCircuitId declares no exceptions, so decoding the circuit id and making the
				// call need no exception reply path.
				sellatix.cms.idl.Circuits.sCircuitId circId =
					sellatix.cms.idl.Circuits.sCircuitIdHelper.read(_input);
				_out = handler.createReply();
				this.setCircuitId(circId);
				break;
			}
		}

		// Every value in m_opsHash has a case, so _out is always set here: either a normal reply
		// or an exception reply.
		return _out;
	}
	/**
	 * Ignores both the POA and the object id and returns the same id list for every object.
	 */
	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] obj_id)
	{
		return ids;
	}
}
