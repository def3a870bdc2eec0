/*
 * Data record for one VOA setting: a control mode plus four int values for calibration and
 * reference attenuation and power, marshalled by sVOAHelper in declaration order.
 */
package sellatix.cms.idl.Optics;

public final class sVOA implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Null after the no-arg constructor; sVOAHelper.write passes it unchanged to
   * eVOAControlModeHelper.write.
   */
  public sellatix.cms.idl.Optics.eVOAControlMode mode = null;
  public int calibrationAttenuation = (int)0;
  public int referenceAttenuation = (int)0;
  public int calibrationPower = (int)0;
  public int referencePower = (int)0;

  public sVOA ()
  {
  } // ctor

  public sVOA (sellatix.cms.idl.Optics.eVOAControlMode _mode, int _calibrationAttenuation, int _referenceAttenuation, int _calibrationPower, int _referencePower)
  {
    mode = _mode;
    calibrationAttenuation = _calibrationAttenuation;
    referenceAttenuation = _referenceAttenuation;
    calibrationPower = _calibrationPower;
    referencePower = _referencePower;
  } // ctor

} // class sVOA
