/*
 * Carries eSectionTraceFormat over CORBA as one IDL long and moves it into or out of an Any. read
 * relies on eSectionTraceFormat.from_int, so an unknown code on the wire surfaces as BAD_PARAM.
 * type() builds the enum type code lazily for insert and the holder.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class eSectionTraceFormatHelper
{
    private static TypeCode _type = null;
    public static TypeCode type()
    {
        if (_type == null)
        {
            ORB orb = ORB.init();
            // The array order must follow the int codes 0, 1 and 2, or receivers would attach the
            // wrong names.
            _type = orb.create_enum_tc(id(), "eSectionTraceFormat", new String[] { "SECTION_TRACE_1BYTE_FORMAT", "SECTION_TRACE_16BYTE_FORMAT", "SECTION_TRACE_64BYTE_FORMAT" } );
        }
        return _type;
    }

    public static void insert( Any a, eSectionTraceFormat that )
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static eSectionTraceFormat extract( Any a )
    {
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:SonetMedia/eSectionTraceFormat:1.0";
    }

    public static eSectionTraceFormat read( InputStream in )
    {
        return eSectionTraceFormat.from_int(in.read_long());
    }

    public static void write( OutputStream out, eSectionTraceFormat that )
    {
        out.write_long(that.value());
    }
}
