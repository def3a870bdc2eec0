/*
 * Memberless CORBA user exception whose default message is the helper's repository id, or else a
 * reason the caller supplies.
 */
package sellatix.cms.idl.Security;

public final class xBadPasswordFlipping extends org.omg.CORBA.UserException
{

  public xBadPasswordFlipping ()
  {
    super(xBadPasswordFlippingHelper.id());
  } // ctor


  public xBadPasswordFlipping (String $reason)
  {
    super($reason);
  } // ctor

} // class xBadPasswordFlipping
