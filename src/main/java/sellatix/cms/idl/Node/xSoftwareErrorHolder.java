/*
 * Out and inout wrapper for xSoftwareError that passes type, read and write to
 * xSoftwareErrorHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xSoftwareErrorHolder implements Streamable
{
  /**
   * Null until the constructor, the caller or _read fills it.
   */
  public xSoftwareError value;

  public xSoftwareErrorHolder()
  {
  }

  public xSoftwareErrorHolder(xSoftwareError initialValue)
  {
    value = initialValue;
  }

  public TypeCode _type()
  {
    return xSoftwareErrorHelper.type();
  }

  public void _read(InputStream input)
  {
    // The assignment happens only after a matching id; MARSHAL leaves the prior value.
    value = xSoftwareErrorHelper.read(input);
  }

  public void _write(OutputStream output)
  {
    xSoftwareErrorHelper.write(output, value);
  }

}
