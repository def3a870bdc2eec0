/*
 * Holds a VLAN id array for CORBA out and inout parameters, delegating type, read and write to
 * sVlanListHelper.
 */
package sellatix.cms.idl.Epos;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sVlanListHolder implements Streamable
{
  /**
   * Null until set; _write then fails on value.length, so set it before writing.
   */
  public short[] value;

  public sVlanListHolder ()
  {
  }

  public sVlanListHolder (short[] initialValue)
  {
    value = initialValue;
  }

  public TypeCode _type ()
  {
    return sVlanListHelper.type ();
  }

  public void _read (InputStream i)
  {
    value = sVlanListHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    sVlanListHelper.write (o,value);
  }

}
