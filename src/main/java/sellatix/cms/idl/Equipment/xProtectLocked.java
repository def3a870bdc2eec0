/*
 * Memberless CORBA user exception: the no-argument constructor uses the repository ID as its
 * message, and the string constructor uses the given text alone.
 */
package sellatix.cms.idl.Equipment;

public final class xProtectLocked extends org.omg.CORBA.UserException
{

  public xProtectLocked ()
  {
    super(xProtectLockedHelper.id());
  } // ctor


  public xProtectLocked (String $reason)
  {
    super($reason);
  } // ctor

} // class xProtectLocked
