/*
 * Marshals the xInvalidStaticDefaultRouteMask exception to and from CORBA streams and Any values,
 * and supplies its repository id and type code. write puts out only the id string, and read checks
 * that string before building a new instance. insert and extract both route through these two
 * methods.
 */
package sellatix.cms.idl.Node;

public final class xInvalidStaticDefaultRouteMaskHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type ()
    {
        // The type code is built on first use from the singleton ORB and then cached; it declares
        // an exception with no members.
        if (_type == null) {
            _type = org.omg.CORBA.ORB.init().create_exception_tc(id(), "xInvalidStaticDefaultRouteMask",
                new org.omg.CORBA.StructMember[] {});
        }
        return _type;
    }

    public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Node.xInvalidStaticDefaultRouteMask that)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        // Reading the written bytes back into the Any makes the encoded exception its content.
        a.read_value(out.create_input_stream(), type());
    }

    public static sellatix.cms.idl.Node.xInvalidStaticDefaultRouteMask extract (org.omg.CORBA.Any a)
    {
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:Node/xInvalidStaticDefaultRouteMask:1.0";
    }

    public static sellatix.cms.idl.Node.xInvalidStaticDefaultRouteMask read (org.omg.CORBA.portable.InputStream istream)
    {
        sellatix.cms.idl.Node.xInvalidStaticDefaultRouteMask value = new sellatix.cms.idl.Node.xInvalidStaticDefaultRouteMask();
        String _id = istream.read_string();
        // The wire form is the id alone. Reading what write produced returns a fresh instance; any
        // other string throws MARSHAL.
        if (!_id.equals(id()))
            throw new org.omg.CORBA.MARSHAL("wrong id");
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Node.xInvalidStaticDefaultRouteMask value)
    {
        ostream.write_string(id());
    }

}
