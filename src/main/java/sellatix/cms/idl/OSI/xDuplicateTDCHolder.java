/*
 * Streamable holder for one xDuplicateTDC: value starts null unless given to the constructor,
 * _read overwrites it with a fresh instance, and _write and _type delegate to xDuplicateTDCHelper.
 */
package sellatix.cms.idl.OSI;

public final class xDuplicateTDCHolder implements org.omg.CORBA.portable.Streamable {

  public xDuplicateTDC value = null;

  public xDuplicateTDCHolder() { }

  public xDuplicateTDCHolder(xDuplicateTDC initialValue) {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type() {
    return xDuplicateTDCHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream is) {
    value = xDuplicateTDCHelper.read(is);
  }

  public void _write(org.omg.CORBA.portable.OutputStream os) {
    xDuplicateTDCHelper.write(os, value);
  }
}
