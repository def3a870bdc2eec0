/*
 * Marshals eTimingState as a single long and builds its enum TypeCode. write sends value() and
 * read passes the long to from_int. insert and extract move a value into or out of an Any through
 * that same pair, so a code the reader does not know surfaces as BAD_PARAM from from_int.
 */
package sellatix.cms.idl.Synchronization;

/**
 * enum eTimingState represents the case of a timing system.
 */
public final class eTimingStateHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
            // The eight names must stay in code order 0 to 7, because an enum TypeCode identifies
            // members by position and the longs on the wire are those positions.
            String[] _members = new String[8];
            _members[0] = "INIT_STATE";
            _members[1] = "HOLDOVER_STATE";
            _members[2] = "FREERUN_STATE";
            _members[3] = "NO_SYNC_STATE";
            _members[4] = "NE_SYNCH_STATE";
            _members[5] = "NORMAL_STATE";
            _members[6] = "FAST_START_STATE";
            _members[7] = "FAST_START_FAILED_STATE";
            _type = orb.create_enum_tc (id (), "eTimingState", _members);
        }
        return _type;
    }

    public static void insert (org.omg.CORBA.Any a,
                               sellatix.cms.idl.Synchronization.eTimingState that)
    {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        // The Any is filled from the marshalled stream, so it carries the encoded form under the
        // TypeCode set just above.
        a.read_value (out.create_input_stream (), type ());
    }

    public static sellatix.cms.idl.Synchronization.eTimingState extract (
                                                                       final org.omg.CORBA.Any a)
    {
        org.omg.CORBA.portable.InputStream in = a.create_input_stream ();
        return read (in);
    }

    public static String id ()
    {
        return "IDL:Synchronization/eTimingState:1.0";
    }

    public static sellatix.cms.idl.Synchronization.eTimingState read (
                                                                    final org.omg.CORBA.portable.InputStream in)
    {
        return sellatix.cms.idl.Synchronization.eTimingState.from_int (in
                .read_long ());
    }

    public static void write (final org.omg.CORBA.portable.OutputStream out,
                              final sellatix.cms.idl.Synchronization.eTimingState that)
    {
        out.write_long (that.value ());
    }

} // class eTimingStateHelper
