/*
 * Holder giving xDuplicateOspfAreaId a Streamable wrapper; _type, _read and _write each delegate
 * to xDuplicateOspfAreaIdHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xDuplicateOspfAreaIdHolder
    implements Streamable {
  public xDuplicateOspfAreaId value;

  public xDuplicateOspfAreaIdHolder() {
  }

  public xDuplicateOspfAreaIdHolder(xDuplicateOspfAreaId obj) {
    value = obj;
  }

  public TypeCode _type() {return xDuplicateOspfAreaIdHelper.type();}

  /**
   * When the stream's first string is not this exception's ID, the helper throws MARSHAL and value
   * is left unchanged.
   */
  public void _read(InputStream in) {
    value = xDuplicateOspfAreaIdHelper.read(in);
  }

  public void _write(OutputStream out) {
    xDuplicateOspfAreaIdHelper.write(out, value);
  }
}
