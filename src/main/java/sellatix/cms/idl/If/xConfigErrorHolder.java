/*
 * Holder that passes an xConfigError as an out or inout argument, relying on xConfigErrorHelper
 * for its TypeCode and encoding.
 */
package sellatix.cms.idl.If;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xConfigErrorHolder
  implements Streamable
{
  /**
   * Null until set by a constructor or by _read.
   */
  public xConfigError value;
  public xConfigErrorHolder()
  {
  }
  public xConfigErrorHolder(xConfigError initialValue)
  {
    value = initialValue;
  }
  public TypeCode _type()
  {
    return xConfigErrorHelper.type();
  }
  public void _read(InputStream i)
  {
    value = xConfigErrorHelper.read(i);
  }
  public void _write(OutputStream o)
  {
    xConfigErrorHelper.write(o, value);
  }
}
