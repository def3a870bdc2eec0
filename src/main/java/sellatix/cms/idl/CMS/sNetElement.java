/*
 * Plain data record with four public fields; the no-argument form leaves both strings null until
 * sNetElementHelper.read fills them in.
 */
package sellatix.cms.idl.CMS;

public final class sNetElement implements org.omg.CORBA.portable.IDLEntity
{
  public String name = null;
  public String host = null;
  public int neId = 0;
  public boolean connected = false;

  public sNetElement ()
  {
  } // ctor

  public sNetElement (String _name, String _host, int _neId, boolean _connected)
  {
    name = _name;
    host = _host;
    neId = _neId;
    connected = _connected;
  } // ctor

} // class sNetElement
