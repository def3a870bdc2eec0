/*
 * Holds a 64-char path trace array for out or inout use; value starts null, and _write hands it
 * unchanged to tPathTraceArrayHelper, whose write reads value.length, so a null value fails there.
 */
package sellatix.cms.idl.SonetMedia;

public final class tPathTraceArrayHolder implements org.omg.CORBA.portable.Streamable
{
  public char value[] = null;

  public tPathTraceArrayHolder ()
  {
  }

  public tPathTraceArrayHolder (char[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = tPathTraceArrayHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    tPathTraceArrayHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return tPathTraceArrayHelper.type ();
  }

}
