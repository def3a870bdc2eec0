/*
 * A CORBA user exception carrying a message string, whose Java message text begins with the
 * repository ID.
 */
package sellatix.cms.idl.Ucp;

public final class xNoSuchUcpInterface extends org.omg.CORBA.UserException
{
  public String message = null;

  public xNoSuchUcpInterface ()
  {
    super(xNoSuchUcpInterfaceHelper.id());
  } // ctor

  public xNoSuchUcpInterface (String $reason, String _message)
  {
    // The reason goes straight after the ID, so reason "busy" gives
    // "IDL:Ucp/xNoSuchUcpInterface:1.0busy".
    super(xNoSuchUcpInterfaceHelper.id() + "" + $reason);
    message = _message;
  } // ctor

  public xNoSuchUcpInterface (String _message)
  {
    super(xNoSuchUcpInterfaceHelper.id());
    message = _message;
  } // ctor


}
