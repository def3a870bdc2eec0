/*
 * Holder for passing an xInvalidALSMode as an out or inout argument, with all work handed to
 * xInvalidALSModeHelper.
 */
package sellatix.cms.idl.If;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xInvalidALSModeHolder
  implements Streamable
{
  public xInvalidALSMode value;
  public xInvalidALSModeHolder()
  {
  }
  public xInvalidALSModeHolder(xInvalidALSMode initialValue)
  {
    value = initialValue;
  }
  public TypeCode _type()
  {
    return xInvalidALSModeHelper.type();
  }
  public void _read(InputStream i)
  {
    // The helper consumes and checks the repository id string before returning a new instance.
    value = xInvalidALSModeHelper.read(i);
  }
  public void _write(OutputStream o)
  {
    xInvalidALSModeHelper.write(o, value);
  }
}
