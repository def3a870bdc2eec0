/*
 * Converts sRefSwitchStatus to and from CORBA streams and Any values, and supplies its cached
 * struct TypeCode. read and write handle the four fields in declaration order: a boolean, a short,
 * an unsigned long, then an enum through eManSwitchTypeHelper. insert and extract are built on
 * read and write.
 */
package sellatix.cms.idl.Synchronization;

public final class sRefSwitchStatusHelper
{
    /**
     * Null until type() first runs; later calls reuse the same TypeCode object.
     */
    private static org.omg.CORBA.TypeCode _type = null;
    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
            org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember [4];
            org.omg.CORBA.TypeCode _tcOf_members0 = null;
            _tcOf_members0 = orb.get_primitive_tc (org.omg.CORBA.TCKind.from_int (8));
            _members[0] = new org.omg.CORBA.StructMember (
                "manualSwitchActive",
                _tcOf_members0,
                null);
            org.omg.CORBA.TypeCode _tcOf_members1 = null;
            // The primitive kinds for the first two members must describe the same types that
            // read_boolean and read_short consume.
            _tcOf_members1 = orb.get_primitive_tc (org.omg.CORBA.TCKind.from_int (2));
            _members[1] = new org.omg.CORBA.StructMember (
                "refIndex",
                _tcOf_members1,
                null);
            org.omg.CORBA.TypeCode _tcOf_members2 = null;
            // manualReference takes its TypeCode from tIndexHelper, while the stream carries it
            // with read_ulong and write_ulong.
            _tcOf_members2 = sellatix.cms.idl.If.tIndexHelper.type ();
            _members[2] = new org.omg.CORBA.StructMember (
                "manualReference",
                _tcOf_members2,
                null);
            org.omg.CORBA.TypeCode _tcOf_members3 = null;
            _tcOf_members3 = sellatix.cms.idl.Synchronization.eManSwitchTypeHelper.type ();
            _members[3] = new org.omg.CORBA.StructMember (
                "swType",
                _tcOf_members3,
                null);
            _type = orb.create_struct_tc (sellatix.cms.idl.Synchronization.sRefSwitchStatusHelper.id (), "sRefSwitchStatus", _members);
        }
        return _type;
    }

    /**
     * Sets the Any's TypeCode, writes the value into a stream taken from the Any, then reloads
     * those bytes into the Any under the same TypeCode.
     */
    public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Synchronization.sRefSwitchStatus that)
    {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static sellatix.cms.idl.Synchronization.sRefSwitchStatus extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    public static String id ()
    {
        return "IDL:Synchronization/sRefSwitchStatus:1.0";
    }

    public static sellatix.cms.idl.Synchronization.sRefSwitchStatus read (org.omg.CORBA.portable.InputStream istream)
    {
        sellatix.cms.idl.Synchronization.sRefSwitchStatus value = new sellatix.cms.idl.Synchronization.sRefSwitchStatus ();
        value.manualSwitchActive = istream.read_boolean ();
        value.refIndex = istream.read_short ();
        // This unsigned long is read into a Java int, so a wire value of 4294967295 arrives as -1.
        value.manualReference = istream.read_ulong ();
        value.swType = sellatix.cms.idl.Synchronization.eManSwitchTypeHelper.read (istream);
        return value;
    }

    /**
     * The order must match read exactly. A null value throws on the first field access.
     */
    public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Synchronization.sRefSwitchStatus value)
    {
        ostream.write_boolean (value.manualSwitchActive);
        ostream.write_short (value.refIndex);
        ostream.write_ulong (value.manualReference);
        sellatix.cms.idl.Synchronization.eManSwitchTypeHelper.write (ostream, value.swType);
    }

}
