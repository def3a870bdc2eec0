/*
 * Keeps an eProtectionState in a public field and implements Streamable by delegating reads,
 * writes and the TypeCode to eProtectionStateHelper.
 */
package sellatix.cms.idl.Equipment;

public final class eProtectionStateHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until it is set or read, and calling _write while it is still null throws
   * NullPointerException in the helper.
   */
  public sellatix.cms.idl.Equipment.eProtectionState value = null;

  public eProtectionStateHolder ()
  {
  }

  public eProtectionStateHolder (sellatix.cms.idl.Equipment.eProtectionState initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Equipment.eProtectionStateHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Equipment.eProtectionStateHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Equipment.eProtectionStateHelper.type ();
  }

}
