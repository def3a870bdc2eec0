/*
 * Control-mode type with two shared instances, POWER_CONTROL for 0 and ATTENUATION_CONTROL for 1.
 * value() gives the code, from_int returns the instance for a code, and readResolve swaps
 * deserialized objects for those instances.
 */
package sellatix.cms.idl.Optics;

public final class eVOAControlMode implements org.omg.CORBA.portable.IDLEntity
{
  private        int value = -1;

  public static final int _POWER_CONTROL = 0;
  public static final eVOAControlMode POWER_CONTROL = new eVOAControlMode(_POWER_CONTROL);
  public static final int _ATTENUATION_CONTROL = 1;
  public static final eVOAControlMode ATTENUATION_CONTROL = new eVOAControlMode(_ATTENUATION_CONTROL);

  public int value ()
  {
    return value;
  }

  /**
   * For example, from_int(1) yields ATTENUATION_CONTROL, while from_int(2) throws BAD_PARAM.
   */
  public static eVOAControlMode from_int (int value)
  {
    switch (value)
    {
      case _POWER_CONTROL:
        return POWER_CONTROL;
      case _ATTENUATION_CONTROL:
        return ATTENUATION_CONTROL;
      default:
        throw new org.omg.CORBA.BAD_PARAM ();
    }
  }

  protected eVOAControlMode (int value)
  {
    this.value = value;
  }

  Object readResolve() throws java.io.ObjectStreamException {
    return from_int(this.value());
  }
} // class eVOAControlMode
