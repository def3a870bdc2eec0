/*
 * Represents fifteen module operations as shared constant objects with codes 0 to 14, so two
 * references to the same operation are always the same instance. Callers send value() across the
 * wire and rebuild it with from_int, which returns the existing constant or throws BAD_PARAM for
 * any other code. readResolve applies that lookup after Java deserialization, so no deserialized
 * copy survives.
 */
package sellatix.cms.idl.Equipment;

public final class eModuleOp implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Code of this operation; the constructor overwrites the -1 default for every constant.
   */
  private int value = -1;

  public static final int _RESET = 0;
  public static final eModuleOp RESET = new eModuleOp(_RESET);
  public static final int _CLEAR = 1;
  public static final eModuleOp CLEAR = new eModuleOp(_CLEAR);
  public static final int _LOCKOUT = 2;
  public static final eModuleOp LOCKOUT = new eModuleOp(_LOCKOUT);
  public static final int _LOCKON = 3;
  public static final eModuleOp LOCKON = new eModuleOp(_LOCKON);
  public static final int _SWITCH_NORMAL = 4;
  public static final eModuleOp SWITCH_NORMAL = new eModuleOp(_SWITCH_NORMAL);
  public static final int _UPGRADE_SPAN = 5;
  public static final eModuleOp UPGRADE_SPAN = new eModuleOp(_UPGRADE_SPAN);
  public static final int _TEST_LEDS = 6;
  public static final eModuleOp TEST_LEDS = new eModuleOp(_TEST_LEDS);
  public static final int _UNLOCK = 7;
  public static final eModuleOp UNLOCK = new eModuleOp(_UNLOCK);
  public static final int _LOCK_DUPLEX = 8;
  public static final eModuleOp LOCK_DUPLEX = new eModuleOp(_LOCK_DUPLEX);
  public static final int _UNLOCK_DUPLEX = 9;
  public static final eModuleOp UNLOCK_DUPLEX = new eModuleOp(_UNLOCK_DUPLEX);
  public static final int _SOFT_RESET = 10;
  public static final eModuleOp SOFT_RESET = new eModuleOp(_SOFT_RESET);
  public static final int _FORCE_SOFT_RESET = 11;
  public static final eModuleOp FORCE_SOFT_RESET = new eModuleOp(_FORCE_SOFT_RESET);
  /**
   * Codes are not grouped by kind: FORCE_HARD_RESET is 12 while HARD_RESET is 13, so compare
   * against the named constants rather than relying on code order.
   */
  public static final int _FORCE_HARD_RESET = 12;
  public static final eModuleOp FORCE_HARD_RESET = new eModuleOp(_FORCE_HARD_RESET);
  public static final int _HARD_RESET = 13;
  public static final eModuleOp HARD_RESET = new eModuleOp(_HARD_RESET);
  public static final int _FORCE_FPGA_UPDATE = 14;
  public static final eModuleOp FORCE_FPGA_UPDATE = new eModuleOp(_FORCE_FPGA_UPDATE);


  public int value ()
  {
    return value;
  }

  /**
   * Matches case by case, so the lookup does not depend on code order; for example 11 gives
   * FORCE_SOFT_RESET and 15 falls to default.
   */
  public static eModuleOp from_int (int value)
  {
    switch (value)
    {
      case _RESET:
        return RESET;
      case _CLEAR:
        return CLEAR;
      case _LOCKOUT:
        return LOCKOUT;
      case _LOCKON:
        return LOCKON;
      case _SWITCH_NORMAL:
        return SWITCH_NORMAL;
      case _UPGRADE_SPAN:
        return UPGRADE_SPAN;
      case _TEST_LEDS:
        return TEST_LEDS;
      case _UNLOCK:
        return UNLOCK;
      case _LOCK_DUPLEX:
        return LOCK_DUPLEX;
      case _UNLOCK_DUPLEX:
        return UNLOCK_DUPLEX;
      case _SOFT_RESET:
        return SOFT_RESET;
      case _FORCE_SOFT_RESET:
        return FORCE_SOFT_RESET;
      case _FORCE_HARD_RESET:
        return FORCE_HARD_RESET;
      case _HARD_RESET:
        return HARD_RESET;
      case _FORCE_FPGA_UPDATE:
        return FORCE_FPGA_UPDATE;
      default:
        throw new org.omg.CORBA.BAD_PARAM ();
    }
  }

  /**
   * Only the static constants above are built through here, each with its own code; from_int never
   * calls it.
   */
  protected eModuleOp (int value)
  {
    this.value = value;
  }

  /**
   * Hands back the shared constant for the deserialized code, and throws BAD_PARAM if the code is
   * unknown.
   */
  java.lang.Object readResolve () throws java.io.ObjectStreamException
  {
    return from_int (value ());
  }

}
