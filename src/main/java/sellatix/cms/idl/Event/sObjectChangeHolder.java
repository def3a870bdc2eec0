/*
 * Wraps one sObjectChange as a Streamable parameter; _read replaces value with a newly decoded
 * record, and _write and _type hand off to sObjectChangeHelper.
 */
package sellatix.cms.idl.Event;

public final class sObjectChangeHolder implements org.omg.CORBA.portable.Streamable
{
  public sObjectChange value = null;

  public sObjectChangeHolder ()
  {
  }

  public sObjectChangeHolder (sObjectChange initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sObjectChangeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sObjectChangeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sObjectChangeHelper.type ();
  }

}
