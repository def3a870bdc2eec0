/*
 * A checked CORBA user exception with no data; the no-argument form uses its repository id as the
 * message, and the other form uses only the reason.
 */
package sellatix.cms.idl.EtherMedia;

public final class xInvalidEtherTransponderProvisioning extends org.omg.CORBA.UserException
{

  public xInvalidEtherTransponderProvisioning ()
  {
    super(xInvalidEtherTransponderProvisioningHelper.id());
  }

  public xInvalidEtherTransponderProvisioning (String $reason)
  {
    super($reason);
  }

}
