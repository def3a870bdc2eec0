/*
 * Memberless CORBA user exception; its no-argument form uses xBadTabIdHelper's repository id as
 * message.
 */
package sellatix.cms.idl.CMS;

public final class xBadTabId extends org.omg.CORBA.UserException
{

  public xBadTabId ()
  {
    super(xBadTabIdHelper.id());
  } // ctor


  public xBadTabId (String $reason)
  {
    super($reason);
  } // ctor

} // class xBadTabId
