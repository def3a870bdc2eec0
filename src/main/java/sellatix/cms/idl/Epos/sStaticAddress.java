/*
 * CORBA struct tying a MAC address to a short VLAN id and an int forwarding index; macAddr starts
 * null and the numbers start at zero.
 */
package sellatix.cms.idl.Epos;

import sellatix.cms.idl.Common.sEtherMacAddr;

public final class sStaticAddress implements org.omg.CORBA.portable.IDLEntity
{
  public sEtherMacAddr macAddr = null;
  public short vlanId = (short)0;
  public int forwardTo = (int)0;
  public sStaticAddress() {
  }

  public sStaticAddress(sEtherMacAddr _macAddr, short _vlanId, int _forwardTo)
  {
    macAddr = _macAddr;
    vlanId = _vlanId;
    forwardTo = _forwardTo;
  }

}
