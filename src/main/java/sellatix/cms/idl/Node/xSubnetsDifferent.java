/*
 * CORBA user exception with no fields; built without arguments, it uses the repository id from
 * xSubnetsDifferentHelper as the message.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.UserException;

//======================================================================
//
// Exceptions - xSubnetsDifferent
//
//======================================================================
public final class xSubnetsDifferent extends UserException
{
  /**
  * Default errorDummy constructor.
  */
  public xSubnetsDifferent ()
    {
      super(xSubnetsDifferentHelper.id());
    }

  /**
   * The caller's text becomes the message in place of the repository id.
   */
  public xSubnetsDifferent (String reason)
    {
      super(reason);
    }

} // class xSubnetsDifferent
