/*
 * Stores one xUnsupportedTransportMode in value for use as a CORBA out or inout argument; _read,
 * _write and _type forward to xUnsupportedTransportModeHelper.
 */
package sellatix.cms.idl.Equipment;

public final class xUnsupportedTransportModeHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Equipment.xUnsupportedTransportMode value = null;

  public xUnsupportedTransportModeHolder ()
  {
  }

  public xUnsupportedTransportModeHolder (sellatix.cms.idl.Equipment.xUnsupportedTransportMode initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Overwrites value with a fresh instance only when the ID check passes.
    value = sellatix.cms.idl.Equipment.xUnsupportedTransportModeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // Writes the repository ID regardless of value, which may be null.
    sellatix.cms.idl.Equipment.xUnsupportedTransportModeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Equipment.xUnsupportedTransportModeHelper.type ();
  }

}
