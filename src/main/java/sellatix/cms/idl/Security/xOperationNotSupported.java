/*
 * User exception with no members; its default message is the helper's repository id, and the other
 * constructor takes a caller's reason.
 */
package sellatix.cms.idl.Security;

public final class xOperationNotSupported extends org.omg.CORBA.UserException
{

  public xOperationNotSupported ()
  {
    super(xOperationNotSupportedHelper.id());
  } // ctor


  public xOperationNotSupported (String $reason)
  {
    super($reason);
  } // ctor

} // class xOperationNotSupported
