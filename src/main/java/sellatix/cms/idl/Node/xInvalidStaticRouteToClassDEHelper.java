/*
 * Marshals the xInvalidStaticRouteToClassDE exception to and from CORBA streams and Any values,
 * and supplies its repository id and type code. write emits only the id string, and read checks
 * that exact string before returning a new instance. insert and extract are built on write and
 * read.
 */
package sellatix.cms.idl.Node;

public final class xInvalidStaticRouteToClassDEHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type ()
    {
        // The type code is built lazily from the singleton ORB on the first call and then reused;
        // it has no members.
        if (_type == null) {
            _type = org.omg.CORBA.ORB.init().create_exception_tc(id(), "xInvalidStaticRouteToClassDE",
                new org.omg.CORBA.StructMember[] {});
        }
        return _type;
    }

    public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Node.xInvalidStaticRouteToClassDE that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        // The written bytes are read back into the Any under this type code, so the Any holds the
        // encoded exception.
        a.read_value(out.create_input_stream(), type());
    }

    public static sellatix.cms.idl.Node.xInvalidStaticRouteToClassDE extract (org.omg.CORBA.Any a)
    {
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:Node/xInvalidStaticRouteToClassDE:1.0";
    }

    public static sellatix.cms.idl.Node.xInvalidStaticRouteToClassDE read (org.omg.CORBA.portable.InputStream istream)
    {
        sellatix.cms.idl.Node.xInvalidStaticRouteToClassDE value = new sellatix.cms.idl.Node.xInvalidStaticRouteToClassDE();
        String _id = istream.read_string();
        // Any string other than id() throws MARSHAL; the matching id yields a fresh instance.
        if (!_id.equals(id()))
            throw new org.omg.CORBA.MARSHAL("wrong id");
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Node.xInvalidStaticRouteToClassDE value)
    {
        ostream.write_string(id());
    }

}
