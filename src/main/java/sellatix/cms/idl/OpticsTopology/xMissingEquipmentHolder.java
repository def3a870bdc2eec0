/*
 * Streamable box holding one xMissingEquipment for out and inout arguments; _read overwrites value
 * from the stream and _write sends it, both through xMissingEquipmentHelper, which also supplies
 * the type code.
 */
package sellatix.cms.idl.OpticsTopology;

public final class xMissingEquipmentHolder implements org.omg.CORBA.portable.Streamable
{
  public xMissingEquipment value;

  public xMissingEquipmentHolder ()
  {
  }

  public xMissingEquipmentHolder (xMissingEquipment initialValue)
  {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xMissingEquipmentHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = xMissingEquipmentHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    xMissingEquipmentHelper.write (o, value);
  }
}
