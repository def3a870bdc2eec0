/*
 * Converts an sAsapPosPortAdminInfo to and from CORBA streams and Any values, and describes its
 * layout as a struct TypeCode. read and write move the two members in one fixed order, posFraming
 * then payloadFCS, each through its own enum helper. insert and extract reuse write and read, so
 * the TypeCode, read and write must all list the members in the same order.
 */
package sellatix.cms.idl.EtherMedia;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sAsapPosPortAdminInfoHelper
{

    /**
     * Built on the first call to type() and reused by every later call.
     */
    private static TypeCode _type = null;

    public static TypeCode type()
    {
        if (_type == null)
        {
            _type = ORB.init().create_struct_tc(id(), "sAsapPosPortAdminInfo", new StructMember[] {
                    new StructMember("posFraming", ePosFramingTypeHelper.type(), null),
                    new StructMember("payloadFCS", eEncapCrcTypeHelper.type(), null)
                }
            );
        }
        return _type;
    }

    public static void insert(Any any, sAsapPosPortAdminInfo s)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
        // Copies the bytes just written back into the Any, so the Any holds the encoded struct
        // under this TypeCode.
        any.read_value(out.create_input_stream(), type());
    }

    public static sAsapPosPortAdminInfo extract(Any any)
    {
        return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:EtherMedia/sAsapPosPortAdminInfo:1.0";
    }

    public static sAsapPosPortAdminInfo read(InputStream istream)
    {
        sAsapPosPortAdminInfo s = new sAsapPosPortAdminInfo();
        s.posFraming = ePosFramingTypeHelper.read(istream);
        s.payloadFCS = eEncapCrcTypeHelper.read(istream);
        return s;
    }

    public static void write(OutputStream ostream, sAsapPosPortAdminInfo s)
    {
        ePosFramingTypeHelper.write(ostream, s.posFraming);
        eEncapCrcTypeHelper.write(ostream, s.payloadFCS);
    }
}
