/*
 * Converts eTraceMode values to and from their CORBA wire form and Any form. The enum travels as a
 * single 32-bit long holding its integer value. read and write are the core pair, and insert and
 * extract pass an Any through them. type lazily builds the enum TypeCode that lists five member
 * names.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class eTraceModeHelper
{

    public static void insert(Any any, eTraceMode val)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static eTraceMode extract(Any any)
    {
        return read(any.create_input_stream());
    }

    private static TypeCode _type = null;

    public static TypeCode type()
    {
        // Built on the first call and kept in _type, so every later call returns the same TypeCode
        // object.
        if(_type == null)
            _type = ORB.init().create_enum_tc(id(), "eTraceMode", (new String[] {
                "TRC_OFF", "TRC_AUTO", "TRC_MANUAL",
                "TRC_AUTO_NO_AIS", "TRC_MANUAL_NO_AIS"
            }));
        return _type;
    }

    public static String id()
    {
        return "IDL:Dwdm/eTraceMode:1.0";
    }

    public static eTraceMode read(InputStream istream)
    {
        int i = istream.read_long();
        return eTraceMode.from_int(i);
    }

    public static void write(OutputStream ostream, eTraceMode val)
    {
        ostream.write_long(val.value());
    }

    public eTraceModeHelper()
    {
    }
}
