/*
 * Streamable holder for one xDoesNotExist, used where CORBA passes the exception by holder; every
 * operation forwards to xDoesNotExistHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xDoesNotExistHolder
    implements Streamable {
  public xDoesNotExist value;

  /**
   * Leaves value null until it is set or read.
   */
  public xDoesNotExistHolder() {
  }

  public xDoesNotExistHolder(xDoesNotExist obj) {
    value = obj;
  }

  public TypeCode _type() {return xDoesNotExistHelper.type();}

  public void _read(InputStream in) {
    value = xDoesNotExistHelper.read(in);
  }

  public void _write(OutputStream out) {
    xDoesNotExistHelper.write(out, value);
  }
}
