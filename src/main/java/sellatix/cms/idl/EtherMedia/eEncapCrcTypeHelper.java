/*
 * Moves eEncapCrcType values between CORBA streams and Any containers by writing each value's int
 * code as an IDL long and mapping it back on read.
 */
package sellatix.cms.idl.EtherMedia;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class eEncapCrcTypeHelper
{
    /**
     * Created lazily by type() and cached for every later call.
     */
    private static TypeCode _type = null;

    public static TypeCode type ()
    {
        if (_type == null)
        {
            ORB orb = ORB.init ();
            // Member names follow code order 0, 1, 2, matching the positional values a CORBA enum
            // uses on the wire.
            _type = orb.create_enum_tc (id (), "eEncapCrcType", new String[] { "CRC_NONE", "CRC_16", "CRC_32" });
        }

        return _type;
    }

    /**
     * Writes the value into a temporary stream and reads it back into the Any under the enum
     * TypeCode, which avoids a direct setter for this type.
     */
    public static void insert (Any a, eEncapCrcType that)
    {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static eEncapCrcType extract (Any a)
    {
        return read (a.create_input_stream ());
    }

    public static java.lang.String id ()
    {
        return "IDL:EtherMedia/eEncapCrcType:1.0";
    }

    public static eEncapCrcType read (InputStream istream)
    {
        // Codes outside 0 to 2 cause from_int to throw BAD_PARAM.
        return eEncapCrcType.from_int (istream.read_long ());
    }

    public static void write (OutputStream ostream, eEncapCrcType value)
    {
        ostream.write_long (value.value ());
    }

}
