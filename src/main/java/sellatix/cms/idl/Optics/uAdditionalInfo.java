/*
 * Holds one of several kinds of detail for a provisioning error, selected by an
 * eOpticsProvisioningError code: a range, a threshold range, a count of provisioned circuits, or a
 * text message. Each setter stores its value and sets the discriminator to match. Each getter
 * throws BAD_OPERATION unless the discriminator selects its branch, so callers must call a setter
 * first and should check discriminator() before calling a getter.
 */
package sellatix.cms.idl.Optics;

import org.omg.CORBA.portable.IDLEntity;

/**
 * @brief Used to provide the setting that caused the problem.
 * <pre>
 *  VALUE_OUT_OF_RANGE            (provides a range)
 *  THR_ADJUST_FAILED             (provides a range)
 *  POWER_CALIBRATION_NOT_ALLOWED (provides a number of provisioned circuits)
 *  any other error               (provides a message)
 * </pre>
  **/
public final class uAdditionalInfo implements IDLEntity
{
    /**
     * Stays null until a setter runs, so every branch getter throws BAD_OPERATION on a new
     * instance. Switching to another branch leaves the old branch's field set, but the getter for
     * that field then throws.
     */
    private eOpticsProvisioningError discriminator;
    private sRange range;
    private sRange ThRange;
    private int provisionedCircuits;
    private String message;
    public uAdditionalInfo ()
    {
    }

    public eOpticsProvisioningError discriminator ()
    {
        return discriminator;
    }

    public sRange range ()
    {
        // The range branch is reached only through VALUE_OUT_OF_RANGE, even though ThRange holds
        // the same sRange type.
        if (discriminator != eOpticsProvisioningError.VALUE_OUT_OF_RANGE)
            throw new org.omg.CORBA.BAD_OPERATION ();
        return range;
    }

    public void range (sRange value)
    {
        discriminator = eOpticsProvisioningError.VALUE_OUT_OF_RANGE;
        range = value;
    }

    public sRange ThRange ()
    {
        if (discriminator != eOpticsProvisioningError.THR_ADJUST_FAILED)
            throw new org.omg.CORBA.BAD_OPERATION ();
        return ThRange;
    }

    public void ThRange (sRange value)
    {
        discriminator = eOpticsProvisioningError.THR_ADJUST_FAILED;
        ThRange = value;
    }

    public int provisionedCircuits ()
    {
        if (discriminator != eOpticsProvisioningError.POWER_CALIBRATION_NOT_ALLOWED)
            throw new org.omg.CORBA.BAD_OPERATION ();
        return provisionedCircuits;
    }

    public void provisionedCircuits (int value)
    {
        discriminator = eOpticsProvisioningError.POWER_CALIBRATION_NOT_ALLOWED;
        provisionedCircuits = value;
    }

    public String message ()
    {
        // Five codes select the message branch. For example, FAIL_CROSS_DEGRADE returns the
        // message, while VALUE_OUT_OF_RANGE throws.
        if ((discriminator != eOpticsProvisioningError.ATTR_IS_READONLY) && (discriminator != eOpticsProvisioningError.ATTR_IS_UNSUPPORTED) && (discriminator != eOpticsProvisioningError.VALUE_INCOMPATIBLE) && (discriminator != eOpticsProvisioningError.FAIL_CROSS_DEGRADE) && (discriminator != eOpticsProvisioningError.LOW_GREATER_THAN_HIGH))
            throw new org.omg.CORBA.BAD_OPERATION ();
        return message;
    }

    public void message (String value)
    {
        // With no code given, the message branch is tagged ATTR_IS_READONLY. Use the two-argument
        // form to tag it with any of the other four message codes.
        discriminator = eOpticsProvisioningError.ATTR_IS_READONLY;
        message = value;
    }

    /**
     * Every test reads the argument, which must be one of the five message codes.
     */
    public void message (eOpticsProvisioningError __discriminator, String value)
    {
        if ((__discriminator != eOpticsProvisioningError.ATTR_IS_READONLY) && (__discriminator != eOpticsProvisioningError.ATTR_IS_UNSUPPORTED) && (__discriminator != eOpticsProvisioningError.VALUE_INCOMPATIBLE) && (__discriminator != eOpticsProvisioningError.FAIL_CROSS_DEGRADE) && (__discriminator != eOpticsProvisioningError.LOW_GREATER_THAN_HIGH))
            throw new org.omg.CORBA.BAD_OPERATION ();
        // The discriminator is set only after the check passes, so a rejected call leaves the
        // union unchanged.
        discriminator = __discriminator;
        message = value;
    }
}
