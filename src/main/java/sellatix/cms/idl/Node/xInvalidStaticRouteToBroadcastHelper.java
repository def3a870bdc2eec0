/*
 * Marshals the xInvalidStaticRouteToBroadcast exception to and from CORBA streams and Any values,
 * and supplies its repository id and type code. Because the exception has no members, write emits
 * only the id string, and read checks that string. insert and extract build on write and read.
 */
package sellatix.cms.idl.Node;

public final class xInvalidStaticRouteToBroadcastHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type ()
    {
        // Lazily creates the type code from the singleton ORB on first call and reuses it
        // afterwards.
        if (_type == null) {
            _type = org.omg.CORBA.ORB.init().create_exception_tc(id(), "xInvalidStaticRouteToBroadcast",
                new org.omg.CORBA.StructMember[] {});
        }
        return _type;
    }

    public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Node.xInvalidStaticRouteToBroadcast that)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        // Reading the written bytes back into the Any stores the encoded exception as its value.
        a.read_value(out.create_input_stream(), type());
    }

    public static sellatix.cms.idl.Node.xInvalidStaticRouteToBroadcast extract (org.omg.CORBA.Any a)
    {
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:Node/xInvalidStaticRouteToBroadcast:1.0";
    }

    public static sellatix.cms.idl.Node.xInvalidStaticRouteToBroadcast read (org.omg.CORBA.portable.InputStream istream)
    {
        sellatix.cms.idl.Node.xInvalidStaticRouteToBroadcast value = new sellatix.cms.idl.Node.xInvalidStaticRouteToBroadcast();
        String _id = istream.read_string();
        // A mismatched id means the stream holds some other exception or is misaligned, so MARSHAL
        // is thrown instead of returning the instance.
        if (!_id.equals(id()))
            throw new org.omg.CORBA.MARSHAL("wrong id");
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Node.xInvalidStaticRouteToBroadcast value)
    {
        ostream.write_string(id());
    }

}
