/*
 * Converts sReferenceInfo to and from CORBA streams and Any values, and builds its struct TypeCode
 * once. read and write step through the eleven fields in declaration order, mixing primitive
 * stream calls with the eAdminState, eQualityLevel and eReferenceCondition helpers, and insert and
 * extract reuse them. The member list in type(), read and write must stay in the same order,
 * because the encoding has no field names or tags.
 */
package sellatix.cms.idl.Synchronization;

public final class sReferenceInfoHelper
{
    /**
     * Cached TypeCode, built on the first type() call and then shared by every caller.
     */
    private static org.omg.CORBA.TypeCode _type = null;
    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
            // Eleven members, listed in the same positions that read and write use.
            org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember [11];
            org.omg.CORBA.TypeCode _tcOf_members0 = null;
            // Each primitive TypeCode in this list must name the same kind as the stream call for
            // that field: refNum with read_short, the flags with read_boolean, and the two time
            // fields with read_ulong.
            _tcOf_members0 = orb.get_primitive_tc (org.omg.CORBA.TCKind.from_int (2));
            _members[0] = new org.omg.CORBA.StructMember (
                "refNum",
                _tcOf_members0,
                null);
            org.omg.CORBA.TypeCode _tcOf_members1 = null;
            // index takes its TypeCode from tIndexHelper, while the stream carries it as an
            // unsigned long.
            _tcOf_members1 = sellatix.cms.idl.If.tIndexHelper.type ();
            _members[1] = new org.omg.CORBA.StructMember (
                "index",
                _tcOf_members1,
                null);
            org.omg.CORBA.TypeCode _tcOf_members2 = null;
            _tcOf_members2 = sellatix.cms.idl.Common.eAdminStateHelper.type ();
            _members[2] = new org.omg.CORBA.StructMember (
                "adminStatus",
                _tcOf_members2,
                null);
            org.omg.CORBA.TypeCode _tcOf_members3 = null;
            _tcOf_members3 = orb.get_primitive_tc (org.omg.CORBA.TCKind.from_int (8));
            _members[3] = new org.omg.CORBA.StructMember (
                "isProtect",
                _tcOf_members3,
                null);
            org.omg.CORBA.TypeCode _tcOf_members4 = null;
            _tcOf_members4 = orb.get_primitive_tc (org.omg.CORBA.TCKind.from_int (5));
            _members[4] = new org.omg.CORBA.StructMember (
                "stableTime",
                _tcOf_members4,
                null);
            org.omg.CORBA.TypeCode _tcOf_members5 = null;
            _tcOf_members5 = orb.get_primitive_tc (org.omg.CORBA.TCKind.from_int (8));
            _members[5] = new org.omg.CORBA.StructMember (
                "currentSelected",
                _tcOf_members5,
                null);
            org.omg.CORBA.TypeCode _tcOf_members6 = null;
            _tcOf_members6 = orb.get_primitive_tc (org.omg.CORBA.TCKind.from_int (8));
            _members[6] = new org.omg.CORBA.StructMember (
                "ssmOn",
                _tcOf_members6,
                null);
            org.omg.CORBA.TypeCode _tcOf_members7 = null;
            _tcOf_members7 = sellatix.cms.idl.Common.eQualityLevelHelper.type ();
            _members[7] = new org.omg.CORBA.StructMember (
                "ssmQuality",
                _tcOf_members7,
                null);
            org.omg.CORBA.TypeCode _tcOf_members8 = null;
            _tcOf_members8 = sellatix.cms.idl.Synchronization.eReferenceConditionHelper.type ();
            _members[8] = new org.omg.CORBA.StructMember (
                "refCondition",
                _tcOf_members8,
                null);
            org.omg.CORBA.TypeCode _tcOf_members9 = null;
            _tcOf_members9 = orb.get_primitive_tc (org.omg.CORBA.TCKind.from_int (8));
            _members[9] = new org.omg.CORBA.StructMember (
                "isSSMValid",
                _tcOf_members9,
                null);
            org.omg.CORBA.TypeCode _tcOf_members10 = null;
            _tcOf_members10 = orb.get_primitive_tc (org.omg.CORBA.TCKind.from_int (5));
            _members[10] = new org.omg.CORBA.StructMember (
                "ssmStableTime",
                _tcOf_members10,
                null);
            // Uses the id() repository id, so the TypeCode's id always matches what id() returns.
            _type = orb.create_struct_tc (sellatix.cms.idl.Synchronization.sReferenceInfoHelper.id (), "sReferenceInfo", _members);
        }
        return _type;
    }

    /**
     * Sets the Any's TypeCode, marshals the value into an output stream taken from the Any, then
     * reloads those bytes into the Any under the same TypeCode.
     */
    public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Synchronization.sReferenceInfo that)
    {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    /**
     * Reads straight from the Any's input stream. This method makes no TypeCode check, so the Any
     * must hold an sReferenceInfo.
     */
    public static sellatix.cms.idl.Synchronization.sReferenceInfo extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    public static String id ()
    {
        return "IDL:Synchronization/sReferenceInfo:1.0";
    }

    /**
     * Fills a new object field by field. If a nested read throws, the caller gets no partial
     * result.
     */
    public static sellatix.cms.idl.Synchronization.sReferenceInfo read (org.omg.CORBA.portable.InputStream istream)
    {
        sellatix.cms.idl.Synchronization.sReferenceInfo value = new sellatix.cms.idl.Synchronization.sReferenceInfo ();
        value.refNum = istream.read_short ();
        value.index = istream.read_ulong ();
        value.adminStatus = sellatix.cms.idl.Common.eAdminStateHelper.read (istream);
        value.isProtect = istream.read_boolean ();
        // stableTime and ssmStableTime arrive through read_ulong into a Java int, so a wire value
        // of 3000000000 is stored as -1294967296.
        value.stableTime = istream.read_ulong ();
        value.currentSelected = istream.read_boolean ();
        value.ssmOn = istream.read_boolean ();
        value.ssmQuality = sellatix.cms.idl.Common.eQualityLevelHelper.read (istream);
        value.refCondition = sellatix.cms.idl.Synchronization.eReferenceConditionHelper.read (istream);
        value.isSSMValid = istream.read_boolean ();
        value.ssmStableTime = istream.read_ulong ();
        return value;
    }

    /**
     * The order mirrors read. Shifting one call, such as writing isProtect before adminStatus,
     * would make read take bytes meant for one field as another.
     */
    public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Synchronization.sReferenceInfo value)
    {
        ostream.write_short (value.refNum);
        ostream.write_ulong (value.index);
        sellatix.cms.idl.Common.eAdminStateHelper.write (ostream, value.adminStatus);
        ostream.write_boolean (value.isProtect);
        ostream.write_ulong (value.stableTime);
        ostream.write_boolean (value.currentSelected);
        ostream.write_boolean (value.ssmOn);
        sellatix.cms.idl.Common.eQualityLevelHelper.write (ostream, value.ssmQuality);
        sellatix.cms.idl.Synchronization.eReferenceConditionHelper.write (ostream, value.refCondition);
        ostream.write_boolean (value.isSSMValid);
        ostream.write_ulong (value.ssmStableTime);
    }

}
