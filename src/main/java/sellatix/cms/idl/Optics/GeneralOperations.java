/*
 * Declares the slot-addressed optics operations of General. These cover calibration and power
 * readings, ring direction, VOA settings, laser status and restart, performance statistics, TCA
 * and alarm thresholds, attribute snapshots, port state and add-power thresholds. Each method
 * takes the slot number first and reports failure only through the checked exceptions it lists.
 * All of them can raise xWrongInterfaceType and xNoSuchInterface. AmplifiedOpticalLinePOATie
 * forwards methods with identical signatures alongside its own extra ones.
 */
package sellatix.cms.idl.Optics;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xReadOnlyAttr;
import sellatix.cms.idl.If.xWrongInterfaceType;

public interface GeneralOperations {

    /**
     * Besides the two exceptions shared by every method, this setter can raise xSettingDisabled or
     * xProvisioningError.
     */
    public void setPowerCalibration(int slotNumber, int powerCalibration)
	    throws

	xWrongInterfaceType, xSettingDisabled, xProvisioningError, xNoSuchInterface;

    /**
     * setDirectionality is the only method here that declares xConfigError.
     */
    public void setDirectionality(int slotNumber, eRingDirection ringdir)
	    throws xConfigError, xWrongInterfaceType, xSettingDisabled,
	    xNoSuchInterface;

    /**
     * getDirectionality is one of the calls that may fail with xInternalCommError. The calibration
     * and power-reference getters do not declare it.
     */
    public eRingDirection getDirectionality(int slotNumber)
	    throws xWrongInterfaceType, xInternalCommError,
	    xNoSuchInterface;

    public int getPowerCalibration(int slotNumber)
	    throws xWrongInterfaceType, xNoSuchInterface;

    public int getPowerReference(int slotNumber)
	    throws xWrongInterfaceType, xNoSuchInterface;

    /**
     * setVOAAttenuation, setVOAPower and getLaserStatus are the only methods here that declare
     * xFeatureUnsupported.
     */
    public void setVOAAttenuation(int slotNumber, int voaAtten)
	    throws xWrongInterfaceType, xInternalCommError,
	    xFeatureUnsupported, xProvisioningError, xNoSuchInterface;

    public void setVOAPower(int slotNumber, int powerRef)
	    throws xWrongInterfaceType, xInternalCommError,
	    xFeatureUnsupported, xProvisioningError, xNoSuchInterface;

    public eLaserStatus getLaserStatus(int slotNumber)
	    throws

	    xWrongInterfaceType, xInternalCommError, xFeatureUnsupported,
	    xNoSuchInterface;

    public void setOSRI(int slotNumber, eOSRIStatus osri)
	    throws xWrongInterfaceType, xInternalCommError,
	    xNoSuchInterface;

    public void manualRestart(int slotNumber) throws xWrongInterfaceType,
	    xInternalCommError, xNoSuchInterface;

    public int getPmValidIntervals(int slotNumber)
	    throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface;

    /**
     * The same eIntervalType parameter selects the interval kind in getOpticsStats and in the TCA
     * threshold pair. The alarm threshold methods take no interval type.
     */
    public void clearOpticsStats(int slotNumber,
	    eIntervalType pmIntervalType)

	    throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface;

    /**
     * intervalNumber is a short. This declaration sets no range for it.
     */
    public sOpticsPmStats getOpticsStats(int slotNumber,
	    eIntervalType pmIntervalType, short intervalNumber)
	    throws xWrongInterfaceType, xInternalCommError,
	    xNoSuchInterface;

    public sBulkOpticsPmStats getBulkOpticsStats(int slotNumber)
	    throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface;

    public void setOpticsTCAThresholds(int slotNumber,
	    sOpticsTCAThresholds threshold, eIntervalType pmIntervalType)
	    throws xWrongInterfaceType, xProvisioningError, xNoSuchInterface;

    public sOpticsTCAThresholds getOpticsTCAThresholds(int slotNumber,
	    eIntervalType pmIntervalType)

	    throws xWrongInterfaceType, xNoSuchInterface;

    /**
     * setOpticsAlmThresholds is the only method here that declares xReadOnlyAttr.
     */
    public void setOpticsAlmThresholds(int slotNumber,
	    sOpticsAlmThresholds threshold) throws xWrongInterfaceType,
	    xReadOnlyAttr, xProvisioningError, xNoSuchInterface;

    public sOpticsAlmThresholds getOpticsAlmThresholds(int slotNumber)

    throws xWrongInterfaceType, xNoSuchInterface;

    public sActualOpticsAttributes getActualOpticsAttributes(int slotNumber)
	    throws xWrongInterfaceType, xInternalCommError,
	    xNoSuchInterface;

    public sGeneralOpticsAttributes getGeneralOpticsAttributes(int slotNumber)
	    throws xWrongInterfaceType, xNoSuchInterface;
    
    public void setPortState(int slotNumber, eSwitchablePortState state)

    throws xWrongInterfaceType, xProvisioningError, xNoSuchInterface;
	
    /**
     * getPortState and getAddPowerThreshold declare xProvisioningError, although they only read.
     */
    public eSwitchablePortState getPortState(int slotNumber)

    throws xWrongInterfaceType, xProvisioningError, xNoSuchInterface;
	
	public void setAddPowerThreshold(int slotNumber , sAlarmThresholds pwrAdd)
		throws xWrongInterfaceType, xProvisioningError, xNoSuchInterface;
	
	public sAlarmThresholds getAddPowerThreshold(int slotNumber)

    throws xWrongInterfaceType, xProvisioningError, xNoSuchInterface;
	
}
