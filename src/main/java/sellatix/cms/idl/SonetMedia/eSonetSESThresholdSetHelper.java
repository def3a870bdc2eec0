/*
 * Handles CORBA marshalling of eSonetSESThresholdSet. write sends value() as an IDL long, and read
 * converts the long through eSonetSESThresholdSet.from_int, so it throws BAD_PARAM on an unknown
 * code. insert and extract wrap the same pair around an Any, and type() creates the enum type code
 * once.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class eSonetSESThresholdSetHelper
{
    private static TypeCode _type = null;
    public static TypeCode type()
    {
        if (_type == null)
        {
            ORB orb = ORB.init();
            // Names are listed in code order, so index 0 is OTHER and index 4 is ANSI1997.
            _type = orb.create_enum_tc(id(), "eSonetSESThresholdSet", new String[] { "OTHER", "BELLCORE1991", "ANSI1993", "ITU1995", "ANSI1997" } );
        }
        return _type;
    }

    public static void insert( Any a, eSonetSESThresholdSet that )
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static eSonetSESThresholdSet extract( Any a )
    {
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:SonetMedia/eSonetSESThresholdSet:1.0";
    }

    public static eSonetSESThresholdSet read( InputStream in )
    {
        return eSonetSESThresholdSet.from_int(in.read_long());
    }

    public static void write( OutputStream out, eSonetSESThresholdSet that )
    {
        out.write_long(that.value());
    }
}
