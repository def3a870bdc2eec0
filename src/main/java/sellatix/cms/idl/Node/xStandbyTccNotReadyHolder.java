/*
 * Out and inout wrapper for xStandbyTccNotReady that hands type, reading and writing to
 * xStandbyTccNotReadyHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xStandbyTccNotReadyHolder implements Streamable
{
  /**
   * Null until the constructor, the caller or _read assigns it.
   */
  public xStandbyTccNotReady value;

  public xStandbyTccNotReadyHolder()
  {
  }

  public xStandbyTccNotReadyHolder(xStandbyTccNotReady initialValue)
  {
    value = initialValue;
  }

  public TypeCode _type()
  {
    return xStandbyTccNotReadyHelper.type();
  }

  public void _read(InputStream input)
  {
    // A mismatched id throws MARSHAL before this assignment, so the earlier value stays.
    value = xStandbyTccNotReadyHelper.read(input);
  }

  public void _write(OutputStream output)
  {
    xStandbyTccNotReadyHelper.write(output, value);
  }

}
