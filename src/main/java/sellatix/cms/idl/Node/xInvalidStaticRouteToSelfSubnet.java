/*
 * A CORBA user exception carrying no fields; without arguments its message becomes the helper's
 * repository ID, otherwise it is the given reason.
 */
package sellatix.cms.idl.Node;

public final class xInvalidStaticRouteToSelfSubnet extends org.omg.CORBA.UserException
{
  
  public xInvalidStaticRouteToSelfSubnet ()
  {
    super(xInvalidStaticRouteToSelfSubnetHelper.id());
  } // ctor
  
  
  public xInvalidStaticRouteToSelfSubnet (String $reason)
  {
    super($reason);
  } // ctor
  
  
} // class xInvalidStaticRouteToSelfSubnet
