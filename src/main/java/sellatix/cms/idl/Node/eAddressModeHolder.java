/*
 * Holder for passing an eAddressMode as an out or inout argument; reading and writing go through
 * eAddressModeHelper, and the no-argument constructor leaves value null.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class eAddressModeHolder implements Streamable {
  public eAddressMode value;

  public eAddressModeHolder() {}

  public eAddressModeHolder(eAddressMode initialValue) {
    value = initialValue;
  }

  public TypeCode _type() {
    return eAddressModeHelper.type();
  }

  public void _read(InputStream in) {
    value = eAddressModeHelper.read(in);
  }

  /**
   * value must be non-null here, because the helper calls value() on it.
   */
  public void _write(OutputStream out) {
    eAddressModeHelper.write(out, value);
  }
}
