/*
 * Wraps one xEmptyAaaServerList so it can travel as a CORBA Streamable, with
 * xEmptyAaaServerListHelper doing the reading, writing and type lookup.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xEmptyAaaServerListHolder
    implements Streamable {
  public xEmptyAaaServerList value;

  public xEmptyAaaServerListHolder() {
  }

  public xEmptyAaaServerListHolder(xEmptyAaaServerList obj) {
    value = obj;
  }

  public TypeCode _type() {return xEmptyAaaServerListHelper.type();}

  public void _read(InputStream in) {
    value = xEmptyAaaServerListHelper.read(in);
  }

  /**
   * Only the repository ID is written, so a null value is written the same as a set one.
   */
  public void _write(OutputStream out) {
    xEmptyAaaServerListHelper.write(out, value);
  }
}
