/*
 * Holds one xDupRadiusServer as a CORBA Streamable; the TypeCode and both stream directions come
 * from xDupRadiusServerHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xDupRadiusServerHolder
    implements Streamable {
  public xDupRadiusServer value;

  public xDupRadiusServerHolder() {
  }

  public xDupRadiusServerHolder(xDupRadiusServer obj) {
    value = obj;
  }

  public TypeCode _type() {return xDupRadiusServerHelper.type();}

  public void _read(InputStream in) {
    value = xDupRadiusServerHelper.read(in);
  }

  /**
   * The helper writes only the repository ID, not any state of the held object.
   */
  public void _write(OutputStream out) {
    xDupRadiusServerHelper.write(out, value);
  }
}
