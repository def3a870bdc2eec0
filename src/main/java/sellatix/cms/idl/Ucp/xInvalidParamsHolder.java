/*
 * Wraps a single xInvalidParams as a Streamable CORBA parameter. Every stream and type operation
 * is delegated to xInvalidParamsHelper.
 */
package sellatix.cms.idl.Ucp;


// one of the parameters supplied is invalid
public final class xInvalidParamsHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Ucp.xInvalidParams value = null;

  public xInvalidParamsHolder ()
  {
  }

  public xInvalidParamsHolder (sellatix.cms.idl.Ucp.xInvalidParams initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // A mismatched repository ID makes the helper throw MARSHAL before this assignment, leaving
    // value as it was.
    value = sellatix.cms.idl.Ucp.xInvalidParamsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Ucp.xInvalidParamsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Ucp.xInvalidParamsHelper.type ();
  }

}
