/*
 * Converts the memberless exception to and from CORBA streams and Any values. On the wire it is
 * only the repository id string: write emits it and read checks it. insert and extract go through
 * write and read, and type builds the matching exception TypeCode on first use.
 */
package sellatix.cms.idl.SonetTopology;

public final class xPathWidthNotsupportedHelper
{
    /**
     * Null until the first type() call, then reused for every later call.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null) {
            final org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[0];
            // The empty member array gives a TypeCode that carries only the id and the name.
            _type = orb.create_exception_tc
                    (xPathWidthNotsupportedHelper.id(), "xPathWidthNotsupported", members);
        }
        return _type;
    } /* type() */

    public static void insert(org.omg.CORBA.Any any,
                              sellatix.cms.idl.SonetTopology.xPathWidthNotsupported s)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
        // Reads the bytes just written back into the Any, so it holds the value under the
        // exception TypeCode set above.
        any.read_value(out.create_input_stream(), type());
    } /* insert() */

    public static
    sellatix.cms.idl.SonetTopology.xPathWidthNotsupported extract(org.omg.CORBA.Any any)
    {
        return read(any.create_input_stream());
    } /* extract() */

    public static String id()
    {
        return "IDL:SonetTopology/xPathWidthNotsupported:1.0";
    }

    public static
    sellatix.cms.idl.SonetTopology.xPathWidthNotsupported read(
        final org.omg.CORBA.portable.InputStream in)
    {
        sellatix.cms.idl.SonetTopology.xPathWidthNotsupported result = new sellatix.cms.idl.SonetTopology.xPathWidthNotsupported();

        // Any other id string, for example one for a different exception, stops decoding with
        // MARSHAL.
        if (!in.read_string().equals(id()))
            throw new org.omg.CORBA.MARSHAL("wrong id");

        return result;
    }

    public static void write(final org.omg.CORBA.portable.OutputStream out,
                             final sellatix.cms.idl.SonetTopology.xPathWidthNotsupported s)
    {
        out.write_string(id());
    }
} /* .class */
