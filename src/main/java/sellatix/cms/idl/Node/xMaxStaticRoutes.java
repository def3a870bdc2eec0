package sellatix.cms.idl.Node;


// Maximum number of static routes has been reached.
public final class xMaxStaticRoutes extends org.omg.CORBA.UserException
{

  public xMaxStaticRoutes ()
  {
    // The message defaults to the repository ID.
    super(xMaxStaticRoutesHelper.id());
  } // ctor


  public xMaxStaticRoutes (String $reason)
  {
    super($reason);
  } // ctor

} // class xMaxStaticRoutes
