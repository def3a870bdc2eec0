/*
 * Marshals eBridgePortState as a CORBA enum: the value travels as a 32-bit long holding its code,
 * and the TypeCode lists the member names in code order.
 */
package sellatix.cms.idl.Epos;

public final class eBridgePortStateHelper
{

    private static org.omg.CORBA.TypeCode _type = null;
    public static org.omg.CORBA.TypeCode type ()
    {
        // Built on first use and then reused for every later call.
        if (_type == null)
        {
            _type = org.omg.CORBA.ORB.init().create_enum_tc (id(), "eBridgePortState", new String[]{"PORT_STATE_UNKNOWN", "PORT_STATE_DISABLED", "PORT_STATE_BLOCKING", "PORT_STATE_LISTENING", "PORT_STATE_LEARNING", "PORT_STATE_FORWARDING", "PORT_STATE_BROKEN"});
        }
        return _type;
    }
    public static void insert (org.omg.CORBA.Any a, eBridgePortState t)
    {
        // The Any is filled by writing into a scratch stream and reading that back under the enum
        // TypeCode.
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, t);
        a.read_value (out.create_input_stream (), type ());
    }
    public static eBridgePortState extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }
    public static String id()
    {
        return "IDL:Epos/eBridgePortState:1.0";
    }
    public static eBridgePortState read (org.omg.CORBA.portable.InputStream istream)
    {
        // A code outside 0 to 6 makes from_int throw BAD_PARAM.
        return eBridgePortState.from_int (istream.read_long ());
    }
    public static void write (org.omg.CORBA.portable.OutputStream ostream, eBridgePortState value)
    {
        ostream.write_long (value.value ());
    }
}
