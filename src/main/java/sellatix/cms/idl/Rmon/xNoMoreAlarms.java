package sellatix.cms.idl.Rmon;

import org.omg.CORBA.UserException;

/**
 * The exception xNoMoreAlarms.
 * Thrown when no more alarms can be created.
 *
 */
public final class xNoMoreAlarms extends UserException
{
  /**
   * The default message is the repository id.
   */
  public xNoMoreAlarms() 
  {
    super(xNoMoreAlarmsHelper.id());
  }
  /**
   * The reason is kept locally only; marshalling sends just the id.
   */
  public xNoMoreAlarms(String reason) 
  {
    super(reason);
  }
}
