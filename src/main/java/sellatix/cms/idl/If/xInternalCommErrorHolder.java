/*
 * Holder that lets an xInternalCommError be passed as an out or inout argument. _type, _read and
 * _write all call xInternalCommErrorHelper.
 */
package sellatix.cms.idl.If;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xInternalCommErrorHolder
  implements Streamable
{
  public xInternalCommError value;
  public xInternalCommErrorHolder()
  {
  }
  public xInternalCommErrorHolder(xInternalCommError initialValue)
  {
    value = initialValue;
  }
  public TypeCode _type()
  {
    return xInternalCommErrorHelper.type();
  }
  public void _read(InputStream i)
  {
    // The stream must be positioned at the exception's id string, or the helper throws MARSHAL.
    value = xInternalCommErrorHelper.read(i);
  }
  public void _write(OutputStream o)
  {
    xInternalCommErrorHelper.write(o, value);
  }
}
