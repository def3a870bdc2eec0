/*
 * Field-less user exception; the no-argument form takes the repository ID from
 * xSyncSourceAlreadyDefinedForSlotHelper as its message, and the String form uses the given reason
 * alone.
 */
package sellatix.cms.idl.Synchronization;

public final class xSyncSourceAlreadyDefinedForSlot extends org.omg.CORBA.UserException
{

  public xSyncSourceAlreadyDefinedForSlot ()
  {
    super(xSyncSourceAlreadyDefinedForSlotHelper.id());
  } // ctor


  public xSyncSourceAlreadyDefinedForSlot (String $reason)
  {
    super($reason);
  } // ctor

} // class xSyncSourceAlreadyDefinedForSlot
