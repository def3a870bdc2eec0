/*
 * Holder for passing eProtectionRole as an out or inout parameter. Every stream and type operation
 * is handed to eProtectionRoleHelper.
 */
package sellatix.cms.idl.OspfTopology;

public final class eProtectionRoleHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Stays null until set by the caller, by the constructor, or by _read.
   */
  public sellatix.cms.idl.OspfTopology.eProtectionRole value;

  public eProtectionRoleHolder ()
  {
  }
  public eProtectionRoleHolder (final sellatix.cms.idl.OspfTopology.eProtectionRole initial)
  {
    value = initial;
  }

  public void _read (final org.omg.CORBA.portable.InputStream in)
  {
    value = sellatix.cms.idl.OspfTopology.eProtectionRoleHelper.read (in);
  }

  public void _write (final org.omg.CORBA.portable.OutputStream out)
  {
    // A null value fails here, because the helper reads its ordinal.
    sellatix.cms.idl.OspfTopology.eProtectionRoleHelper.write (out, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.OspfTopology.eProtectionRoleHelper.type ();
  }
}
