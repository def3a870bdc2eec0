/*
 * Collects every threshold set for one interface. It holds laser thresholds for two TCA periods
 * and for alarms, arrays of 8B10B and FEC thresholds, and four OTN line threshold sets split by
 * name into NE and FE for 15 minutes and one day. sGeneralLineAttributes holds one of these as its
 * thresholds field.
 */
package sellatix.cms.idl.Dwdm;

public final class sLineThresholds implements org.omg.CORBA.portable.IDLEntity
{
  public int ifIndex = (int)0;

  // TCA thresholds
  public sellatix.cms.idl.Dwdm.sLaserThresholds laserThTCA15min = null;
  public sellatix.cms.idl.Dwdm.sLaserThresholds laserThTCA1day = null;

  // Alarm thresholds
  public sellatix.cms.idl.Dwdm.sLaserThresholds laserThAlm = null;

  /**
   * dwdm8B10BTh, fecTh and eFecTh are arrays whose length this class does not fix. Code using them
   * must allow for null and for zero entries.
   */
  public sellatix.cms.idl.Dwdm.s8B10BPmThresholds dwdm8B10BTh[] = null;
  /**
   * The four OTN fields share one type and differ only by name suffix, so constructor argument
   * order is the only thing that keeps them apart.
   */
  public sellatix.cms.idl.Dwdm.sOTNLineThresholds otnThNE15min = null;
  public sellatix.cms.idl.Dwdm.sOTNLineThresholds otnThFE15min = null;
  public sellatix.cms.idl.Dwdm.sOTNLineThresholds otnThNE1day = null;
  public sellatix.cms.idl.Dwdm.sOTNLineThresholds otnThFE1day = null;
  public sellatix.cms.idl.Dwdm.sFECPmThresholds fecTh[] = null;
  public sellatix.cms.idl.Dwdm.sFECPmThresholds eFecTh[] = null;

  public sLineThresholds ()
  {
  } // ctor

  /**
   * Assigns every argument by reference, arrays included, so later changes to a passed array show
   * up in this instance.
   */
  public sLineThresholds (int _ifIndex, sellatix.cms.idl.Dwdm.sLaserThresholds _laserThTCA15min, sellatix.cms.idl.Dwdm.sLaserThresholds _laserThTCA1day, sellatix.cms.idl.Dwdm.sLaserThresholds _laserThAlm, sellatix.cms.idl.Dwdm.s8B10BPmThresholds[] _dwdm8B10BTh, sellatix.cms.idl.Dwdm.sOTNLineThresholds _otnThNE15min, sellatix.cms.idl.Dwdm.sOTNLineThresholds _otnThFE15min, sellatix.cms.idl.Dwdm.sOTNLineThresholds _otnThNE1day, sellatix.cms.idl.Dwdm.sOTNLineThresholds _otnThFE1day, sellatix.cms.idl.Dwdm.sFECPmThresholds[] _fecTh, sellatix.cms.idl.Dwdm.sFECPmThresholds[] _eFecTh)
  {
    ifIndex = _ifIndex;
    laserThTCA15min = _laserThTCA15min;
    laserThTCA1day = _laserThTCA1day;
    laserThAlm = _laserThAlm;
    dwdm8B10BTh = _dwdm8B10BTh;
    otnThNE15min = _otnThNE15min;
    otnThFE15min = _otnThFE15min;
    otnThNE1day = _otnThNE1day;
    otnThFE1day = _otnThFE1day;
    fecTh = _fecTh;
    eFecTh = _eFecTh;
  } // ctor

} // class sLineThresholds
