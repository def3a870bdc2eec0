/*
 * Receives incoming requests for the alarm service and turns each one into a call on the abstract
 * operations that a subclass supplies. _invoke looks up the operation name in a static table built
 * once when the class loads. It then reads the arguments from the request stream in declared
 * order, opens a normal reply, calls the operation and marshals any Holder result into the reply.
 * Declared user exceptions are caught and replaced by an exception reply that the matching helper
 * writes. The _this methods obtain the servant's reference and narrow it to AlarmManager.
 */
package sellatix.cms.idl.Alarm;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.ObjectTypeHelper;
import sellatix.cms.idl.Common.tNamesListHelper;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.OnsError.xProvisionErrorHelper;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;

public abstract class AlarmManagerPOA extends org.omg.PortableServer.Servant implements org.omg.CORBA.portable.InvokeHandler, AlarmManagerOperations {
    /**
     * The single repository id this servant reports; it has to match the string that
     * AlarmManagerHelper checks with _is_a, or narrowing this servant's reference fails.
     */
    private String[] ids = new String[]{"IDL:Alarm/AlarmManager:1.0"};
    /**
     * Maps wire operation names to the switch indexes in _invoke. Each index must equal its case
     * label, and names prefixed _get_ are attribute reads.
     */
    private static final Hashtable m_opsHash = new Hashtable();

    static {
        m_opsHash.put("getAllReportedAlarms", new Integer(0));
        m_opsHash.put("_get_alarmableList", new Integer(1));
        m_opsHash.put("GetNodeStatusList", new Integer(2));
        m_opsHash.put("_get_alarmProfileList", new Integer(3));
        m_opsHash.put("getAllReportedConditions", new Integer(4));
        m_opsHash.put("setAlarmProfile", new Integer(5));
        m_opsHash.put("getObjectReportedAlarms", new Integer(6));
        m_opsHash.put("getPathReportedAlarms", new Integer(7));
        m_opsHash.put("_get_alarmCondList", new Integer(8));
        m_opsHash.put("getObjectReportedConditions", new Integer(9));
        m_opsHash.put("GetAlarmHistory", new Integer(10));
        m_opsHash.put("ClearAlarmHistory", new Integer(11));
        m_opsHash.put("getAllConditions", new Integer(12));
        m_opsHash.put("getPathReportedConditions", new Integer(13));
    }

    public AlarmManager _this() {
        // Narrows the reference that _this_object returns for this servant into a typed
        // AlarmManager.
        return AlarmManagerHelper.narrow(this._this_object());
    }

    public AlarmManager _this( ORB orb ) {
        // Same as _this, but resolves the reference through the given ORB.
        return AlarmManagerHelper.narrow(this._this_object(orb));
    }

    public OutputStream _invoke( final String method, InputStream istream, ResponseHandler rhandler ) throws SystemException {
        org.omg.CORBA.portable.OutputStream ostream = null;
        // The lookup is exact and case-sensitive, so a name such as getallreportedalarms finds
        // nothing and is rejected with BAD_OPERATION.
        Integer opsIndex = (Integer)m_opsHash.get(method);
        if(null == opsIndex) {
            throw new BAD_OPERATION(method + " not found");
        } else {
            switch(opsIndex.intValue()) {

            case 0:
                // The reply is created before the servant runs, so a normal reply header is
                // already in place. The holder value that the implementation sets is marshalled
                // afterwards.
                sAlarmMessageListHolder alarmMessageList = new sAlarmMessageListHolder();
                ostream = rhandler.createReply();
                this.getAllReportedAlarms(alarmMessageList);
                sAlarmMessageListHelper.write(ostream, alarmMessageList.value);
                break;
            case 1:
                ostream = rhandler.createReply();
                // Attribute getter: no arguments are read, and the returned array is written
                // directly as the reply body.
                tNamesListHelper.write(ostream, this.alarmableList());
                break;
            case 2:
                tNodeStatusListHolder nodeStatusList = new tNodeStatusListHolder();
                ostream = rhandler.createReply();
                this.GetNodeStatusList(nodeStatusList);
                tNodeStatusListHelper.write(ostream, nodeStatusList.value);
                break;
            case 3:
                ostream = rhandler.createReply();
                tNamesListHelper.write(ostream, this.alarmProfileList());
                break;
            case 4:
                sAlarmMessageListHolder alarmMessageList1 = new sAlarmMessageListHolder();
                ostream = rhandler.createReply();
                this.getAllReportedConditions(alarmMessageList1);
                sAlarmMessageListHelper.write(ostream, alarmMessageList1.value);
                break;
            case 5:
                try {
                    // The request stream is sequential, so both strings are read in declared
                    // order, profile first, before the reply is opened.
                    String profileName = istream.read_string();
                    String pathName = istream.read_string();
                    ostream = rhandler.createReply();
                    // setAlarmProfile has no result, so on success the reply carries only its
                    // header.
                    this.setAlarmProfile(profileName, pathName);
                    break;
                } catch (xEndOfList e) {
                    // createExceptionReply supersedes the normal reply opened above. Each of the
                    // four declared exceptions is marshalled by its own helper, so the client can
                    // rebuild the same type.
                    ostream = rhandler.createExceptionReply();
                    xEndOfListHelper.write(ostream, e);
                    break;
                } catch (xInvalidData e1) {
                    ostream = rhandler.createExceptionReply();
                    xInvalidDataHelper.write(ostream, e1);
                    break;
                } catch (xObjectNotFound e2) {
                    ostream = rhandler.createExceptionReply();
                    xObjectNotFoundHelper.write(ostream, e2);
                    break;
                } catch (xProvisionError e3) {
                    ostream = rhandler.createExceptionReply();
                    xProvisionErrorHelper.write(ostream, e3);
                    break;
                }
            case 6:
                try {
                    // The object type is read before the 32-bit id, which matches the argument
                    // order of getObjectReportedAlarms.
                    ObjectType objectType = ObjectTypeHelper.read(istream);
                    int id = istream.read_long();
                    sAlarmMessageListHolder alarmMessageList2 = new sAlarmMessageListHolder();
                    ostream = rhandler.createReply();
                    this.getObjectReportedAlarms(objectType, id, alarmMessageList2);
                    sAlarmMessageListHelper.write(ostream, alarmMessageList2.value);
                    break;
                } catch (xObjectNotFound e) {
                    ostream = rhandler.createExceptionReply();
                    xObjectNotFoundHelper.write(ostream, e);
                    break;
                }
            case 7:
                try {
                    int shelf = istream.read_long();
                    // The unsigned 16-bit slot lands in a signed short, so wire values from 32768
                    // to 65535 reach the servant as negatives; for example, 40000 becomes -25536.
                    short slot = istream.read_ushort();
                    sAlarmMessageListHolder alarmMessageList3 = new sAlarmMessageListHolder();
                    ostream = rhandler.createReply();
                    this.getPathReportedAlarms(shelf, slot, alarmMessageList3);
                    sAlarmMessageListHelper.write(ostream, alarmMessageList3.value);
                    break;
                } catch (xObjectNotFound e) {
                    ostream = rhandler.createExceptionReply();
                    xObjectNotFoundHelper.write(ostream, e);
                    break;
                }
            case 8:
                ostream = rhandler.createReply();
                tNamesListHelper.write(ostream, this.alarmCondList());
                break;
            case 9:
                try {
                    ObjectType objectType1 = ObjectTypeHelper.read(istream);
                    int recID = istream.read_long();
                    sAlarmMessageListHolder alarmMessageList4 = new sAlarmMessageListHolder();
                    ostream = rhandler.createReply();
                    this.getObjectReportedConditions(objectType1, recID, alarmMessageList4);
                    sAlarmMessageListHelper.write(ostream, alarmMessageList4.value);
                    break;
                } catch (xObjectNotFound e) {
                    ostream = rhandler.createExceptionReply();
                    xObjectNotFoundHelper.write(ostream, e);
                    break;
                }
            case 10:
                try {
                    // Its helper decodes the severity enum before the reply is opened.
                    eSeverity severity = eSeverityHelper.read(istream);
                    sAlarmMessageListHolder alarmMessageList5 = new sAlarmMessageListHolder();
                    ostream = rhandler.createReply();
                    this.GetAlarmHistory(severity, alarmMessageList5);
                    sAlarmMessageListHelper.write(ostream, alarmMessageList5.value);
                    break;
                } catch (xInvalidData e) {
                    // Only xInvalidData is caught here; any other exception propagates out of
                    // _invoke.
                    ostream = rhandler.createExceptionReply();
                    xInvalidDataHelper.write(ostream, e);
                    break;
                }
            case 11:
                // The IDL long arrives as a Java int; as with setAlarmProfile, the reply has no
                // body.
                int Interval = istream.read_long();
                ostream = rhandler.createReply();
                this.ClearAlarmHistory(Interval);
                break;
            case 12:
                // The flag is the only argument, and it is passed unchanged to getAllConditions.
                boolean initialFlag = istream.read_boolean();
                sAlarmMessageListHolder alarmMessageList6 = new sAlarmMessageListHolder();
                ostream = rhandler.createReply();
                this.getAllConditions(initialFlag, alarmMessageList6);
                sAlarmMessageListHelper.write(ostream, alarmMessageList6.value);
                break;
            case 13:
                try {
                    // Reads the same shelf-then-slot layout as case 7, so the signed-short range
                    // for slot applies here too.
                    int shelf1 = istream.read_long();
                    short slot1 = istream.read_ushort();
                    sAlarmMessageListHolder alarmMessageList7 = new sAlarmMessageListHolder();
                    ostream = rhandler.createReply();
                    this.getPathReportedConditions(shelf1, slot1, alarmMessageList7);
                    sAlarmMessageListHelper.write(ostream, alarmMessageList7.value);
                    break;
                } catch (xObjectNotFound e) {
                    ostream = rhandler.createExceptionReply();
                    xObjectNotFoundHelper.write(ostream, e);
                    break;
                }
            default:
                break;
            }

            // Returns whichever stream was opened last, the normal reply or the exception reply,
            // for the ORB to send.
            return ostream;
        }
    }

    /**
     * Reports the one repository id, whatever POA or object id is asked about.
     */
    public String[] _all_interfaces( POA poa, byte[] objectId ) {
        return this.ids;
    }
}
