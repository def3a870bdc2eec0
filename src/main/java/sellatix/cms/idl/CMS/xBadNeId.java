/*
 * Memberless CORBA user exception; the no-argument form takes xBadNeIdHelper's repository id as
 * its message.
 */
package sellatix.cms.idl.CMS;

public final class xBadNeId extends org.omg.CORBA.UserException
{

  public xBadNeId ()
  {
    super(xBadNeIdHelper.id());
  } // ctor


  public xBadNeId (String $reason)
  {
    super($reason);
  } // ctor

} // class xBadNeId
