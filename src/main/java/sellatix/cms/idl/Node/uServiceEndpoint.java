/*
 * Holds exactly one of two branches, an NSAP address or an IP service endpoint, selected by the
 * discriminator. Each setter sets the discriminator and its branch together, and each getter
 * throws BAD_OPERATION when the other branch is active. A new instance has a null discriminator
 * and no branch. Switching branches leaves the old branch field as it was.
 */
package sellatix.cms.idl.Node;

public final class uServiceEndpoint implements org.omg.CORBA.portable.IDLEntity
{
  private sellatix.cms.idl.Node.eAddressType discriminator;
  private sellatix.cms.idl.Node.sNSAP nsap;
  private sellatix.cms.idl.Node.sIpServiceEndpoint ipServiceEndpoint;

  public sellatix.cms.idl.Node.eAddressType discriminator ()
  {
    return discriminator;
  }

  public sellatix.cms.idl.Node.sNSAP nsap ()
  {
    if (discriminator () != sellatix.cms.idl.Node.eAddressType.NSAP)
      throw new org.omg.CORBA.BAD_OPERATION ();
    return this.nsap;
  }

  public void nsap (sellatix.cms.idl.Node.sNSAP value)
  {
    discriminator = sellatix.cms.idl.Node.eAddressType.NSAP;
    nsap = value;
  }

  public sellatix.cms.idl.Node.sIpServiceEndpoint ipServiceEndpoint ()
  {
    if (discriminator () != sellatix.cms.idl.Node.eAddressType.IP_ADDR)
      throw new org.omg.CORBA.BAD_OPERATION ();
    return this.ipServiceEndpoint;
  }

  public void ipServiceEndpoint (sellatix.cms.idl.Node.sIpServiceEndpoint value)
  {
    discriminator = sellatix.cms.idl.Node.eAddressType.IP_ADDR;
    ipServiceEndpoint = value;
  }

}
