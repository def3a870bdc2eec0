/*
 * CORBA user exception with no members; its message is the helper's repository id or a reason the
 * caller passes in.
 */
package sellatix.cms.idl.Security;

public final class xMaximumUsers extends org.omg.CORBA.UserException
{

  public xMaximumUsers ()
  {
    super(xMaximumUsersHelper.id());
  } // ctor


  public xMaximumUsers (String $reason)
  {
    super($reason);
  } // ctor

} // class xMaximumUsers
