/*
 * Converts the xInvalidStaticRouteToAllOnes exception between its Java form and CORBA streams or
 * Any values, and supplies its repository id and type code. The encoding is the id string alone:
 * write emits it, and read verifies it. insert and extract are built on these two methods.
 */
package sellatix.cms.idl.Node;

public final class xInvalidStaticRouteToAllOnesHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type ()
    {
        // Created once through the singleton ORB and cached; the exception type code has an empty
        // member list.
        if (_type == null) {
            _type = org.omg.CORBA.ORB.init().create_exception_tc(id(), "xInvalidStaticRouteToAllOnes",
                new org.omg.CORBA.StructMember[] {});
        }
        return _type;
    }

    public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Node.xInvalidStaticRouteToAllOnes that)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        // Copies the freshly written bytes into the Any under this type code.
        a.read_value(out.create_input_stream(), type());
    }

    public static sellatix.cms.idl.Node.xInvalidStaticRouteToAllOnes extract (org.omg.CORBA.Any a)
    {
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:Node/xInvalidStaticRouteToAllOnes:1.0";
    }

    public static sellatix.cms.idl.Node.xInvalidStaticRouteToAllOnes read (org.omg.CORBA.portable.InputStream istream)
    {
        sellatix.cms.idl.Node.xInvalidStaticRouteToAllOnes value = new sellatix.cms.idl.Node.xInvalidStaticRouteToAllOnes();
        String _id = istream.read_string();
        // For example, a stream carrying exactly the id string written by write yields a new
        // instance; a different id throws MARSHAL.
        if (!_id.equals(id()))
            throw new org.omg.CORBA.MARSHAL("wrong id");
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Node.xInvalidStaticRouteToAllOnes value)
    {
        ostream.write_string(id());
    }

}
