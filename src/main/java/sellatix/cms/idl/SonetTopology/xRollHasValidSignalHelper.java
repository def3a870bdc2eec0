/*
 * Encodes and decodes the memberless exception for CORBA streams and Any values. The encoding is
 * only the repository id string, written by write and checked by read. insert and extract are
 * built from write and read, and type creates the exception TypeCode on first use and keeps it.
 */
package sellatix.cms.idl.SonetTopology;

public final class xRollHasValidSignalHelper
{
    /**
     * Empty until type() runs for the first time.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null) {
            final org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[0];
            // With zero members, only the id and the name define this TypeCode.
            _type = orb.create_exception_tc
                    (xRollHasValidSignalHelper.id(), "xRollHasValidSignal", members);
        }
        return _type;
    } /* type() */

    public static void insert(org.omg.CORBA.Any any,
                              sellatix.cms.idl.SonetTopology.xRollHasValidSignal s)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
        // Reads the id back from the output, so the Any holds it under the exception TypeCode.
        any.read_value(out.create_input_stream(), type());
    } /* insert() */

    public static
    sellatix.cms.idl.SonetTopology.xRollHasValidSignal extract(org.omg.CORBA.Any any)
    {
        return read(any.create_input_stream());
    } /* extract() */

    public static String id()
    {
        return "IDL:SonetTopology/xRollHasValidSignal:1.0";
    }

    public static
    sellatix.cms.idl.SonetTopology.xRollHasValidSignal read(
        final org.omg.CORBA.portable.InputStream in)
    {
        sellatix.cms.idl.SonetTopology.xRollHasValidSignal result = new sellatix.cms.idl.SonetTopology.xRollHasValidSignal();

        // A non-matching id, for example from another exception, raises MARSHAL.
        if (!in.read_string().equals(id()))
            throw new org.omg.CORBA.MARSHAL("wrong id");

        return result;
    }

    public static void write(final org.omg.CORBA.portable.OutputStream out,
                             final sellatix.cms.idl.SonetTopology.xRollHasValidSignal s)
    {
        out.write_string(id());
    }
} /* .class */
