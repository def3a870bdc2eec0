/*
 * Wraps an xInvalidState in a Streamable so it can be passed as an out or inout value; each stream
 * call is delegated to xInvalidStateHelper.
 */
package sellatix.cms.idl.If;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xInvalidStateHolder implements Streamable
{
  /**
   * Stays null until set by the constructor or by _read.
   */
  public xInvalidState value = null;

  public xInvalidStateHolder ()
  {
  }

  public xInvalidStateHolder (xInvalidState initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    value = xInvalidStateHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    xInvalidStateHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return xInvalidStateHelper.type ();
  }

}
