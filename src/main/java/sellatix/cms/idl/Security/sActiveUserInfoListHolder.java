/*
 * Wraps an sActiveUserInfo array so a list of sessions can pass through a CORBA out or inout
 * argument. The stream methods and _type all go through sActiveUserInfoListHelper.
 */
package sellatix.cms.idl.Security;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sActiveUserInfoListHolder implements Streamable{
  public sActiveUserInfo[] value;

  public sActiveUserInfoListHolder() { }

  public sActiveUserInfoListHolder(sActiveUserInfo[] initial) {
    value = initial;
  }

  public TypeCode _type() {
    return sActiveUserInfoListHelper.type();
  }

  public void _read(InputStream is) {
    value = sActiveUserInfoListHelper.read(is);
  }

  public void _write(OutputStream os) {
    sActiveUserInfoListHelper.write(os,value);
  }

}
