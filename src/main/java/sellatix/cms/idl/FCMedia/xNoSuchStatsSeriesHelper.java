/*
 * Marshals xNoSuchStatsSeries for CORBA. On the wire the exception is only its repository ID
 * string: write emits it, and read verifies it before returning a new instance. type() lazily
 * creates the member-less exception TypeCode and caches it statically. insert and extract do the
 * same through an Any.
 */
package sellatix.cms.idl.FCMedia;

public final class xNoSuchStatsSeriesHelper
{
    /**
     * Filled on the first type() call and returned unchanged afterwards.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null)
        {
            _type = org.omg.CORBA.ORB.init().create_exception_tc(id(), "xNoSuchStatsSeries", new org.omg.CORBA.StructMember[0]);
        }

        return _type;
    }

    public static void insert (org.omg.CORBA.Any any, xNoSuchStatsSeries s)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
        any.read_value(out.create_input_stream(), type());
    }

    public static xNoSuchStatsSeries extract(org.omg.CORBA.Any any)
    {
        return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:FCMedia/xNoSuchStatsSeries:1.0";
    }

    public static xNoSuchStatsSeries read(org.omg.CORBA.portable.InputStream istream)
    {
        xNoSuchStatsSeries s = new xNoSuchStatsSeries();
        // read and check the repository ID
        String _rep_id = istream.read_string();
        // Any repository ID other than the exact id() string raises MARSHAL. Because the exception
        // has no members, nothing after the ID is read.
        if (!_rep_id.equals(id()))
            throw new org.omg.CORBA.MARSHAL("wrong id");
        return s;

    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, xNoSuchStatsSeries s)
    {
        // write the repository ID
        ostream.write_string(id());
    }
}
