/*
 * Holds one sActiveUserInfo for a CORBA out or inout argument, delegating _read, _write and _type
 * to sActiveUserInfoHelper. value stays null until it is set or read.
 */
package sellatix.cms.idl.Security;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sActiveUserInfoHolder implements Streamable{
  public sActiveUserInfo value;

  public sActiveUserInfoHolder() { }

  public sActiveUserInfoHolder(sActiveUserInfo initial) {
    value = initial;
  }

  public TypeCode _type() {
    return sActiveUserInfoHelper.type();
  }

  public void _read(InputStream is) {
    value = sActiveUserInfoHelper.read(is);
  }

  public void _write(OutputStream os) {
    sActiveUserInfoHelper.write(os,value);
  }

}
