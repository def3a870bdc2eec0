package sellatix.cms.idl.Ucp;


// no more resources of the type requested are available
public final class xNoMoreIpccs extends org.omg.CORBA.UserException
{
  public String message = null;

  /**
   * The exception's text is just the repository ID; message stays null.
   */
  public xNoMoreIpccs ()
  {
    super(xNoMoreIpccsHelper.id());
  } // ctor


  /**
   * The reason is appended straight after the ID, with no separator.
   */
  public xNoMoreIpccs (String $reason, String _message)
  {
    super(xNoMoreIpccsHelper.id() + "" + $reason);
    message = _message;
  } // ctor


  /**
   * The message is stored apart; the exception text stays the bare ID.
   */
  public xNoMoreIpccs (String _message)
  {
    super(xNoMoreIpccsHelper.id());
    message = _message;
  } // ctor

} // class xNoMoreIpccs
