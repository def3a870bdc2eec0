/*
 * Mutable wrapper that lets a clientId travel as an out or inout parameter; value starts null and
 * goes through clientIdHelper.
 */
package sellatix.cms.idl.Event;

public final class clientIdHolder implements org.omg.CORBA.portable.Streamable
{
  public clientId value = null;

  public clientIdHolder ()
  {
  }

  public clientIdHolder (clientId initial)
  {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return clientIdHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = clientIdHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    clientIdHelper.write (o,value);
  }
}
