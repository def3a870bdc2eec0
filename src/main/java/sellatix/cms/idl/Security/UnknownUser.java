/*
 * A CORBA user exception with no data members. Without a reason, its message is
 * UnknownUserHelper's repository id.
 */
package sellatix.cms.idl.Security;

public final class UnknownUser extends org.omg.CORBA.UserException
{

  public UnknownUser ()
  {
    super(UnknownUserHelper.id());
  } // ctor

  public UnknownUser (String $reason)
  {
    super($reason);
  } // ctor

} // class UnknownUser
