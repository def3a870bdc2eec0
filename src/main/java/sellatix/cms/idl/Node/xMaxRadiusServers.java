package sellatix.cms.idl.Node;


// Maximum number of Radius servers has been reached.
public final class xMaxRadiusServers extends org.omg.CORBA.UserException
{

  public xMaxRadiusServers ()
  {
    // The message defaults to the repository ID.
    super(xMaxRadiusServersHelper.id());
  } // ctor


  public xMaxRadiusServers (String $reason)
  {
    super($reason);
  } // ctor

} // class xMaxRadiusServers
