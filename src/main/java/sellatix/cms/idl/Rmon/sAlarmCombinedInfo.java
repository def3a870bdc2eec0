/*
 * Plain record pairing an alarm index with that alarm's settings and runtime state. Its fields are
 * public and unchecked, and the constructor stores the nested objects by reference.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.portable.IDLEntity;

public final class sAlarmCombinedInfo implements IDLEntity
{
  public short alarmIndex = (short)0;
  public sellatix.cms.idl.Rmon.sAlarmAdminInfo adminInfo = null;
  public sellatix.cms.idl.Rmon.sAlarmRunTimeInfo runTimeInfo = null;

  public sAlarmCombinedInfo ()
  {
  } // ctor

  public sAlarmCombinedInfo (short _alarmIndex, sellatix.cms.idl.Rmon.sAlarmAdminInfo _adminInfo, sellatix.cms.idl.Rmon.sAlarmRunTimeInfo _runTimeInfo)
  {
    alarmIndex = _alarmIndex;
    adminInfo = _adminInfo;
    runTimeInfo = _runTimeInfo;
  } // ctor

} // class sAlarmCombinedInfo
