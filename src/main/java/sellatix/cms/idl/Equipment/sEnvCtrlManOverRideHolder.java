package sellatix.cms.idl.Equipment;

/**
 * Carries one sEnvCtrlManOverRide for out and inout parameters. _read replaces value with a
 * freshly decoded instance. _write needs a non-null value, because the helper reads both of its
 * fields.
 */
public final class sEnvCtrlManOverRideHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Equipment.sEnvCtrlManOverRide value = null;

  public sEnvCtrlManOverRideHolder ()
  {
  }

  public sEnvCtrlManOverRideHolder (sellatix.cms.idl.Equipment.sEnvCtrlManOverRide initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sEnvCtrlManOverRideHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sEnvCtrlManOverRideHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sEnvCtrlManOverRideHelper.type ();
  }

}
