/*
 * Wraps one eTriggerType in a mutable Streamable box so it can be passed as an out or inout
 * argument; _read, _write and _type all delegate to eTriggerTypeHelper.
 */
package sellatix.cms.idl.Equipment;

public final class eTriggerTypeHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Starts as null, so calling _write before a value is set fails inside the helper's value()
   * call.
   */
  public sellatix.cms.idl.Equipment.eTriggerType value = null;

  public eTriggerTypeHolder ()
  {
  }

  public eTriggerTypeHolder (sellatix.cms.idl.Equipment.eTriggerType initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Equipment.eTriggerTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Equipment.eTriggerTypeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Equipment.eTriggerTypeHelper.type ();
  }

}
