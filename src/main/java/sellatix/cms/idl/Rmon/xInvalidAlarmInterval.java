package sellatix.cms.idl.Rmon;

import org.omg.CORBA.UserException;

/**
 * The exception xInvalidAlarmInterval
 * Thrown when an alarm is given an invalid alarm interval.
 */
public final class xInvalidAlarmInterval extends UserException
{
  /**
   * With no argument, the message defaults to the repository id.
   */
  public xInvalidAlarmInterval() 
  {
    super(xInvalidAlarmIntervalHelper.id());
  }
  /**
   * The reason stays local; marshalling sends only the id.
   */
  public xInvalidAlarmInterval(String reason) 
  {
    super(reason);
  }
}
