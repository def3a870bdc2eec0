/*
 * CORBA user exception with no fields; built without arguments, it takes the repository id from
 * xSecurityIsPermanentHelper as its message.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.UserException;

//======================================================================
//
// Exceptions - xSecurityIsPermanent
//
//======================================================================
public final class xSecurityIsPermanent extends UserException
{
  /**
  * Default errorDummy constructor.
  */
  public xSecurityIsPermanent ()
    {
      super(xSecurityIsPermanentHelper.id());
    }

  /**
   * The given text becomes the message, so the repository id is not in it.
   */
  public xSecurityIsPermanent (String reason)
    {
      super(reason);
    }

} // class xSecurityIsPermanent
