/*
 * Represents six protection states as shared instances numbered 0 to 5 in declaration order. Each
 * constructor registers its instance in a static table at its number, and from_int looks the
 * number up there. As a result, decoded values and deserialized copies come back as the same
 * objects and can be compared with ==.
 */
package sellatix.cms.idl.Equipment;

public final class eProtectionState implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  /**
   * Must equal the number of constants. Adding a state means raising this value and adding the
   * name to the helper's TypeCode list in the same position.
   */
  private static int __size = 6;
  private static eProtectionState[] __array = new eProtectionState [__size];

  public static final int _NORMAL = 0;
  public static final eProtectionState NORMAL = new eProtectionState(_NORMAL);
  public static final int _LOCKED_ON = 1;
  public static final eProtectionState LOCKED_ON = new eProtectionState(_LOCKED_ON);
  public static final int _LOCKED_OUT = 2;
  public static final eProtectionState LOCKED_OUT = new eProtectionState(_LOCKED_OUT);
  public static final int _SWITCHED = 3;
  public static final eProtectionState SWITCHED = new eProtectionState(_SWITCHED);
  public static final int _UPGRADING = 4;
  public static final eProtectionState UPGRADING = new eProtectionState(_UPGRADING);
  public static final int _LOCKED_DUPLEX = 5;
  public static final eProtectionState LOCKED_DUPLEX = new eProtectionState(_LOCKED_DUPLEX);

  public int value ()
  {
    return __value;
  }

  public static eProtectionState from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected eProtectionState (int value)
  {
    __value = value;
    __array[__value] = this;
  }

  // Deserialized copies resolve to the shared constants.
  Object readResolve () throws java.io.ObjectStreamException
  {
    return from_int (value ());
  }
} // class eProtectionState
