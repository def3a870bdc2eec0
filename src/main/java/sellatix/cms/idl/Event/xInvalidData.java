package sellatix.cms.idl.Event;

/**
 * The submitted data is invalid 
 */
public final class xInvalidData extends org.omg.CORBA.UserException
{


  public xInvalidData ()
  {
    // The repository id is passed as the exception message.
    super(xInvalidDataHelper.id());
  } // ctor


  /**
   * The reason becomes the message only; it is never marshalled, because write sends just the id.
   */
  public xInvalidData (String $reason)
  {
    super($reason);
  } // ctor

} // class xInvalidData
