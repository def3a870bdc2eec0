/*
 * Converts the memberless exception to and from CORBA streams and Any values. Only the repository
 * id string is encoded: write emits it and read checks it. insert and extract sit on top of write
 * and read, and type makes the exception TypeCode the first time it is needed.
 */
package sellatix.cms.idl.SonetTopology;

public final class xTapNotConnectedHelper
{
    /**
     * Holds null until the first type() call builds it.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null) {
            final org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[0];
            // No members, so the TypeCode covers only the id and the name.
            _type = orb.create_exception_tc
                    (xTapNotConnectedHelper.id(), "xTapNotConnected", members);
        }
        return _type;
    } /* type() */

    public static void insert(org.omg.CORBA.Any any,
                              sellatix.cms.idl.SonetTopology.xTapNotConnected s)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
        // Reads the written id back in, so the Any carries the value under type().
        any.read_value(out.create_input_stream(), type());
    } /* insert() */

    public static
    sellatix.cms.idl.SonetTopology.xTapNotConnected extract(org.omg.CORBA.Any any)
    {
        return read(any.create_input_stream());
    } /* extract() */

    public static String id()
    {
        return "IDL:SonetTopology/xTapNotConnected:1.0";
    }

    public static
    sellatix.cms.idl.SonetTopology.xTapNotConnected read(
        final org.omg.CORBA.portable.InputStream in)
    {
        sellatix.cms.idl.SonetTopology.xTapNotConnected result = new sellatix.cms.idl.SonetTopology.xTapNotConnected();

        // A mismatched id, such as another exception's, leads to MARSHAL.
        if (!in.read_string().equals(id()))
            throw new org.omg.CORBA.MARSHAL("wrong id");

        return result;
    }

    public static void write(final org.omg.CORBA.portable.OutputStream out,
                             final sellatix.cms.idl.SonetTopology.xTapNotConnected s)
    {
        out.write_string(id());
    }
} /* .class */
