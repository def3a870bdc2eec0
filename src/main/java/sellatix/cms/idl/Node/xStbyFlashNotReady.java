/*
 * CORBA user exception with no fields; the no-argument form takes the repository id from
 * xStbyFlashNotReadyHelper as its message.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.UserException;

//======================================================================
//
// Exceptions - xStbyFlashNotReady
//
//======================================================================
public final class xStbyFlashNotReady extends UserException
{
  /**
  * Default errorDummy constructor.
  */
  public xStbyFlashNotReady ()
    {
      super(xStbyFlashNotReadyHelper.id());
    }

  /**
   * Uses the caller's text as the message in place of the repository id.
   */
  public xStbyFlashNotReady (String reason)
    {
      super(reason);
    }

} // class xStbyFlashNotReady
