/*
 * Streamable holder that lets a General object reference travel in out and inout parameters,
 * reading, writing and typing it through GeneralHelper.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class GeneralHolder implements Streamable
{
  public General value;

  public GeneralHolder()
  {
  }
  public GeneralHolder(General _value)
  {
    this.value = _value;
  }
  public TypeCode _type()
  {
    return GeneralHelper.type();
  }
  public void _read(InputStream in)
  {
    // Replaces any previous reference with the one just read.
    this.value = GeneralHelper.read(in);
  }
  public void _write(OutputStream out)
  {
    GeneralHelper.write(out, this.value);
  }
}
