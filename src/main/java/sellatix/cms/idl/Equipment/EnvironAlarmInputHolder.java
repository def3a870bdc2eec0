/*
 * Holds an EnvironAlarmInput reference for out and inout parameters: _read replaces value with
 * what EnvironAlarmInputHelper reads, and _write sends the current value, which is null after the
 * no-argument constructor.
 */
package sellatix.cms.idl.Equipment;

final public class EnvironAlarmInputHolder implements org.omg.CORBA.portable.Streamable
{
  public EnvironAlarmInput value;

  public EnvironAlarmInputHolder ()
  {
  }

  public EnvironAlarmInputHolder (EnvironAlarmInput initial)
  {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return EnvironAlarmInputHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = EnvironAlarmInputHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    EnvironAlarmInputHelper.write (o, value);
  }
}
