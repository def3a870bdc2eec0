/*
 * Wraps an sIpTunnel array so it can move through Streamable parameters; _read, _write and _type
 * defer to sIpTunnelListHelper.
 */
package sellatix.cms.idl.Common;

public final class sIpTunnelListHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until it is assigned, set through the constructor or filled by _read.
   */
  public sIpTunnel[] value = null;

  public sIpTunnelListHolder ()
  {
  }

  public sIpTunnelListHolder (sIpTunnel[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sIpTunnelListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sIpTunnelListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sIpTunnelListHelper.type ();
  }

}
