package sellatix.cms.idl.Security;

/**
 * Wraps an UnknownUser for CORBA out and inout parameters. Reading, writing and the TypeCode all
 * come from UnknownUserHelper, and the value is null until it is set or read.
 */
public final class UnknownUserHolder implements org.omg.CORBA.portable.Streamable
{
  public UnknownUser value = null;

  public UnknownUserHolder ()
  {
  }

  public UnknownUserHolder (UnknownUser initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = UnknownUserHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    UnknownUserHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return UnknownUserHelper.type ();
  }

}
