/*
 * A CORBA user exception carrying a message string, whose Java message text begins with the
 * repository ID.
 */
package sellatix.cms.idl.Ucp;

public final class xNodeNameTooLong extends org.omg.CORBA.UserException
{
  public String message = null;

  public xNodeNameTooLong ()
  {
    super(xNodeNameTooLongHelper.id());
  } // ctor

  public xNodeNameTooLong (String $reason, String _message)
  {
    // The reason is appended with no separator, so reason "x" yields
    // "IDL:Ucp/xNodeNameTooLong:1.0x".
    super(xNodeNameTooLongHelper.id() + "" + $reason);
    message = _message;
  } // ctor

  public xNodeNameTooLong (String _message)
  {
    super(xNodeNameTooLongHelper.id());
    message = _message;
  } // ctor


}
