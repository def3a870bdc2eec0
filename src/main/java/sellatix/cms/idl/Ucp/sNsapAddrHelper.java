/*
 * Converts sNsapAddr to and from CORBA streams as a fixed array of 20 octets with no length
 * prefix. read always allocates exactly 20 bytes. write requires at least 20 and sends only the
 * first 20. type() caches a struct TypeCode whose single member is a 20-element array.
 */
package sellatix.cms.idl.Ucp;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sNsapAddrHelper
{
    private static TypeCode _type = null;

    public static TypeCode type()
    {
        if(_type==null)
        {
            _type = ORB.init().create_struct_tc(id(), "sNsapAddr",
            new StructMember[]
            {
                new StructMember("addr", ORB.init().create_array_tc(20, ORB.init().get_primitive_tc(TCKind.from_int(10))), null)
            });
        }
        return _type;
    }

    public static void insert(Any any, sNsapAddr that)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static sNsapAddr extract(Any any)
    {
        return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:Ucp/sNsapAddr:1.0";
    }

    public static sNsapAddr read(InputStream istream)
    {
        sNsapAddr result = new sNsapAddr();
        // A new 20-byte array is always allocated, so the result never shares storage with a
        // caller's array.
        result.addr = new byte[20];
        istream.read_octet_array(result.addr, 0, 20);
        return result;
    }

    public static void write(OutputStream ostream, sNsapAddr value)
    {
        // A shorter array raises MARSHAL; a longer one passes, and only its first 20 bytes are
        // written, so a 24-byte array loses its last 4 bytes on the wire.
        if(value.addr.length<20)
        {
            throw new MARSHAL("Incorrect array size "+value.addr.length+", expecting 20");
        }
        ostream.write_octet_array(value.addr, 0, 20);
    }

}
