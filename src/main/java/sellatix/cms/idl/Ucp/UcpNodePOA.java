/*
 * Server-side skeleton for the node configuration interface. The ORB hands each incoming request
 * to _invoke, which looks the operation name up in a static table and reads the arguments from the
 * request stream. It then calls the abstract operation that a subclass or tie supplies, and writes
 * either the result or a declared user exception into the reply. Three table entries read
 * attributes (node id, rsvp config, retry config) and three set them. _this narrows the servant's
 * reference to the typed interface, and _all_interfaces reports the one repository id the servant
 * supports.
 */
package sellatix.cms.idl.Ucp;

import java.util.Hashtable;

import org.omg.CORBA.portable.InvokeHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
        UCP Node.

        Controls global node configuration

    **/
public abstract class UcpNodePOA extends Servant implements InvokeHandler, UcpNodeOperations {

    /**
     * Returns the servant's object reference narrowed to UcpNode, so callers get typed operations
     * instead of a plain CORBA object.
     */
    public UcpNode _this ( ) {
        return UcpNodeHelper.narrow(_this_object());
    }

    /**
     * Same as _this(), but obtains the reference through the given ORB.
     */
    public UcpNode _this (org.omg.CORBA.ORB orb) {
        return UcpNodeHelper.narrow(_this_object( orb ));
    }

    //  Skeleton method.

    private static final Hashtable m_opsHash = new Hashtable();
    /**
     * Maps each wire operation name to a case number in _invoke. Attribute reads appear under
     * their _get_ names because that is how CORBA names them on the wire. A name added here needs
     * a matching case below, and a new case needs a name here.
     */
    static
    {
        m_opsHash.put ( "_get_nodeId", new Integer(0));
        m_opsHash.put ( "setRsvpNodeConfig", new Integer(1));
        m_opsHash.put ( "setNodeId", new Integer(2));
        m_opsHash.put ( "_get_rsvpConfig", new Integer(3));
        m_opsHash.put ( "setRetryConfig", new Integer(4));
        m_opsHash.put ( "_get_retryConfig", new Integer(5));
    }
    public org.omg.CORBA.portable.OutputStream _invoke(String $method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler) throws org.omg.CORBA.SystemException {
        org.omg.CORBA.portable.OutputStream out = null;
        // An unknown name gives null, which becomes BAD_OPERATION so the client receives a system
        // exception that names the operation.
        Integer __method = (Integer) m_opsHash.get ($method);
        if ( null == __method ) {
            throw new org.omg.CORBA.BAD_OPERATION (
	            new StringBuffer().append($method).append(" not found").toString());
	}

        switch (__method.intValue()) {

        case 0:  // Attribute nodeId
        {
            out = handler.createReply();
            // nodeId is sent as an unsigned long, so a Java int of -1 goes out as 4294967295.
            out.write_ulong(nodeId());
            break;
        }

        case 1:  // setRsvpNodeConfig
        {
            // The reply stream is created before the operation runs. If the operation then throws
            // xInvalidParams, a new exception reply replaces it, so the client receives the
            // exception instead of a normal reply.
            try {
                sRsvpNodeRw rsvpConfig = sRsvpNodeRwHelper.read(in);
                out = handler.createReply();
                setRsvpNodeConfig(rsvpConfig);
                break;
            }
            catch (sellatix.cms.idl.Ucp.xInvalidParams $ex) {
                out = handler.createExceptionReply();
                xInvalidParamsHelper.write(out, $ex);
            }
            break;
        }

        case 2:  // setNodeId
        {
            try {
                // The id is unsigned on the wire but held in a signed int, so values above
                // 2147483647 arrive negative.
                int nodeId = in.read_ulong();
                out = handler.createReply();
                setNodeId(nodeId);
                break;
            }
            catch (sellatix.cms.idl.Ucp.xInvalidParams $ex) {
                out = handler.createExceptionReply();
                xInvalidParamsHelper.write(out, $ex);
            }
            catch (sellatix.cms.idl.Ucp.xNodeIdInUse $ex) {
                // Each declared exception gets its own exception reply. Any other exception from
                // setNodeId leaves _invoke and is left to the ORB.
                out = handler.createExceptionReply();
                xNodeIdInUseHelper.write(out, $ex);
            }
            break;
        }

        case 3:  // Attribute rsvpConfig
        {
            out = handler.createReply();
            sRsvpNodeRwHelper.write(out, rsvpConfig());
            break;
        }

        case 4:  // setRetryConfig
        {
            try {
                sCircuitRetryRw config = sCircuitRetryRwHelper.read(in);
                out = handler.createReply();
                setRetryConfig(config);
                break;
            }
            catch (sellatix.cms.idl.Ucp.xInvalidParams $ex) {
                out = handler.createExceptionReply();
                xInvalidParamsHelper.write(out, $ex);
            }
            break;
        }

        case 5:  // Attribute retryConfig
        {
            out = handler.createReply();
            sCircuitRetryRwHelper.write(out, retryConfig());
            break;
        }

        }

        // Every case assigns out, and unknown names have already thrown, so a table name never
        // returns null here.
        return out;
    }

    //  Type-specific CORBA::Object operations
    private String[] ids = { "IDL:Ucp/UcpNode:1.0"};

    /**
     * Ignores both arguments and returns the one repository id, so every object this servant
     * incarnates reports the same interface.
     */
    public String[] _all_interfaces(POA poa, byte[] objectId) {
        return ids;
    }

}
