/*
 * Wraps an sAccessMechanismState array so a whole list can be returned through a CORBA out or
 * inout argument. _read replaces the array reference with a newly read one, and _write streams the
 * current array.
 */
package sellatix.cms.idl.Security;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sAccessMechanismStateListHolder implements Streamable{
  public sAccessMechanismState[] value;

  public sAccessMechanismStateListHolder() { }

  public sAccessMechanismStateListHolder(sAccessMechanismState[] initial) {
    value = initial;
  }

  public TypeCode _type() {
    return sAccessMechanismStateListHelper.type();
  }

  public void _read(InputStream is) {
    value = sAccessMechanismStateListHelper.read(is);
  }

  public void _write(OutputStream os) {
    sAccessMechanismStateListHelper.write(os,value);
  }

}
