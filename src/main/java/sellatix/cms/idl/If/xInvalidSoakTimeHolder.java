/*
 * Holder that carries an xInvalidSoakTime as an out or inout argument, routing TypeCode lookup and
 * stream I/O through xInvalidSoakTimeHelper.
 */
package sellatix.cms.idl.If;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xInvalidSoakTimeHolder
  implements Streamable
{
  public xInvalidSoakTime value;
  public xInvalidSoakTimeHolder()
  {
  }
  public xInvalidSoakTimeHolder(xInvalidSoakTime initialValue)
  {
    value = initialValue;
  }
  public TypeCode _type()
  {
    return xInvalidSoakTimeHelper.type();
  }
  public void _read(InputStream i)
  {
    // The stream must begin with this exception's id string, or the helper throws MARSHAL.
    value = xInvalidSoakTimeHelper.read(i);
  }
  public void _write(OutputStream o)
  {
    xInvalidSoakTimeHelper.write(o, value);
  }
}
