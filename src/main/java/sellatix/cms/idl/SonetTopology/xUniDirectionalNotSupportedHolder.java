/*
 * Streamable holder for one xUniDirectionalNotSupported. _write sends value through
 * xUniDirectionalNotSupportedHelper.write, and _read swaps in the instance from the helper's read,
 * which throws MARSHAL on a wrong id. _type returns the helper TypeCode.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xUniDirectionalNotSupportedHolder
    implements Streamable {
  public xUniDirectionalNotSupported value;

  public xUniDirectionalNotSupportedHolder()
  {
  }

  public xUniDirectionalNotSupportedHolder(xUniDirectionalNotSupported value)
  {
    this.value = value;
  }

  public TypeCode _type()
  {
    return xUniDirectionalNotSupportedHelper.type();
  }

  public void _read(InputStream in)
  {
    value = xUniDirectionalNotSupportedHelper.read(in);
  }

  public void _write(OutputStream out)
  {
    xUniDirectionalNotSupportedHelper.write(out,value);
  }
}
