/*
 * Sends the memberless exception over CORBA streams and stores it in Any values. On the wire it is
 * only the repository id: write writes it, read checks it. insert and extract go through write and
 * read, and type builds the exception TypeCode lazily.
 */
package sellatix.cms.idl.SonetTopology;

public final class xRollNotConnectedHelper
{
    /**
     * Null until the first type() call fills it.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null) {
            final org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[0];
            // The empty member list leaves the id and the name as the whole TypeCode.
            _type = orb.create_exception_tc
                    (xRollNotConnectedHelper.id(), "xRollNotConnected", members);
        }
        return _type;
    } /* type() */

    public static void insert(org.omg.CORBA.Any any,
                              sellatix.cms.idl.SonetTopology.xRollNotConnected s)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
        // Reads the written id back in, so the Any holds a value of the exception TypeCode.
        any.read_value(out.create_input_stream(), type());
    } /* insert() */

    public static
    sellatix.cms.idl.SonetTopology.xRollNotConnected extract(org.omg.CORBA.Any any)
    {
        return read(any.create_input_stream());
    } /* extract() */

    public static String id()
    {
        return "IDL:SonetTopology/xRollNotConnected:1.0";
    }

    public static
    sellatix.cms.idl.SonetTopology.xRollNotConnected read(
        final org.omg.CORBA.portable.InputStream in)
    {
        sellatix.cms.idl.SonetTopology.xRollNotConnected result = new sellatix.cms.idl.SonetTopology.xRollNotConnected();

        // Another exception's id, or any other string, ends decoding with MARSHAL.
        if (!in.read_string().equals(id()))
            throw new org.omg.CORBA.MARSHAL("wrong id");

        return result;
    }

    public static void write(final org.omg.CORBA.portable.OutputStream out,
                             final sellatix.cms.idl.SonetTopology.xRollNotConnected s)
    {
        out.write_string(id());
    }
} /* .class */
