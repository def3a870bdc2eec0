/*
 * Marshals xNoSuchSampleIndex for CORBA. type() builds a TypeCode for an exception with no members
 * on its first call and keeps it in a static field. write puts only the repository ID string on a
 * stream, and read checks that ID and returns a new instance. insert and extract run the same
 * write and read through an Any.
 */
package sellatix.cms.idl.FCMedia;

public final class xNoSuchSampleIndexHelper
{
    /**
     * Stays null until the first type() call, then holds the cached TypeCode for every later call.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null)
        {
            _type = org.omg.CORBA.ORB.init().create_exception_tc(id(), "xNoSuchSampleIndex", new org.omg.CORBA.StructMember[0]);
        }

        return _type;
    }

    public static void insert (org.omg.CORBA.Any any, xNoSuchSampleIndex s)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
        // Reads the bytes just written back into the Any, so its stored value matches the TypeCode
        // set above.
        any.read_value(out.create_input_stream(), type());
    }

    public static xNoSuchSampleIndex extract(org.omg.CORBA.Any any)
    {
        return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:FCMedia/xNoSuchSampleIndex:1.0";
    }

    public static xNoSuchSampleIndex read(org.omg.CORBA.portable.InputStream istream)
    {
        xNoSuchSampleIndex s = new xNoSuchSampleIndex();
        // read and check the repository ID
        String _rep_id = istream.read_string();
        // Any string other than the exact one from id() ends the read with MARSHAL. No fields
        // follow the ID, so nothing more is read from the stream.
        if (!_rep_id.equals(id()))
            throw new org.omg.CORBA.MARSHAL("wrong id");
        return s;

    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, xNoSuchSampleIndex s)
    {
        // write the repository ID
        ostream.write_string(id());
    }
}
