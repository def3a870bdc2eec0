/*
 * Wraps an xNoMoreStaticAddress for CORBA out and inout parameters, delegating type, read and
 * write to xNoMoreStaticAddressHelper.
 */
package sellatix.cms.idl.Epos;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xNoMoreStaticAddressHolder implements Streamable
{
  /**
   * May stay null, since _write still works because the helper writes only the id.
   */
  public xNoMoreStaticAddress value;

  public xNoMoreStaticAddressHolder ()
  {
  }

  public xNoMoreStaticAddressHolder (xNoMoreStaticAddress initialValue)
  {
    value = initialValue;
  }

  public TypeCode _type ()
  {
    return xNoMoreStaticAddressHelper.type ();
  }

  public void _read (InputStream i)
  {
    value = xNoMoreStaticAddressHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    xNoMoreStaticAddressHelper.write (o,value);
  }

}
