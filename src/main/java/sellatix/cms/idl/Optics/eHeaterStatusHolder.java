/*
 * Wraps an eHeaterStatus in a public value field that starts null; _read replaces it from a
 * stream, and _write and _type forward to eHeaterStatusHelper.
 */
package sellatix.cms.idl.Optics;

public final class eHeaterStatusHolder implements org.omg.CORBA.portable.Streamable
{
  public eHeaterStatus value = null;

  public eHeaterStatusHolder ()
  {
  }

  public eHeaterStatusHolder (eHeaterStatus initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = eHeaterStatusHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    eHeaterStatusHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return eHeaterStatusHelper.type ();
  }

}
