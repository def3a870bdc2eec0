/*
 * Streamable box for an event-manager reference used as an out or inout parameter. _read narrows
 * what it reads, and _write and _type delegate to the helper.
 */
package sellatix.cms.idl.Event;

public final class EventManagerHolder implements org.omg.CORBA.portable.Streamable
{
  public EventManager value;

  public EventManagerHolder() {}

  public EventManagerHolder(EventManager _value) {
    this.value = _value;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return EventManagerHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream in)
  {
    value = EventManagerHelper.read (in);
  }

  public void _write (org.omg.CORBA.portable.OutputStream out)
  {
    EventManagerHelper.write (out, value);
  }
}
