/*
 * Marshals ePathTraceFormat as an IDL long and moves it into or out of an Any. read passes the
 * long to ePathTraceFormat.from_int, so a value other than 0 or 1 on the wire raises BAD_PARAM.
 * type() builds the enum type code once and caches it for insert and the holder.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class ePathTraceFormatHelper
{
    private static TypeCode _type = null;
    public static TypeCode type()
    {
        if (_type == null)
        {
            ORB orb = ORB.init();
            // Name order matches the int codes: index 0 is PATH_TRACE_64BYTE_FORMAT and index 1 is
            // PATH_TRACE_16BYTE_FORMAT.
            _type = orb.create_enum_tc(id(), "ePathTraceFormat", new String[] { "PATH_TRACE_64BYTE_FORMAT", "PATH_TRACE_16BYTE_FORMAT" } );
        }
        return _type;
    }

    public static void insert( Any a, ePathTraceFormat that )
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static ePathTraceFormat extract( Any a )
    {
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:SonetMedia/ePathTraceFormat:1.0";
    }

    public static ePathTraceFormat read( InputStream in )
    {
        return ePathTraceFormat.from_int(in.read_long());
    }

    public static void write( OutputStream out, ePathTraceFormat that )
    {
        out.write_long(that.value());
    }
}
