/*
 * Groups six sValThresholds sets, one per named quantity. sLaserThresholdsHelper marshals them in
 * field order, and sLineThresholds uses them for its TCA and alarm settings.
 */
package sellatix.cms.idl.Dwdm;

public final class sLaserThresholds implements org.omg.CORBA.portable.IDLEntity
{
  public sellatix.cms.idl.Dwdm.sValThresholds txPower = null;
  public sellatix.cms.idl.Dwdm.sValThresholds rxPower = null;
  public sellatix.cms.idl.Dwdm.sValThresholds laserBias = null;
  public sellatix.cms.idl.Dwdm.sValThresholds xcvrVoltage = null;
  public sellatix.cms.idl.Dwdm.sValThresholds laserTemp = null;
  public sellatix.cms.idl.Dwdm.sValThresholds rxTemp = null;

  /**
   * Leaves all six fields null until they are assigned or filled by the helper's read.
   */
  public sLaserThresholds ()
  {
  } // ctor

  /**
   * Keeps the given references as they are, without copying.
   */
  public sLaserThresholds (sellatix.cms.idl.Dwdm.sValThresholds _txPower, sellatix.cms.idl.Dwdm.sValThresholds _rxPower, sellatix.cms.idl.Dwdm.sValThresholds _laserBias, sellatix.cms.idl.Dwdm.sValThresholds _xcvrVoltage, sellatix.cms.idl.Dwdm.sValThresholds _laserTemp, sellatix.cms.idl.Dwdm.sValThresholds _rxTemp)
  {
    txPower = _txPower;
    rxPower = _rxPower;
    laserBias = _laserBias;
    xcvrVoltage = _xcvrVoltage;
    laserTemp = _laserTemp;
    rxTemp = _rxTemp;
  } // ctor

} // class sLaserThresholds
