/*
 * Mutable holder for a Sensor reference, for out or inout arguments; reading, writing and the
 * TypeCode all come from SensorHelper.
 */
package sellatix.cms.idl.Equipment;

public final class SensorHolder implements org.omg.CORBA.portable.Streamable
{
  public Sensor value = null;

  public SensorHolder ()
  {
  }

  public SensorHolder (Sensor initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = SensorHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    SensorHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return SensorHelper.type ();
  }

}
