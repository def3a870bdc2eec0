/*
 * Streamable holder for xInvalidDcc out or inout use; _read replaces value with a decoded
 * exception, and _write forwards it, including its dccId, to xInvalidDccHelper.
 */
package sellatix.cms.idl.SonetMedia;

public final class xInvalidDccHolder implements org.omg.CORBA.portable.Streamable
{
  public xInvalidDcc value = null;

  public xInvalidDccHolder ()
  {
  }

  public xInvalidDccHolder (xInvalidDcc initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = xInvalidDccHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    xInvalidDccHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xInvalidDccHelper.type ();
  }

}
