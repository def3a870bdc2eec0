/*
 * CORBA user exception with no fields; the no-argument constructor sets the message to the
 * repository id from xSubnetAddrAlreadyExistsHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.UserException;

//======================================================================
//
// Exceptions - xSubnetAddrAlreadyExists
//
//======================================================================
public final class xSubnetAddrAlreadyExists extends UserException
{
  public xSubnetAddrAlreadyExists ()
    {
      super(xSubnetAddrAlreadyExistsHelper.id());
    }

  /**
   * Makes the given text the message, so the repository id does not appear.
   */
  public xSubnetAddrAlreadyExists (String reason)
    {
      super(reason);
    }

} // class xSubnetAddrAlreadyExists
