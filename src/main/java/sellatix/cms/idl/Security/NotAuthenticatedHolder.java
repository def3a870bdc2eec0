package sellatix.cms.idl.Security;

/**
 * Wraps a NotAuthenticated for CORBA out and inout passing. _read, _write and _type all delegate
 * to NotAuthenticatedHelper, so streaming the holder is the same as streaming its value. The value
 * starts as null when the no-argument constructor is used.
 */
public final class NotAuthenticatedHolder implements org.omg.CORBA.portable.Streamable
{
  public NotAuthenticated value = null;

  public NotAuthenticatedHolder ()
  {
  }

  public NotAuthenticatedHolder (NotAuthenticated initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = NotAuthenticatedHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    NotAuthenticatedHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return NotAuthenticatedHelper.type ();
  }

}
