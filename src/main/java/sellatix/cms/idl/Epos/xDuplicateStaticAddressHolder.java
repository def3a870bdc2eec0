/*
 * Carries an xDuplicateStaticAddress through CORBA out and inout parameters by delegating each
 * Streamable call to xDuplicateStaticAddressHelper.
 */
package sellatix.cms.idl.Epos;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xDuplicateStaticAddressHolder implements Streamable
{
  public xDuplicateStaticAddress value;

  public xDuplicateStaticAddressHolder ()
  {
  }

  public xDuplicateStaticAddressHolder (xDuplicateStaticAddress initialValue)
  {
    value = initialValue;
  }

  public TypeCode _type ()
  {
    return xDuplicateStaticAddressHelper.type ();
  }

  public void _read (InputStream i)
  {
    // Replaces any earlier value with a fresh instance once the id check in the helper passes.
    value = xDuplicateStaticAddressHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    xDuplicateStaticAddressHelper.write (o,value);
  }

}
