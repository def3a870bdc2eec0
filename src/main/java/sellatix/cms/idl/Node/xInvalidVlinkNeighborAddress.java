/*
 * A CORBA user exception with no fields; its default message is the repository ID, or a supplied
 * reason.
 */
package sellatix.cms.idl.Node;

public final class xInvalidVlinkNeighborAddress extends org.omg.CORBA.UserException
{
  
  public xInvalidVlinkNeighborAddress ()
  {
    super(xInvalidVlinkNeighborAddressHelper.id());
  } // ctor
  
  
  public xInvalidVlinkNeighborAddress (String $reason)
  {
    super($reason);
  } // ctor
  
  
} // class xInvalidVlinkNeighborAddress
