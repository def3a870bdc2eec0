package sellatix.cms.idl.Rmon;

import org.omg.CORBA.UserException;

/**
 * The exception xInvalidSampleType
 * Thrown when an unsupported sample type is requested.
 */
public final class xInvalidSampleType extends UserException
{
  /**
   * With no argument, the repository id becomes the message.
   */
  public xInvalidSampleType() 
  {
    super(xInvalidSampleTypeHelper.id());
  }
  /**
   * The reason is not marshalled and stays on the local side.
   */
  public xInvalidSampleType(String reason) 
  {
    super(reason);
  }
}
