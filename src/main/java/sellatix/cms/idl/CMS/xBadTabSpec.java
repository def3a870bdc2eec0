/*
 * Memberless CORBA user exception; the no-argument form takes xBadTabSpecHelper's repository id as
 * message.
 */
package sellatix.cms.idl.CMS;

public final class xBadTabSpec extends org.omg.CORBA.UserException
{

  public xBadTabSpec ()
  {
    super(xBadTabSpecHelper.id());
  } // ctor


  public xBadTabSpec (String $reason)
  {
    super($reason);
  } // ctor

} // class xBadTabSpec
