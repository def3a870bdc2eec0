/*
 * Carries an sCircuitId array through out and inout parameters, handing marshalling and type
 * lookup to circuitIdListHelper.
 */
package sellatix.cms.idl.Circuits;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class circuitIdListHolder
  implements Streamable
{
  /**
   * Null until it is set by the constructor or filled by _read.
   */
  public sCircuitId[] value;

  public circuitIdListHolder()
  {
  }

  public circuitIdListHolder(sCircuitId[] initialValue)
  {
    this.value = initialValue;
  }

  public void _read(InputStream i) {
    this.value = circuitIdListHelper.read(i);
  }

  public void _write(OutputStream o) {
    circuitIdListHelper.write(o, this.value);
  }

  public TypeCode _type() {
    return circuitIdListHelper.type();
  }
}
