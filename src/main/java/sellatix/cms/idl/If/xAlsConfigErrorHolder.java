/*
 * Holder that passes an xAlsConfigError as an out or inout argument, delegating every operation to
 * xAlsConfigErrorHelper.
 */
package sellatix.cms.idl.If;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xAlsConfigErrorHolder
  implements Streamable
{
  public xAlsConfigError value;
  public xAlsConfigErrorHolder()
  {
  }
  public xAlsConfigErrorHolder(xAlsConfigError initialValue)
  {
    value = initialValue;
  }
  public TypeCode _type()
  {
    return xAlsConfigErrorHelper.type();
  }
  public void _read(InputStream i)
  {
    // The helper expects the stream to start at the exception's repository id string.
    value = xAlsConfigErrorHelper.read(i);
  }
  public void _write(OutputStream o)
  {
    xAlsConfigErrorHelper.write(o, value);
  }
}
