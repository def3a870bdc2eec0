package sellatix.cms.idl.Rmon;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

/**This class maps an IDL enum to a Java value class.*/
public final class eAlarmSampleType implements IDLEntity
{
  private int __value;
  /**
   * Must equal the number of constants declared below; from_int rejects anything outside
   * 0..__size-1.
   */
  private static int __size = 3;
  /**
   * Filled by the constructor, so each constant lands at the index of its own int value.
   */
  private static eAlarmSampleType __array[] = new eAlarmSampleType[__size];
  public static final int _ALARM_SAMPLE_TYPE_UNKNOWN = 0;
  /** ALARM_SAMPLE_TYPE_UNKNOWN is the Enum for the eAlarmSampleType IDL enumeration.*/
  public static final eAlarmSampleType ALARM_SAMPLE_TYPE_UNKNOWN = new eAlarmSampleType
    (_ALARM_SAMPLE_TYPE_UNKNOWN);
  public static final int _ALARM_SAMPLE_TYPE_ABSOLUTE = 1;
  /** ALARM_SAMPLE_TYPE_ABSOLUTE is the Enum for the eAlarmSampleType IDL enumeration.*/
  public static final eAlarmSampleType ALARM_SAMPLE_TYPE_ABSOLUTE = new eAlarmSampleType
    (_ALARM_SAMPLE_TYPE_ABSOLUTE);
  public static final int _ALARM_SAMPLE_TYPE_RELATIVE = 2;
  /** ALARM_SAMPLE_TYPE_RELATIVE is the Enum for the eAlarmSampleType IDL enumeration.*/
  public static final eAlarmSampleType ALARM_SAMPLE_TYPE_RELATIVE = new eAlarmSampleType
    (_ALARM_SAMPLE_TYPE_RELATIVE);

  public int value ()
  {
    return __value;
  }
  public static eAlarmSampleType from_int (int value)
  {
    // Out-of-range ints, including negatives and values from a newer peer, raise BAD_PARAM instead
    // of returning null.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new BAD_PARAM ();
  }
  /**
   * Indexes __array by value, so a value at or above __size throws ArrayIndexOutOfBoundsException
   * during class initialization.
   */
  protected eAlarmSampleType (int value)
  {
    __value = value;
    __array[__value] = this;
  }
  /**
   * Deserialization hands back the shared constant, so instances can be compared with ==.
   */
  Object readResolve () throws ObjectStreamException
  {
    return from_int (value ());
  }
}
