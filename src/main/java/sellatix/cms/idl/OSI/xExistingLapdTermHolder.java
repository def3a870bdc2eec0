/*
 * Lets an xExistingLapdTerm be passed through CORBA streams in a shared object: the public value
 * field is what _read fills and _write sends, both by way of xExistingLapdTermHelper, and _type
 * reports the helper's TypeCode.
 */
package sellatix.cms.idl.OSI;

public final class xExistingLapdTermHolder implements org.omg.CORBA.portable.Streamable {

  public xExistingLapdTerm value = null;

  public xExistingLapdTermHolder() { }

  public xExistingLapdTermHolder(xExistingLapdTerm initialValue) {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type() {
    return xExistingLapdTermHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream is) {
    value = xExistingLapdTermHelper.read(is);
  }

  public void _write(org.omg.CORBA.portable.OutputStream os) {
    xExistingLapdTermHelper.write(os, value);
  }
}
