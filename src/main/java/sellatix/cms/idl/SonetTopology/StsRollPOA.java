package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.SonetMedia.sStsPathDef;
import sellatix.cms.idl.SonetMedia.sStsPathDefHelper;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Server skeleton for StsRoll that also dispatches the operations inherited from Roll.
 */
public abstract class StsRollPOA extends Servant implements InvokeHandler, StsRollOperations {

    /**
     * Both ids are listed so that _is_a checks for either StsRoll or the base Roll succeed against
     * this servant.
     */
    private String[] ids = {"IDL:SonetTopology/StsRoll:1.0","IDL:SonetTopology/Roll:1.0"};

    public StsRoll _this() {
        return StsRollHelper.narrow(_this_object());
    }

    public StsRoll _this(org.omg.CORBA.ORB orb) {
        return StsRollHelper.narrow(_this_object(orb));
    }

    // Maps operation names to their dispatch index in _invoke.
    private static final Hashtable m_opsHash = new Hashtable();

    static {
        // The indexes only have to agree with the case labels in _invoke; renumbering one without
        // the other sends requests to the wrong method.
        m_opsHash.put("_get_rollToPath", new java.lang.Integer(0));
        m_opsHash.put("rollCancel", new java.lang.Integer(1));
        m_opsHash.put("_get_rollFromPath", new java.lang.Integer(2));
        m_opsHash.put("_get_rollPath", new java.lang.Integer(3));
        m_opsHash.put("destroyRoll", new java.lang.Integer(4));
        // connectionIndex, rollComplete and setRollControlled come from Roll but are served
        // through the same table.
        m_opsHash.put("_get_connectionIndex", new java.lang.Integer(5));
        m_opsHash.put("rollComplete", new java.lang.Integer(6));
        m_opsHash.put("setRollControlled", new java.lang.Integer(7));
    };

    /**
     * This is the invoke method. It is called by the ORB.
     * An outputstream is created using the ResponseHandler, the operation is
     * executed on the real object and the result or exception is packaged
     * into the OutputStream, which is returned.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String opName,
                                                       org.omg.CORBA.portable.InputStream in,
                                                       org.omg.CORBA.portable.ResponseHandler rh) throws org.omg.CORBA.SystemException {
        // Variables used in the method
        org.omg.CORBA.portable.OutputStream _out = null;

        //
        // Look up the dispatch index for the operation.
        //
        java.lang.Integer opsIndex = (java.lang.Integer) m_opsHash.get(opName);
        if (null == opsIndex) {
            throw new BAD_OPERATION(opName + " not found");
        }
        switch (opsIndex.intValue()) {
            case 0: { // SonetTopology/StsRoll/rollToPath
                /*
                 * Create outputstream, invoke the real implementation and marshall the result.
                 */
                _out = rh.createReply();
                sStsPathDef _result = this.rollToPath();
                sStsPathDefHelper.write(_out, _result);
                break;
            }

            case 1: { // SonetTopology/StsRoll/rollCancel
                try {

                    /*
                     * Create outputstream, then invoke the real implementation.
                     */
                    _out = rh.createReply();
                    // If rollCancel throws xRollNotConnected, the exception reply replaces the
                    // normal reply created just before.
                    this.rollCancel();
                    break;
                } catch (xRollNotConnected ex) {

                    /*
                    * Create outputstream, write the exception and return outputstream.
                    */
                    _out = rh.createExceptionReply();
                    xRollNotConnectedHelper.write(_out, ex);
                    break;
                }
            }

            case 2: { // SonetTopology/StsRoll/rollFromPath
                /*
                 * Create outputstream, invoke the real implementation and marshall the result.
                 */
                _out = rh.createReply();
                sStsPathDef _result = this.rollFromPath();
                sStsPathDefHelper.write(_out, _result);
                break;
            }

            case 3: { // SonetTopology/StsRoll/rollPath
                /*
                 * Create outputstream, invoke the real implementation and marshall the result.
                 */
                _out = rh.createReply();
                sStsPathDef _result = this.rollPath();
                sStsPathDefHelper.write(_out, _result);
                break;
            }

            case 4: { // SonetTopology/StsRoll/destroyRoll
                try {

                    /*
                     * Create outputstream, then invoke the real implementation.
                     */
                    _out = rh.createReply();
                    // xConnectionInRoll from destroyRoll is sent back to the caller as a user
                    // exception reply.
                    this.destroyRoll();
                    break;
                } catch (xConnectionInRoll ex) {

                    /*
                    * Create outputstream, write the exception and return outputstream.
                    */
                    _out = rh.createExceptionReply();
                    xConnectionInRollHelper.write(_out, ex);
                    break;
                }
            }

            case 5: { // SonetTopology/Roll/connectionIndex
                /*
                 * Create outputstream, invoke the real implementation and marshall the result.
                 */
                _out = rh.createReply();
                int _result = this.connectionIndex();
                // Sent as unsigned long, as in StsLoopbackPOA.
                _out.write_ulong(_result);
                break;
            }

            case 6: { // SonetTopology/Roll/rollComplete
                try {

                    /*
                     * Create outputstream, then invoke the real implementation.
                     */
                    _out = rh.createReply();
                    // rollComplete can fail in four declared ways; each one is sent back as its
                    // own user exception reply, and any other exception propagates to the ORB.
                    this.rollComplete();
                    break;
                } catch (xNoRollCondition ex) {

                    /*
                    * Create outputstream, write the exception and return outputstream.
                    */
                    _out = rh.createExceptionReply();
                    xNoRollConditionHelper.write(_out, ex);
                    break;
                } catch (xNoRollValidSignal ex) {

                    /*
                    * Create outputstream, write the exception and return outputstream.
                    */
                    _out = rh.createExceptionReply();
                    xNoRollValidSignalHelper.write(_out, ex);
                    break;
                } catch (xInvalidRollMode ex) {

                    /*
                    * Create outputstream, write the exception and return outputstream.
                    */
                    _out = rh.createExceptionReply();
                    xInvalidRollModeHelper.write(_out, ex);
                    break;
                } catch (xRollNotConnected ex) {

                    /*
                    * Create outputstream, write the exception and return outputstream.
                    */
                    _out = rh.createExceptionReply();
                    xRollNotConnectedHelper.write(_out, ex);
                    break;
                }
            }

            case 7: { // SonetTopology/Roll/setRollControlled
                /*
                 * Create outputstream, invoke the real implementation and marshall the result.
                 */
                _out = rh.createReply();
                // Although named like a setter, setRollControlled takes no arguments and its
                // boolean result is marshalled as the reply.
                boolean _result = this.setRollControlled();
                _out.write_boolean(_result);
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
        return ids;
    }


}
