/*
 * Holder giving xWrongInterfaceType a Streamable form; reading, writing and the TypeCode all come
 * from xWrongInterfaceTypeHelper.
 */
package sellatix.cms.idl.If;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xWrongInterfaceTypeHolder implements Streamable
{
  public xWrongInterfaceType value = null;

  public xWrongInterfaceTypeHolder ()
  {
  }

  public xWrongInterfaceTypeHolder (xWrongInterfaceType initialValue)
  {
    value = initialValue;
  }

  /**
   * Overwrites any previous value with a newly built exception rather than filling the existing
   * one.
   */
  public void _read (InputStream i)
  {
    value = xWrongInterfaceTypeHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    xWrongInterfaceTypeHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return xWrongInterfaceTypeHelper.type ();
  }

}
