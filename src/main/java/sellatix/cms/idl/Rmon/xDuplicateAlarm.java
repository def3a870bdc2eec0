package sellatix.cms.idl.Rmon;

import org.omg.CORBA.UserException;

/**
 * Thrown when an alarm duplicates an existing one.
 *
 */
public final class xDuplicateAlarm extends UserException
{
  /**
   * With no argument, the repository id is used as the exception message.
   */
  public xDuplicateAlarm() 
  {
    super(xDuplicateAlarmHelper.id());
  }
  /**
   * The reason is only a local message; the helper never marshals it, so it is lost across the
   * wire.
   */
  public xDuplicateAlarm(String reason) 
  {
    super(reason);
  }
}
