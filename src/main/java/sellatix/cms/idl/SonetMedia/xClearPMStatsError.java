/*
 * Memberless CORBA user exception; by default its message is the repository id, while the String
 * constructor uses only the given reason.
 */
package sellatix.cms.idl.SonetMedia;

public final class xClearPMStatsError extends org.omg.CORBA.UserException
{

  public xClearPMStatsError ()
  {
    super(xClearPMStatsErrorHelper.id ());
  } // ctor

  public xClearPMStatsError (String $reason)
  {
    super($reason);
  } // ctor

} // class xClearPMStatsError
