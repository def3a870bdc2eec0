/*
 * Holds one xNodeIdInUse in a mutable field so it can be streamed as a Streamable, with
 * xNodeIdInUseHelper doing the reading, writing and TypeCode lookup.
 */
package sellatix.cms.idl.Ucp;

public final class xNodeIdInUseHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Ucp.xNodeIdInUse value = null;

  public xNodeIdInUseHolder ()
  {
  }

  public xNodeIdInUseHolder (sellatix.cms.idl.Ucp.xNodeIdInUse initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Ucp.xNodeIdInUseHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // value must be non-null here, because write reads value.message.
    sellatix.cms.idl.Ucp.xNodeIdInUseHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Ucp.xNodeIdInUseHelper.type ();
  }

}
