/*
 * Struct holding a sixteen-octet address; the constructor stores the given array reference as is.
 */
package sellatix.cms.idl.Common;

public final class sIpAddr implements org.omg.CORBA.portable.IDLEntity
{
  public byte[] addr = null;

  public sIpAddr ()
  {
  } // ctor

  public sIpAddr (byte[] _addr)
  {
    addr = _addr;
  } // ctor

} // class sIpAddr
