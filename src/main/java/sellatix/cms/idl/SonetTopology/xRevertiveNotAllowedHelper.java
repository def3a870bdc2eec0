/*
 * Reads and writes the memberless exception on CORBA streams and in Any values. The encoding is
 * just the repository id string, which write sends and read compares against id(). insert and
 * extract are built on write and read, while type creates the exception TypeCode once and caches
 * it.
 */
package sellatix.cms.idl.SonetTopology;

public final class xRevertiveNotAllowedHelper
{
    /**
     * Starts as null and is filled by the first type() call.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null) {
            final org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[0];
            // With no members, the TypeCode is defined only by the id and the name.
            _type = orb.create_exception_tc
                    (xRevertiveNotAllowedHelper.id(), "xRevertiveNotAllowed", members);
        }
        return _type;
    } /* type() */

    public static void insert(org.omg.CORBA.Any any,
                              sellatix.cms.idl.SonetTopology.xRevertiveNotAllowed s)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
        // Copies the encoded id back in, so the Any ends up holding a value typed by type().
        any.read_value(out.create_input_stream(), type());
    } /* insert() */

    public static
    sellatix.cms.idl.SonetTopology.xRevertiveNotAllowed extract(org.omg.CORBA.Any any)
    {
        return read(any.create_input_stream());
    } /* extract() */

    public static String id()
    {
        return "IDL:SonetTopology/xRevertiveNotAllowed:1.0";
    }

    public static
    sellatix.cms.idl.SonetTopology.xRevertiveNotAllowed read(
        final org.omg.CORBA.portable.InputStream in)
    {
        sellatix.cms.idl.SonetTopology.xRevertiveNotAllowed result = new sellatix.cms.idl.SonetTopology.xRevertiveNotAllowed();

        // A mismatched id, such as another exception's, makes decoding fail with MARSHAL.
        if (!in.read_string().equals(id()))
            throw new org.omg.CORBA.MARSHAL("wrong id");

        return result;
    }

    public static void write(final org.omg.CORBA.portable.OutputStream out,
                             final sellatix.cms.idl.SonetTopology.xRevertiveNotAllowed s)
    {
        out.write_string(id());
    }
} /* .class */
