/*
 * Marshals sAsapPosPortInfo for CORBA: read and write move adminState through its enum helper,
 * then maxFrameSize as an unsigned long and linkUp as a boolean. type() builds a matching struct
 * TypeCode once and caches it. insert encodes a value into an Any through write, and extract
 * decodes one through read, so changing a member means changing the TypeCode, read and write
 * together.
 */
package sellatix.cms.idl.EtherMedia;

import sellatix.cms.idl.Common.eAdminStateHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sAsapPosPortInfoHelper
{

    private static TypeCode _type = null;

    public static TypeCode type()
    {
        if (_type == null)
        {
            // Member order and primitive kinds here must stay in step with read and write, because
            // an Any's contents are interpreted through this TypeCode.
            _type = ORB.init().create_struct_tc(id(), "sAsapPosPortInfo", new StructMember[] {
                    new StructMember("adminState", eAdminStateHelper.type(), null),
                    new StructMember("maxFrameSize", 
                    ORB.init().get_primitive_tc(TCKind.from_int(5)), null),
                    new StructMember("linkUp", 
                    ORB.init().get_primitive_tc(TCKind.from_int(8)), null)
                }
            );
        }
        return _type;
    }

    public static void insert(Any any, sAsapPosPortInfo s)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
        any.read_value(out.create_input_stream(), type());
    }

    public static sAsapPosPortInfo extract(Any any)
    {
        return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:EtherMedia/sAsapPosPortInfo:1.0";
    }

    public static sAsapPosPortInfo read(InputStream istream)
    {
        sAsapPosPortInfo s = new sAsapPosPortInfo();
        s.adminState = eAdminStateHelper.read(istream);
        // read_ulong returns a Java int, so a wire value of 3000000000 arrives as -1294967296.
        s.maxFrameSize = istream.read_ulong();
        s.linkUp = istream.read_boolean();
        return s;
    }

    public static void write(OutputStream ostream, sAsapPosPortInfo s)
    {
        eAdminStateHelper.write(ostream, s.adminState);
        ostream.write_ulong(s.maxFrameSize);
        ostream.write_boolean(s.linkUp);
    }
}
