/*
 * Streamable holder giving the exception an out or inout slot; all stream and TypeCode work is
 * done by the helper.
 */
package sellatix.cms.idl.Node;

public final class xLanDifferentHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until assigned or read.
   */
  public xLanDifferent value = null;

  public xLanDifferentHolder ()
  {
  }

  public xLanDifferentHolder (xLanDifferent initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = xLanDifferentHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    xLanDifferentHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xLanDifferentHelper.type ();
  }

}
