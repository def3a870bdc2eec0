/*
 * Memberless CORBA user exception; built without arguments, its message is
 * xModalDialogShowingHelper's repository id.
 */
package sellatix.cms.idl.CMS;

public final class xModalDialogShowing extends org.omg.CORBA.UserException
{

  public xModalDialogShowing ()
  {
    super(xModalDialogShowingHelper.id());
  } // ctor


  /**
   * Uses the given text alone as the message, without the repository id.
   */
  public xModalDialogShowing (String $reason)
  {
    super($reason);
  } // ctor

} // class xModalDialogShowing
