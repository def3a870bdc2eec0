/*
 * User exception without fields; the no-argument constructor passes the repository ID to the
 * superclass as its message.
 */
package sellatix.cms.idl.Synchronization;

public final class xInvalidClockSource extends org.omg.CORBA.UserException
{

  public xInvalidClockSource ()
  {
    super(xInvalidClockSourceHelper.id());
  } // ctor


  public xInvalidClockSource (String $reason)
  {
    super($reason);
  } // ctor

} // class xInvalidClockSource
