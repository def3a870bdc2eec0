/*
 * Lets an xDuplicateVlan travel as a CORBA out or inout parameter, using xDuplicateVlanHelper for
 * the type code and marshalling.
 */
package sellatix.cms.idl.Epos;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xDuplicateVlanHolder implements Streamable
{
  /**
   * Starts null with the no-argument constructor and is replaced by each _read.
   */
  public xDuplicateVlan value;

  public xDuplicateVlanHolder ()
  {
  }

  public xDuplicateVlanHolder (xDuplicateVlan initialValue)
  {
    value = initialValue;
  }

  public TypeCode _type ()
  {
    return xDuplicateVlanHelper.type ();
  }

  public void _read (InputStream i)
  {
    value = xDuplicateVlanHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    xDuplicateVlanHelper.write (o,value);
  }

}
