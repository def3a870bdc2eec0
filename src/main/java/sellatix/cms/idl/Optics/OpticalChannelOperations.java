package sellatix.cms.idl.Optics;

import sellatix.cms.idl.Common.eWavelength;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xWrongInterfaceType;

/**
 * Adds wavelength, equalization and per-slot operations to GeneralOperations.
 */
public interface OpticalChannelOperations
  extends GeneralOperations
{

  /**
   * <p>Sets the expected wavelength.</p>
   * @param interfaceID interface number
   * @param wavelength expected wavelength
   * @exception xWrongInterfaceType Operation not allowed on current interface type.
   * @exception xSettingDisabled Setting is disabled.
   * @exception xConfigError Configuration error.
   * @exception xNoSuchInterface Interface number out of range.
   */
  void setExpectedWavelength (int interfaceID, eWavelength wavelength)
    throws xNoSuchInterface, xConfigError, xSettingDisabled, xWrongInterfaceType;


  /**
   * <p>Returns the actual wavelength.</p>
   * @param interfaceID interface number
   * @exception xWrongInterfaceType Operation not allowed on current interface type.
   * @exception xNoSuchInterface Interface number out of range.
   */
  public eWavelength getActualWavelength (int interfaceID)
  throws xNoSuchInterface, xWrongInterfaceType;


  /**
   * <p>Returns a list of optical channel attributes for the interfaces on a slot.</p>
   * @param moduleID slot number
   */
  sOpticalChannelAttributes[] getOpticsInterfacesOnSlot (int moduleID);


  /**
   * <p>Returns the OCh equalization attributes for the specified interface number.</p>
   * @param interfaceID interface number
   * @exception xWrongInterfaceType Operation not allowed on current interface type.
   * @exception xNoSuchInterface Interface number out of range.
   * @return OCh equalization attributes
   */
  sOChEqualizationInfo getOChEqualizationAttributes (int interfaceID)
    throws xNoSuchInterface, xWrongInterfaceType;


  /**
   * <p>Returns the optical channel attributes for the specified interface number.</p>
   * @param interfaceID interface number
   * @exception xWrongInterfaceType Operation not allowed on current interface type.
   * @exception xNoSuchInterface Interface number out of range.
   */
  sOpticalChannelAttributes getOpticsAttributes (int interfaceID)
    throws xNoSuchInterface, xWrongInterfaceType;


  /**
   * <p>Returns the expected wavelength.</p>
   * @param interfaceID interface number
   * @return expected wavelength
   * @exception xWrongInterfaceType Operation not allowed on current interface type.
   * @exception xNoSuchInterface Interface number out of range.
   */
  eWavelength getExpectedWavelength (int interfaceID)
    throws xNoSuchInterface, xWrongInterfaceType;

} // interface OpticalChannelOperations
