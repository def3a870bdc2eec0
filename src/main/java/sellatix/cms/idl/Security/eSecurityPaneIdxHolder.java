/*
 * Holds one eSecurityPaneIdx so it can be passed as a CORBA out or inout argument. _read and
 * _write delegate to eSecurityPaneIdxHelper, and _type reports that helper's cached enum TypeCode.
 */
package sellatix.cms.idl.Security;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class eSecurityPaneIdxHolder implements Streamable{
  public eSecurityPaneIdx value;

  public eSecurityPaneIdxHolder() { }

  public eSecurityPaneIdxHolder(eSecurityPaneIdx initial) {
    value = initial;
  }

  public TypeCode _type() {
    return eSecurityPaneIdxHelper.type();
  }

  public void _read(InputStream is) {
    value = eSecurityPaneIdxHelper.read(is);
  }

  public void _write(OutputStream os) {
    eSecurityPaneIdxHelper.write(os,value);
  }

}
