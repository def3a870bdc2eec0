/*
 * Holder for one xFlashBusy as a CORBA Streamable; all work is delegated to xFlashBusyHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xFlashBusyHolder
    implements Streamable {
  public xFlashBusy value;

  public xFlashBusyHolder() {
  }

  public xFlashBusyHolder(xFlashBusy obj) {
    value = obj;
  }

  public TypeCode _type() {return xFlashBusyHelper.type();}

  /**
   * A failed read throws MARSHAL before value is reassigned.
   */
  public void _read(InputStream in) {
    value = xFlashBusyHelper.read(in);
  }

  public void _write(OutputStream out) {
    xFlashBusyHelper.write(out, value);
  }
}
