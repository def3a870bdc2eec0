/*
 * Reads and writes the memberless exception on CORBA streams and in Any values. The only thing
 * encoded is the repository id string, which write sends and read checks against id(). insert and
 * extract rely on write and read, and type builds the exception TypeCode once and returns the
 * cached copy afterwards.
 */
package sellatix.cms.idl.SonetTopology;

public final class xStateTransitionNotAllowedHelper
{
    /**
     * Null before the first type() call; afterwards it holds the shared TypeCode.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null) {
            final org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[0];
            // Having no members, the TypeCode records only the id and the name.
            _type = orb.create_exception_tc
                    (xStateTransitionNotAllowedHelper.id(), "xStateTransitionNotAllowed", members);
        }
        return _type;
    } /* type() */

    public static void insert(org.omg.CORBA.Any any,
                              sellatix.cms.idl.SonetTopology.xStateTransitionNotAllowed s)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
        // Copies the encoded id back into the Any, so it holds the value under the exception
        // TypeCode set just before.
        any.read_value(out.create_input_stream(), type());
    } /* insert() */

    public static
    sellatix.cms.idl.SonetTopology.xStateTransitionNotAllowed extract(org.omg.CORBA.Any any)
    {
        return read(any.create_input_stream());
    } /* extract() */

    public static String id()
    {
        return "IDL:SonetTopology/xStateTransitionNotAllowed:1.0";
    }

    public static
    sellatix.cms.idl.SonetTopology.xStateTransitionNotAllowed read(
        final org.omg.CORBA.portable.InputStream in)
    {
        sellatix.cms.idl.SonetTopology.xStateTransitionNotAllowed result = new sellatix.cms.idl.SonetTopology.xStateTransitionNotAllowed();

        // If the id differs, for example because it belongs to another exception, decoding fails
        // with MARSHAL.
        if (!in.read_string().equals(id()))
            throw new org.omg.CORBA.MARSHAL("wrong id");

        return result;
    }

    public static void write(final org.omg.CORBA.portable.OutputStream out,
                             final sellatix.cms.idl.SonetTopology.xStateTransitionNotAllowed s)
    {
        out.write_string(id());
    }
} /* .class */
