/*
 * Field-less CORBA user exception whose default message is the repository ID its helper supplies;
 * a reason can replace it.
 */
package sellatix.cms.idl.Node;

public final class xInvalidStaticRouteToSelf extends org.omg.CORBA.UserException
{
  
  public xInvalidStaticRouteToSelf ()
  {
    super(xInvalidStaticRouteToSelfHelper.id());
  } // ctor
  
  
  public xInvalidStaticRouteToSelf (String $reason)
  {
    super($reason);
  } // ctor
  
  
} // class xInvalidStaticRouteToSelf
