/*
 * Marshals the data-free xAlreadyLocked exception. write sends only its repository ID, and read
 * checks that ID before returning a new instance. type caches an exception TypeCode with no
 * members, and insert and extract go through write and read via an Any.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.ORB;

public final class xAlreadyLockedHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null) {
            _type = ORB.init().create_exception_tc(id(), "xAlreadyLocked", new org.omg.CORBA.StructMember[]{});
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any a, xAlreadyLocked that)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static xAlreadyLocked extract(org.omg.CORBA.Any a)
    {
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:Equipment/xAlreadyLocked:1.0";
    }

    public static xAlreadyLocked read(org.omg.CORBA.portable.InputStream istream)
    {
        xAlreadyLocked value = new xAlreadyLocked();
        // read and discard the repository ID
        String _id = istream.read_string();
        // A different ID means the stream holds another exception, so this throws MARSHAL with
        // "wrong id" instead of returning.
        if (!_id.equals(id()))
            throw new org.omg.CORBA.MARSHAL("wrong id");
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, xAlreadyLocked value)
    {
        // write the repository ID
        ostream.write_string(id());
    }

}
