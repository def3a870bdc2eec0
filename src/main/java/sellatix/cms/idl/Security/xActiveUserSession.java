/*
 * CORBA user exception with no data members; the no-argument form uses its repository id as the
 * message.
 */
package sellatix.cms.idl.Security;

/** User is already logged in */
public final class xActiveUserSession extends org.omg.CORBA.UserException
{

  public xActiveUserSession ()
  {
    super (xActiveUserSessionHelper.id ());
  }

  public xActiveUserSession (String reason)
  {
    super (reason);
  }
}
