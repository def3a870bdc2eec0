/*
 * Field-less user exception; the no-argument form takes xSyncProvBusyHelper.id() as its message.
 */
package sellatix.cms.idl.If;

import org.omg.CORBA.UserException;

public final class xSyncProvBusy extends UserException
{

  public xSyncProvBusy ()
  {
    super(xSyncProvBusyHelper.id());
  } // ctor


  public xSyncProvBusy (String $reason)
  {
    super($reason);
  } // ctor

} // class xSyncProvBusy
