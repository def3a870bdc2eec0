/*
 * Marshals the field-free xCommFail exception. write sends just its repository ID, and read
 * verifies that ID, throwing MARSHAL on a mismatch, before returning a fresh instance.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.ORB;

public final class xCommFailHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null) {
            // An exception TypeCode with an empty member list, created on the first call and
            // cached in _type.
            _type = ORB.init().create_exception_tc(id(), "xCommFail", new org.omg.CORBA.StructMember[]{});
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any a, xCommFail that)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static xCommFail extract(org.omg.CORBA.Any a)
    {
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:Equipment/xCommFail:1.0";
    }

    public static xCommFail read(org.omg.CORBA.portable.InputStream istream)
    {
        xCommFail value = new xCommFail();
        // read and discard the repository ID
        String _id = istream.read_string();
        if (!_id.equals(id()))
            throw new org.omg.CORBA.MARSHAL("wrong id");
        // Nothing follows the ID on the stream, so the returned exception carries only the default
        // message.
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, xCommFail value)
    {
        // write the repository ID
        ostream.write_string(id());
    }

}
