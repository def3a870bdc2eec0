/*
 * Streamable holder for one xDuplicateDcc; _write sends the message along with the repository ID,
 * and _read builds a new instance from the stream.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xDuplicateDccHolder
    implements Streamable {
  public xDuplicateDcc value;

  public xDuplicateDccHolder() {
  }

  public xDuplicateDccHolder(xDuplicateDcc obj) {
    value = obj;
  }

  public TypeCode _type() {return xDuplicateDccHelper.type();}

  /**
   * The previous value object is not updated; it is replaced by the one read.
   */
  public void _read(InputStream in) {
    value = xDuplicateDccHelper.read(in);
  }

  public void _write(OutputStream out) {
    xDuplicateDccHelper.write(out, value);
  }
}
