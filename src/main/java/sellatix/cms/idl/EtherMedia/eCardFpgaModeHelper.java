/*
 * Converts eCardFpgaMode values to and from CORBA streams and Any values, encoding each mode as
 * its int code written as an IDL long.
 */
package sellatix.cms.idl.EtherMedia;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class eCardFpgaModeHelper
{
    /**
     * Built on the first call to type() and then reused.
     */
    private static TypeCode _type = null;

    public static TypeCode type ()
    {
        if (_type == null)
        {
            ORB orb = ORB.init ();
            // Keep the member names in code order, because an enum member's position in a TypeCode
            // is its value on the wire.
            _type = orb.create_enum_tc (id (), "eCardFpgaMode", new String[] { "FPGA_UNKNOWN", "FPGA_ML1_HDLC", "FPGA_ML1_GFP" });
        }

        return _type;
    }

    /**
     * Sets the Any's type, writes the value to a scratch stream, and then loads that stream back
     * into the Any.
     */
    public static void insert (Any a, eCardFpgaMode that)
    {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static eCardFpgaMode extract (Any a)
    {
        return read (a.create_input_stream ());
    }

    public static java.lang.String id ()
    {
        return "IDL:EtherMedia/eCardFpgaMode:1.0";
    }

    public static eCardFpgaMode read (InputStream istream)
    {
        // An unknown code on the stream makes from_int throw BAD_PARAM.
        return eCardFpgaMode.from_int (istream.read_long ());
    }

    public static void write (OutputStream ostream, eCardFpgaMode value)
    {
        ostream.write_long (value.value ());
    }

}
