/*
 * Holds one xIosConfigTooBig in value so callers can receive it through an out or inout parameter.
 * _type, _read and _write delegate to xIosConfigTooBigHelper.
 */
package sellatix.cms.idl.IosConfig;

/**
 * Holder class for : xIosConfigTooBig
 */
public final class xIosConfigTooBigHolder
    implements org.omg.CORBA.portable.Streamable {

  public xIosConfigTooBig value;

  public xIosConfigTooBigHolder() {
    this(null);
  }

  public xIosConfigTooBigHolder(xIosConfigTooBig initial) {
    this.value = initial;
  }

  public org.omg.CORBA.TypeCode _type() {
    return xIosConfigTooBigHelper.type();
  }

  public void _read(final org.omg.CORBA.portable.InputStream in) {
    value = xIosConfigTooBigHelper.read(in);
  }

  public void _write(final org.omg.CORBA.portable.OutputStream _out) {
    xIosConfigTooBigHelper.write(_out, value);
  }

}
