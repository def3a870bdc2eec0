/*
 * Plain data record holding one interface index and three sets of alarm thresholds.
 * sOpticsAlmThresholdsHelper marshals it field by field, and sOpticsAlmThresholdsHolder wraps it
 * for out parameters.
 */
package sellatix.cms.idl.Optics;

public final class sOpticsAlmThresholds implements org.omg.CORBA.portable.IDLEntity
{
  public int ifIndex = (int)0;
  public sellatix.cms.idl.Optics.sAlarmThresholds opticalPowerAlmTh = null;
  public sellatix.cms.idl.Optics.sAlarmThresholds voaAlmTh = null;
  public sellatix.cms.idl.Optics.sAlarmThresholds gainAlmTh = null;

  /**
   * Leaves ifIndex at 0 and all three threshold references null; the helper's write passes those
   * nulls unchanged to sAlarmThresholdsHelper.write.
   */
  public sOpticsAlmThresholds ()
  {
  } // ctor

  public sOpticsAlmThresholds (int _ifIndex, sellatix.cms.idl.Optics.sAlarmThresholds _opticalPowerAlmTh, sellatix.cms.idl.Optics.sAlarmThresholds _voaAlmTh, sellatix.cms.idl.Optics.sAlarmThresholds _gainAlmTh)
  {
    ifIndex = _ifIndex;
    opticalPowerAlmTh = _opticalPowerAlmTh;
    voaAlmTh = _voaAlmTh;
    gainAlmTh = _gainAlmTh;
  } // ctor

} // class sOpticsAlmThresholds
