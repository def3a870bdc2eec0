package sellatix.cms.idl.Rmon;

import org.omg.CORBA.UserException;

/**
 * The exception xInvalidAlarmThresholds
 * Thrown when an alarm is given invalid threshold parameters.
 */
public final class xInvalidAlarmThresholds extends UserException
{
  /**
   * The default constructor uses the repository id as the message.
   */
  public xInvalidAlarmThresholds() 
  {
    super(xInvalidAlarmThresholdsHelper.id());
  }
  /**
   * This reason is never marshalled and does not reach the remote side.
   */
  public xInvalidAlarmThresholds(String reason) 
  {
    super(reason);
  }
}
