/*
 * Moves the memberless exception between CORBA streams and Any values. Only the repository id
 * string goes on the wire: write sends it and read verifies it. insert and extract are thin layers
 * over write and read, and type builds the exception TypeCode when first asked.
 */
package sellatix.cms.idl.SonetTopology;

public final class xRollDestNotAlignedHelper
{
    /**
     * Null until the first type() call; later calls return the same object.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null) {
            final org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[0];
            // An empty member array means the TypeCode holds only the id and the name.
            _type = orb.create_exception_tc
                    (xRollDestNotAlignedHelper.id(), "xRollDestNotAligned", members);
        }
        return _type;
    } /* type() */

    public static void insert(org.omg.CORBA.Any any,
                              sellatix.cms.idl.SonetTopology.xRollDestNotAligned s)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
        // Loads the encoded id back into the Any, typed by type(), so extract can read it.
        any.read_value(out.create_input_stream(), type());
    } /* insert() */

    public static
    sellatix.cms.idl.SonetTopology.xRollDestNotAligned extract(org.omg.CORBA.Any any)
    {
        return read(any.create_input_stream());
    } /* extract() */

    public static String id()
    {
        return "IDL:SonetTopology/xRollDestNotAligned:1.0";
    }

    public static
    sellatix.cms.idl.SonetTopology.xRollDestNotAligned read(
        final org.omg.CORBA.portable.InputStream in)
    {
        sellatix.cms.idl.SonetTopology.xRollDestNotAligned result = new sellatix.cms.idl.SonetTopology.xRollDestNotAligned();

        // Any other id, such as another exception's, causes MARSHAL and the new instance is
        // dropped.
        if (!in.read_string().equals(id()))
            throw new org.omg.CORBA.MARSHAL("wrong id");

        return result;
    }

    public static void write(final org.omg.CORBA.portable.OutputStream out,
                             final sellatix.cms.idl.SonetTopology.xRollDestNotAligned s)
    {
        out.write_string(id());
    }
} /* .class */
