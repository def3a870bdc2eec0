/*
 * Streamable slot for an xRollsOnPort, forwarding reads, writes and type queries to
 * xRollsOnPortHelper.
 */
package sellatix.cms.idl.If;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xRollsOnPortHolder implements Streamable
{
  /**
   * Null until assigned by the constructor or replaced by _read.
   */
  public xRollsOnPort value = null;

  public xRollsOnPortHolder ()
  {
  }

  public xRollsOnPortHolder (xRollsOnPort initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    value = xRollsOnPortHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    xRollsOnPortHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return xRollsOnPortHelper.type ();
  }

}
