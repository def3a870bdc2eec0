/*
 * Marshals the xFeatureUnsupported exception, which has no members. write emits only its
 * repository id string, and read checks that string before returning a new instance. type caches
 * an exception TypeCode with an empty member list, and insert and extract pass the exception
 * through an Any using write and read.
 */
package sellatix.cms.idl.Optics;

/**
 * @brief Thrown when an optional feature is not supported.
  **/
public final class xFeatureUnsupportedHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // The empty StructMember array matches the wire form, which carries nothing after the
            // id.
            _type = orb.create_exception_tc (id (), "xFeatureUnsupported", new org.omg.CORBA.StructMember[] {
            });
        }
        return _type;
    }
    public static void insert (org.omg.CORBA.Any a, xFeatureUnsupported that)
    {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static xFeatureUnsupported extract (org.omg.CORBA.Any a)
    {
        org.omg.CORBA.portable.InputStream in = a.create_input_stream ();
        return read (in);
    }

    public static String id ()
    {
        return "IDL:Optics/xFeatureUnsupported:1.0";
    }

    public static xFeatureUnsupported read (org.omg.CORBA.portable.InputStream in)
    {
        xFeatureUnsupported result = new xFeatureUnsupported ();
        String _id = in.read_string ();
        // A different id means the stream holds another exception, so MARSHAL is thrown instead of
        // returning the wrong type.
        if (!_id.equals (id ()))
            throw new org.omg.CORBA.MARSHAL ("wrong id");

        return result;
    }

    public static void write (org.omg.CORBA.portable.OutputStream out, xFeatureUnsupported that)
    {
        out.write_string (id ());
    }

}
