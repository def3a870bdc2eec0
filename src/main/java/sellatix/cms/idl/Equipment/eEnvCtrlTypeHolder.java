/*
 * Carries an eEnvCtrlType as a mutable out or inout argument, handing the TypeCode, reading and
 * writing to eEnvCtrlTypeHelper.
 */
package sellatix.cms.idl.Equipment;

public final class eEnvCtrlTypeHolder implements org.omg.CORBA.portable.Streamable
{
  public eEnvCtrlType value;

  public eEnvCtrlTypeHolder ()
  {
  }

  public eEnvCtrlTypeHolder (eEnvCtrlType initial)
  {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return eEnvCtrlTypeHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream in)
  {
    value = eEnvCtrlTypeHelper.read (in);
  }

  /**
   * value must be non-null here, because the helper calls value() on it.
   */
  public void _write (org.omg.CORBA.portable.OutputStream out)
  {
    eEnvCtrlTypeHelper.write (out, value);
  }

}
