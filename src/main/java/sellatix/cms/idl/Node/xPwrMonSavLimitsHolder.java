/*
 * Out and inout wrapper for xPwrMonSavLimits that hands type lookup, reading and writing to
 * xPwrMonSavLimitsHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xPwrMonSavLimitsHolder implements Streamable
{
  /**
   * Null until set by the constructor, by the caller or by _read.
   */
  public xPwrMonSavLimits value;

  public xPwrMonSavLimitsHolder()
  {
  }

  public xPwrMonSavLimitsHolder(xPwrMonSavLimits initialValue)
  {
    value = initialValue;
  }

  public TypeCode _type()
  {
    return xPwrMonSavLimitsHelper.type();
  }

  public void _read(InputStream input)
  {
    // A wrong id throws MARSHAL before the assignment, so the old value stays.
    value = xPwrMonSavLimitsHelper.read(input);
  }

  public void _write(OutputStream output)
  {
    xPwrMonSavLimitsHelper.write(output, value);
  }

}
