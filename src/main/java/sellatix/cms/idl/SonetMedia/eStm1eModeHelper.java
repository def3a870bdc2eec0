/*
 * Marshals eStm1eMode as one IDL long and converts it into or out of an Any. read rebuilds the
 * value with eStm1eMode.from_int, so codes other than 0, 1 or 2 raise BAD_PARAM. type() lazily
 * creates the enum type code used by insert and the holder.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class eStm1eModeHelper
{
    private static TypeCode _type = null;
    public static TypeCode type()
    {
        if (_type == null)
        {
            ORB orb = ORB.init();
            // Name order follows the codes, with STM_MODE at index 0.
            _type = orb.create_enum_tc(id(), "eStm1eMode", new String[] { "STM_MODE", "E4_FRAMED_MODE", "E4_UNFRAMED_MODE" } );
        }
        return _type;
    }

    public static void insert( Any a, eStm1eMode that )
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static eStm1eMode extract( Any a )
    {
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:SonetMedia/eStm1eMode:1.0";
    }

    public static eStm1eMode read( InputStream in )
    {
        return eStm1eMode.from_int(in.read_long());
    }

    public static void write( OutputStream out, eStm1eMode that )
    {
        out.write_long(that.value());
    }
}
