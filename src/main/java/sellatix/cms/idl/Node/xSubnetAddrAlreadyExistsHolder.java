/*
 * Out and inout wrapper for xSubnetAddrAlreadyExists that delegates TypeCode lookup, reading and
 * writing to xSubnetAddrAlreadyExistsHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xSubnetAddrAlreadyExistsHolder implements Streamable
{
  /**
   * Null until the constructor, the caller or _read assigns a value.
   */
  public xSubnetAddrAlreadyExists value;

  public xSubnetAddrAlreadyExistsHolder()
  {
  }

  public xSubnetAddrAlreadyExistsHolder(xSubnetAddrAlreadyExists initialValue)
  {
    value = initialValue;
  }

  public TypeCode _type()
  {
    return xSubnetAddrAlreadyExistsHelper.type();
  }

  public void _read(InputStream input)
  {
    // On a wrong id, MARSHAL is thrown before this assignment and the previous value remains.
    value = xSubnetAddrAlreadyExistsHelper.read(input);
  }

  public void _write(OutputStream output)
  {
    xSubnetAddrAlreadyExistsHelper.write(output, value);
  }

}
