/*
 * Memberless CORBA user exception; built without arguments, its message is xBadShelfNumberHelper's
 * repository id.
 */
package sellatix.cms.idl.CMS;

public final class xBadShelfNumber extends org.omg.CORBA.UserException
{

  public xBadShelfNumber ()
  {
    super(xBadShelfNumberHelper.id());
  } // ctor


  /**
   * Uses the given text alone as the message, without the repository id.
   */
  public xBadShelfNumber (String $reason)
  {
    super($reason);
  } // ctor

} // class xBadShelfNumber
