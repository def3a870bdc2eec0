/*
 * Field-less CORBA user exception; its default message is the helper's repository ID.
 */
package sellatix.cms.idl.Node;

public final class xInvalidSubnetAddr extends org.omg.CORBA.UserException
{
  
  public xInvalidSubnetAddr ()
  {
    super(xInvalidSubnetAddrHelper.id());
  } // ctor
  
  
  public xInvalidSubnetAddr (String $reason)
  {
    super($reason);
  } // ctor
  
  
} // class xInvalidSubnetAddr
