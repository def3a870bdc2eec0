/*
 * Represents the four alarm types as fixed singleton instances keyed by codes 0–3, with lookup by
 * code and identity kept after Java deserialization.
 */
package sellatix.cms.idl.Rmon;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class eAlarmType
  implements IDLEntity
{
  private int __value;
  private static int __size = 4;
  /**
   * Must be initialized before the constants below, since each constructor writes into it.
   * Declared after them, the array would still be null and class loading would fail.
   */
  private static eAlarmType __array [] = new eAlarmType [__size];

  public static final int _ALARM_TYPE_UNKNOWN = 0;
  public static final eAlarmType ALARM_TYPE_UNKNOWN = new eAlarmType (_ALARM_TYPE_UNKNOWN);
  public static final int _ALARM_TYPE_RISING = 1;
  public static final eAlarmType ALARM_TYPE_RISING = new eAlarmType (_ALARM_TYPE_RISING);
  public static final int _ALARM_TYPE_FALLING = 2;
  public static final eAlarmType ALARM_TYPE_FALLING = new eAlarmType (_ALARM_TYPE_FALLING);
  public static final int _ALARM_TYPE_RISING_OR_FALLING = 3;
  public static final eAlarmType ALARM_TYPE_RISING_OR_FALLING = new eAlarmType (_ALARM_TYPE_RISING_OR_FALLING);

  public int value ()
  {
    return __value;
  }

  public static eAlarmType from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new BAD_PARAM ();
  }

  protected eAlarmType (int value)
  {
    __value = value;
    // Registering the instance under its code lets from_int hand back this same object, so ==
    // comparison works.
    __array[__value] = this;
  }
  Object readResolve() throws ObjectStreamException
  {
    return from_int (value ());
  }
} // eAlarmType
