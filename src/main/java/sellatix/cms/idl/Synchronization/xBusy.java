/*
 * Member-less exception; when no reason is given, its message is the repository ID.
 */
package sellatix.cms.idl.Synchronization;

public final class xBusy extends org.omg.CORBA.UserException
{

  public xBusy ()
  {
    super(xBusyHelper.id());
  } // ctor


  public xBusy (String $reason)
  {
    super($reason);
  } // ctor

} // class xBusy
