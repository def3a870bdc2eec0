/*
 * Streamable box for one eChassisVoltageType, letting the value travel as an out or inout
 * argument; _read and _write delegate to eChassisVoltageTypeHelper, and _type returns that
 * helper's cached TypeCode.
 */
package sellatix.cms.idl.Node;

public final class eChassisVoltageTypeHolder implements org.omg.CORBA.portable.Streamable
{
  public eChassisVoltageType value = null;

  public eChassisVoltageTypeHolder ()
  {
  }

  public eChassisVoltageTypeHolder (eChassisVoltageType initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Node.eChassisVoltageTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Node.eChassisVoltageTypeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Node.eChassisVoltageTypeHelper.type ();
  }

}
