/*
 * Wraps a single xProtectFailedOrMissing in the public value field so it can travel as a CORBA out
 * or inout argument. The _read, _write and _type methods each hand that field to
 * xProtectFailedOrMissingHelper, so the holder does no marshalling of its own.
 */
package sellatix.cms.idl.Equipment;

public final class xProtectFailedOrMissingHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until a constructor or _read sets it.
   */
  public sellatix.cms.idl.Equipment.xProtectFailedOrMissing value = null;

  public xProtectFailedOrMissingHolder ()
  {
  }

  public xProtectFailedOrMissingHolder (sellatix.cms.idl.Equipment.xProtectFailedOrMissing initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Equipment.xProtectFailedOrMissingHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Equipment.xProtectFailedOrMissingHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Equipment.xProtectFailedOrMissingHelper.type ();
  }

}
