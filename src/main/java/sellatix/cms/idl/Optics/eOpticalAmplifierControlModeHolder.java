/*
 * Carries an eOpticalAmplifierControlMode through CORBA out and inout parameters in its public
 * value field, delegating stream reading, writing and the TypeCode to
 * eOpticalAmplifierControlModeHelper.
 */
package sellatix.cms.idl.Optics;

public final class eOpticalAmplifierControlModeHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set or read; writing while null throws.
   */
  public eOpticalAmplifierControlMode value = null;

  public eOpticalAmplifierControlModeHolder ()
  {
  }

  public eOpticalAmplifierControlModeHolder (eOpticalAmplifierControlMode initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = eOpticalAmplifierControlModeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    eOpticalAmplifierControlModeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return eOpticalAmplifierControlModeHelper.type ();
  }

}
