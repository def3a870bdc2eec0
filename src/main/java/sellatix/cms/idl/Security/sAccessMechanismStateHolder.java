/*
 * Holds one sAccessMechanismState as a CORBA out or inout argument. _read replaces value with a
 * newly read struct and _write streams the current one, both through sAccessMechanismStateHelper.
 */
package sellatix.cms.idl.Security;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sAccessMechanismStateHolder implements Streamable{
  public sAccessMechanismState value;

  public sAccessMechanismStateHolder() { }

  public sAccessMechanismStateHolder(sAccessMechanismState initial) {
    value = initial;
  }

  public TypeCode _type() {
    return sAccessMechanismStateHelper.type();
  }

  public void _read(InputStream is) {
    value = sAccessMechanismStateHelper.read(is);
  }

  public void _write(OutputStream os) {
    sAccessMechanismStateHelper.write(os,value);
  }

}
