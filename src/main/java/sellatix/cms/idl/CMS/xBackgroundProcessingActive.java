/*
 * Declares a CORBA user exception with no data members; the no-argument form uses its repository
 * ID as the message.
 */
package sellatix.cms.idl.CMS;

public final class xBackgroundProcessingActive extends org.omg.CORBA.UserException
{

  public xBackgroundProcessingActive ()
  {
    super(xBackgroundProcessingActiveHelper.id());
  } // ctor


  public xBackgroundProcessingActive (String $reason)
  {
    super($reason);
  } // ctor

} // class xBackgroundProcessingActive
