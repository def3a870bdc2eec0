/*
 * Holds an eVOAControlMode so it can be passed as an out or inout parameter, with streaming and
 * the TypeCode handled by eVOAControlModeHelper.
 */
package sellatix.cms.idl.Optics;

public final class eVOAControlModeHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Needs a value before _write, which calls value() on it.
   */
  public eVOAControlMode value = null;

  public eVOAControlModeHolder ()
  {
  }

  public eVOAControlModeHolder (eVOAControlMode initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = eVOAControlModeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    eVOAControlModeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return eVOAControlModeHelper.type ();
  }

}
