/*
 * Wraps an sObjectChange array as a Streamable parameter; _read replaces the reference with a new
 * array, and _write and _type go through sObjectChangesListHelper.
 */
package sellatix.cms.idl.Event;

public final class sObjectChangesListHolder implements org.omg.CORBA.portable.Streamable
{
  public sObjectChange value[] = null;

  public sObjectChangesListHolder ()
  {
  }

  public sObjectChangesListHolder (sObjectChange[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sObjectChangesListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sObjectChangesListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sObjectChangesListHelper.type ();
  }

}
