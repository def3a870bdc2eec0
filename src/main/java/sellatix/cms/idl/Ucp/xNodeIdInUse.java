/*
 * A CORBA user exception carrying a message string, with the repository ID as its Java message
 * prefix.
 */
package sellatix.cms.idl.Ucp;

public final class xNodeIdInUse extends org.omg.CORBA.UserException
{
  public String message = null;

  public xNodeIdInUse ()
  {
    super(xNodeIdInUseHelper.id());
  } // ctor

  public xNodeIdInUse (String $reason, String _message)
  {
    // For example, reason "x" yields "IDL:Ucp/xNodeIdInUse:1.0x".
    super(xNodeIdInUseHelper.id() + "" + $reason);
    message = _message;
  } // ctor

  public xNodeIdInUse (String _message)
  {
    super(xNodeIdInUseHelper.id());
    message = _message;
  } // ctor


}
