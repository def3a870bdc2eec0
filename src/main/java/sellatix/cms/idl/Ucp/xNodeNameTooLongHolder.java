/*
 * Keeps one xNodeNameTooLong in a mutable field so it can act as a Streamable, leaving all stream
 * work and the TypeCode to xNodeNameTooLongHelper.
 */
package sellatix.cms.idl.Ucp;

public final class xNodeNameTooLongHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Ucp.xNodeNameTooLong value = null;

  public xNodeNameTooLongHolder ()
  {
  }

  public xNodeNameTooLongHolder (sellatix.cms.idl.Ucp.xNodeNameTooLong initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Ucp.xNodeNameTooLongHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // Requires value to be set first, since write reads value.message.
    sellatix.cms.idl.Ucp.xNodeNameTooLongHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Ucp.xNodeNameTooLongHelper.type ();
  }

}
