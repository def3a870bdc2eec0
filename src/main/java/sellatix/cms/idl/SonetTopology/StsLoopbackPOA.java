package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.If.xInvalidStateHelper;
import sellatix.cms.idl.SonetMedia.sStsPathDef;
import sellatix.cms.idl.SonetMedia.sStsPathDefHelper;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Server-side skeleton for StsLoopback: the ORB calls _invoke, which routes each request by
 * operation name to the matching abstract method.
 */
public abstract class StsLoopbackPOA extends Servant implements InvokeHandler, StsLoopbackOperations {

    /**
     * Repository id this servant reports through _all_interfaces; it must match the id the clients
     * narrow against.
     */
    private String[] ids = {"IDL:SonetTopology/StsLoopback:1.0"};

    public StsLoopback _this() {
        return StsLoopbackHelper.narrow(_this_object());
    }

    public StsLoopback _this(org.omg.CORBA.ORB orb) {
        return StsLoopbackHelper.narrow(_this_object(orb));
    }

    // Maps operation names to their dispatch index in _invoke.
    private static final Hashtable m_opsHash = new Hashtable();

    static {
        // Attribute reads arrive as "_get_" plus the attribute name, so the key must keep that
        // prefix or reads of connectionIndex fail with BAD_OPERATION.
        m_opsHash.put("_get_connectionIndex", new java.lang.Integer(0));
        m_opsHash.put("destroy", new java.lang.Integer(1));
        m_opsHash.put("_get_loopbackPath", new java.lang.Integer(2));
    };

    /**
     * This is the invoke method. It is called by the ORB.
     * An outputstream is created using the ResponseHandler, the operation is
     * executed on the real object and the result or exception is packaged
     * into the OutputStream, which is returned.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream in,
                                                       org.omg.CORBA.portable.ResponseHandler rh) throws org.omg.CORBA.SystemException {
        // Variables used in the method
        org.omg.CORBA.portable.OutputStream _out = null;

        //
        // Look up the dispatch index for the operation.
        //
        java.lang.Integer opsIndex = (java.lang.Integer) m_opsHash.get(opName);
        // An unknown operation name becomes a BAD_OPERATION system exception, so default below is
        // reached only if the table holds an index with no case.
        if (null == opsIndex) {
            throw new BAD_OPERATION(opName + " not found");
        }
        switch (opsIndex.intValue()) {
            case 0: { // SonetTopology/StsLoopback/connectionIndex
                /*
                 * Create outputstream, invoke the real implementation and marshall the result.
                 */
                _out = rh.createReply();
                // The value goes out as a CORBA unsigned long, so a negative Java int arrives as a
                // large unsigned number, e.g. -1 as 4294967295.
                int _result = this.connectionIndex();
                _out.write_ulong(_result);
                break;
            }

            case 1: { // SonetTopology/StsLoopback/destroy
                try {

                    /*
                     * Create outputstream, then invoke the real implementation.
                     */
                    _out = rh.createReply();
                    // The reply stream is created before the call; if destroy throws
                    // xInvalidState, _out is replaced by an exception reply, so the normal reply
                    // is never sent.
                    this.destroy();
                    break;
                } catch (xInvalidState ex) {

                    /*
                    * Create outputstream, write the exception and return outputstream.
                    */
                    _out = rh.createExceptionReply();
                    // Only xInvalidState becomes a user exception reply; any other exception from
                    // destroy propagates to the ORB.
                    xInvalidStateHelper.write(_out, ex);
                    break;
                }
            }

            case 2: { // SonetTopology/StsLoopback/loopbackPath
                /*
                 * Create outputstream, invoke the real implementation and marshall the result.
                 */
                _out = rh.createReply();
                sStsPathDef _result = this.loopbackPath();
                sStsPathDefHelper.write(_out, _result);
                break;
            }

            default:
                // Reached only when the table maps a name to an index with no case; null is then
                // returned as the reply stream.
                break;
        }
        return _out;
    }

    /**
     * This method will return a String[] of type-ids
     * which are equivalent.
     */
    public String[] _all_interfaces(POA poa, byte[] objectId) {
        // The list is the same regardless of poa or objectId.
        return ids;
    }


}
