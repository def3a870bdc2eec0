/*
 * Wraps one xTestAccessActive in a mutable public field so the ORB can stream it through the
 * Streamable interface. _read, _write and _type all delegate to xTestAccessActiveHelper, so the
 * wire form is the id string alone.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xTestAccessActiveHolder
    implements Streamable {
  public xTestAccessActive value;

  public xTestAccessActiveHolder()
  {
  }

  public xTestAccessActiveHolder(xTestAccessActive value)
  {
    this.value = value;
  }

  public TypeCode _type()
  {
    return xTestAccessActiveHelper.type();
  }

  public void _read(InputStream in)
  {
    value = xTestAccessActiveHelper.read(in);
  }

  public void _write(OutputStream out)
  {
    xTestAccessActiveHelper.write(out,value);
  }
}
