package sellatix.cms.idl.Node;


// LAN-side RIP is already running.
public final class xLanRipAlreadyRun extends org.omg.CORBA.UserException
{

  public xLanRipAlreadyRun ()
  {
    // The default message is the repository ID, so a caught instance still names the IDL
    // exception.
    super(xLanRipAlreadyRunHelper.id());
  } // ctor


  /**
   * This message replaces the repository ID; it is not sent, since write sends only the ID.
   */
  public xLanRipAlreadyRun (String $reason)
  {
    super($reason);
  } // ctor

} // class xLanRipAlreadyRun
