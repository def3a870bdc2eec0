/*
 * Wraps an xSoftwareError in a public value field for out or inout use, with _type, _read and
 * _write forwarding to xSoftwareErrorHelper.
 */
package sellatix.cms.idl.IosConfig;

/**
 * Holder class for : xSoftwareError
 */
public final class xSoftwareErrorHolder
    implements org.omg.CORBA.portable.Streamable {

  public xSoftwareError value;

  public xSoftwareErrorHolder() {
    this(null);
  }

  public xSoftwareErrorHolder(xSoftwareError initial) {
    this.value = initial;
  }

  public org.omg.CORBA.TypeCode _type() {
    return xSoftwareErrorHelper.type();
  }

  public void _read(final org.omg.CORBA.portable.InputStream in) {
    value = xSoftwareErrorHelper.read(in);
  }

  public void _write(final org.omg.CORBA.portable.OutputStream _out) {
    xSoftwareErrorHelper.write(_out, value);
  }

}
