/*
 * Streamable box that carries an sCircuitOrigin as an out or inout parameter, replacing value on
 * _read and marshalling it on _write through sCircuitOriginHelper.
 */
package sellatix.cms.idl.UcpCircuits;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sCircuitOriginHolder
  implements Streamable
{
  public sCircuitOrigin value;

  /**
   * value stays null until it is assigned or filled by _read.
   */
  public sCircuitOriginHolder()
  {
  }

  public sCircuitOriginHolder(sCircuitOrigin initialValue)
  {
    this.value = initialValue;
  }

  public TypeCode _type() {
    return sCircuitOriginHelper.type();
  }

  public void _read(InputStream i) {
    this.value = sCircuitOriginHelper.read(i);
  }

  public void _write(OutputStream o) {
    sCircuitOriginHelper.write(o, this.value);
  }
}
