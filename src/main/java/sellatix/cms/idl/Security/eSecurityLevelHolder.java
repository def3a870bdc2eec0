package sellatix.cms.idl.Security;

/**
 * Wraps an eSecurityLevel for CORBA out and inout passing. All streaming and the TypeCode come
 * from eSecurityLevelHelper, and the value defaults to null.
 */
public final class eSecurityLevelHolder implements org.omg.CORBA.portable.Streamable
{
  public eSecurityLevel value = null;

  public eSecurityLevelHolder ()
  {
  }

  public eSecurityLevelHolder (eSecurityLevel initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = eSecurityLevelHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    eSecurityLevelHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return eSecurityLevelHelper.type ();
  }

}
