/*
 * Server-side skeleton for UcpInterface. _invoke maps the operation name to an index through
 * m_opsHash, reads the arguments from the request and calls the abstract operation a subclass
 * provides. It then writes either the result or a declared user exception into the reply. _this
 * narrows the activated servant to a UcpInterface, and _all_interfaces reports the single id in
 * ids.
 */
package sellatix.cms.idl.Ucp;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class UcpInterfacePOA extends Servant implements InvokeHandler, UcpInterfaceOperations
{

	// Maps operation names to dispatch indexes
	private static final Hashtable m_opsHash = new Hashtable();
	/**
	 * These indexes must match the switch in _invoke and differ from those in IpccPOA; for example
	 * "get" is 0 here, which reads one id and writes an sUcpInterface.
	 */
	static
	{
		m_opsHash.put("get", new Integer(0));
		m_opsHash.put("create", new Integer(1));
		m_opsHash.put("setAttributes", new Integer(2));
		m_opsHash.put("getUcpInterfaces", new Integer(3));
		m_opsHash.put("delete", new Integer(4));
	}

	private String[] ids = {"IDL:Ucp/UcpInterface:1.0"};

	public UcpInterface _this()
	{
		return UcpInterfaceHelper.narrow(_this_object());
	}

	public UcpInterface _this(ORB orb)
	{
		return UcpInterfaceHelper.narrow(_this_object(orb));
	}

	public OutputStream _invoke(String opName, InputStream in, ResponseHandler rh)
		throws SystemException
	{
		OutputStream out = null;
		// A name missing from the table, including a misspelled one, ends in BAD_OPERATION.
		Integer opsIndex = (Integer) m_opsHash.get(opName);
		if(null == opsIndex)
			throw new BAD_OPERATION(opName + " not found");
		switch(opsIndex.intValue())
		{
				case 0:
					try
					{
						// An unsigned long is read into a Java int, so 4294967295 arrives as -1.
						int interfaceId = in.read_ulong();
						// The reply is opened before the call; a caught user exception swaps it
						// for an exception reply.
						out = rh.createReply();
						sUcpInterfaceHelper.write(out, get(interfaceId));
						break;
					} // end try
					catch(xNoSuchUcpInterface ox)
					{
						out = rh.createExceptionReply();
						xNoSuchUcpInterfaceHelper.write(out, ox);
						break;
					} // end catch
						// end case
				case 1:
					try
					{
						sUcpInterface data = sUcpInterfaceHelper.read(in);
						out = rh.createReply();
						// create returns nothing here, so the reply body stays empty on success.
						create(data);
						break;
					} // end try
					catch(xObjDuplicate ox)
					{
						out = rh.createExceptionReply();
						xObjDuplicateHelper.write(out, ox);
						break;
					} // end catch
					catch(xInvalidParams ox)
					{
						out = rh.createExceptionReply();
						xInvalidParamsHelper.write(out, ox);
						break;
					} // end catch
					catch(xNoMoreUcpInterfaces ox)
					{
						out = rh.createExceptionReply();
						xNoMoreUcpInterfacesHelper.write(out, ox);
						break;
					} // end catch
						// end case
				case 2:
					try
					{
						int interfaceId = in.read_ulong();
						sUcpInterfaceRw data = sUcpInterfaceRwHelper.read(in);
						out = rh.createReply();
						setAttributes(interfaceId, data);
						break;
					} // end try
					catch(xInvalidParams ox)
					{
						out = rh.createExceptionReply();
						xInvalidParamsHelper.write(out, ox);
						break;
					} // end catch
					catch(xNoSuchUcpInterface ox)
					{
						out = rh.createExceptionReply();
						xNoSuchUcpInterfaceHelper.write(out, ox);
						break;
					} // end catch
						// end case
				case 3:
					// getUcpInterfaces declares no user exceptions, so no try is needed.
					out = rh.createReply();
					sUcpInterfaceListHelper.write(out, getUcpInterfaces());
					break;
					// end case
				case 4:
					// Only xInterfaceInUse is declared for delete, so it is the only user
					// exception turned into an exception reply here.
					try
					{
						int interfaceId = in.read_ulong();
						out = rh.createReply();
						delete(interfaceId);
						break;
					} // end try
					catch(xInterfaceInUse ox)
					{
						out = rh.createExceptionReply();
						xInterfaceInUseHelper.write(out, ox);
						break;
					} // end catch
						// end case
		} // end switch
		return out;
	} // end _invoke

	public String[] _all_interfaces(POA poa, byte[] objectId)
	{
		return ids;
	} // end _all_interfaces

} // end class UcpInterfacePOA
