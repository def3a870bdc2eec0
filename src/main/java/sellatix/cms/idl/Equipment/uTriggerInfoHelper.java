/*
 * Marshals the uTriggerInfo union for CORBA. write emits the discriminator's int value followed by
 * only the active branch. read takes the discriminator and then calls the matching setter, so the
 * new object's discriminator and branch are set together. type builds and caches a union TypeCode
 * with one member per branch, each labelled by its eTriggerType value, and insert and extract wrap
 * write and read around an Any.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.ORB;

public final class uTriggerInfoHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any a, uTriggerInfo that)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static uTriggerInfo extract(org.omg.CORBA.Any a)
    {
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:Equipment/uTriggerInfo:1.0";
    }

    public static uTriggerInfo read(org.omg.CORBA.portable.InputStream istream)
    {
        uTriggerInfo value = new uTriggerInfo();
        // The int is passed through eTriggerType.from_int and back to its value, so the cases use
        // the same numbering that write emits.
        switch (eTriggerType.from_int(istream.read_long()).value()) {
            case 0:
                value.localAlrmRank(sellatix.cms.idl.Equipment.eAlarmSeverityRankHelper.read(istream));
                break;
            case 1:
                value.rmtAlrmRank(sellatix.cms.idl.Equipment.eAlarmSeverityRankHelper.read(istream));
                break;
            case 2:
                value.virtualWireNumber(sellatix.cms.idl.Equipment.eVirtWireHelper.read(istream));
                break;
            // Any other value leaves the union without a branch, so discriminator() on the result
            // returns null.
            default:
                break;
        }
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, uTriggerInfo value)
    {
        ostream.write_long(value.discriminator().value());
        // Only the active branch is written; each getter re-checks the discriminator and throws
        // BAD_OPERATION on a mismatch.
        switch (value.discriminator().value()) {
            case 0:
                eAlarmSeverityRankHelper.write(ostream, value.localAlrmRank());
                break;
            case 1:
                eAlarmSeverityRankHelper.write(ostream, value.rmtAlrmRank());
                break;
            case 2:
                eVirtWireHelper.write(ostream, value.virtualWireNumber());
                break;
        }
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null) {
            // Each label is an Any holding the eTriggerType value that selects the member, and the
            // member order follows the read and write cases.
            org.omg.CORBA.UnionMember[] _members0 = new org.omg.CORBA.UnionMember[3];
            org.omg.CORBA.Any _anyOf_members0 = ORB.init().create_any();
            eTriggerTypeHelper.insert(_anyOf_members0, eTriggerType.LOCAL_ALARM_LEVEL);
            _members0[0] = new org.omg.CORBA.UnionMember("localAlrmRank", _anyOf_members0, sellatix.cms.idl.Equipment.eAlarmSeverityRankHelper.type(), null);
            org.omg.CORBA.Any _anyOf_members1 = ORB.init().create_any();
            eTriggerTypeHelper.insert(_anyOf_members1, eTriggerType.REMOTE_ALARM_LEVEL);
            _members0[1] = new org.omg.CORBA.UnionMember("rmtAlrmRank", _anyOf_members1, sellatix.cms.idl.Equipment.eAlarmSeverityRankHelper.type(), null);
            org.omg.CORBA.Any _anyOf_members2 = ORB.init().create_any();
            eTriggerTypeHelper.insert(_anyOf_members2, eTriggerType.VIRTUAL_WIRE);
            _members0[2] = new org.omg.CORBA.UnionMember("virtualWireNumber", _anyOf_members2, sellatix.cms.idl.Equipment.eVirtWireHelper.type(), null);
            _type = ORB.init().create_union_tc(id(), "uTriggerInfo", eTriggerTypeHelper.type(), _members0);
        }
        return _type;
    }

}
