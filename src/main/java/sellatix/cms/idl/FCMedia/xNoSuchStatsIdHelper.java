/*
 * Marshals xNoSuchStatsId for CORBA. The exception carries no fields, so write sends only its
 * repository ID and read rebuilds a fresh instance after checking that ID. type() creates the
 * member-less exception TypeCode once and reuses it. insert and extract route the same read and
 * write through an Any.
 */
package sellatix.cms.idl.FCMedia;

public final class xNoSuchStatsIdHelper
{
    /**
     * Null until the first type() call; after that the same TypeCode object is returned.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null)
        {
            _type = org.omg.CORBA.ORB.init().create_exception_tc(id(), "xNoSuchStatsId", new org.omg.CORBA.StructMember[0]);
        }

        return _type;
    }

    public static void insert (org.omg.CORBA.Any any, xNoSuchStatsId s)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
        any.read_value(out.create_input_stream(), type());
    }

    public static xNoSuchStatsId extract(org.omg.CORBA.Any any)
    {
        return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:FCMedia/xNoSuchStatsId:1.0";
    }

    public static xNoSuchStatsId read(org.omg.CORBA.portable.InputStream istream)
    {
        xNoSuchStatsId s = new xNoSuchStatsId();
        // read and check the repository ID
        String _rep_id = istream.read_string();
        // A mismatched ID raises MARSHAL instead of returning an instance; a matching ID returns a
        // new exception carrying only its default message.
        if (!_rep_id.equals(id()))
            throw new org.omg.CORBA.MARSHAL("wrong id");
        return s;

    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, xNoSuchStatsId s)
    {
        // write the repository ID
        ostream.write_string(id());
    }
}
