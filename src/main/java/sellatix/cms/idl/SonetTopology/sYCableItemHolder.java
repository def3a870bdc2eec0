/*
 * Streamable wrapper for one sYCableItem; its methods forward to sYCableItemHelper.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class sYCableItemHolder
  implements Streamable
{

  // instance variables
  public sYCableItem value;

  public sYCableItemHolder()
  {
  }

  public sYCableItemHolder(sYCableItem initial)
  {
    value = initial;
  }

  public TypeCode _type()
  {
    return sYCableItemHelper.type();
  }

  public void _read(InputStream strm)
  {
    // value is overwritten by a freshly decoded record.
    value = sYCableItemHelper.read(strm);
  }

  public void _write(OutputStream strm)
  {
    sYCableItemHelper.write(strm, value);
  }
}
