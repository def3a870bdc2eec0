/*
 * CORBA user exception without members; its message is the helper's repository id unless the
 * caller passes a reason.
 */
package sellatix.cms.idl.Security;

public final class xDccNotConnected extends org.omg.CORBA.UserException
{

  public xDccNotConnected ()
  {
    super(xDccNotConnectedHelper.id());
  } // ctor


  public xDccNotConnected (String $reason)
  {
    super($reason);
  } // ctor

} // class xDccNotConnected
