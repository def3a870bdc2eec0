package sellatix.cms.idl.Security;

/**
 * Holds an eAccessState for CORBA out and inout parameters. _read, _write and _type all defer to
 * eAccessStateHelper, and the value is null by default.
 */
public final class eAccessStateHolder implements org.omg.CORBA.portable.Streamable
{
  public eAccessState value = null;

  public eAccessStateHolder ()
  {
  }

  public eAccessStateHolder (eAccessState initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = eAccessStateHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    eAccessStateHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return eAccessStateHelper.type ();
  }

}
