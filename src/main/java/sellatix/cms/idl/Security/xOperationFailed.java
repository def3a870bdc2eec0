/*
 * Memberless CORBA user exception; without an argument its message is the repository id, otherwise
 * the supplied reason.
 */
package sellatix.cms.idl.Security;

public final class xOperationFailed extends org.omg.CORBA.UserException
{

  public xOperationFailed ()
  {
    super(xOperationFailedHelper.id());
  } // ctor


  public xOperationFailed (String $reason)
  {
    super($reason);
  } // ctor

} // class xOperationFailed
