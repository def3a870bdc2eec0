package sellatix.cms.idl.Rmon;

import org.omg.CORBA.UserException;

/**
 * The exception xInvalidAlarmType
 * Thrown when an alarm's parameters are inconsistent with its alarm type.
 */
public final class xInvalidAlarmType extends UserException
{
  /**
   * The no-argument form sets the message to the repository id.
   */
  public xInvalidAlarmType() 
  {
    super(xInvalidAlarmTypeHelper.id());
  }
  /**
   * The reason is local only; the helper marshals nothing but the id.
   */
  public xInvalidAlarmType(String reason) 
  {
    super(reason);
  }
}
