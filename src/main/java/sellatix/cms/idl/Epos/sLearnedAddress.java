/*
 * Struct pairing a MAC address object with a VLAN id and an interface index; macAddr starts null
 * and the two numbers start at zero.
 */
package sellatix.cms.idl.Epos;

import sellatix.cms.idl.Common.sEtherMacAddr;

public final class sLearnedAddress implements org.omg.CORBA.portable.IDLEntity
{
  public sEtherMacAddr macAddr = null;
  public short vlanId = (short)0;
  public int ifIndex = (int)0;

  public sLearnedAddress ()
  {
  } // ctor

  public sLearnedAddress (sEtherMacAddr _macAddr, short _vlanId, int _ifIndex)
  {
    macAddr = _macAddr;
    vlanId = _vlanId;
    ifIndex = _ifIndex;
  } // ctor

} // class sLearnedAddress
