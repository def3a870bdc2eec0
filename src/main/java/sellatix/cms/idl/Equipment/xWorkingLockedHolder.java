/*
 * Holds one xWorkingLocked in value for CORBA out and inout use, delegating all marshalling and
 * the TypeCode to xWorkingLockedHelper.
 */
package sellatix.cms.idl.Equipment;

public final class xWorkingLockedHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Equipment.xWorkingLocked value = null;

  public xWorkingLockedHolder ()
  {
  }

  public xWorkingLockedHolder (sellatix.cms.idl.Equipment.xWorkingLocked initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Equipment.xWorkingLockedHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // The helper ignores value and writes the ID, so a null value still marshals.
    sellatix.cms.idl.Equipment.xWorkingLockedHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Equipment.xWorkingLockedHelper.type ();
  }

}
