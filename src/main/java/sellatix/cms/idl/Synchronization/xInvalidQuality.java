/*
 * Field-less user exception; without a reason argument, its message is the repository ID.
 */
package sellatix.cms.idl.Synchronization;

public final class xInvalidQuality extends org.omg.CORBA.UserException
{

  public xInvalidQuality ()
  {
    super(xInvalidQualityHelper.id());
  } // ctor


  public xInvalidQuality (String $reason)
  {
    super($reason);
  } // ctor

} // class xInvalidQuality
