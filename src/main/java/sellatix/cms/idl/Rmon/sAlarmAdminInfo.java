/*
 * Plain record of one alarm's settings, with public, unchecked fields. sAlarmAdminInfoHelper reads
 * and writes these fields in declaration order. The full constructor assigns each argument as
 * given and keeps the caller's alarmOwner array rather than a copy.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.portable.IDLEntity;

public final class sAlarmAdminInfo implements IDLEntity
{
  /* Alarm entry fields */
  public int ifIndex = (int)0;
  public sellatix.cms.idl.Rmon.eStatsId variable = null;
  public sellatix.cms.idl.Rmon.eAlarmType alarmType = null;
  public sellatix.cms.idl.Rmon.eAlarmSampleType sampleType = null;
  public int interval = (int)0;
  public long risingThreshold = (long)0;
  public long fallingThreshold = (long)0;
  /**
   * Must hold at least 32 chars when it is written; decoded records always get exactly 32.
   */
  public char alarmOwner[] = null;

  public sAlarmAdminInfo ()
  {
  } // ctor

  public sAlarmAdminInfo (int _ifIndex, sellatix.cms.idl.Rmon.eStatsId _variable, sellatix.cms.idl.Rmon.eAlarmType _alarmType, sellatix.cms.idl.Rmon.eAlarmSampleType _sampleType, int _interval, long _risingThreshold, long _fallingThreshold, char[] _alarmOwner)
  {
    ifIndex = _ifIndex;
    variable = _variable;
    alarmType = _alarmType;
    sampleType = _sampleType;
    interval = _interval;
    risingThreshold = _risingThreshold;
    fallingThreshold = _fallingThreshold;
    alarmOwner = _alarmOwner;
  } // ctor

} // class sAlarmAdminInfo
