/*
 * Carries one eSessionType for CORBA out and inout arguments. The stream methods delegate to
 * eSessionTypeHelper, and _type returns its enum TypeCode.
 */
package sellatix.cms.idl.Security;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class eSessionTypeHolder implements Streamable{
  public eSessionType value;

  public eSessionTypeHolder() { }

  public eSessionTypeHolder(eSessionType initial) {
    value = initial;
  }

  public TypeCode _type() {
    return eSessionTypeHelper.type();
  }

  public void _read(InputStream is) {
    value = eSessionTypeHelper.read(is);
  }

  public void _write(OutputStream os) {
    eSessionTypeHelper.write(os,value);
  }

}
