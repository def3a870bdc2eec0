/*
 * Holds one eVirtWire in a mutable Streamable box so it can be passed as an out or inout argument;
 * _read, _write and _type all delegate to eVirtWireHelper.
 */
package sellatix.cms.idl.Equipment;

public final class eVirtWireHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until assigned or read, and _write fails while it is still null.
   */
  public sellatix.cms.idl.Equipment.eVirtWire value = null;

  public eVirtWireHolder ()
  {
  }

  public eVirtWireHolder (sellatix.cms.idl.Equipment.eVirtWire initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Equipment.eVirtWireHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Equipment.eVirtWireHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Equipment.eVirtWireHelper.type ();
  }

}
