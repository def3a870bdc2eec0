/*
 * Handles the memberless exception on CORBA streams and in Any values. Its wire form is only the
 * repository id: write puts the id out and read checks that it matches. insert and extract wrap
 * write and read, and type produces the exception TypeCode lazily.
 */
package sellatix.cms.idl.SonetTopology;

public final class xRollDestNoBandwidthHelper
{
    /**
     * Stays null until type() is first called, then holds the built TypeCode.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null) {
            final org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[0];
            // No members, so this TypeCode describes only the id and the name.
            _type = orb.create_exception_tc
                    (xRollDestNoBandwidthHelper.id(), "xRollDestNoBandwidth", members);
        }
        return _type;
    } /* type() */

    public static void insert(org.omg.CORBA.Any any,
                              sellatix.cms.idl.SonetTopology.xRollDestNoBandwidth s)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
        // Reads the written id back in so the Any holds the value with the exception TypeCode.
        any.read_value(out.create_input_stream(), type());
    } /* insert() */

    public static
    sellatix.cms.idl.SonetTopology.xRollDestNoBandwidth extract(org.omg.CORBA.Any any)
    {
        return read(any.create_input_stream());
    } /* extract() */

    public static String id()
    {
        return "IDL:SonetTopology/xRollDestNoBandwidth:1.0";
    }

    public static
    sellatix.cms.idl.SonetTopology.xRollDestNoBandwidth read(
        final org.omg.CORBA.portable.InputStream in)
    {
        sellatix.cms.idl.SonetTopology.xRollDestNoBandwidth result = new sellatix.cms.idl.SonetTopology.xRollDestNoBandwidth();

        // An id that does not match, such as one from another exception, aborts with MARSHAL.
        if (!in.read_string().equals(id()))
            throw new org.omg.CORBA.MARSHAL("wrong id");

        return result;
    }

    public static void write(final org.omg.CORBA.portable.OutputStream out,
                             final sellatix.cms.idl.SonetTopology.xRollDestNoBandwidth s)
    {
        out.write_string(id());
    }
} /* .class */
