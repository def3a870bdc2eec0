/*
 * Marshals sGmacLineAdminInfo for CORBA in the fixed order portEnabled, maxFrame, negotiate,
 * loopback. type() caches a struct TypeCode whose maxFrame member takes its type from
 * tGmacMaxFrameSizeHelper, while read and write send maxFrame as an unsigned 32-bit value. insert
 * and extract route through write and read.
 */
package sellatix.cms.idl.EtherMedia;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sGmacLineAdminInfoHelper
{

    /**
     * Built once, on the first type() call, and shared afterwards.
     */
    private static TypeCode _type = null;

    public static TypeCode type()
    {
        if (_type == null)
            _type = ORB.init().create_struct_tc(id(), "sGmacLineAdminInfo", new StructMember[] {
                new StructMember("portEnabled", ORB.init().get_primitive_tc(TCKind.from_int(8)), null),
                new StructMember("maxFrame", tGmacMaxFrameSizeHelper.type(), null),
                new StructMember("negotiate", ORB.init().get_primitive_tc(TCKind.from_int(8)), null),
                new StructMember("loopback", ORB.init().get_primitive_tc(TCKind.from_int(8)), null) 
            });
        return _type;
    }

    public static void insert(Any any, sGmacLineAdminInfo s)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
        any.read_value(out.create_input_stream(), type());
    }

    public static sGmacLineAdminInfo extract(Any any)
    {
        return read(any.create_input_stream());
    }

    public static String id()
    {
    	return "IDL:EtherMedia/sGmacLineAdminInfo:1.0";
    }

    public static sGmacLineAdminInfo read(InputStream istream)
    {
    	sGmacLineAdminInfo sGmacLineAdminInfo_ = new sGmacLineAdminInfo();
    	sGmacLineAdminInfo_.portEnabled = istream.read_boolean();
    	// The flag before maxFrame is one byte, so a CDR stream pads three bytes to reach 4-byte
    	// alignment. From an aligned start, the struct therefore takes 1 + 3 + 4 + 1 + 1 = 10
    	// bytes.
    	sGmacLineAdminInfo_.maxFrame = istream.read_ulong();
    	sGmacLineAdminInfo_.negotiate = istream.read_boolean();
    	sGmacLineAdminInfo_.loopback = istream.read_boolean();
        return sGmacLineAdminInfo_;
    }

    public static void write(OutputStream ostream, sGmacLineAdminInfo value)
    {
        ostream.write_boolean(value.portEnabled);
        ostream.write_ulong(value.maxFrame);
        ostream.write_boolean(value.negotiate);
        ostream.write_boolean(value.loopback);
    }

}
