/*
 * Memberless CORBA user exception; the no-argument form uses xLoginErrorHelper's repository id as
 * its message.
 */
package sellatix.cms.idl.CMS;

public final class xLoginError extends org.omg.CORBA.UserException
{

  public xLoginError ()
  {
    super(xLoginErrorHelper.id());
  } // ctor


  public xLoginError (String $reason)
  {
    super($reason);
  } // ctor

} // class xLoginError
