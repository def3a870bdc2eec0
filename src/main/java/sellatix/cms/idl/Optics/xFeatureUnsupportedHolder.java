/*
 * Carries an xFeatureUnsupported through CORBA out or inout parameters, and delegates type, read
 * and write to xFeatureUnsupportedHelper.
 */
package sellatix.cms.idl.Optics;

/**
 * @brief Thrown when an optional feature is not supported.
  **/
public final class xFeatureUnsupportedHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * _read replaces this with a newly built instance, so any reason text on the previous object
     * is not carried over.
     */
    public xFeatureUnsupported value = null;

    public xFeatureUnsupportedHolder ()
    {
    }

    public xFeatureUnsupportedHolder (xFeatureUnsupported initial)
    {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return xFeatureUnsupportedHelper.type ();
    }

    public void _read (org.omg.CORBA.portable.InputStream in)
    {
        value = xFeatureUnsupportedHelper.read (in);
    }

    public void _write (org.omg.CORBA.portable.OutputStream out)
    {
        xFeatureUnsupportedHelper.write (out, value);
    }

}
