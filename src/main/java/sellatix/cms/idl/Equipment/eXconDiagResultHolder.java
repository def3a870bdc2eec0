/*
 * Holds one eXconDiagResult in a mutable Streamable box for out and inout arguments, with _read,
 * _write and _type all delegating to eXconDiagResultHelper.
 */
package sellatix.cms.idl.Equipment;

public final class eXconDiagResultHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set or read, and _write fails while it is still null.
   */
  public sellatix.cms.idl.Equipment.eXconDiagResult value = null;

  public eXconDiagResultHolder ()
  {
  }

  public eXconDiagResultHolder (sellatix.cms.idl.Equipment.eXconDiagResult initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Equipment.eXconDiagResultHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Equipment.eXconDiagResultHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Equipment.eXconDiagResultHelper.type ();
  }

}
