/*
 * Out and inout wrapper for xSubnetsDifferent that relies on xSubnetsDifferentHelper for type
 * lookup, reading and writing.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xSubnetsDifferentHolder implements Streamable
{
  /**
   * Null unless set by the constructor, the caller or _read.
   */
  public xSubnetsDifferent value;

  public xSubnetsDifferentHolder()
  {
  }

  public xSubnetsDifferentHolder(xSubnetsDifferent initialValue)
  {
    value = initialValue;
  }

  public TypeCode _type()
  {
    return xSubnetsDifferentHelper.type();
  }

  public void _read(InputStream input)
  {
    // Set only after the id check passes; MARSHAL leaves the old value in place.
    value = xSubnetsDifferentHelper.read(input);
  }

  public void _write(OutputStream output)
  {
    xSubnetsDifferentHelper.write(output, value);
  }

}
