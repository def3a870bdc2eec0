/*
 * Marshals sFCAttributes by writing the nested generic interface attributes followed by the line
 * admin info, each through its own helper, with nothing added between them. insert and extract
 * wrap read and write in an Any, and type() gives the matching struct TypeCode.
 */
package sellatix.cms.idl.FCMedia;

public final class sFCAttributesHelper
{
    public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.FCMedia.sFCAttributes that)
    {
        any.type (type ());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
        write (out, that);
        any.read_value (out.create_input_stream (), type ());
    }

    public static sellatix.cms.idl.FCMedia.sFCAttributes extract (org.omg.CORBA.Any any)
    {
        return read (any.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    public static org.omg.CORBA.TypeCode type ()
    {
        if (__typeCode == null)
        {
            // The member order here (base, then lineAdminInfo) must match the order of the calls
            // in read and write.
            __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.FCMedia.sFCAttributesHelper.id (), "sFCAttributes", new org.omg.CORBA.StructMember[]
            {
                new org.omg.CORBA.StructMember (
                        "base",
                        sellatix.cms.idl.If.sIfAttributesHelper.type (),
                        null),
                new org.omg.CORBA.StructMember (
                        "lineAdminInfo",
                        sellatix.cms.idl.FCMedia.sFCLineAdminInfoHelper.type (),
                        null)
            });
        }
        return __typeCode;
    }

    public static String id ()
    {
        return "IDL:FCMedia/sFCAttributes:1.0";
    }

    public static sellatix.cms.idl.FCMedia.sFCAttributes read (org.omg.CORBA.portable.InputStream istream)
    {
        sellatix.cms.idl.FCMedia.sFCAttributes value = new sellatix.cms.idl.FCMedia.sFCAttributes ();
        // base is read first because write sends it first. Swapping these calls would hand the
        // line admin bytes to the interface attributes reader.
        value.base = sellatix.cms.idl.If.sIfAttributesHelper.read (istream);
        value.lineAdminInfo = sellatix.cms.idl.FCMedia.sFCLineAdminInfoHelper.read (istream);
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.FCMedia.sFCAttributes value)
    {
        sellatix.cms.idl.If.sIfAttributesHelper.write (ostream, value.base);
        sellatix.cms.idl.FCMedia.sFCLineAdminInfoHelper.write (ostream, value.lineAdminInfo);
    }

}
