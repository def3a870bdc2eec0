/*
 * Marshals xProvisioningError as the repository id string, then errorCode, then errorExtraInfo;
 * read checks the id and fills the two fields in that same order. type caches an exception
 * TypeCode that lists those two members. insert and extract move the exception through an Any
 * using write and read.
 */
package sellatix.cms.idl.Optics;

/**
 * @brief Thrown when an error occurs while provisioning an attribute.
  **/
public final class xProvisioningErrorHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // The member order must match the field order used by read and write.
            _type = orb.create_exception_tc (id (), "xProvisioningError", new org.omg.CORBA.StructMember[] {
                new org.omg.CORBA.StructMember ("errorCode", eOpticsProvisioningErrorHelper.type(), null),
                new org.omg.CORBA.StructMember ("errorExtraInfo", uAdditionalInfoHelper.type(), null)
            });
        }
        return _type;
    }
    public static void insert (org.omg.CORBA.Any a, xProvisioningError that)
    {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static xProvisioningError extract (org.omg.CORBA.Any a)
    {
        org.omg.CORBA.portable.InputStream in = a.create_input_stream ();
        return read (in);
    }

    public static String id ()
    {
        return "IDL:Optics/xProvisioningError:1.0";
    }

    public static xProvisioningError read (org.omg.CORBA.portable.InputStream in)
    {
        xProvisioningError result = new xProvisioningError ();
        String _id = in.read_string ();
        if (!_id.equals (id ()))
            throw new org.omg.CORBA.MARSHAL ("wrong id");
        // errorCode and the discriminator inside errorExtraInfo are read separately, so nothing
        // here forces them to agree.
        result.errorCode = eOpticsProvisioningErrorHelper.read (in);
        result.errorExtraInfo = uAdditionalInfoHelper.read (in);
        return result;
    }

    public static void write (org.omg.CORBA.portable.OutputStream out, xProvisioningError that)
    {
        out.write_string (id ());
        eOpticsProvisioningErrorHelper.write (out, that.errorCode);
        // uAdditionalInfoHelper.write reads the union's discriminator, so a setter must have been
        // called on errorExtraInfo before the exception is marshalled.
        uAdditionalInfoHelper.write (out, that.errorExtraInfo);
    }

}
