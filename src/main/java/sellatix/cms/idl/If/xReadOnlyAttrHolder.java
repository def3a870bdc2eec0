/*
 * Holds an xReadOnlyAttr for Streamable use, delegating encoding, decoding and its TypeCode to
 * xReadOnlyAttrHelper.
 */
package sellatix.cms.idl.If;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xReadOnlyAttrHolder implements Streamable
{
  public xReadOnlyAttr value = null;

  public xReadOnlyAttrHolder ()
  {
  }

  public xReadOnlyAttrHolder (xReadOnlyAttr initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    value = xReadOnlyAttrHelper.read (i);
  }

  /**
   * Writes only the id, so a null value still produces the same encoding.
   */
  public void _write (OutputStream o)
  {
    xReadOnlyAttrHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return xReadOnlyAttrHelper.type ();
  }

}
