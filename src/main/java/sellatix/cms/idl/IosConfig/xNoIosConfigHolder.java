/*
 * Out and inout container for an xNoIosConfig; its value starts null with the no-argument
 * constructor, and streaming is delegated to xNoIosConfigHelper.
 */
package sellatix.cms.idl.IosConfig;

/**
 * Holder class for : xNoIosConfig
 */
public final class xNoIosConfigHolder
    implements org.omg.CORBA.portable.Streamable {

  public xNoIosConfig value;

  public xNoIosConfigHolder() {
    this(null);
  }

  public xNoIosConfigHolder(xNoIosConfig initial) {
    this.value = initial;
  }

  public org.omg.CORBA.TypeCode _type() {
    return xNoIosConfigHelper.type();
  }

  public void _read(final org.omg.CORBA.portable.InputStream in) {
    value = xNoIosConfigHelper.read(in);
  }

  public void _write(final org.omg.CORBA.portable.OutputStream _out) {
    xNoIosConfigHelper.write(_out, value);
  }

}
