/*
 * Streamable wrapper that carries an eLspEncoding for out and inout parameters, reading and
 * writing its public value through eLspEncodingHelper.
 */
package sellatix.cms.idl.UcpCircuits;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class eLspEncodingHolder
  implements Streamable
{
  public eLspEncoding value;

  /**
   * value stays null until it is assigned or filled by _read.
   */
  public eLspEncodingHolder()
  {
  }

  public eLspEncodingHolder(eLspEncoding initialValue)
  {
    this.value = initialValue;
  }

  public TypeCode _type() {
    return eLspEncodingHelper.type();
  }

  public void _read(InputStream i) {
    this.value = eLspEncodingHelper.read(i);
  }

  public void _write(OutputStream o) {
    eLspEncodingHelper.write(o, this.value);
  }
}
