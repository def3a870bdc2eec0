/*
 * Converts eCardTransportMode values to and from CORBA streams and Any values. Each value travels
 * as a 32-bit integer produced by write and mapped back by read through
 * eCardTransportMode.from_int. type() creates the enum TypeCode once and caches it, and insert
 * stores that TypeCode in an Any together with the marshalled data.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class eCardTransportModeHelper 
{
    private static TypeCode _type = null;
    public static TypeCode type ()
    {
        if (_type == null)
        {
            // Position gives the integer: TRANSPORT_MODE_SONET is 0 and TRANSPORT_MODE_AU4 is 1,
            // matching the constants in eCardTransportMode.
            _type = ORB.init ().create_enum_tc (eCardTransportModeHelper.id (), "eCardTransportMode", 
                                                new String[] { "TRANSPORT_MODE_SONET", "TRANSPORT_MODE_AU4" });
        }
        return _type;
    }

    /**
     * Sets the Any's type, marshals the value, then loads the stream back into the Any.
     */
    public static void insert (Any a, eCardTransportMode that)
    {
        a.type (type ());
        OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static eCardTransportMode extract (Any a)
    {
        return read (a.create_input_stream ());
    }

    public static String id ()
    {
        return "IDL:Equipment/eCardTransportMode:1.0";
    }

    /**
     * An integer other than 0 or 1 raises BAD_PARAM.
     */
    public static eCardTransportMode read (InputStream istream)
    {
        return eCardTransportMode.from_int (istream.read_long ());
    }

    public static void write (OutputStream ostream, eCardTransportMode value)
    {
        ostream.write_long (value.value ());
    }

}
