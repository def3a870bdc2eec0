package sellatix.cms.idl.Ucp;


// the IPCC Id is already in use in this control plane
public final class xIpccInUse extends org.omg.CORBA.UserException
{
  public String message = null;

  /**
   * The exception's text is just the repository ID; message stays null.
   */
  public xIpccInUse ()
  {
    super(xIpccInUseHelper.id());
  } // ctor


  /**
   * The reason is appended straight after the ID, no separator.
   */
  public xIpccInUse (String $reason, String _message)
  {
    super(xIpccInUseHelper.id() + "" + $reason);
    message = _message;
  } // ctor


  /**
   * The message is stored apart; the exception text stays the bare ID.
   */
  public xIpccInUse (String _message)
  {
    super(xIpccInUseHelper.id());
    message = _message;
  } // ctor

} // class xIpccInUse
