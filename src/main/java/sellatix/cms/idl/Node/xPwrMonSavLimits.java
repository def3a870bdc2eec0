/*
 * CORBA user exception with no fields of its own; the no-argument form uses the repository id from
 * xPwrMonSavLimitsHelper as its message.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.UserException;

//======================================================================
//
// Exceptions - xPwrMonSavLimits
//
//======================================================================
public final class xPwrMonSavLimits extends UserException
{
  /**
  * Default errorDummy constructor.
  */
  public xPwrMonSavLimits ()
    {
      super(xPwrMonSavLimitsHelper.id());
    }

  /**
   * The caller's text becomes the message instead of the repository id.
   */
  public xPwrMonSavLimits (String reason)
    {
      super(reason);
    }

} // class xPwrMonSavLimits
