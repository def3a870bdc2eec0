/*
 * Server-side skeleton for Ipcc. _invoke looks the operation name up in m_opsHash, unmarshals the
 * arguments from the request stream and calls the abstract operation that a subclass implements.
 * It then marshals either the result or a declared user exception into the reply. _this and
 * _all_interfaces expose the servant as an Ipcc reference under the single id in ids.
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

public abstract class IpccPOA extends Servant implements InvokeHandler, IpccOperations
{

	// Maps operation names to dispatch indexes
	private static final Hashtable m_opsHash = new Hashtable();
	/**
	 * These numbers must match the case labels in _invoke; for example "create" maps to 2, which
	 * reads an sIpcc and writes back the new id.
	 */
	static
	{
		m_opsHash.put("setAttributes", new Integer(0));
		m_opsHash.put("get", new Integer(1));
		m_opsHash.put("create", new Integer(2));
		m_opsHash.put("getIpccs", new Integer(3));
		m_opsHash.put("delete", new Integer(4));
	}

	private String[] ids = {"IDL:Ucp/Ipcc:1.0"};

	public Ipcc _this()
	{
		return IpccHelper.narrow(_this_object());
	}

	public Ipcc _this(ORB orb)
	{
		return IpccHelper.narrow(_this_object(orb));
	}

	public OutputStream _invoke(String opName, InputStream in, ResponseHandler rh)
		throws SystemException
	{
		OutputStream out = null;
		Integer opsIndex = (Integer) m_opsHash.get(opName);
		// Operation names that are not in the table get a BAD_OPERATION system exception instead
		// of a reply.
		if(null == opsIndex)
			throw new BAD_OPERATION(opName + " not found");
		switch(opsIndex.intValue())
		{
				case 0:
					try
					{
						// The IDL unsigned long is read into a Java int, so ids above 2147483647
						// arrive negative; for example 4294967295 becomes -1.
						int ipccId = in.read_ulong();
						sIpccRw data = sIpccRwHelper.read(in);
						// The normal reply is opened before the call. If the operation throws a
						// declared exception, the catch replaces out with an exception reply.
						out = rh.createReply();
						setAttributes(ipccId, data);
						break;
					} // end try
					catch(xInvalidParams ox)
					{
						out = rh.createExceptionReply();
						xInvalidParamsHelper.write(out, ox);
						break;
					} // end catch
					catch(xNoSuchIpcc ox)
					{
						out = rh.createExceptionReply();
						xNoSuchIpccHelper.write(out, ox);
						break;
					} // end catch
						// end case
				case 1:
					try
					{
						int ipccId = in.read_ulong();
						out = rh.createReply();
						sIpccHelper.write(out, get(ipccId));
						break;
					} // end try
					catch(xNoSuchIpcc ox)
					{
						out = rh.createExceptionReply();
						xNoSuchIpccHelper.write(out, ox);
						break;
					} // end catch
						// end case
				case 2:
					try
					{
						sIpcc data = sIpccHelper.read(in);
						out = rh.createReply();
						int $result = create(data);
						out.write_ulong($result);
						break;
					} // end try
					catch(xNoMoreIpccs ox)
					{
						out = rh.createExceptionReply();
						xNoMoreIpccsHelper.write(out, ox);
						break;
					} // end catch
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
						// end case
				case 3:
					// getIpccs declares no user exceptions, so this case needs no try block.
					out = rh.createReply();
					sIpccListHelper.write(out, getIpccs());
					break;
					// end case
				case 4:
					try
					{
						int ipccId = in.read_ulong();
						out = rh.createReply();
						delete(ipccId);
						break;
					} // end try
					catch(xIpccInUse ox)
					{
						out = rh.createExceptionReply();
						xIpccInUseHelper.write(out, ox);
						break;
					} // end catch
					catch(xNoSuchIpcc ox)
					{
						out = rh.createExceptionReply();
						xNoSuchIpccHelper.write(out, ox);
						break;
					} // end catch
						// end case
		} // end switch
		// Each known operation assigns out on every path that reaches here.
		return out;
	} // end _invoke

	public String[] _all_interfaces(POA poa, byte[] objectId)
	{
		return ids;
	} // end _all_interfaces

} // end class IpccPOA
