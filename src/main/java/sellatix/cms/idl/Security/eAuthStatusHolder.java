package sellatix.cms.idl.Security;

/**
 * Carries an eAuthStatus for CORBA out and inout passing. Streaming and type lookup delegate to
 * eAuthStatusHelper, and the value starts as null.
 */
public final class eAuthStatusHolder implements org.omg.CORBA.portable.Streamable
{
  public eAuthStatus value = null;

  public eAuthStatusHolder ()
  {
  }

  public eAuthStatusHolder (eAuthStatus initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = eAuthStatusHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    eAuthStatusHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return eAuthStatusHelper.type ();
  }

}
