/*
 * Wraps a replaceable eMultishelfLanConfig reference so it can be filled or sent as a Streamable,
 * with _read, _write and _type all delegating to the helper.
 */
package sellatix.cms.idl.Equipment;

public final class eMultishelfLanConfigHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Stays null until it is set or read, and writing while it is null fails in the helper's value()
   * call.
   */
  public sellatix.cms.idl.Equipment.eMultishelfLanConfig value = null;

  public eMultishelfLanConfigHolder ()
  {
  }

  public eMultishelfLanConfigHolder (sellatix.cms.idl.Equipment.eMultishelfLanConfig initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Equipment.eMultishelfLanConfigHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Equipment.eMultishelfLanConfigHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Equipment.eMultishelfLanConfigHelper.type ();
  }

}
