/*
 * Carries a ChassisModule through CORBA out and inout parameters. value starts null, and _read,
 * _write and _type all delegate to ChassisModuleHelper.
 */
package sellatix.cms.idl.Equipment;

public final class ChassisModuleHolder implements org.omg.CORBA.portable.Streamable
{
  public ChassisModule value = null;

  public ChassisModuleHolder ()
  {
  }

  public ChassisModuleHolder (ChassisModule initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = ChassisModuleHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    ChassisModuleHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return ChassisModuleHelper.type ();
  }

}
