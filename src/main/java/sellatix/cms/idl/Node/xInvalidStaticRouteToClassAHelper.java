/*
 * Converts the xInvalidStaticRouteToClassA exception between its Java form and CORBA streams or
 * Any values, and supplies its repository id and type code. The encoding is just the repository id
 * string: write emits it and read validates it. insert and extract are built on those two methods.
 */
package sellatix.cms.idl.Node;

public final class xInvalidStaticRouteToClassAHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type ()
    {
        // Built once on first call through the singleton ORB and cached; the member list is empty.
        if (_type == null) {
            _type = org.omg.CORBA.ORB.init().create_exception_tc(id(), "xInvalidStaticRouteToClassA",
                new org.omg.CORBA.StructMember[] {});
        }
        return _type;
    }

    public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Node.xInvalidStaticRouteToClassA that)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        // Moves the written bytes into the Any so that the Any holds the encoded exception.
        a.read_value(out.create_input_stream(), type());
    }

    public static sellatix.cms.idl.Node.xInvalidStaticRouteToClassA extract (org.omg.CORBA.Any a)
    {
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:Node/xInvalidStaticRouteToClassA:1.0";
    }

    public static sellatix.cms.idl.Node.xInvalidStaticRouteToClassA read (org.omg.CORBA.portable.InputStream istream)
    {
        sellatix.cms.idl.Node.xInvalidStaticRouteToClassA value = new sellatix.cms.idl.Node.xInvalidStaticRouteToClassA();
        String _id = istream.read_string();
        // For example, the input "IDL:Node/xInvalidStaticRouteToClassA:1.0" returns a new
        // instance, while any other string throws MARSHAL.
        if (!_id.equals(id()))
            throw new org.omg.CORBA.MARSHAL("wrong id");
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Node.xInvalidStaticRouteToClassA value)
    {
        ostream.write_string(id());
    }

}
