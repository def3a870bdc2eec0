/*
 * Marshals sRestoreInfo structs. write emits dbType through eDbTypeHelper and then fileSize as a
 * long, and read rebuilds a new instance in the same order. type() describes the same two members
 * in a struct TypeCode, built on first use and cached in _type. insert and extract use write and
 * read to move a value through an Any.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sRestoreInfoHelper
{

    public sRestoreInfoHelper()
    {
    }

    public static TypeCode type()
    {
        if(_type == null)
        {
            StructMember newMembers[] = new StructMember[2];
            newMembers[0] = new StructMember("dbType", eDbTypeHelper.type(), null);
            // The primitive kind given here must agree with the read_long and write_long used for
            // fileSize below.
            newMembers[1] = new StructMember("fileSize", ORB.init().get_primitive_tc(TCKind.from_int(3)), null);
            _type = ORB.init().create_struct_tc(id(), "sRestoreInfo", newMembers);
        }
        return _type;
    }

    public static void insert(Any a, sRestoreInfo that)
    {
        a.type(type());
        OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static sRestoreInfo extract(Any a)
    {
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:Node/sRestoreInfo:1.0";
    }

    public static sRestoreInfo read(InputStream istream)
    {
        sRestoreInfo value = new sRestoreInfo();
        value.dbType = eDbTypeHelper.read(istream);
        value.fileSize = istream.read_long();
        return value;
    }

    public static void write(OutputStream ostream, sRestoreInfo value)
    {
        eDbTypeHelper.write(ostream, value.dbType);
        ostream.write_long(value.fileSize);
    }

    private static TypeCode _type = null;
}
