/*
 * Streamable wrapper holding an xUnsupportedOperation, so ORB code can read into, write from and
 * type-check a mutable slot through xUnsupportedOperationHelper.
 */
package sellatix.cms.idl.If;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xUnsupportedOperationHolder implements Streamable
{
  public xUnsupportedOperation value = null;

  public xUnsupportedOperationHolder ()
  {
  }

  /**
   * Stores the given reference as is; a null reference still writes, since writing does not use
   * it.
   */
  public xUnsupportedOperationHolder (xUnsupportedOperation initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    value = xUnsupportedOperationHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    xUnsupportedOperationHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return xUnsupportedOperationHelper.type ();
  }

}
