/*
 * CORBA user exception with no fields; the no-argument constructor uses the repository id from
 * xSntpHostInUseHelper as the message.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.UserException;

//======================================================================
//
// Exceptions - xSntpHostInUse
//
//======================================================================
public final class xSntpHostInUse extends UserException
{
  /**
  * Default errorDummy constructor.
  */
  public xSntpHostInUse ()
    {
      super(xSntpHostInUseHelper.id());
    }

  /**
   * Stores the caller's text as the message instead of the repository id.
   */
  public xSntpHostInUse (String reason)
    {
      super(reason);
    }

} // class xSntpHostInUse
