/*
 * Wraps one sSourceOriginProperties in a mutable value field so it can be passed as an IDL out or
 * inout argument; _read, _write and _type all forward to sSourceOriginPropertiesHelper.
 */
package sellatix.cms.idl.IosConfig;

/**
 * Holder class for : sSourceOriginProperties
 */
public final class sSourceOriginPropertiesHolder
    implements org.omg.CORBA.portable.Streamable {

  public sSourceOriginProperties value;

  public sSourceOriginPropertiesHolder() {
    this(null);
  }

  public sSourceOriginPropertiesHolder(sSourceOriginProperties initial) {
    this.value = initial;
  }

  public org.omg.CORBA.TypeCode _type() {
    return sSourceOriginPropertiesHelper.type();
  }

  public void _read(final org.omg.CORBA.portable.InputStream in) {
    value = sSourceOriginPropertiesHelper.read(in);
  }

  /**
   * value must be non-null here, because the helper reads its fields directly.
   */
  public void _write(final org.omg.CORBA.portable.OutputStream _out) {
    sSourceOriginPropertiesHelper.write(_out, value);
  }

}
