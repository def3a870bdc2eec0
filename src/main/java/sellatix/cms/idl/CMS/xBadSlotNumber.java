/*
 * Memberless CORBA user exception; the default message is the repository id kept by
 * xBadSlotNumberHelper.
 */
package sellatix.cms.idl.CMS;

public final class xBadSlotNumber extends org.omg.CORBA.UserException
{

  public xBadSlotNumber ()
  {
    super(xBadSlotNumberHelper.id());
  } // ctor


  public xBadSlotNumber (String $reason)
  {
    super($reason);
  } // ctor

} // class xBadSlotNumber
