/*
 * Marshals the xBusy exception as its repository ID followed by the message string. read rejects a
 * stream whose ID differs with MARSHAL before touching the message. type caches an exception
 * TypeCode whose message member is a string bounded to 128 characters, and insert and extract wrap
 * write and read around an Any.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.ORB;

public final class xBusyHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null) {
            _type = ORB.init().create_exception_tc(id(), "xBusy", new org.omg.CORBA.StructMember[]{new org.omg.CORBA.StructMember("message", ORB.init().create_string_tc(128), null)});
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any a, xBusy that)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static xBusy extract(org.omg.CORBA.Any a)
    {
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:Equipment/xBusy:1.0";
    }

    public static xBusy read(org.omg.CORBA.portable.InputStream istream)
    {
        xBusy value = new xBusy();
        // read and discard the repository ID
        String _id = istream.read_string();
        if (!_id.equals(id()))
            throw new org.omg.CORBA.MARSHAL("wrong id");
        // Only message is restored; the exception text set by the no-argument constructor stays
        // the repository ID.
        value.message = istream.read_string();
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, xBusy value)
    {
        // write the repository ID
        ostream.write_string(id());
        ostream.write_string(value.message);
    }

}
