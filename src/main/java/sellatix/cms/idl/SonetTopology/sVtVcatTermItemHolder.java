/*
 * Streamable wrapper around one sVtVcatTermItem in its public value field; _type, _read and _write
 * each delegate to sVtVcatTermItemHelper.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class sVtVcatTermItemHolder implements Streamable
{

  // instance variables
  public sVtVcatTermItem value;

  public sVtVcatTermItemHolder()
  {
  }

  public sVtVcatTermItemHolder(sVtVcatTermItem initial)
  {
    value = initial;
  }

  public TypeCode _type()
  {
    return sVtVcatTermItemHelper.type();
  }

  public void _read(InputStream strm)
  {
    // value is replaced by a new record that the helper builds from the stream.
    value = sVtVcatTermItemHelper.read(strm);
  }

  public void _write(OutputStream strm)
  {
    sVtVcatTermItemHelper.write(strm, value);
  }
}
