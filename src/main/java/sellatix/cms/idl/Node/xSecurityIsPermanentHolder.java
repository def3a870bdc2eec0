/*
 * Out and inout wrapper for xSecurityIsPermanent that delegates TypeCode, reading and writing to
 * xSecurityIsPermanentHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xSecurityIsPermanentHolder implements Streamable
{
  /**
   * Null until the constructor, the caller or _read assigns it.
   */
  public xSecurityIsPermanent value;

  public xSecurityIsPermanentHolder()
  {
  }

  public xSecurityIsPermanentHolder(xSecurityIsPermanent initialValue)
  {
    value = initialValue;
  }

  public TypeCode _type()
  {
    return xSecurityIsPermanentHelper.type();
  }

  public void _read(InputStream input)
  {
    // If the id does not match, MARSHAL is thrown before this assignment and the old value
    // remains.
    value = xSecurityIsPermanentHelper.read(input);
  }

  public void _write(OutputStream output)
  {
    xSecurityIsPermanentHelper.write(output, value);
  }

}
