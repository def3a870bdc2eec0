/*
 * Converts eOverheadChannelType values to and from CORBA streams and Any containers. Each value is
 * sent as a single IDL long taken from value() and is rebuilt through
 * eOverheadChannelType.from_int. insert and extract reuse write and read, and type() builds one
 * shared enum type code lazily.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class eOverheadChannelTypeHelper
{
    private static TypeCode _type = null;
    public static TypeCode type()
    {
        if (_type == null)
        {
            // The argument-free ORB.init returns the shared singleton ORB, which serves here only
            // as a type code factory.
            ORB orb = ORB.init();
            _type = orb.create_enum_tc(id(), "eOverheadChannelType", new String[] { "SDCC", "LDCC_TUNNEL1", "LDCC_TUNNEL2", "LDCC_TUNNEL3", "LDCC", "LOW", "EOW", "UDC_F1", "UDC_MS", "SDCC_IPTUNNEL" } );
        }
        return _type;
    }

    public static void insert( Any a, eOverheadChannelType that )
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static eOverheadChannelType extract( Any a )
    {
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:SonetMedia/eOverheadChannelType:1.0";
    }

    public static eOverheadChannelType read( InputStream in )
    {
        return eOverheadChannelType.from_int(in.read_long());
    }

    public static void write( OutputStream out, eOverheadChannelType that )
    {
        out.write_long(that.value());
    }
}
