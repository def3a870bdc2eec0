/*
 * Carries an eCircuitDirection through out and inout parameters, with marshalling and type lookup
 * handed to eCircuitDirectionHelper.
 */
package sellatix.cms.idl.Circuits;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class eCircuitDirectionHolder
  implements Streamable
{
  /**
   * Null until it is set by the constructor or filled by _read; _write needs it to be non-null.
   */
  public eCircuitDirection value;

  public eCircuitDirectionHolder()
  {
  }

  public eCircuitDirectionHolder(eCircuitDirection initialValue)
  {
    this.value = initialValue;
  }

  public void _read(InputStream i) {
    this.value = eCircuitDirectionHelper.read(i);
  }

  public void _write(OutputStream o) {
    eCircuitDirectionHelper.write(o, this.value);
  }

  public TypeCode _type() {
    return eCircuitDirectionHelper.type();
  }
}
