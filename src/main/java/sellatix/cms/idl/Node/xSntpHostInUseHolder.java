/*
 * Out and inout wrapper for xSntpHostInUse that relies on xSntpHostInUseHelper for all
 * marshalling.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xSntpHostInUseHolder implements Streamable
{
  /**
   * Null unless set by the constructor, the caller or _read.
   */
  public xSntpHostInUse value;

  public xSntpHostInUseHolder()
  {
  }

  public xSntpHostInUseHolder(xSntpHostInUse initialValue)
  {
    value = initialValue;
  }

  public TypeCode _type()
  {
    return xSntpHostInUseHelper.type();
  }

  public void _read(InputStream input)
  {
    // On a wrong id, MARSHAL is thrown first and the current value is left in place.
    value = xSntpHostInUseHelper.read(input);
  }

  public void _write(OutputStream output)
  {
    xSntpHostInUseHelper.write(output, value);
  }

}
