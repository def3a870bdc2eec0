/*
 * Marshals eCardMode as a CORBA enum, sending its code as a 32-bit long; the TypeCode names the
 * three members in code order.
 */
package sellatix.cms.idl.Epos;

public final class eCardModeHelper
{

    private static org.omg.CORBA.TypeCode _type = null;
    public static org.omg.CORBA.TypeCode type ()
    {
        // Created on first use and reused afterwards.
        if (_type == null)
        {
            _type = org.omg.CORBA.ORB.init().create_enum_tc (id(), "eCardMode", new String[]{"MULTI_CARD_SWITCH", "SINGLE_CARD_SWITCH", "LINEAR_NO_SWITCH"});
        }
        return _type;
    }
    public static void insert (org.omg.CORBA.Any a, eCardMode t)
    {
        // Writes into a fresh stream and reads it back so the Any holds the encoded value under
        // this TypeCode.
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, t);
        a.read_value (out.create_input_stream (), type ());
    }
    public static eCardMode extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }
    public static String id()
    {
        return "IDL:Epos/eCardMode:1.0";
    }
    public static eCardMode read (org.omg.CORBA.portable.InputStream istream)
    {
        // Codes other than 0, 1 and 2 fail in from_int with BAD_PARAM.
        return eCardMode.from_int (istream.read_long ());
    }
    public static void write (org.omg.CORBA.portable.OutputStream ostream, eCardMode value)
    {
        ostream.write_long (value.value ());
    }
}
