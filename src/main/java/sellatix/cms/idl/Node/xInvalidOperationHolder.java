/*
 * Holds an xInvalidOperation for out and inout parameters and implements Streamable by delegating
 * to xInvalidOperationHelper.
 */
package sellatix.cms.idl.Node;

public final class xInvalidOperationHolder implements org.omg.CORBA.portable.Streamable
{
  public xInvalidOperation value = null;

  public xInvalidOperationHolder ()
  {
  }

  public xInvalidOperationHolder (xInvalidOperation initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // If the stream's ID does not match, MARSHAL propagates and value is left unchanged.
    value = xInvalidOperationHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    xInvalidOperationHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xInvalidOperationHelper.type ();
  }

}
