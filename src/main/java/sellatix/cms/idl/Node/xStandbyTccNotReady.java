/*
 * CORBA user exception with no fields; when built without arguments, its message is the repository
 * id from xStandbyTccNotReadyHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.UserException;

//======================================================================
//
// Exceptions - xStandbyTccNotReady
//
//======================================================================
public final class xStandbyTccNotReady extends UserException
{
  /**
  * Default errorDummy constructor.
  */
  public xStandbyTccNotReady ()
    {
      super(xStandbyTccNotReadyHelper.id());
    }

  /**
   * The caller's text replaces the repository id as the message.
   */
  public xStandbyTccNotReady (String reason)
    {
      super(reason);
    }

} // class xStandbyTccNotReady
