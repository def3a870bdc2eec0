/*
 * Streamable holder for one xDuplicateOspfId, delegating TypeCode lookup and both stream
 * directions to xDuplicateOspfIdHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xDuplicateOspfIdHolder
    implements Streamable {
  public xDuplicateOspfId value;

  public xDuplicateOspfIdHolder() {
  }

  /**
   * Keeps the given reference; no copy is made.
   */
  public xDuplicateOspfIdHolder(xDuplicateOspfId obj) {
    value = obj;
  }

  public TypeCode _type() {return xDuplicateOspfIdHelper.type();}

  /**
   * Reads the ID string and stores a new exception in value.
   */
  public void _read(InputStream in) {
    value = xDuplicateOspfIdHelper.read(in);
  }

  public void _write(OutputStream out) {
    xDuplicateOspfIdHelper.write(out, value);
  }
}
