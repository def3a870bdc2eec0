/*
 * Converts the xInvalidStaticRouteToInternalNet exception between its Java form and CORBA streams
 * or Any values, and supplies its repository id and type code. Because there are no members, write
 * emits only the id string and read verifies it. insert and extract both depend on this pair.
 */
package sellatix.cms.idl.Node;

public final class xInvalidStaticRouteToInternalNetHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type ()
    {
        // On the first call the type code is created from the singleton ORB and cached; it
        // declares an exception with no members.
        if (_type == null) {
            _type = org.omg.CORBA.ORB.init().create_exception_tc(id(), "xInvalidStaticRouteToInternalNet",
                new org.omg.CORBA.StructMember[] {});
        }
        return _type;
    }

    public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Node.xInvalidStaticRouteToInternalNet that)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        // Re-reads the written bytes into the Any so the Any carries the encoded exception.
        a.read_value(out.create_input_stream(), type());
    }

    public static sellatix.cms.idl.Node.xInvalidStaticRouteToInternalNet extract (org.omg.CORBA.Any a)
    {
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:Node/xInvalidStaticRouteToInternalNet:1.0";
    }

    public static sellatix.cms.idl.Node.xInvalidStaticRouteToInternalNet read (org.omg.CORBA.portable.InputStream istream)
    {
        sellatix.cms.idl.Node.xInvalidStaticRouteToInternalNet value = new sellatix.cms.idl.Node.xInvalidStaticRouteToInternalNet();
        String _id = istream.read_string();
        // For example, the string "IDL:Node/xInvalidStaticRouteToInternalNet:1.0" returns an
        // instance, while a different exception's id throws MARSHAL.
        if (!_id.equals(id()))
            throw new org.omg.CORBA.MARSHAL("wrong id");
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Node.xInvalidStaticRouteToInternalNet value)
    {
        ostream.write_string(id());
    }

}
