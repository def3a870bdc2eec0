/*
 * Converts a list of optical powers, held as a Java int array, to and from its CORBA wire form:
 * write emits the element count and then each element as an IDL long, and read reverses that.
 * insert and extract pass an Any through those two methods. type builds the alias TypeCode that
 * the Any and the holder report.
 */
package sellatix.cms.idl.Optics;

/**
 * @brief a list of tOpticalPowers
 **/
public final class tOpticalPowerListHelper
{
    /**
     * Built on the first type() call and reused by every later call.
     */
    private static org.omg.CORBA.TypeCode _type = null;
    public static void insert (org.omg.CORBA.Any a, int[] that)
    {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        // Loads the marshalled bytes back into the Any under this TypeCode, so the Any holds data
        // in the form that extract later reads.
        a.read_value (out.create_input_stream (), type ());
    }

    public static int[] extract (org.omg.CORBA.Any a)
    {
        org.omg.CORBA.portable.InputStream in = a.create_input_stream ();
        return read (in);
    }

    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            _type = orb.create_alias_tc (id (), "tOpticalPowerList", orb.create_sequence_tc (0, tOpticalPowerHelper.type()));
        }
        return _type;
    }

    public static String id ()
    {
        return "IDL:Optics/tOpticalPowerList:1.0";
    }

    public static int[] read (org.omg.CORBA.portable.InputStream in)
    {
        int[] value ;
        int _len0 = in.read_long ();
        try {
            int bytes = in.available ();
            // When available() returns 0 the stream cannot report its size, so the check is
            // skipped. A count of 100 against 8 available bytes throws MARSHAL before the array is
            // allocated.
            if (bytes > 0 && _len0 > bytes)
                throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only " + bytes + " available and trying to assign " + _len0);
        } catch (java.io.IOException e) {}
        value = new int[_len0];
        in.read_long_array (value, 0, _len0);
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream out, int[] that)
    {
        // The count comes first because read needs it to size the array before reading the
        // elements.
        out.write_long (that.length);
        out.write_long_array (that, 0, that.length);
    }

}
