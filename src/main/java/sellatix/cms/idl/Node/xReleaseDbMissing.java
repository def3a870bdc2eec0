/*
 * CORBA user exception with no fields; the no-argument constructor sets the message to the
 * repository id held by xReleaseDbMissingHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.UserException;

//======================================================================
//
// Exceptions - xReleaseDbMissing
//
//======================================================================
public final class xReleaseDbMissing extends UserException
{
  /**
  * Default errorDummy constructor.
  */
  public xReleaseDbMissing ()
    {
      super(xReleaseDbMissingHelper.id());
    }

  /**
   * Puts the given text in the message slot in place of the repository id.
   */
  public xReleaseDbMissing (String reason)
    {
      super(reason);
    }

} // class xReleaseDbMissing
