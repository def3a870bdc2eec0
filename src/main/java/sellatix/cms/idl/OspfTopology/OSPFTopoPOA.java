/*
 * Server-side skeleton: the ORB calls _invoke with an operation name, and the class unmarshals the
 * arguments, calls the matching abstract operation a subclass implements, and marshals the result
 * into a reply. Names map to switch cases through a static table filled once when the class loads.
 */
package sellatix.cms.idl.OspfTopology;

import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.Common.sIpAddrHelper;

/** Topology Interface API
 */
public abstract class OSPFTopoPOA extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler, OSPFTopoOperations
{
	/**
	 * Maps operation names to case indexes; names with the _get_ prefix are attribute reads, while
	 * getAdv and areaTopology take arguments.
	 */
	private static final java.util.Hashtable m_opsHash = new java.util.Hashtable();
	static
	{
		m_opsHash.put("_get_localVlinks", new Integer(0));
		m_opsHash.put("_get_areas", new Integer(1));
		m_opsHash.put ("getAdv", new Integer(2));
		m_opsHash.put("_get_topology", new Integer(3));
		m_opsHash.put("_get_topology_2_3", new Integer(4));
		m_opsHash.put ("areaTopology", new Integer(5));
	}
	private String[] ids = {"IDL:OspfTopology/OSPFTopo:1.0"};

	public OSPFTopo _this()
	{
		return OSPFTopoHelper.narrow(super._this_object());
	}

	public OSPFTopo _this(org.omg.CORBA.ORB orb)
	{
		return OSPFTopoHelper.narrow(super._this_object(orb));
	}

	public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
		throws org.omg.CORBA.SystemException
	{
		org.omg.CORBA.portable.OutputStream _out = null;
		// Check whether the method exists for this object
		// Invoke from the supplied hash table
		java.lang.Integer __method = (java.lang.Integer)m_opsHash.get(method);
		// An unknown name, say "foo", raises BAD_OPERATION with the message "foo not found".
		if (null == __method)
			throw new org.omg.CORBA.BAD_OPERATION(method + " not found");

		switch (__method.intValue())
		{

		case 0:       // OspfTopology/OSPFTopo/_get_localVlinks
		{
			_out = handler.createReply();
			sOspfLSAHelper.write(_out, localVlinks());
			break;
		}

		case 1:       // OspfTopology/OSPFTopo/_get_areas
		{
			_out = handler.createReply();
			sOspfAreasHelper.write(_out, areas());
			break;
		}

		case 2:
		{
            try
			{
				// Arguments come off the stream in the order the client wrote them: address first,
				// then area id.
				sIpAddr nodeIp = sIpAddrHelper.read(_input);
				int areaId = _input.read_ulong();
				_out = handler.createReply();
				sOspfAdvHelper.write(_out, getAdv(nodeIp, areaId));
			}
			catch (xNoSuchAdv ex)
			{
				// A missing advertisement becomes a user-exception reply instead of a normal one.
				_out = handler.createExceptionReply();
				xNoSuchAdvHelper.write(_out, ex);
			}
			break;
		}

		case 3:
		{
			_out = handler.createReply();
			sOspfLSTopologyHelper.write(_out, topology());
			break;
		}

		case 4:
		{
			_out = handler.createReply();
			sOspfLSTopologyHelper.write(_out, topology_2_3());
			break;
		}

		case 5:
		{
			// For "areaTopology" the table gives 5, so one ulong area id, such as 3, is read and
			// areaTopology(3) supplies the reply.
			int areaId = _input.read_ulong();
			_out = handler.createReply();
			sOspfLSTopologyHelper.write(_out, areaTopology(areaId));
			break;
		}

		default:
			break;
		}

		return _out;
	} // _invoke

	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
	{
		return ids;
	}

}
