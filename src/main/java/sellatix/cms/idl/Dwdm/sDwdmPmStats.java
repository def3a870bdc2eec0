/*
 * Plain data struct that groups four sub-structs, otn, fec, dwdm8B10B and optics, marshalled by
 * sDwdmPmStatsHelper in that order. All start null until assigned.
 */
package sellatix.cms.idl.Dwdm;

public final class sDwdmPmStats implements org.omg.CORBA.portable.IDLEntity
{
  public sellatix.cms.idl.Dwdm.sOTNLinePmStats otn = null;
  public sellatix.cms.idl.Dwdm.sDwdmFECPmStats fec = null;
  public sellatix.cms.idl.Dwdm.s8B10BPmStats dwdm8B10B = null;
  public sellatix.cms.idl.Dwdm.sOpticsPmStats optics = null;

  public sDwdmPmStats ()
  {
  } // ctor

  /**
   * Keeps the four references as given, with no copy or null check.
   */
  public sDwdmPmStats (sellatix.cms.idl.Dwdm.sOTNLinePmStats _otn, sellatix.cms.idl.Dwdm.sDwdmFECPmStats _fec, sellatix.cms.idl.Dwdm.s8B10BPmStats _dwdm8B10B, sellatix.cms.idl.Dwdm.sOpticsPmStats _optics)
  {
    otn = _otn;
    fec = _fec;
    dwdm8B10B = _dwdm8B10B;
    optics = _optics;
  } // ctor

} // class sDwdmPmStats
