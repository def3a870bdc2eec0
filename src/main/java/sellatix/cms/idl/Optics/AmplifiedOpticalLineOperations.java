/*
 * Operations that an AmplifiedOpticalLine object must provide, on top of those in
 * GeneralOperations. Each call except the slot query picks its target by dwInterfaceId. Those
 * calls declare xNoSuchInterface and xWrongInterfaceType, and the setters also declare
 * xSettingDisabled. The calls that set the gain and tilt values declare xProvisioningError, while
 * the control mode and role setters declare xConfigError instead.
 */
package sellatix.cms.idl.Optics;

  /** Methods and attributes specific to an Optical Line Amplifier
   */
public interface AmplifiedOpticalLineOperations  extends sellatix.cms.idl.Optics.GeneralOperations
{
  void setControlMode (int dwInterfaceId, sellatix.cms.idl.Optics.eOpticalAmplifierControlMode eControlMode) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.Optics.xSettingDisabled, sellatix.cms.idl.If.xNoSuchInterface;
  void setAmpliRole (int dwInterfaceId, sellatix.cms.idl.Optics.eOpticalAmplifierRole eRole) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.Optics.xSettingDisabled, sellatix.cms.idl.If.xNoSuchInterface;
  sellatix.cms.idl.Optics.eOpticalAmplifierRole getAmpliRole (int dwInterfaceId) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface;
  void setGainSetPoint (int dwInterfaceId, int wGain) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.Optics.xSettingDisabled, sellatix.cms.idl.Optics.xProvisioningError, sellatix.cms.idl.If.xNoSuchInterface;
  sellatix.cms.idl.Optics.eOpticalAmplifierControlMode getControlMode (int dwInterfaceId) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface;
  void setTiltCalibration (int dwInterfaceId, int wTiltCalibration) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.Optics.xSettingDisabled, sellatix.cms.idl.Optics.xProvisioningError, sellatix.cms.idl.If.xNoSuchInterface;
  /**
   * Along with getActualAmplifierOpticsAttributes, this is one of only two operations that declare
   * xInternalCommError.
   */
  int getDcuLoss (int dwInterfaceId) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface;
  /**
   * Returns the sOpticalLineAmplifierAttributes struct, the same type that
   * getOpticsInterfacesOnSlot returns in an array.
   */
  sellatix.cms.idl.Optics.sOpticalLineAmplifierAttributes getOpticsAttributes (int dwInterfaceId) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface;
  sellatix.cms.idl.Optics.sActualOpticalLineAmplifierAttributes getActualAmplifierOpticsAttributes (int dwInterfaceId) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface;
  /**
   * Takes a slot number rather than an interface id and declares no exceptions, so callers have no
   * exception to catch for a bad slot.
   */
  sellatix.cms.idl.Optics.sOpticalLineAmplifierAttributes[] getOpticsInterfacesOnSlot (int dwSlot);
} // interface AmplifiedOpticalLineOperations
