/*
 * Field-less user exception that is identified on the wire only by its repository ID.
 */
package sellatix.cms.idl.Synchronization;

public final class xBadQuality extends org.omg.CORBA.UserException
{

  public xBadQuality ()
  {
    super(xBadQualityHelper.id());
  } // ctor


  public xBadQuality (String $reason)
  {
    super($reason);
  } // ctor

} // class xBadQuality
