/*
 * Models a closed set of eight provisioning error codes as shared instances, one for each int from
 * 0 through 7. Each constant pairs a public int, usable in switch statements, with its instance.
 * from_int maps an int back to the shared instance and value() gives the int, so the two undo each
 * other for codes 0 to 7. readResolve sends Java deserialization through from_int so that copies
 * collapse back onto the eight constants.
 */
package sellatix.cms.idl.Optics;

public final class eOpticsProvisioningError implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Set only by the constructor, which replaces the -1 initializer.
   */
  private        int value = -1;

  public static final int _ATTR_IS_READONLY = 0;
  public static final eOpticsProvisioningError ATTR_IS_READONLY = new eOpticsProvisioningError(_ATTR_IS_READONLY);
  public static final int _ATTR_IS_UNSUPPORTED = 1;
  public static final eOpticsProvisioningError ATTR_IS_UNSUPPORTED = new eOpticsProvisioningError(_ATTR_IS_UNSUPPORTED);
  public static final int _VALUE_INCOMPATIBLE = 2;
  public static final eOpticsProvisioningError VALUE_INCOMPATIBLE = new eOpticsProvisioningError(_VALUE_INCOMPATIBLE);
  public static final int _VALUE_OUT_OF_RANGE = 3;
  public static final eOpticsProvisioningError VALUE_OUT_OF_RANGE = new eOpticsProvisioningError(_VALUE_OUT_OF_RANGE);
  public static final int _FAIL_CROSS_DEGRADE = 4;
  public static final eOpticsProvisioningError FAIL_CROSS_DEGRADE = new eOpticsProvisioningError(_FAIL_CROSS_DEGRADE);
  public static final int _LOW_GREATER_THAN_HIGH = 5;
  public static final eOpticsProvisioningError LOW_GREATER_THAN_HIGH = new eOpticsProvisioningError(_LOW_GREATER_THAN_HIGH);
  public static final int _THR_ADJUST_FAILED = 6;
  public static final eOpticsProvisioningError THR_ADJUST_FAILED = new eOpticsProvisioningError(_THR_ADJUST_FAILED);
  public static final int _POWER_CALIBRATION_NOT_ALLOWED = 7;
  public static final eOpticsProvisioningError POWER_CALIBRATION_NOT_ALLOWED = new eOpticsProvisioningError(_POWER_CALIBRATION_NOT_ALLOWED);

  public int value ()
  {
    return value;
  }

  /**
   * Example: from_int(3) returns VALUE_OUT_OF_RANGE, while a code outside 0..7 such as 8 or -1
   * throws BAD_PARAM; eOpticsProvisioningErrorHelper.read relies on this to reject unknown codes
   * from the wire.
   */
  public static eOpticsProvisioningError from_int (int value)
  {
    switch (value)
    {
      case _ATTR_IS_READONLY:
        return ATTR_IS_READONLY;
      case _ATTR_IS_UNSUPPORTED:
        return ATTR_IS_UNSUPPORTED;
      case _VALUE_INCOMPATIBLE:
        return VALUE_INCOMPATIBLE;
      case _VALUE_OUT_OF_RANGE:
        return VALUE_OUT_OF_RANGE;
      case _FAIL_CROSS_DEGRADE:
        return FAIL_CROSS_DEGRADE;
      case _LOW_GREATER_THAN_HIGH:
        return LOW_GREATER_THAN_HIGH;
      case _THR_ADJUST_FAILED:
        return THR_ADJUST_FAILED;
      case _POWER_CALIBRATION_NOT_ALLOWED:
        return POWER_CALIBRATION_NOT_ALLOWED;
      default:
        throw new org.omg.CORBA.BAD_PARAM ();
    }
  }

  /**
   * Because the class is final, only the constant initializers above call this.
   */
  protected eOpticsProvisioningError (int value)
  {
    this.value = value;
  }

  /**
   * Deserialization produces a fresh object, so the matching constant is returned in its place to
   * keep identity tests such as error == VALUE_OUT_OF_RANGE working; a stored code outside 0..7
   * fails with BAD_PARAM.
   */
  Object readResolve() throws java.io.ObjectStreamException {
    return from_int(this.value());
  }
} // class eOpticsProvisioningError
