/*
 * Holder for passing xLoopbackActive through Streamable-based calls; _read, _write and _type
 * forward to xLoopbackActiveHelper.
 */
package sellatix.cms.idl.If;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xLoopbackActiveHolder implements Streamable
{
  public xLoopbackActive value = null;

  public xLoopbackActiveHolder ()
  {
  }

  public xLoopbackActiveHolder (xLoopbackActive initialValue)
  {
    value = initialValue;
  }

  /**
   * Replaces value with a new instance, or throws MARSHAL if the stream holds another id.
   */
  public void _read (InputStream i)
  {
    value = xLoopbackActiveHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    xLoopbackActiveHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return xLoopbackActiveHelper.type ();
  }

}
