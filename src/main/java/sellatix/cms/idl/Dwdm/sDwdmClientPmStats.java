/*
 * Pairs an optics statistics record with an 8B10B statistics record in two public fields, both
 * null until set by the constructor or directly.
 */
package sellatix.cms.idl.Dwdm;

public final class sDwdmClientPmStats implements org.omg.CORBA.portable.IDLEntity
{
  public sellatix.cms.idl.Dwdm.sOpticsPmStats optics = null;
  public sellatix.cms.idl.Dwdm.s8B10BPmStats dwdm8B10B = null;

  public sDwdmClientPmStats ()
  {
  }

  public sDwdmClientPmStats (sellatix.cms.idl.Dwdm.sOpticsPmStats _optics, sellatix.cms.idl.Dwdm.s8B10BPmStats _dwdm8B10B)
  {
    optics = _optics;
    dwdm8B10B = _dwdm8B10B;
  }

}
