/*
 * Memberless CORBA user exception; its default message is the repository id, otherwise a reason
 * the caller gives.
 */
package sellatix.cms.idl.Security;

public final class xInvalidParms extends org.omg.CORBA.UserException
{

  public xInvalidParms ()
  {
    super(xInvalidParmsHelper.id());
  } // ctor


  public xInvalidParms (String $reason)
  {
    super($reason);
  } // ctor

} // class xInvalidParms
