/*
 * Marshals the xInvalidStaticRouteToClassB exception to and from CORBA streams and Any values, and
 * supplies its repository id and type code. write puts out only the id string, and read confirms
 * that string before creating an instance. insert and extract delegate to write and read.
 */
package sellatix.cms.idl.Node;

public final class xInvalidStaticRouteToClassBHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type ()
    {
        // The type code is cached after the first call, which builds it from the singleton ORB
        // with no members.
        if (_type == null) {
            _type = org.omg.CORBA.ORB.init().create_exception_tc(id(), "xInvalidStaticRouteToClassB",
                new org.omg.CORBA.StructMember[] {});
        }
        return _type;
    }

    public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Node.xInvalidStaticRouteToClassB that)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        // Loads the just-written bytes into the Any under this type code.
        a.read_value(out.create_input_stream(), type());
    }

    public static sellatix.cms.idl.Node.xInvalidStaticRouteToClassB extract (org.omg.CORBA.Any a)
    {
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:Node/xInvalidStaticRouteToClassB:1.0";
    }

    public static sellatix.cms.idl.Node.xInvalidStaticRouteToClassB read (org.omg.CORBA.portable.InputStream istream)
    {
        sellatix.cms.idl.Node.xInvalidStaticRouteToClassB value = new sellatix.cms.idl.Node.xInvalidStaticRouteToClassB();
        String _id = istream.read_string();
        // Only an exact match with id() is accepted. Any other string, such as another exception's
        // id, throws MARSHAL.
        if (!_id.equals(id()))
            throw new org.omg.CORBA.MARSHAL("wrong id");
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Node.xInvalidStaticRouteToClassB value)
    {
        ostream.write_string(id());
    }

}
