/*
 * Holder for eSwitchablePortState used as an out or inout argument; each Streamable method
 * forwards to eSwitchablePortStateHelper.
 */
package sellatix.cms.idl.Optics;

public final class eSwitchablePortStateHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null by default, so set it before _write, because the helper calls value() on it.
   */
  public eSwitchablePortState value = null;

  public eSwitchablePortStateHolder ()
  {
  }

  public eSwitchablePortStateHolder (eSwitchablePortState initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = eSwitchablePortStateHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    eSwitchablePortStateHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return eSwitchablePortStateHelper.type ();
  }

}
