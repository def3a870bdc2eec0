/*
 * Struct pairing an eTnaType tag with an sIpAddr and an sNsapAddr. The helper marshals all three
 * members every time.
 */
package sellatix.cms.idl.Ucp;

import sellatix.cms.idl.Common.sIpAddr;

import org.omg.CORBA.portable.IDLEntity;

public final class sTnaAddr implements IDLEntity
{
  public eTnaType type;
  public sIpAddr ipAddr;
  public sNsapAddr nsap;

  public sTnaAddr()
  {
  } // ctor

  public sTnaAddr(eTnaType _type, sIpAddr _ipAddr, sNsapAddr _nsap)
  {
    type = _type;
    ipAddr = _ipAddr;
    nsap = _nsap;
  } // ctor

} // class sTnaAddr
