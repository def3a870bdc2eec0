/*
 * Streamable holder for one EntityTable reference, used for out and inout arguments; it hands
 * marshalling and the TypeCode to EntityTableHelper.
 */
package sellatix.cms.idl.Equipment;

public final class EntityTableHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Starts null unless set by the constructor; _read overwrites it, possibly with null.
   */
  public sellatix.cms.idl.Equipment.EntityTable value = null;

  public EntityTableHolder ()
  {
  }

  public EntityTableHolder (sellatix.cms.idl.Equipment.EntityTable initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Equipment.EntityTableHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Equipment.EntityTableHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Equipment.EntityTableHelper.type ();
  }

}
