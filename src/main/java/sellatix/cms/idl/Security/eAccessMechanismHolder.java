package sellatix.cms.idl.Security;

/**
 * Wraps an eAccessMechanism for CORBA out and inout passing. All streaming and type queries
 * delegate to eAccessMechanismHelper, and the value stays null until it is assigned or read.
 */
public final class eAccessMechanismHolder implements org.omg.CORBA.portable.Streamable
{
  public eAccessMechanism value = null;

  public eAccessMechanismHolder ()
  {
  }

  public eAccessMechanismHolder (eAccessMechanism initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = eAccessMechanismHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    eAccessMechanismHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return eAccessMechanismHelper.type ();
  }

}
