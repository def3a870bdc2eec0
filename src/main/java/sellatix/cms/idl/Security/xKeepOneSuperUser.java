/*
 * User exception with no members; the no-argument constructor uses the helper's repository id as
 * its message, the other a given reason.
 */
package sellatix.cms.idl.Security;

public final class xKeepOneSuperUser extends org.omg.CORBA.UserException
{

  public xKeepOneSuperUser ()
  {
    super(xKeepOneSuperUserHelper.id());
  } // ctor


  public xKeepOneSuperUser (String $reason)
  {
    super($reason);
  } // ctor

} // class xKeepOneSuperUser
