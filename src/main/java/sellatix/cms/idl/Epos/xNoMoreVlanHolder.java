/*
 * Lets an xNoMoreVlan serve as a CORBA out or inout parameter, with xNoMoreVlanHelper providing
 * the type code and marshalling.
 */
package sellatix.cms.idl.Epos;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xNoMoreVlanHolder implements Streamable
{
  public xNoMoreVlan value;

  public xNoMoreVlanHolder ()
  {
  }

  public xNoMoreVlanHolder (xNoMoreVlan initialValue)
  {
    value = initialValue;
  }

  public TypeCode _type ()
  {
    return xNoMoreVlanHelper.type ();
  }

  public void _read (InputStream i)
  {
    // Replaces value only after the helper's id check succeeds.
    value = xNoMoreVlanHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    xNoMoreVlanHelper.write (o,value);
  }

}
