/*
 * Marshals eEtherDuplex values for CORBA by writing the int code as an IDL long and rebuilding the
 * shared instance through from_int on read; it also builds the enum TypeCode and moves values in
 * and out of Any objects.
 */
package sellatix.cms.idl.EtherMedia;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class eEtherDuplexHelper
{
    /**
     * Filled on the first type() call and returned from then on.
     */
    private static TypeCode _type = null;

    public static TypeCode type ()
    {
        if (_type == null)
        {
            ORB orb = ORB.init ();
            // The order of these names fixes the codes: FULL is position 0, HALF 1 and AUTO 2,
            // matching the ints in eEtherDuplex.
            _type = orb.create_enum_tc (id (), "eEtherDuplex", new String[] { "ETHER_DUPLEX_FULL", "ETHER_DUPLEX_HALF", "ETHER_DUPLEX_AUTO" });
        }

        return _type;
    }

    /**
     * Sets the TypeCode first, then round-trips the value through a stream the Any creates so that
     * the Any holds the encoded long.
     */
    public static void insert (Any a, eEtherDuplex that)
    {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static eEtherDuplex extract (Any a)
    {
        return read (a.create_input_stream ());
    }

    public static java.lang.String id ()
    {
        return "IDL:EtherMedia/eEtherDuplex:1.0";
    }

    public static eEtherDuplex read (InputStream istream)
    {
        // A long that is not 0, 1 or 2 makes from_int throw BAD_PARAM.
        return eEtherDuplex.from_int (istream.read_long ());
    }

    public static void write (OutputStream ostream, eEtherDuplex value)
    {
        ostream.write_long (value.value ());
    }

}
