/*
 * Wraps one Blsr reference so it can be passed as an out or inout argument. _read, _write and
 * _type all go through BlsrHelper, and value stays null until it is set or read.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class BlsrHolder
  implements Streamable
{
  public Blsr value;
  
  public BlsrHolder() {}
  
  public BlsrHolder(Blsr value)
  {
    this.value = value;
  }
  
  public TypeCode _type()
  {
    return BlsrHelper.type();
  }
  
  public void _read(InputStream input)
  {
    this.value = BlsrHelper.read(input);
  }
  
  public void _write(OutputStream output)
  {
    BlsrHelper.write(output, this.value);
  }
}
