/*
 * Converts eTimingMode between its Java instances and the CORBA wire form, a single long holding
 * value(). read and write are the core pair, and insert and extract route an Any through them.
 * type() builds the enum TypeCode lazily, listing member names in the same order as the integer
 * codes, which an Any relies on to describe the encoding.
 */
package sellatix.cms.idl.Synchronization;

/**
 * eTimingMode Enum represents the possible mode of timing.
 */
public final class eTimingModeHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type ()
    {
        // The TypeCode is built on the first call that finds the cache empty and reused
        // afterwards.
        if (_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
            String[] _members = new String[3];
            _members[0] = "EXT_TIME";
            _members[1] = "LINE_TIME";
            _members[2] = "MIXED_TIME";
            _type = orb.create_enum_tc (id (), "eTimingMode", _members);
        }
        return _type;
    }

    public static void insert (org.omg.CORBA.Any a,
                               sellatix.cms.idl.Synchronization.eTimingMode that)
    {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        // Reading the marshalled bytes back makes the Any hold the encoded value rather than a
        // reference to the eTimingMode object.
        a.read_value (out.create_input_stream (), type ());
    }

    public static sellatix.cms.idl.Synchronization.eTimingMode extract (
                                                                      final org.omg.CORBA.Any a)
    {
        org.omg.CORBA.portable.InputStream in = a.create_input_stream ();
        return read (in);
    }

    public static String id ()
    {
        return "IDL:Synchronization/eTimingMode:1.0";
    }

    public static sellatix.cms.idl.Synchronization.eTimingMode read (
                                                                   final org.omg.CORBA.portable.InputStream in)
    {
        return sellatix.cms.idl.Synchronization.eTimingMode.from_int (in
                                                                    .read_long ());
    }

    public static void write (final org.omg.CORBA.portable.OutputStream out,
                              final sellatix.cms.idl.Synchronization.eTimingMode that)
    {
        out.write_long (that.value ());
    }

} // class eTimingModeHelper
