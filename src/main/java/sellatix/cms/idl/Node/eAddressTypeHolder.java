/*
 * Holder for passing an eAddressType as an out or inout argument; both stream directions go
 * through eAddressTypeHelper, and the no-argument constructor leaves value null.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class eAddressTypeHolder implements Streamable {
  public eAddressType value;

  public eAddressTypeHolder() {}

  public eAddressTypeHolder(eAddressType initialValue) {
    value = initialValue;
  }

  public TypeCode _type() {
    return eAddressTypeHelper.type();
  }

  public void _read(InputStream in) {
    value = eAddressTypeHelper.read(in);
  }

  /**
   * value must be non-null here, because the helper calls value() on it.
   */
  public void _write(OutputStream out) {
    eAddressTypeHelper.write(out, value);
  }
}
