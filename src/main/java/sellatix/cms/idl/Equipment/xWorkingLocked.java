/*
 * CORBA user exception without fields: its default message is the repository ID, and the string
 * constructor uses the given reason unchanged.
 */
package sellatix.cms.idl.Equipment;

public final class xWorkingLocked extends org.omg.CORBA.UserException
{

  public xWorkingLocked ()
  {
    super(xWorkingLockedHelper.id());
  } // ctor


  public xWorkingLocked (String $reason)
  {
    super($reason);
  } // ctor

} // class xWorkingLocked
