/*
 * An exception reporting a failed provisioning attempt, carrying an error code and a
 * uAdditionalInfo with the detail for that code. The constructors differ only in the reason text
 * passed to UserException and in whether the two fields are set.
 */
package sellatix.cms.idl.Optics;

/**
 * @brief Thrown when an error occurs while provisioning an attribute.
  **/
public final class xProvisioningError extends org.omg.CORBA.UserException
{
    /**
     * Both fields are public and left null by the no-argument constructor;
     * xProvisioningErrorHelper.read fills them after construction.
     */
    public eOpticsProvisioningError	errorCode;
    public uAdditionalInfo errorExtraInfo;
    public xProvisioningError ()
    {
        super(xProvisioningErrorHelper.id());
    }
    public xProvisioningError (String __why, eOpticsProvisioningError _errorCode, uAdditionalInfo _errorExtraInfo)
    {
        // The reason text is the repository id with the given text appended directly, with no
        // separator between them.
        super(xProvisioningErrorHelper.id() + "" + __why);
        errorCode = _errorCode;
        errorExtraInfo = _errorExtraInfo;
    }

    public xProvisioningError (eOpticsProvisioningError _errorCode, uAdditionalInfo _errorExtraInfo)
    {
        super(xProvisioningErrorHelper.id());
        errorCode = _errorCode;
        errorExtraInfo = _errorExtraInfo;
    }

}
