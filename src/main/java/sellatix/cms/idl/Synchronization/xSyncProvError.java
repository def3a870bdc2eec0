/*
 * Exception carrying one eSyncProvError reason field, which xSyncProvErrorHelper marshals after
 * the repository ID.
 */
package sellatix.cms.idl.Synchronization;

public final class xSyncProvError extends org.omg.CORBA.UserException
{
  public sellatix.cms.idl.Synchronization.eSyncProvError reason = null;

  public xSyncProvError ()
  {
    super(xSyncProvErrorHelper.id());
  } // ctor

  public xSyncProvError (sellatix.cms.idl.Synchronization.eSyncProvError _reason)
  {
    super(xSyncProvErrorHelper.id());
    reason = _reason;
  } // ctor


  public xSyncProvError (String $reason, sellatix.cms.idl.Synchronization.eSyncProvError _reason)
  {
    // The message is the repository ID joined to the given text with no separator, so the text
    // appears directly after the ID string.
    super(xSyncProvErrorHelper.id() + "" + $reason);
    reason = _reason;
  } // ctor

} // class xSyncProvError
