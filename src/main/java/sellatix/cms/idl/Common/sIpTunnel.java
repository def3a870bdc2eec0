/*
 * Holds a source and a destination sIpSubnet, each null until assigned; sIpTunnelHelper marshals
 * source before destination.
 */
package sellatix.cms.idl.Common;

public final class sIpTunnel implements org.omg.CORBA.portable.IDLEntity
{
  public sIpSubnet source = null;
  public sIpSubnet destination = null;

  public sIpTunnel ()
  {
  } // ctor

  public sIpTunnel (sIpSubnet _source, sIpSubnet _destination)
  {
    source = _source;
    destination = _destination;
  } // ctor

} // class sIpTunnel
