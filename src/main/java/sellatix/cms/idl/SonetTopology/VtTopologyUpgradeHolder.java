/*
 * Boxes a VtTopologyUpgrade reference for out and inout parameters. _read stores whatever
 * VtTopologyUpgradeHelper.read yields, a narrowed reference or null, and _write sends the current
 * value.
 */
package sellatix.cms.idl.SonetTopology;

public final class VtTopologyUpgradeHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Public and unset until assigned or read; the holder has no other state.
   */
  public VtTopologyUpgrade value;

  public VtTopologyUpgradeHolder ()
  {
  }

  public VtTopologyUpgradeHolder (VtTopologyUpgrade _value)
  {
    this.value = _value;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return VtTopologyUpgradeHelper.type();
  }

  public void _read (org.omg.CORBA.portable.InputStream in)
  {
    this.value = VtTopologyUpgradeHelper.read(in);
  }

  public void _write (org.omg.CORBA.portable.OutputStream out)
  {
    VtTopologyUpgradeHelper.write(out,this.value);
  }
}
