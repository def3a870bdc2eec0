/*
 * Holds one xDefaultRouterConflict in a public mutable field so it can act as a CORBA Streamable
 * holder, such as for out or inout parameters; type lookup, reading and writing all go through
 * xDefaultRouterConflictHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xDefaultRouterConflictHolder
    implements Streamable {
  public xDefaultRouterConflict value;

  public xDefaultRouterConflictHolder() {
  }

  public xDefaultRouterConflictHolder(xDefaultRouterConflict obj) {
    value = obj;
  }

  public TypeCode _type() {return xDefaultRouterConflictHelper.type();}

  /**
   * Replaces value with a new instance read from the stream.
   */
  public void _read(InputStream in) {
    value = xDefaultRouterConflictHelper.read(in);
  }

  public void _write(OutputStream out) {
    xDefaultRouterConflictHelper.write(out, value);
  }
}
