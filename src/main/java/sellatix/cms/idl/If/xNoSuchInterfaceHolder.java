/*
 * Streamable holder around an xNoSuchInterface value, giving ORB code a mutable slot it can fill
 * with _read or send with _write via xNoSuchInterfaceHelper.
 */
package sellatix.cms.idl.If;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xNoSuchInterfaceHolder implements Streamable
{
  public xNoSuchInterface value = null;

  public xNoSuchInterfaceHolder ()
  {
  }

  public xNoSuchInterfaceHolder (xNoSuchInterface initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    value = xNoSuchInterfaceHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    xNoSuchInterfaceHelper.write (o, value);
  }

  /**
   * Returns the helper's shared cached TypeCode, not a per-holder copy.
   */
  public TypeCode _type ()
  {
    return xNoSuchInterfaceHelper.type ();
  }

}
