/*
 * Carries an eEnvCtrlMode reference for out and inout parameters, delegating streaming and the
 * TypeCode to eEnvCtrlModeHelper. value stays null until it is set or read.
 */
package sellatix.cms.idl.Equipment;

public final class eEnvCtrlModeHolder implements org.omg.CORBA.portable.Streamable
{
  public eEnvCtrlMode value = null;

  public eEnvCtrlModeHolder ()
  {
  }

  public eEnvCtrlModeHolder (eEnvCtrlMode initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = eEnvCtrlModeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    eEnvCtrlModeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return eEnvCtrlModeHelper.type ();
  }

}
