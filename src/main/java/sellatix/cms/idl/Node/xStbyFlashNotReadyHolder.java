/*
 * Out and inout wrapper for xStbyFlashNotReady that leaves TypeCode lookup and marshalling to
 * xStbyFlashNotReadyHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xStbyFlashNotReadyHolder implements Streamable
{
  /**
   * Null unless the constructor, the caller or _read sets it.
   */
  public xStbyFlashNotReady value;

  public xStbyFlashNotReadyHolder()
  {
  }

  public xStbyFlashNotReadyHolder(xStbyFlashNotReady initialValue)
  {
    value = initialValue;
  }

  public TypeCode _type()
  {
    return xStbyFlashNotReadyHelper.type();
  }

  public void _read(InputStream input)
  {
    // Assigned only once the id matches; when MARSHAL is thrown, the old value is kept.
    value = xStbyFlashNotReadyHelper.read(input);
  }

  public void _write(OutputStream output)
  {
    xStbyFlashNotReadyHelper.write(output, value);
  }

}
