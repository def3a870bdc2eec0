/*
 * Pairs two sIpAddr values, address and mask, which sIpSubnetHelper sends in that order; both
 * fields start null.
 */
package sellatix.cms.idl.Common;

public final class sIpSubnet implements org.omg.CORBA.portable.IDLEntity
{
  public sIpAddr address = null;
  public sIpAddr mask = null;

  public sIpSubnet ()
  {
  } // ctor

  public sIpSubnet (sIpAddr _address, sIpAddr _mask)
  {
    address = _address;
    mask = _mask;
  } // ctor

} // class sIpSubnet
