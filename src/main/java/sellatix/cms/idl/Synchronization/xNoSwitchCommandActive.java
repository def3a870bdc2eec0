/*
 * User exception with no fields; the no-argument constructor takes the repository ID as its
 * message, while the String constructor uses the given reason alone.
 */
package sellatix.cms.idl.Synchronization;

public final class xNoSwitchCommandActive extends org.omg.CORBA.UserException
{

  public xNoSwitchCommandActive ()
  {
    super(xNoSwitchCommandActiveHelper.id());
  } // ctor


  public xNoSwitchCommandActive (String $reason)
  {
    super($reason);
  } // ctor

} // class xNoSwitchCommandActive
