/*
 * Data record pairing an interface index with the high and low optical power thresholds held in an
 * sValThresholds, marshalled by sOpticsTCAThresholdsHelper.
 */
package sellatix.cms.idl.Optics;

public final class sOpticsTCAThresholds implements org.omg.CORBA.portable.IDLEntity
{

  public int ifIndex = (int)0;
  public sellatix.cms.idl.Optics.sValThresholds opticalPowerPMTh = null;

  public sOpticsTCAThresholds ()
  {
  } // ctor

  public sOpticsTCAThresholds (int _ifIndex, sellatix.cms.idl.Optics.sValThresholds _opticalPowerPMTh)
  {
    ifIndex = _ifIndex;
    opticalPowerPMTh = _opticalPowerPMTh;
  } // ctor

} // class sOpticsTCAThresholds
