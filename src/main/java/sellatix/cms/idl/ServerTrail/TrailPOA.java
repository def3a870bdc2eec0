/*
 * Server-side skeleton for the Trail interface. The ORB hands each request to _invoke, which maps
 * the operation name to an index through the static m_opsHash table. It then reads the arguments
 * from the input stream and calls the matching abstract method, implemented by a subclass or the
 * tie. The result, or a declared user exception, is written into the reply stream. The index
 * numbers need only agree between the table and the switch. _all_interfaces reports the single
 * Trail repository id.
 */
package sellatix.cms.idl.ServerTrail;

import sellatix.cms.idl.Circuits.eCircuitSize;
import sellatix.cms.idl.Circuits.eCircuitSizeHelper;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.OnsError.xProvisionErrorHelper;
import sellatix.cms.idl.SonetMedia.sStsPathDef;
import sellatix.cms.idl.SonetMedia.sStsPathDefHelper;
import sellatix.cms.idl.SonetTopology.sVtDef;
import sellatix.cms.idl.SonetTopology.sVtDefHelper;
import sellatix.cms.idl.SonetTopology.xInvalidPath;
import sellatix.cms.idl.SonetTopology.xInvalidPathHelper;
import sellatix.cms.idl.SonetTopology.xPathInUse;
import sellatix.cms.idl.SonetTopology.xPathInUseHelper;

import java.util.Hashtable;

import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class TrailPOA extends Servant implements InvokeHandler, TrailOperations {

    /**
     * Matches TrailHelper.id(), the id that narrow checks references against.
     */
    private String[] ids = {"IDL:ServerTrail/Trail:1.0"};

    public Trail _this() {
        return TrailHelper.narrow(_this_object());
    }

    public Trail _this(ORB orb) {
        return TrailHelper.narrow(_this_object(orb));
    }

    public OutputStream _invoke(String operation, InputStream input, ResponseHandler handler) throws SystemException {
        OutputStream out = null;
        java.lang.Integer opsIndex = (java.lang.Integer) m_opsHash.get(operation);
        // An operation name absent from m_opsHash raises BAD_OPERATION naming that operation,
        // before any reply stream exists.
        if (null == opsIndex) throw new org.omg.CORBA.BAD_OPERATION(operation + " not found");
        switch (opsIndex.intValue()) {
            case 0://"getStsTrailCTPs":
            {
                out = handler.createReply();
                // There are no arguments to read; the whole array is written as one sequence by
                // the list helper.
                sStsTrailCTPListHelper.write(out, this.getStsTrailCTPs());
                break;
            }
            case 1://"getStsTrail":
            {
                // If getStsTrail throws xInvalidPath, out is reassigned to an exception reply that
                // carries it. Other exceptions, such as CORBA system exceptions, propagate to the
                // ORB.
                try {
                    sStsPathDef arg0_in = sStsPathDefHelper.read(input);
                    out = handler.createReply();
                    StsTrailCTPHelper.write(out, this.getStsTrail(arg0_in));
                    break;
                } catch (xInvalidPath ex) {
                    out = handler.createExceptionReply();
                    xInvalidPathHelper.write(out, ex);
                    break;
                }

            }
            case 2://"createStsTrailCTP":
            {
                try {
                    // The stream carries no field names, so the eight arguments must be read in
                    // declared order: two path ends, trail name, server trail id, customer name,
                    // protection, circuit size, then the TTL.
                    sStsPathDef arg0_in = sStsPathDefHelper.read(input);
                    sStsPathDef arg1_in = sStsPathDefHelper.read(input);
                    String arg2_in = input.read_string();
                    sServerTrailId arg3_in = sServerTrailIdHelper.read(input);
                    String arg4_in = input.read_string();
                    eServerTrailProtection arg5_in = eServerTrailProtectionHelper.read(input);
                    eCircuitSize arg6_in = eCircuitSizeHelper.read(input);
                    // The wire value is an unsigned short read into a Java short, so values from
                    // 32768 to 65535 arrive negative; for example 40000 becomes -25536.
                    short arg7_in = input.read_ushort();
                    out = handler.createReply();
                    StsTrailCTPHelper.write(out, this.createStsTrailCTP(arg0_in, arg1_in, arg2_in, arg3_in, arg4_in, arg5_in, arg6_in, arg7_in));
                    break;
                } catch (xPathInUse ex) {
                    out = handler.createExceptionReply();
                    xPathInUseHelper.write(out, ex);
                    break;
                } catch (xInvalidPath ex) {
                    out = handler.createExceptionReply();
                    xInvalidPathHelper.write(out, ex);
                    break;
                } catch (xProvisionError ex) {
                    out = handler.createExceptionReply();
                    xProvisionErrorHelper.write(out, ex);
                    break;
                }

            }
            case 3://"createVtTrailCTP":
            {
                try {
                    // Same layout as createStsTrailCTP, except that both ends are sVtDef values.
                    sVtDef arg0_in = sVtDefHelper.read(input);
                    sVtDef arg1_in = sVtDefHelper.read(input);
                    String arg2_in = input.read_string();
                    sServerTrailId arg3_in = sServerTrailIdHelper.read(input);
                    String arg4_in = input.read_string();
                    eServerTrailProtection arg5_in = eServerTrailProtectionHelper.read(input);
                    eCircuitSize arg6_in = eCircuitSizeHelper.read(input);
                    short arg7_in = input.read_ushort();
                    out = handler.createReply();
                    VtTrailCTPHelper.write(out, this.createVtTrailCTP(arg0_in, arg1_in, arg2_in, arg3_in, arg4_in, arg5_in, arg6_in, arg7_in));
                    break;
                } catch (xPathInUse ex) {
                    out = handler.createExceptionReply();
                    xPathInUseHelper.write(out, ex);
                    break;
                } catch (xInvalidPath ex) {
                    out = handler.createExceptionReply();
                    xInvalidPathHelper.write(out, ex);
                    break;
                } catch (xProvisionError ex) {
                    out = handler.createExceptionReply();
                    xProvisionErrorHelper.write(out, ex);
                    break;
                }

            }
            case 4://"getServerTrailIds":
            {
                out = handler.createReply();
                // The ids array is written as one sequence by sTrailIdListHelper.
                sTrailIdListHelper.write(out, this.getServerTrailIds());
                break;
            }
            case 5://"getVtTrailCTP":
            {
                // getVtTrailCTP declares no user exceptions, so anything it throws reaches the ORB
                // unchanged.
                sServerTrailId arg0_in = sServerTrailIdHelper.read(input);
                out = handler.createReply();
                VtTrailCTPHelper.write(out, this.getVtTrailCTP(arg0_in));
                break;
            }
            case 6://"getVtTrailCTPs":
            {
                out = handler.createReply();
                sVtTrailCTPListHelper.write(out, this.getVtTrailCTPs());
                break;
            }
            case 7://"getStsTrailCTP":
            {
                // Mirrors case 5 for STS trails.
                sServerTrailId arg0_in = sServerTrailIdHelper.read(input);
                out = handler.createReply();
                StsTrailCTPHelper.write(out, this.getStsTrailCTP(arg0_in));
                break;
            }
            case 8://"getVtTrail":
            {
                try {
                    // Mirrors case 1, with an sVtDef end and a VtTrailCTP result.
                    sVtDef arg0_in = sVtDefHelper.read(input);
                    out = handler.createReply();
                    VtTrailCTPHelper.write(out, this.getVtTrail(arg0_in));
                    break;
                } catch (xInvalidPath ex) {
                    out = handler.createExceptionReply();
                    xInvalidPathHelper.write(out, ex);
                    break;
                }

            }
        }
        return out;
    }

    /**
     * Filled once when the class loads and only read afterwards. Keys are the operation names that
     * clients send, and values are the switch labels.
     */
    private static final Hashtable m_opsHash = new Hashtable();
    static {
        m_opsHash.put("getStsTrailCTPs", new java.lang.Integer(0));
        m_opsHash.put("getStsTrail", new java.lang.Integer(1));
        m_opsHash.put("createStsTrailCTP", new java.lang.Integer(2));
        m_opsHash.put("createVtTrailCTP", new java.lang.Integer(3));
        m_opsHash.put("getServerTrailIds", new java.lang.Integer(4));
        m_opsHash.put("getVtTrailCTP", new java.lang.Integer(5));
        m_opsHash.put("getVtTrailCTPs", new java.lang.Integer(6));
        m_opsHash.put("getStsTrailCTP", new java.lang.Integer(7));
        m_opsHash.put("getVtTrail", new java.lang.Integer(8));
    }

    /**
     * Ignores both parameters and returns the one repository id.
     */
    public String[] _all_interfaces(POA poa, byte[] objectId) {
        return ids;
    }
}
