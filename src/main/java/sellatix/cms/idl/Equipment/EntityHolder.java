/*
 * Implements Streamable as an out or inout holder for one Entity reference, and hands reading,
 * writing and the TypeCode to EntityHelper.
 */
package sellatix.cms.idl.Equipment;

public final class EntityHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Filled in by _read after a call returns; it may stay or become null because EntityHelper.read
   * passes null through.
   */
  public sellatix.cms.idl.Equipment.Entity value = null;

  public EntityHolder ()
  {
  }

  public EntityHolder (sellatix.cms.idl.Equipment.Entity initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Equipment.EntityHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Equipment.EntityHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Equipment.EntityHelper.type ();
  }

}
