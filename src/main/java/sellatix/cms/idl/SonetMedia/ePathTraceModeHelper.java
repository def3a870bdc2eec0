/*
 * Encodes ePathTraceMode as an IDL long and decodes it through ePathTraceMode.from_int. insert and
 * extract move values into and out of an Any using those same calls. The enum type code is created
 * on the first type() call and reused afterwards.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class ePathTraceModeHelper
{
    private static TypeCode _type = null;
    public static TypeCode type()
    {
        if (_type == null)
        {
            ORB orb = ORB.init();
            // Each name's index equals its int code; for example, TRC_MANUAL_NO_AIS sits at index
            // 4, matching _TRC_MANUAL_NO_AIS.
            _type = orb.create_enum_tc(id(), "ePathTraceMode", new String[] { "TRC_OFF", "TRC_AUTO", "TRC_MANUAL", "TRC_AUTO_NO_AIS", "TRC_MANUAL_NO_AIS" } );
        }
        return _type;
    }

    public static void insert( Any a, ePathTraceMode that )
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static ePathTraceMode extract( Any a )
    {
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:SonetMedia/ePathTraceMode:1.0";
    }

    public static ePathTraceMode read( InputStream in )
    {
        return ePathTraceMode.from_int(in.read_long());
    }

    public static void write( OutputStream out, ePathTraceMode that )
    {
        out.write_long(that.value());
    }
}
