/*
 * Mutable wrapper that passes an eCircuitState as a CORBA out or inout parameter; _read and _write
 * replace or emit the public value through eCircuitStateHelper.
 */
package sellatix.cms.idl.UcpCircuits;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class eCircuitStateHolder
  implements Streamable
{
  public eCircuitState value;

  /**
   * value stays null until it is assigned or filled by _read.
   */
  public eCircuitStateHolder()
  {
  }

  public eCircuitStateHolder(eCircuitState initialValue)
  {
    this.value = initialValue;
  }

  public TypeCode _type() {
    return eCircuitStateHelper.type();
  }

  public void _read(InputStream i) {
    this.value = eCircuitStateHelper.read(i);
  }

  public void _write(OutputStream o) {
    eCircuitStateHelper.write(o, this.value);
  }
}
