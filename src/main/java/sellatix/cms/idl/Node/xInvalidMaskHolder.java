/*
 * Wraps an xInvalidMask so it can travel as an out or inout argument, with all marshalling done by
 * xInvalidMaskHelper.
 */
package sellatix.cms.idl.Node;

public final class xInvalidMaskHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Stays null until set by a constructor or by _read.
   */
  public xInvalidMask value = null;

  public xInvalidMaskHolder ()
  {
  }

  public xInvalidMaskHolder (xInvalidMask initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = xInvalidMaskHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    xInvalidMaskHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xInvalidMaskHelper.type ();
  }

}
