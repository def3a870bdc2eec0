/*
 * Two-state port type with STANDBY at 0 and ACTIVE at 1, kept as shared instances. from_int maps
 * codes to those instances and rejects other codes with BAD_PARAM, and readResolve lets
 * deserialization return the same instances.
 */
package sellatix.cms.idl.Optics;

public final class eSwitchablePortState implements org.omg.CORBA.portable.IDLEntity
{
  private        int value = -1;

  public static final int _STANDBY = 0;
  public static final eSwitchablePortState STANDBY = new eSwitchablePortState(_STANDBY);
  public static final int _ACTIVE = 1;
  public static final eSwitchablePortState ACTIVE = new eSwitchablePortState(_ACTIVE);

  public int value ()
  {
    return value;
  }

  public static eSwitchablePortState from_int (int value)
  {
    switch (value)
    {
      case _STANDBY:
        return STANDBY;
      case _ACTIVE:
        return ACTIVE;
      default:
        throw new org.omg.CORBA.BAD_PARAM ();
    }
  }

  /**
   * Because the class is final, only the two constants above call this.
   */
  protected eSwitchablePortState (int value)
  {
    this.value = value;
  }

  Object readResolve() throws java.io.ObjectStreamException {
    return from_int(this.value());
  }
} // class eSwitchablePortState
