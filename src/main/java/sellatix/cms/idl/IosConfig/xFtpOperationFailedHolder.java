/*
 * Mutable container for an xFtpOperationFailed used as an out or inout argument. Streaming and
 * TypeCode lookups go to xFtpOperationFailedHelper, and _read replaces value with a new instance.
 */
package sellatix.cms.idl.IosConfig;

/**
 * Holder class for : xFtpOperationFailed
 */
public final class xFtpOperationFailedHolder
    implements org.omg.CORBA.portable.Streamable {

  public xFtpOperationFailed value;

  public xFtpOperationFailedHolder() {
    this(null);
  }

  public xFtpOperationFailedHolder(xFtpOperationFailed initial) {
    this.value = initial;
  }

  public org.omg.CORBA.TypeCode _type() {
    return xFtpOperationFailedHelper.type();
  }

  public void _read(final org.omg.CORBA.portable.InputStream in) {
    value = xFtpOperationFailedHelper.read(in);
  }

  public void _write(final org.omg.CORBA.portable.OutputStream _out) {
    xFtpOperationFailedHelper.write(_out, value);
  }

}
