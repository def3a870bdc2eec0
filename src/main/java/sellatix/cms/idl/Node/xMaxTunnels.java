package sellatix.cms.idl.Node;


// Maximum number of tunnels has been reached.
public final class xMaxTunnels extends org.omg.CORBA.UserException
{

  public xMaxTunnels ()
  {
    // The message defaults to the repository ID.
    super(xMaxTunnelsHelper.id());
  } // ctor


  public xMaxTunnels (String $reason)
  {
    super($reason);
  } // ctor

} // class xMaxTunnels
