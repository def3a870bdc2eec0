/*
 * Wraps an NsapOrIp byte array in a mutable Streamable; _type, _read and _write delegate to
 * NsapOrIpHelper, so writing an array longer than 20 throws MARSHAL.
 */
package sellatix.cms.idl.Common;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class NsapOrIpHolder implements Streamable {

  public byte[] value;

  public NsapOrIpHolder() {}

  public NsapOrIpHolder(byte[] initialValue) {
    value = initialValue;
  }

  public TypeCode _type() {
    return NsapOrIpHelper.type();
  }

  public void _read(InputStream in) {
    value = NsapOrIpHelper.read(in);
  }

  public void _write(OutputStream out) {
    NsapOrIpHelper.write(out, value);
  }
}
