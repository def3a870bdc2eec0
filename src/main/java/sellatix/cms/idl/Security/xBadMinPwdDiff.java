package sellatix.cms.idl.Security;

/** New password doesn't differ enough from current */
public final class xBadMinPwdDiff extends org.omg.CORBA.UserException
{

  /**
   * The repository id serves as the exception message.
   */
  public xBadMinPwdDiff ()
  {
    super (xBadMinPwdDiffHelper.id ());
  }

  /**
   * The reason replaces the repository id as the message.
   */
  public xBadMinPwdDiff (String reason)
  {
    super (reason);
  }
}
