/*
 * Carries one eLaserStatus for CORBA out and inout parameters; _read fills the public value field
 * from a stream through eLaserStatusHelper, which also handles _write and _type.
 */
package sellatix.cms.idl.Optics;

public final class eLaserStatusHolder implements org.omg.CORBA.portable.Streamable
{
  public eLaserStatus value = null;

  public eLaserStatusHolder ()
  {
  }

  public eLaserStatusHolder (eLaserStatus initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = eLaserStatusHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    eLaserStatusHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return eLaserStatusHelper.type ();
  }

}
