/*
 * Streamable holder for one xFtpPortInUse; _type, _read and _write all forward to
 * xFtpPortInUseHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xFtpPortInUseHolder
    implements Streamable {
  public xFtpPortInUse value;

  /**
   * value stays null until it is assigned or read.
   */
  public xFtpPortInUseHolder() {
  }

  public xFtpPortInUseHolder(xFtpPortInUse obj) {
    value = obj;
  }

  public TypeCode _type() {return xFtpPortInUseHelper.type();}

  /**
   * Assigns a new instance read from the stream.
   */
  public void _read(InputStream in) {
    value = xFtpPortInUseHelper.read(in);
  }

  public void _write(OutputStream out) {
    xFtpPortInUseHelper.write(out, value);
  }
}
