package sellatix.cms.idl.Optics;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Common.eWavelength;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xReadOnlyAttr;
import sellatix.cms.idl.If.xWrongInterfaceType;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

/**
 * Tie-style servant for OpticalChannel: every operation forwards unchanged to the delegate.
 */
public class OpticalChannelPOATie
  extends OpticalChannelPOA
{

  //
  // Constructors
  //

  public OpticalChannelPOATie (OpticalChannelOperations delegate)
  {
    // With no POA given, _default_POA falls back to the inherited default.
    _delegate = delegate;
  }

  /**
   * The given POA is returned by _default_POA; null behaves like the one-argument constructor.
   */
  public OpticalChannelPOATie (OpticalChannelOperations delegate, POA poa)
  {
    _delegate = delegate;
    _poa = poa;
  }

  //
  // Methods
  //

  public OpticalChannel _this ()
  {
    // Activates or looks up this servant through the POA from _default_POA, then narrows the
    // reference to OpticalChannel.
    return OpticalChannelHelper.narrow (_this_object ());
  }

  public OpticalChannel _this (ORB orb)
  {
    // Uses the given ORB for the activation, then narrows the reference to OpticalChannel.
    return OpticalChannelHelper.narrow (_this_object (orb));
  }

  public OpticalChannelOperations _delegate ()
  {
    return _delegate;
  }

  public void _delegate (OpticalChannelOperations delegate)
  {
    // Replaces the delegate; calls made afterwards go to the new object, and a null delegate makes
    // every operation throw NullPointerException.
    _delegate = delegate;
  }


  /**
   * Returns the POA given at construction, or the default POA if none was given.
   */
  public org.omg.PortableServer.POA _default_POA ()
  {
    // A null _poa means none was given at construction.
    if (_poa != null)
      return _poa;
    else
      return super._default_POA ();
  }


  /**
   * <p>Returns the optics alarm thresholds.</p>
   * @param interfaceID interface number
   * @return optics alarm thresholds
   * @exception xWrongInterfaceType Operation not allowed on current interface type.
   * @exception xNoSuchInterface Interface number out of range.
  */
  public sOpticsAlmThresholds getOpticsAlmThresholds (int interfaceID)
  throws xNoSuchInterface, xWrongInterfaceType {
    return _delegate.getOpticsAlmThresholds (interfaceID);
  }


  /**
   * <p>Manually restarts the laser.</p>
   * @param interfaceID interface number
   * @exception xWrongInterfaceType Operation not allowed on current interface type.
   * @exception xInternalCommError Internal communication error.
   * @exception xNoSuchInterface Interface number out of range.
   */
  public void manualRestart (int interfaceID)
  throws xNoSuchInterface, xInternalCommError, xWrongInterfaceType {
    _delegate.manualRestart (interfaceID);
  }


  /**
   * <p>Returns the power calibration.</p>
   * @param interfaceID interface number
   * @exception xWrongInterfaceType Operation not allowed on current interface type.
   * @exception xNoSuchInterface Interface number out of range.
   * @return power calibration
   */
  public int getPowerCalibration (int interfaceID)
  throws xNoSuchInterface, xWrongInterfaceType {
    return _delegate.getPowerCalibration (interfaceID);
  }


  public sOpticalChannelAttributes getOpticsAttributes (int interfaceID)
  throws xNoSuchInterface, xWrongInterfaceType {
    return _delegate.getOpticsAttributes (interfaceID);
  }

  /**
   * <p>Returns the actual optics attributes.</p>
   * @param interfaceID interface number
   * @exception xWrongInterfaceType Operation not allowed on current interface type.
   * @exception xInternalCommError Internal communication error.
   * @exception xNoSuchInterface Interface number out of range.
   * @return actual optics attributes
   */
  public sActualOpticsAttributes getActualOpticsAttributes (int interfaceID)
  throws xNoSuchInterface, xInternalCommError, xWrongInterfaceType {
    return _delegate.getActualOpticsAttributes (interfaceID);
  }


  /**
  * <p>Sets the add power alarm thresholds.</p>
  *
  * @param interfaceID interface number
  * @param attrs new alarm thresholds
  * @exception xWrongInterfaceType Operation not allowed on current interface type.
  * @exception xProvisioningError Provisioning failed.
  * @exception xNoSuchInterface Interface number out of range.
  */
  public void setAddPowerThreshold (int interfaceID, sAlarmThresholds attrs)
  throws xWrongInterfaceType, xProvisioningError, xNoSuchInterface {
    // The thresholds object is handed to the delegate as given, not copied.
    _delegate.setAddPowerThreshold (interfaceID, attrs);
  }


  /**
   * <p>Returns bulk optics PM data.</p>
   * @param interfaceID interface number
   * @return bulk optics PM data
   */
  public sBulkOpticsPmStats getBulkOpticsStats (int interfaceID)
  throws xNoSuchInterface, xInternalCommError, xWrongInterfaceType {
    // Declares xNoSuchInterface, xInternalCommError and xWrongInterfaceType even though the
    // comment above lists none of them.
    return _delegate.getBulkOpticsStats (interfaceID);
  }


  /**
   * <p>Sets the OSRI status.</p>
   * @param interfaceID interface number
   * @param status OSRI status
   * @exception xWrongInterfaceType Operation not allowed on current interface type.
   * @exception xInternalCommError Internal communication error.
   * @exception xNoSuchInterface Interface number out of range.
   */
  public void setOSRI (int interfaceID, eOSRIStatus status)
  throws xNoSuchInterface, xInternalCommError, xWrongInterfaceType {
    _delegate.setOSRI (interfaceID, status);
  }


  /**
   * <p>Sets the directionality.</p>
   * @param interfaceID interface number
   * @param direction new directionality
   * @exception xConfigError Configuration error.
   * @exception xWrongInterfaceType Operation not allowed on current interface type.
   * @exception xSettingDisabled Setting is disabled.
   * @exception xNoSuchInterface Interface number out of range.
   */
   public void setDirectionality (int interfaceID, eRingDirection direction)
  throws xConfigError, xWrongInterfaceType, xSettingDisabled, xNoSuchInterface {
    _delegate.setDirectionality (interfaceID, direction);
  }


  /**
   * <p>Returns the general optics attributes.</p>
   * @param interfaceID interface number
   * @exception xWrongInterfaceType Operation not allowed on current interface type.
   * @exception xNoSuchInterface Interface number out of range.
   * @return general optics attributes
   */

  public sGeneralOpticsAttributes getGeneralOpticsAttributes (int interfaceID)
  throws xNoSuchInterface, xWrongInterfaceType {
    return _delegate.getGeneralOpticsAttributes (interfaceID);
  }


  /**
  * <p>Returns the add power alarm thresholds.</p>
  *
  * @param interfaceID interface number
  * @exception xWrongInterfaceType Operation not allowed on current interface type.
  * @exception xProvisioningError Provisioning failed.
  * @exception xNoSuchInterface Interface number out of range.
  * @return alarm thresholds
  */
  public sAlarmThresholds getAddPowerThreshold (int interfaceID)
  throws xNoSuchInterface, xProvisioningError, xWrongInterfaceType {
    return _delegate.getAddPowerThreshold (interfaceID);
  }


  /**
  * <p>Returns the power reference.</p>
  *
  * @param interfaceID interface number
  *
  * @exception xWrongInterfaceType Operation not allowed on current interface type.
  * @exception xNoSuchInterface Interface number out of range.
  * @return power reference
  */
  public int getPowerReference (int interfaceID)
  throws xNoSuchInterface, xWrongInterfaceType {
    return _delegate.getPowerReference (interfaceID);
  }


  /**
   * <p>Clears optics PM data for the specified interval.</p>
   * @param interfaceID interface number
   * @param intervalType interval type
   * @exception xWrongInterfaceType Operation not allowed on current interface type.
   * @exception xInternalCommError Internal communication error.
   * @exception xNoSuchInterface Interface number out of range.
   */
  public void clearOpticsStats (int interfaceID, eIntervalType intervalType)
  throws xNoSuchInterface, xInternalCommError, xWrongInterfaceType {
    _delegate.clearOpticsStats (interfaceID, intervalType);
  }


  /**
   * <p>Returns the laser status.</p>
   * @param interfaceID interface number
   * @exception xWrongInterfaceType Operation not allowed on current interface type.
   * @exception xInternalCommError Internal communication error.
   * @exception xFeatureUnsupported Feature is not supported.
   * @exception xNoSuchInterface Interface number out of range.
   * @return laser status
   */
   public eLaserStatus getLaserStatus (int interfaceID)
  throws xNoSuchInterface, xInternalCommError, xFeatureUnsupported, xWrongInterfaceType {
    return _delegate.getLaserStatus (interfaceID);
  }


  /**
   * <p>Sets the power of the variable optical attenuator (VOA).</p>
   * @param interfaceID interface number
   * @param powerdB power
   * @exception xWrongInterfaceType Operation not allowed on current interface type.
   * @exception xInternalCommError Internal communication error.
   * @exception xFeatureUnsupported Feature is not supported.
   * @exception xProvisioningError Provisioning failed.
   * @exception xNoSuchInterface Interface number out of range.
   */
  public void setVOAPower (int interfaceID, int powerdB)
  throws xNoSuchInterface, xProvisioningError, xInternalCommError, xFeatureUnsupported, xWrongInterfaceType {
    // No unit conversion happens here; powerdB reaches the delegate as given.
    _delegate.setVOAPower (interfaceID, powerdB);
  }


  /**
   * Returns a list of optical channel attributes for the interfaces on a slot.
   * @param moduleID slot number
   */

  public sOpticalChannelAttributes[] getOpticsInterfacesOnSlot (int moduleID) {
    // Declares no checked exceptions, so an unknown slot can only show up in what the delegate
    // returns or as a runtime exception.
    return _delegate.getOpticsInterfacesOnSlot (moduleID);
  }


  /**
   * <p>Sets the expected wavelength.</p>
   * @param interfaceID interface number
   * @param wavelength expected wavelength
   * @exception xWrongInterfaceType Operation not allowed on current interface type.
   * @exception xSettingDisabled Setting is disabled.
   * @exception xConfigError Configuration error.
   * @exception xNoSuchInterface Interface number out of range.
   */
  public void setExpectedWavelength (int interfaceID, eWavelength wavelength)
    throws xNoSuchInterface, xConfigError, xSettingDisabled, xWrongInterfaceType {
    // The wavelength value is not checked here; the delegate raises xConfigError or
    // xSettingDisabled.
    _delegate.setExpectedWavelength (interfaceID, wavelength);
  }


  /**
   * <p>Returns the actual wavelength.</p>
   * @param interfaceID interface number
   * @exception xWrongInterfaceType Operation not allowed on current interface type.
   * @exception xNoSuchInterface Interface number out of range.
   */
  public eWavelength getActualWavelength (int interfaceID)
  throws xNoSuchInterface, xWrongInterfaceType {
    return _delegate.getActualWavelength (interfaceID);
  }


  /**
   * <p>Returns the OCh equalization attributes for the specified interface number.</p>
   * @param interfaceID interface number
   * @exception xWrongInterfaceType Operation not allowed on current interface type.
   * @exception xNoSuchInterface Interface number out of range.
   * @return OCh equalization attributes
   */
  public sOChEqualizationInfo getOChEqualizationAttributes (int interfaceID)
    throws xNoSuchInterface, xWrongInterfaceType {
      // Returns whatever the delegate returns, including a null result.
      return _delegate.getOChEqualizationAttributes (interfaceID);
  }


  /**
   * <p>Returns the expected wavelength.</p>
   * @param interfaceID interface number
   * @exception xWrongInterfaceType Operation not allowed on current interface type.
   * @exception xNoSuchInterface Interface number out of range.
   */
  public eWavelength getExpectedWavelength (int interfaceID)
  throws xNoSuchInterface, xWrongInterfaceType {
    return _delegate.getExpectedWavelength (interfaceID);
  }


  /**
   * <p>Returns optics PM data for the specified interval.</p>
   * @param interfaceID interface number
   * @param interval interval type
   * @param mostRecent most-recent bins
   * @exception xWrongInterfaceType Operation not allowed on current interface type.
   * @exception xInternalCommError Internal communication error.
   * @exception xNoSuchInterface Interface number out of range.
   * @return optics PM data
   */
  public sOpticsPmStats getOpticsStats (int interfaceID, eIntervalType interval, short mostRecent)
  throws xNoSuchInterface, xInternalCommError, xWrongInterfaceType {
    // mostRecent is forwarded as a short without a bounds check.
    return _delegate.getOpticsStats (interfaceID, interval, mostRecent);
  }


  /**
   * <p>Returns optics interval PM thresholds.</p>
   * @param interfaceID interface number
   * @param interval interval type
   * @exception xWrongInterfaceType Operation not allowed on current interface type.
   * @exception xNoSuchInterface Interface number out of range.
   * @return PM thresholds
   */
  public sOpticsTCAThresholds getOpticsTCAThresholds (int interfaceID, eIntervalType interval)
  throws xNoSuchInterface, xWrongInterfaceType{
    return _delegate.getOpticsTCAThresholds (interfaceID, interval);
  }


  /**
   * <p>Returns the directionality.</p>
   * @param interfaceID interface number
   * @exception xWrongInterfaceType Operation not allowed on current interface type.
   * @exception xInternalCommError Internal communication error.
   * @exception xNoSuchInterface Interface number out of range.
   */

  public eRingDirection getDirectionality (int interfaceID)
  throws xNoSuchInterface, xInternalCommError, xWrongInterfaceType {
    return _delegate.getDirectionality (interfaceID);
  }





  /**
   * <p>Returns the number of valid PM intervals.</p>
   * @param interfaceID interface number
   * @exception xWrongInterfaceType Operation not allowed on current interface type.
   * @exception xInternalCommError Internal communication error.
   * @exception xNoSuchInterface Interface number out of range.
   */
  public int getPmValidIntervals (int interfaceID)
  throws xNoSuchInterface, xInternalCommError, xWrongInterfaceType {
    return _delegate.getPmValidIntervals (interfaceID);
  }


  /**
   * <p>Sets the port state.</p>
   * @param interfaceID interface number
   * @param state new state
   * @exception xWrongInterfaceType Operation not allowed on current interface type.
   * @exception xProvisioningError Provisioning failed.
   * @exception xNoSuchInterface Interface number out of range.
   */

  public void setPortState (int interfaceID, eSwitchablePortState state)
  throws xNoSuchInterface, xProvisioningError, xWrongInterfaceType {
    _delegate.setPortState (interfaceID, state);
  }


  /**
   * <p>Sets the optics alarm thresholds.</p>
   * @param interfaceID interface number
   * @param attrs new alarm thresholds
   * @exception xWrongInterfaceType Operation not allowed on current interface type.
   * @exception xReadOnlyAttr Thresholds are read-only.
   * @exception xProvisioningError Provisioning failed.
   * @exception xNoSuchInterface Interface number out of range.
   */
  public void setOpticsAlmThresholds (int interfaceID, sOpticsAlmThresholds attrs)
  throws xNoSuchInterface, xReadOnlyAttr, xProvisioningError, xWrongInterfaceType {
    // xReadOnlyAttr comes from the delegate when the thresholds cannot be changed.
    _delegate.setOpticsAlmThresholds (interfaceID, attrs);
  }


  /**
   * <p>Sets the optics PM threshold crossing alarm (TCA) attributes for the specified interval.</p>
   * @param interfaceID interface number
   * @param attrs new thresholds
   * @param interval interval type
   * @exception xWrongInterfaceType Operation not allowed on current interface type.
   * @exception xProvisioningError Provisioning failed.
   * @exception xNoSuchInterface Interface number out of range.
   */
  public void setOpticsTCAThresholds (int interfaceID, sOpticsTCAThresholds attrs, eIntervalType interval)
  throws xNoSuchInterface, xProvisioningError, xWrongInterfaceType {
    _delegate.setOpticsTCAThresholds (interfaceID, attrs, interval);
  }


  /**
   * <p>Returns the port state.</p>
   * @param interfaceID interface number
   * @exception xWrongInterfaceType Operation not allowed on current interface type.
   * @exception xProvisioningError Provisioning failed.
   * @exception xNoSuchInterface Interface number out of range.
   * @return port state
   */
  public eSwitchablePortState getPortState (int interfaceID)
  throws xNoSuchInterface, xProvisioningError, xWrongInterfaceType {
    return _delegate.getPortState (interfaceID);
  }


  /**
   * <p>Sets the power calibration.</p>
   */
  public void setPowerCalibration (int interfaceID, int powerCalibration)
  throws xWrongInterfaceType, xSettingDisabled, xProvisioningError, xNoSuchInterface {
    // The calibration value is passed on without a range check in this class.
    _delegate.setPowerCalibration (interfaceID, powerCalibration);
  }


  /**
   * <p>Sets the attenuation of the variable optical attenuator (VOA).</p>
   */
  public void setVOAAttenuation (int interfaceID, int attenuation)
  throws xWrongInterfaceType, xInternalCommError, xFeatureUnsupported, xProvisioningError, xNoSuchInterface {
    // May throw xFeatureUnsupported where a VOA is not supported.
    _delegate.setVOAAttenuation (interfaceID, attenuation);
  }


  //
  // Fields
  //

  private OpticalChannelOperations _delegate;
  /**
   * Null unless the two-argument constructor was used.
   */
  private POA                      _poa;

} // class OpticalChannelPOATie
