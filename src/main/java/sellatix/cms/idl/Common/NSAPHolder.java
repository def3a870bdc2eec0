/*
 * Wraps an NSAP byte array in a mutable Streamable; _type, _read and _write all delegate to
 * NSAPHelper, so value must be non-null before _write.
 */
package sellatix.cms.idl.Common;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class NSAPHolder implements Streamable {

  public byte[] value;

  public NSAPHolder() {}

  public NSAPHolder(byte[] initialValue) {
    value = initialValue;
  }

  public TypeCode _type() {
    return NSAPHelper.type();
  }

  public void _read(InputStream in) {
    value = NSAPHelper.read(in);
  }

  public void _write(OutputStream out) {
    NSAPHelper.write(out, value);
  }
}
