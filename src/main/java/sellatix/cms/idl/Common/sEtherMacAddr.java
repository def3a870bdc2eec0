/*
 * Struct holding six octets in addr, which stays null until set; sEtherMacAddrHelper marshals it.
 */
package sellatix.cms.idl.Common;

public final class sEtherMacAddr implements org.omg.CORBA.portable.IDLEntity
{
  public byte[] addr = null;

  public sEtherMacAddr ()
  {
  } // ctor

  public sEtherMacAddr (byte[] _addr)
  {
    addr = _addr;
  } // ctor

} // class sEtherMacAddr
