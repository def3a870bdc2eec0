package sellatix.cms.idl.Optics;

/**
 * @brief Thrown when an optional feature is not supported.
  **/
public final class xFeatureUnsupported extends org.omg.CORBA.UserException
{
    /**
     * Uses the repository id as the exception message.
     */
    public xFeatureUnsupported ()
    {
        super(xFeatureUnsupportedHelper.id());
    }
    public xFeatureUnsupported (String __why)
    {
        super(__why);
    }
}
