/*
 * Marshals sInfo as a three-member struct: line as an unsigned long, the validity flag as a
 * boolean, then the quality level through eQualityLevelHelper. type() builds and caches the struct
 * TypeCode, and insert and extract route Any values through read and write.
 */
package sellatix.cms.idl.Synchronization;

public final class sInfoHelper
{
    private static org.omg.CORBA.TypeCode _type = null;
    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
            org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember [3];
            org.omg.CORBA.TypeCode _tcOf_members0 = null;
            // The member TypeCode for line comes from tIndexHelper, while read and write carry the
            // field with read_ulong and write_ulong.
            _tcOf_members0 = sellatix.cms.idl.If.tIndexHelper.type ();
            _members[0] = new org.omg.CORBA.StructMember (
                "line",
                _tcOf_members0,
                null);
            org.omg.CORBA.TypeCode _tcOf_members1 = null;
            _tcOf_members1 = orb.get_primitive_tc (org.omg.CORBA.TCKind.from_int (8));
            _members[1] = new org.omg.CORBA.StructMember (
                "currentQualityValid",
                _tcOf_members1,
                null);
            org.omg.CORBA.TypeCode _tcOf_members2 = null;
            _tcOf_members2 = sellatix.cms.idl.Common.eQualityLevelHelper.type ();
            _members[2] = new org.omg.CORBA.StructMember (
                "currentQualityLevel",
                _tcOf_members2,
                null);
            _type = orb.create_struct_tc (sellatix.cms.idl.Synchronization.sInfoHelper.id (), "sInfo", _members);
        }
        return _type;
    }

    public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Synchronization.sInfo that)
    {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        // Feeds the freshly written bytes back into the Any, so it holds the value under the sInfo
        // TypeCode.
        a.read_value (out.create_input_stream (), type ());
    }

    public static sellatix.cms.idl.Synchronization.sInfo extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    public static String id ()
    {
        return "IDL:Synchronization/sInfo:1.0";
    }

    public static sellatix.cms.idl.Synchronization.sInfo read (org.omg.CORBA.portable.InputStream istream)
    {
        sellatix.cms.idl.Synchronization.sInfo value = new sellatix.cms.idl.Synchronization.sInfo ();
        // Java has no unsigned int, so a wire value above 2147483647 arrives here as a negative
        // int. For example, 4294967295 reads as -1.
        value.line = istream.read_ulong ();
        value.currentQualityValid = istream.read_boolean ();
        value.currentQualityLevel = sellatix.cms.idl.Common.eQualityLevelHelper.read (istream);
        return value;
    }

    /**
     * Uses the same field order as read. A null value fails on value.line before anything is
     * written.
     */
    public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Synchronization.sInfo value)
    {
        ostream.write_ulong (value.line);
        ostream.write_boolean (value.currentQualityValid);
        sellatix.cms.idl.Common.eQualityLevelHelper.write (ostream, value.currentQualityLevel);
    }

}
