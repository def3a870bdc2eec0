/*
 * Represents the six-member eAlarmSeverityRank IDL enum as a final class holding one shared
 * instance per code, and from_int turns a code back into its instance. The codes rise from
 * HIGHWATER_NO_ALARMS at 0 to HIGHWATER_CRITICAL at 5, so comparing value() results orders ranks
 * as they are listed; for example MINOR (3) is below MAJOR (4).
 */
package sellatix.cms.idl.Equipment;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class eAlarmSeverityRank
  implements IDLEntity
{
  /**
   * Set by the constructor; -1 is never the value of a published constant.
   */
  private int value = -1;
  public static final int _HIGHWATER_NO_ALARMS = 0;
  public static final eAlarmSeverityRank HIGHWATER_NO_ALARMS = new eAlarmSeverityRank(0);
  public static final int _HIGHWATER_NOT_REPORTED = 1;
  public static final eAlarmSeverityRank HIGHWATER_NOT_REPORTED = new eAlarmSeverityRank(1);
  public static final int _HIGHWATER_NOT_ALARMED = 2;
  public static final eAlarmSeverityRank HIGHWATER_NOT_ALARMED = new eAlarmSeverityRank(2);
  public static final int _HIGHWATER_MINOR = 3;
  public static final eAlarmSeverityRank HIGHWATER_MINOR = new eAlarmSeverityRank(3);
  public static final int _HIGHWATER_MAJOR = 4;
  public static final eAlarmSeverityRank HIGHWATER_MAJOR = new eAlarmSeverityRank(4);
  public static final int _HIGHWATER_CRITICAL = 5;
  public static final eAlarmSeverityRank HIGHWATER_CRITICAL = new eAlarmSeverityRank(5);
  
  public int value()
  {
    return this.value;
  }
  
  public static eAlarmSeverityRank from_int(int value)
  {
    switch (value)
    {
    case 0: 
      return HIGHWATER_NO_ALARMS;
    case 1: 
      return HIGHWATER_NOT_REPORTED;
    case 2: 
      return HIGHWATER_NOT_ALARMED;
    case 3: 
      return HIGHWATER_MINOR;
    case 4: 
      return HIGHWATER_MAJOR;
    case 5: 
      return HIGHWATER_CRITICAL;
    }
    // Codes below 0 or above 5 raise BAD_PARAM.
    throw new BAD_PARAM();
  }
  
  protected eAlarmSeverityRank(int value)
  {
    this.value = value;
  }
  
  Object readResolve()
    throws ObjectStreamException
  {
    // Keeps deserialized ranks identical to the shared constants.
    return from_int(value());
  }
}
