/*
 * Server-side skeleton that turns incoming requests into calls on the DccConnectionTableOperations
 * methods a subclass supplies. _invoke looks the operation name up in a static table and reads the
 * argument from the request stream. It then calls the method and writes either the result or a
 * declared user exception into a reply stream from the ResponseHandler. _this obtains the
 * servant's object reference and narrows it through DccConnectionTableHelper.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.SonetMedia.sDccId;
import sellatix.cms.idl.SonetMedia.sDccTunnelXc;
import sellatix.cms.idl.SonetMedia.xInvalidDcc;

/**
 * IDL Definition for DccConnectionTable interface.
 */
public abstract class DccConnectionTablePOA extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler, DccConnectionTableOperations
{

	/**
	 * Maps each wire operation name to its case number in _invoke's switch, so an entry and its
	 * case must change together. The two list methods arrive with _get_ names because they are
	 * read-only attributes.
	 */
	private static final java.util.Hashtable m_opsHash = new java.util.Hashtable();

	static
	{
		m_opsHash.put("createDccTunnelXc", new java.lang.Integer(0));
		m_opsHash.put("createSdccTermination", new java.lang.Integer(1));
		m_opsHash.put("deleteSdccTermination", new java.lang.Integer(2));
		m_opsHash.put("_get_dccTunnelXcList", new java.lang.Integer(3));
		m_opsHash.put("deleteDccTunnelXc", new java.lang.Integer(4));
		m_opsHash.put("_get_sdccTerminationList", new java.lang.Integer(5));
	}

	private String[] ids = { "IDL:SonetTopology/DccConnectionTable:1.0" } ;

	public DccConnectionTable _this()
	{
		return DccConnectionTableHelper.narrow(_this_object());
	}

	public DccConnectionTable _this(org.omg.CORBA.ORB orb)
	{
		return DccConnectionTableHelper.narrow(_this_object(orb));
	}

	public org.omg.CORBA.portable.OutputStream _invoke(String method,
				org.omg.CORBA.portable.InputStream _input,
				org.omg.CORBA.portable.ResponseHandler handler)
		throws org.omg.CORBA.SystemException
	{
		org.omg.CORBA.portable.OutputStream out = null;

		// An unknown name has no entry and ends in BAD_OPERATION; this includes a _set_ request
		// for either list.
		java.lang.Integer opsIndex = (java.lang.Integer)m_opsHash.get(method);
		if (null == opsIndex)
			throw new org.omg.CORBA.BAD_OPERATION(method + " not found");

		// Runtime and system exceptions from the servant are not caught in any case and leave
		// _invoke for the ORB to handle.
		switch (opsIndex.intValue())
		{
			case 0: // createDccTunnelXc
			{
				try
				{
					// The argument is read before any reply exists, so a malformed request fails
					// before the servant is called.
					sDccTunnelXc xc = sellatix.cms.idl.SonetMedia.sDccTunnelXcHelper.read(_input);
					// The reply is created before the call, so a normal return leaves it with an
					// empty body. If the method throws a declared exception, out is replaced by an
					// exception reply carrying it.
					out = handler.createReply();
					createDccTunnelXc(xc);
				}
				catch (xDccMaxConnections ex1)
				{
					out = handler.createExceptionReply();
					xDccMaxConnectionsHelper.write(out, ex1);
				}
				catch (xDccInUse ex2)
				{
					out = handler.createExceptionReply();
					xDccInUseHelper.write(out, ex2);
				}
				catch (xInvalidDcc ex3)
				{
					out = handler.createExceptionReply();
					sellatix.cms.idl.SonetMedia.xInvalidDccHelper.write(out, ex3);
				}
				break;
			}

			case 1: // createSdccTermination
			{
				try
				{
					sDccId id = sellatix.cms.idl.SonetMedia.sDccIdHelper.read(_input);
					out = handler.createReply();
					createSdccTermination(id);
				}
				catch (xDccMaxConnections ex1)
				{
					out = handler.createExceptionReply();
					xDccMaxConnectionsHelper.write(out, ex1);
				}
				catch (xDccInUse ex2)
				{
					out = handler.createExceptionReply();
					xDccInUseHelper.write(out, ex2);
				}
				catch (xInvalidDcc ex3)
				{
					out = handler.createExceptionReply();
					sellatix.cms.idl.SonetMedia.xInvalidDccHelper.write(out, ex3);
				}
				break;
			}

			case 2: // deleteSdccTermination
			{
				try
				{
					sDccId id = sellatix.cms.idl.SonetMedia.sDccIdHelper.read(_input);
					out = handler.createReply();
					deleteSdccTermination(id);
				}
				catch (xDccNotConnected ex1)
				{
					out = handler.createExceptionReply();
					xDccNotConnectedHelper.write(out, ex1);
				}
				catch (xInvalidDcc ex2)
				{
					out = handler.createExceptionReply();
					sellatix.cms.idl.SonetMedia.xInvalidDccHelper.write(out, ex2);
				}
				break;
			}

			case 3: // dccTunnelXcList
			{
				// dccTunnelXcList declares no checked exceptions, so no try is needed; the
				// returned array is written as an sDccTunnelXcList sequence.
				out = handler.createReply();
				sellatix.cms.idl.SonetMedia.sDccTunnelXcListHelper.write(out, dccTunnelXcList());
				break;
			}

			case 4: // deleteDccTunnelXc
			{
				try
				{
					sDccTunnelXc xc = sellatix.cms.idl.SonetMedia.sDccTunnelXcHelper.read(_input);
					out = handler.createReply();
					deleteDccTunnelXc(xc);
				}
				catch (xDccNotConnected ex1)
				{
					out = handler.createExceptionReply();
					xDccNotConnectedHelper.write(out, ex1);
				}
				catch (xInvalidDcc ex2)
				{
					out = handler.createExceptionReply();
					sellatix.cms.idl.SonetMedia.xInvalidDccHelper.write(out, ex2);
				}
				break;
			}

			case 5: // sdccTerminationList
			{
				out = handler.createReply();
				sellatix.cms.idl.SonetMedia.sSdccTerminationListHelper.write(out, sdccTerminationList());
				break;
			}
		}

		return out;
	}

	/**
	 * The same one-element ids array is returned whatever POA or object id is passed.
	 */
	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
	{
		return ids;
	}

} // class DccConnectionTablePOA
