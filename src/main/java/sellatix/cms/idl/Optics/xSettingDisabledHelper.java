/*
 * Marshals the xSettingDisabled exception, which has no members. write emits only its repository
 * id string, and read checks that string before returning a new instance. type caches an exception
 * TypeCode with an empty member list, and insert and extract pass the exception through an Any
 * using write and read.
 */
package sellatix.cms.idl.Optics;

/**
 * @brief Thrown when an Optics attribute is set that is disabled.
  **/
public final class xSettingDisabledHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            _type = orb.create_exception_tc (id (), "xSettingDisabled", new org.omg.CORBA.StructMember[] {
            });
        }
        return _type;
    }
    public static void insert (org.omg.CORBA.Any a, xSettingDisabled that)
    {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static xSettingDisabled extract (org.omg.CORBA.Any a)
    {
        org.omg.CORBA.portable.InputStream in = a.create_input_stream ();
        return read (in);
    }

    public static String id ()
    {
        return "IDL:Optics/xSettingDisabled:1.0";
    }

    public static xSettingDisabled read (org.omg.CORBA.portable.InputStream in)
    {
        xSettingDisabled result = new xSettingDisabled ();
        String _id = in.read_string ();
        // A mismatched id means the bytes belong to another exception, so MARSHAL is thrown before
        // anything is returned.
        if (!_id.equals (id ()))
            throw new org.omg.CORBA.MARSHAL ("wrong id");

        return result;
    }

    public static void write (org.omg.CORBA.portable.OutputStream out, xSettingDisabled that)
    {
        // Only the id is written, because the exception has no fields.
        out.write_string (id ());
    }

}
