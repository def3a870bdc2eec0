/*
 * Mutable holder that lets an sPhysAddr byte array travel as an out or inout argument. It
 * delegates to sPhysAddrHelper.
 */
package sellatix.cms.idl.If;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sPhysAddrHolder
  implements Streamable
{
  /**
   * Null until set by a constructor or by _read.
   */
  public byte[] value;
  public sPhysAddrHolder()
  {
  }
  public sPhysAddrHolder(byte[] initialValue)
  {
    value = initialValue;
  }
  public TypeCode _type()
  {
    return sPhysAddrHelper.type();
  }
  public void _read(InputStream i)
  {
    value = sPhysAddrHelper.read(i);
  }
  public void _write(OutputStream o)
  {
    sPhysAddrHelper.write(o, value);
  }
}
