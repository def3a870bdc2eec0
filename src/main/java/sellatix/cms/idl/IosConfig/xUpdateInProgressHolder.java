/*
 * Carries one xUpdateInProgress in value so it can be returned through an out or inout argument.
 * Reading, writing and the TypeCode all come from xUpdateInProgressHelper.
 */
package sellatix.cms.idl.IosConfig;

/**
 * Holder class for : xUpdateInProgress
 */
public final class xUpdateInProgressHolder
    implements org.omg.CORBA.portable.Streamable {

  public xUpdateInProgress value;

  public xUpdateInProgressHolder() {
    this(null);
  }

  public xUpdateInProgressHolder(xUpdateInProgress initial) {
    this.value = initial;
  }

  public org.omg.CORBA.TypeCode _type() {
    return xUpdateInProgressHelper.type();
  }

  public void _read(final org.omg.CORBA.portable.InputStream in) {
    value = xUpdateInProgressHelper.read(in);
  }

  public void _write(final org.omg.CORBA.portable.OutputStream _out) {
    xUpdateInProgressHelper.write(_out, value);
  }

}
