/*
 * Out and inout wrapper for xReleaseDbMissing that leaves all marshalling to
 * xReleaseDbMissingHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xReleaseDbMissingHolder implements Streamable
{
  /**
   * Null unless the constructor, the caller or _read sets it.
   */
  public xReleaseDbMissing value;

  public xReleaseDbMissingHolder()
  {
  }

  public xReleaseDbMissingHolder(xReleaseDbMissing initialValue)
  {
    value = initialValue;
  }

  public TypeCode _type()
  {
    return xReleaseDbMissingHelper.type();
  }

  public void _read(InputStream input)
  {
    // Assigned only after the id check succeeds; on MARSHAL the previous value is kept.
    value = xReleaseDbMissingHelper.read(input);
  }

  public void _write(OutputStream output)
  {
    xReleaseDbMissingHelper.write(output, value);
  }

}
