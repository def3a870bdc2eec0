/*
 * A CORBA user exception with no data members. The no-argument constructor passes
 * NotAuthenticatedHelper's repository id as the message, so the exception names its own IDL type.
 */
package sellatix.cms.idl.Security;

public final class NotAuthenticated extends org.omg.CORBA.UserException
{

  public NotAuthenticated ()
  {
    super(NotAuthenticatedHelper.id());
  } // ctor

  public NotAuthenticated (String $reason)
  {
    super($reason);
  } // ctor

} // class NotAuthenticated
