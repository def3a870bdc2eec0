/*
 * Carries an xProvisioningError through CORBA out or inout parameters, and delegates type, read
 * and write to xProvisioningErrorHelper.
 */
package sellatix.cms.idl.Optics;

/**
 * @brief Thrown when an error occurs while provisioning an attribute.
  **/
public final class xProvisioningErrorHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * _read replaces this with a new exception whose two fields come from the stream.
     */
    public xProvisioningError value = null;

    public xProvisioningErrorHolder ()
    {
    }

    public xProvisioningErrorHolder (xProvisioningError initial)
    {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return xProvisioningErrorHelper.type ();
    }

    public void _read (org.omg.CORBA.portable.InputStream in)
    {
        value = xProvisioningErrorHelper.read (in);
    }

    public void _write (org.omg.CORBA.portable.OutputStream out)
    {
        xProvisioningErrorHelper.write (out, value);
    }

}
