/*
 * Wraps an int index list so it can be passed as an out or inout argument; _read and _write
 * delegate to sSourceListHelper, so the wire format is defined in one place.
 */
package sellatix.cms.idl.Synchronization;

public final class sSourceListHolder implements org.omg.CORBA.portable.Streamable
{
  public int [] value = null;

  public sSourceListHolder ()
  {
  }

  public sSourceListHolder (int [] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sSourceListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sSourceListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sSourceListHelper.type ();
  }

}
