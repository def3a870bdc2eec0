/*
 * A field-less CORBA user exception; the no-argument constructor uses the helper's repository ID
 * as its message, and the other constructor uses a given reason.
 */
package sellatix.cms.idl.Node;

public final class xInvalidStaticRouteToLocalNet extends org.omg.CORBA.UserException
{
  
  public xInvalidStaticRouteToLocalNet ()
  {
    super(xInvalidStaticRouteToLocalNetHelper.id());
  } // ctor
  
  
  public xInvalidStaticRouteToLocalNet (String $reason)
  {
    super($reason);
  } // ctor
  
  
} // class xInvalidStaticRouteToLocalNet
