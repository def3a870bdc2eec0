/*
 * Converts the xInvalidStaticRouteToClassC exception between its Java form and CORBA streams or
 * Any values, and supplies its repository id and type code. The encoding is the repository id
 * string alone, written by write and checked by read. insert and extract rely on write and read.
 */
package sellatix.cms.idl.Node;

public final class xInvalidStaticRouteToClassCHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type ()
    {
        // Created on first use from the singleton ORB and cached; it describes an exception with
        // an empty member list.
        if (_type == null) {
            _type = org.omg.CORBA.ORB.init().create_exception_tc(id(), "xInvalidStaticRouteToClassC",
                new org.omg.CORBA.StructMember[] {});
        }
        return _type;
    }

    public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Node.xInvalidStaticRouteToClassC that)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        // Reading the bytes back into the Any makes the encoded exception its stored value.
        a.read_value(out.create_input_stream(), type());
    }

    public static sellatix.cms.idl.Node.xInvalidStaticRouteToClassC extract (org.omg.CORBA.Any a)
    {
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:Node/xInvalidStaticRouteToClassC:1.0";
    }

    public static sellatix.cms.idl.Node.xInvalidStaticRouteToClassC read (org.omg.CORBA.portable.InputStream istream)
    {
        sellatix.cms.idl.Node.xInvalidStaticRouteToClassC value = new sellatix.cms.idl.Node.xInvalidStaticRouteToClassC();
        String _id = istream.read_string();
        // Reading the output of write returns a new instance; a stream with any other leading
        // string throws MARSHAL.
        if (!_id.equals(id()))
            throw new org.omg.CORBA.MARSHAL("wrong id");
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Node.xInvalidStaticRouteToClassC value)
    {
        ostream.write_string(id());
    }

}
