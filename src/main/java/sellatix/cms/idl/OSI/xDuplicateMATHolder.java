/*
 * Wraps one xDuplicateMAT in a public field that callers can read or replace after a stream
 * operation; _read swaps in a newly decoded instance, and each Streamable method delegates to
 * xDuplicateMATHelper.
 */
package sellatix.cms.idl.OSI;

public final class xDuplicateMATHolder implements org.omg.CORBA.portable.Streamable {

  public xDuplicateMAT value = null;

  public xDuplicateMATHolder() { }

  public xDuplicateMATHolder(xDuplicateMAT initialValue) {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type() {
    return xDuplicateMATHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream is) {
    value = xDuplicateMATHelper.read(is);
  }

  public void _write(org.omg.CORBA.portable.OutputStream os) {
    xDuplicateMATHelper.write(os, value);
  }
}
