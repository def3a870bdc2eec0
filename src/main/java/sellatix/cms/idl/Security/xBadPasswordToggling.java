/*
 * User exception with no members; the default constructor makes the helper's repository id its
 * message, and the other constructor takes a reason.
 */
package sellatix.cms.idl.Security;

public final class xBadPasswordToggling extends org.omg.CORBA.UserException
{

  public xBadPasswordToggling ()
  {
    super(xBadPasswordTogglingHelper.id());
  } // ctor


  public xBadPasswordToggling (String $reason)
  {
    super($reason);
  } // ctor

} // class xBadPasswordToggling
