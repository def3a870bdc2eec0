/*
 * A checked CORBA user exception carrying one string field, message, which defaults to the empty
 * string. The reason text is set separately through the superclass.
 */
package sellatix.cms.idl.EtherMedia;

public final class xProvisioningError extends org.omg.CORBA.UserException
{
  public String message = "";

  public xProvisioningError ()
  {
    super(xProvisioningErrorHelper.id());
  }

  public xProvisioningError (String $reason, String _message)
  {
    // The reason is appended directly after the id; for example, the reason " bad slot" gives
    // "IDL:EtherMedia/xProvisioningError:1.0 bad slot".
    super(xProvisioningErrorHelper.id() + $reason);
    message = _message;
  }

  public xProvisioningError (String _message)
  {
    super(xProvisioningErrorHelper.id());
    message = _message;
  }

}
