/*
 * Represents one of seven equipment states as shared constant objects with codes 0 to 6, so
 * instances compare with ==. from_int turns a code into its constant and throws BAD_PARAM for any
 * other code. readResolve applies the same lookup after Java deserialization.
 */
package sellatix.cms.idl.Equipment;

public final class eEqState implements org.omg.CORBA.portable.IDLEntity
{
  private int value = -1;

  public static final int _NOT_PRESENT = 0;
  public static final eEqState NOT_PRESENT = new eEqState(_NOT_PRESENT);
  public static final int _MISMATCH = 1;
  public static final eEqState MISMATCH = new eEqState(_MISMATCH);
  public static final int _LOADING = 2;
  public static final eEqState LOADING = new eEqState(_LOADING);
  public static final int _FAILED = 3;
  public static final eEqState FAILED = new eEqState(_FAILED);
  public static final int _STANDBY = 4;
  public static final eEqState STANDBY = new eEqState(_STANDBY);
  public static final int _ACTIVE = 5;
  public static final eEqState ACTIVE = new eEqState(_ACTIVE);
  public static final int _DELETED = 6;
  public static final eEqState DELETED = new eEqState(_DELETED);


  public int value ()
  {
    return value;
  }

  /**
   * For example, 5 returns ACTIVE and 7 falls to default; no new instance is ever created.
   */
  public static eEqState from_int (int value)
  {
    switch (value)
    {
      case _NOT_PRESENT:
        return NOT_PRESENT;
      case _MISMATCH:
        return MISMATCH;
      case _LOADING:
        return LOADING;
      case _FAILED:
        return FAILED;
      case _STANDBY:
        return STANDBY;
      case _ACTIVE:
        return ACTIVE;
      case _DELETED:
        return DELETED;
      default:
        throw new org.omg.CORBA.BAD_PARAM ();
    }
  }

  protected eEqState (int value)
  {
    this.value = value;
  }

  /**
   * Replaces a deserialized copy with the shared constant that has the same code.
   */
  java.lang.Object readResolve () throws java.io.ObjectStreamException
  {
    return from_int (value ());
  }

}
