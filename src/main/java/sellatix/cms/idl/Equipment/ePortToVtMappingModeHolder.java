/*
 * Holds one ePortToVtMappingMode in a public field so it can be marshalled as a Streamable, with
 * all encoding and the TypeCode delegated to ePortToVtMappingModeHelper.
 */
package sellatix.cms.idl.Equipment;

public final class ePortToVtMappingModeHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Equipment.ePortToVtMappingMode value = null;

  public ePortToVtMappingModeHolder ()
  {
  }

  public ePortToVtMappingModeHolder (sellatix.cms.idl.Equipment.ePortToVtMappingMode initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Equipment.ePortToVtMappingModeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // Needs a non-null value, since the helper calls value() on it.
    sellatix.cms.idl.Equipment.ePortToVtMappingModeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Equipment.ePortToVtMappingModeHelper.type ();
  }

}
