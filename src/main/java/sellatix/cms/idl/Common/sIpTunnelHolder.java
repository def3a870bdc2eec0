/*
 * Streamable carrier for sIpTunnel; _read, _write and _type all delegate to sIpTunnelHelper.
 */
package sellatix.cms.idl.Common;

public final class sIpTunnelHolder implements org.omg.CORBA.portable.Streamable
{
  public sIpTunnel value = null;

  public sIpTunnelHolder ()
  {
  }

  public sIpTunnelHolder (sIpTunnel initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sIpTunnelHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sIpTunnelHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sIpTunnelHelper.type ();
  }

}
