/*
 * A CORBA user exception carrying a message string, with the repository ID as the start of its
 * Java message text.
 */
package sellatix.cms.idl.Ucp;

public final class xObjDuplicate extends org.omg.CORBA.UserException
{
  public String message = null;

  public xObjDuplicate ()
  {
    super(xObjDuplicateHelper.id());
  } // ctor

  public xObjDuplicate (String $reason, String _message)
  {
    // For example, reason "x" gives "IDL:Ucp/xObjDuplicate:1.0x".
    super(xObjDuplicateHelper.id() + "" + $reason);
    message = _message;
  } // ctor

  public xObjDuplicate (String _message)
  {
    super(xObjDuplicateHelper.id());
    message = _message;
  } // ctor


}
