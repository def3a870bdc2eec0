/*
 * Streamable holder that lets a 64-char section trace array serve as an out or inout argument;
 * _read replaces value, and _write passes it through tSectionTraceArrayHelper's length check.
 */
package sellatix.cms.idl.SonetMedia;

public final class tSectionTraceArrayHolder implements org.omg.CORBA.portable.Streamable
{
  public char value[] = null;

  public tSectionTraceArrayHolder ()
  {
  }

  public tSectionTraceArrayHolder (char[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = tSectionTraceArrayHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    tSectionTraceArrayHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return tSectionTraceArrayHelper.type ();
  }

}
