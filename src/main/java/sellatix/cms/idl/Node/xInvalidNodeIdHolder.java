/*
 * Holder that lets an xInvalidNodeId be passed as an out or inout argument, with reading, writing
 * and type lookup done by xInvalidNodeIdHelper.
 */
package sellatix.cms.idl.Node;

public final class xInvalidNodeIdHolder implements org.omg.CORBA.portable.Streamable
{
  public xInvalidNodeId value = null;

  public xInvalidNodeIdHolder ()
  {
  }

  public xInvalidNodeIdHolder (xInvalidNodeId initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Overwrites the held value on success.
    value = xInvalidNodeIdHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    xInvalidNodeIdHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xInvalidNodeIdHelper.type ();
  }

}
