package sellatix.cms.idl.Ucp;


// one of the parameters supplied is invalid
public final class xInvalidParams extends org.omg.CORBA.UserException
{

   /*
   * This member gives explanation as to which parameter or resource
   * was found by the function to be invalid.
   */
  public String message = null;

  /**
   * The exception's text is the repository ID alone; message stays null.
   */
  public xInvalidParams ()
  {
    super(xInvalidParamsHelper.id());
  } // ctor


  /**
   * The reason is appended to the ID with nothing between, e.g. ID plus "x" gives the ID ending in
   * "x".
   */
  public xInvalidParams (String $reason, String _message)
  {
    super(xInvalidParamsHelper.id() + "" + $reason);
    message = _message;
  } // ctor


  /**
   * The message is kept apart from the exception's text, which stays the bare ID.
   */
  public xInvalidParams (String _message)
  {
    super(xInvalidParamsHelper.id());
    message = _message;
  } // ctor

} // class xInvalidParams
