/*
 * Holds one xProtectLocked in value for CORBA out and inout use, with reading, writing and the
 * TypeCode all delegated to xProtectLockedHelper.
 */
package sellatix.cms.idl.Equipment;

public final class xProtectLockedHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Equipment.xProtectLocked value = null;

  public xProtectLockedHolder ()
  {
  }

  public xProtectLockedHolder (sellatix.cms.idl.Equipment.xProtectLocked initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Equipment.xProtectLockedHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // The helper writes only the repository ID, so this succeeds even while value is null.
    sellatix.cms.idl.Equipment.xProtectLockedHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Equipment.xProtectLockedHelper.type ();
  }

}
