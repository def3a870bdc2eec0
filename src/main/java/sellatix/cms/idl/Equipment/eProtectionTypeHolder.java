/*
 * Lets an eProtectionType be read and written as a Streamable by holding it in a public field and
 * handing the work to eProtectionTypeHelper.
 */
package sellatix.cms.idl.Equipment;

public final class eProtectionTypeHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Equipment.eProtectionType value = null;

  public eProtectionTypeHolder ()
  {
  }

  public eProtectionTypeHolder (sellatix.cms.idl.Equipment.eProtectionType initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Overwrites any earlier value with the decoded instance.
    value = sellatix.cms.idl.Equipment.eProtectionTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Equipment.eProtectionTypeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Equipment.eProtectionTypeHelper.type ();
  }

}
