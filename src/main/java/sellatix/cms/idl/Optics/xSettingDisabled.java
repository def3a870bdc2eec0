package sellatix.cms.idl.Optics;

/**
 * @brief Thrown when an Optics attribute is set that is disabled.
  **/
public final class xSettingDisabled extends org.omg.CORBA.UserException
{
    /**
     * The repository id becomes the exception message.
     */
    public xSettingDisabled ()
    {
        super(xSettingDisabledHelper.id());
    }
    public xSettingDisabled (String __why)
    {
        super(__why);
    }
}
