/*
 * Memberless CORBA user exception: the default message is the repository ID, and the string
 * constructor sets the message to the reason alone.
 */
package sellatix.cms.idl.Equipment;

public final class xWorkingFailedOrMissing extends org.omg.CORBA.UserException
{

  public xWorkingFailedOrMissing ()
  {
    super(xWorkingFailedOrMissingHelper.id());
  } // ctor


  public xWorkingFailedOrMissing (String $reason)
  {
    super($reason);
  } // ctor

} // class xWorkingFailedOrMissing
