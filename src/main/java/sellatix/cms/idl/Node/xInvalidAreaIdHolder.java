/*
 * Streamable wrapper that carries an xInvalidAreaId through out and inout parameters by calling
 * xInvalidAreaIdHelper.
 */
package sellatix.cms.idl.Node;

public final class xInvalidAreaIdHolder implements org.omg.CORBA.portable.Streamable
{
  public xInvalidAreaId value = null;

  public xInvalidAreaIdHolder ()
  {
  }

  public xInvalidAreaIdHolder (xInvalidAreaId initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = xInvalidAreaIdHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // Only the ID is written, so a null value yields the same bytes.
    xInvalidAreaIdHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xInvalidAreaIdHelper.type ();
  }

}
