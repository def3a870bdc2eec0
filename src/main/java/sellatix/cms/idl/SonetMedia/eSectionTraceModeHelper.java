/*
 * Moves eSectionTraceMode across CORBA as one IDL long. write sends value(), read decodes through
 * eSectionTraceMode.from_int, and insert and extract use that pair to fill or drain an Any. type()
 * caches the enum type code after its first call.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class eSectionTraceModeHelper
{
    private static TypeCode _type = null;
    public static TypeCode type()
    {
        if (_type == null)
        {
            ORB orb = ORB.init();
            // The index of each name equals its code; SECTION_TRACE_AUTO_NO_AIS at index 3 matches
            // _SECTION_TRACE_AUTO_NO_AIS = 3.
            _type = orb.create_enum_tc(id(), "eSectionTraceMode", new String[] { "SECTION_TRACE_OFF", "SECTION_TRACE_AUTO", "SECTION_TRACE_MANUAL", "SECTION_TRACE_AUTO_NO_AIS", "SECTION_TRACE_MANUAL_NO_AIS" } );
        }
        return _type;
    }

    public static void insert( Any a, eSectionTraceMode that )
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        // Loads the freshly written long back into the Any under the enum type code, so the Any
        // holds both the type and the encoded value.
        a.read_value(out.create_input_stream(), type());
    }

    public static eSectionTraceMode extract( Any a )
    {
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:SonetMedia/eSectionTraceMode:1.0";
    }

    public static eSectionTraceMode read( InputStream in )
    {
        return eSectionTraceMode.from_int(in.read_long());
    }

    public static void write( OutputStream out, eSectionTraceMode that )
    {
        out.write_long(that.value());
    }
}
