/*
 * Plain data record for one proxy client with a host string and three numbers; the no-argument
 * form leaves host null for sProxyClientHelper.read to fill.
 */
package sellatix.cms.idl.CMS;

public final class sProxyClient implements org.omg.CORBA.portable.IDLEntity
{
  public String host = null;
  public short maskLength = 0;
  public short cost = 0;
  public int flags = 0;

  public sProxyClient ()
  {
  } // ctor

  public sProxyClient (String _host, short _maskLength, short _cost, int _flags)
  {
    host = _host;
    maskLength = _maskLength;
    cost = _cost;
    flags = _flags;
  } // ctor

} // class sProxyClient
