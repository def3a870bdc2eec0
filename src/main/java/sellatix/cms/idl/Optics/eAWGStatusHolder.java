/*
 * Wraps an eAWGStatus in a public mutable field so CORBA streams can fill or send it; reading,
 * writing and the TypeCode are all delegated to eAWGStatusHelper.
 */
package sellatix.cms.idl.Optics;

public final class eAWGStatusHolder implements org.omg.CORBA.portable.Streamable
{
  public eAWGStatus value = null;

  public eAWGStatusHolder ()
  {
  }

  public eAWGStatusHolder (eAWGStatus initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = eAWGStatusHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    eAWGStatusHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return eAWGStatusHelper.type ();
  }

}
