package sellatix.cms.idl.Equipment;

/**
 * Carries one sEnvAlrmInputConfig for out and inout parameters. _read replaces value with a
 * freshly decoded instance. _write needs a non-null value, because the helper reads each field of
 * it.
 */
public final class sEnvAlrmInputConfigHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Equipment.sEnvAlrmInputConfig value = null;

  public sEnvAlrmInputConfigHolder ()
  {
  }

  public sEnvAlrmInputConfigHolder (sellatix.cms.idl.Equipment.sEnvAlrmInputConfig initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sEnvAlrmInputConfigHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sEnvAlrmInputConfigHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sEnvAlrmInputConfigHelper.type ();
  }

}
