/*
 * Streamable wrapper that lets an xConfigError travel as an out or inout argument, with all
 * marshalling delegated to xConfigErrorHelper.
 */
package sellatix.cms.idl.Ds123Media;

public final class xConfigErrorHolder
    implements org.omg.CORBA.portable.Streamable {

  /**
   * Null until set by the constructor or filled by _read.
   */
  public sellatix.cms.idl.Ds123Media.xConfigError value = null;

  public xConfigErrorHolder() {}

  public xConfigErrorHolder(sellatix.cms.idl.Ds123Media.xConfigError initialValue) {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type() {
    return sellatix.cms.idl.Ds123Media.xConfigErrorHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream _in) {
    value = sellatix.cms.idl.Ds123Media.xConfigErrorHelper.read(_in);
  }

  public void _write(org.omg.CORBA.portable.OutputStream _out) {
    sellatix.cms.idl.Ds123Media.xConfigErrorHelper.write(_out, value);
  }
}
