package sellatix.cms.idl.Equipment;

/**
 * Carries one sEnvCtrlOutputConfig for out and inout parameters. _read replaces value with a
 * freshly decoded instance. _write needs a non-null value, because the helper reads each of its
 * fields.
 */
public final class sEnvCtrlOutputConfigHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Equipment.sEnvCtrlOutputConfig value = null;

  public sEnvCtrlOutputConfigHolder ()
  {
  }

  public sEnvCtrlOutputConfigHolder (sellatix.cms.idl.Equipment.sEnvCtrlOutputConfig initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sEnvCtrlOutputConfigHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sEnvCtrlOutputConfigHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sEnvCtrlOutputConfigHelper.type ();
  }

}
