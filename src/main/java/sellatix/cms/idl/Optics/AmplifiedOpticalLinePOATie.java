/*
 * Serves the remote amplified-optical-line interface by handing each operation shown here to a
 * separate implementation object held in _delegate. The POA skeleton superclass receives each
 * request and calls the matching method here. That method passes its arguments unchanged to the
 * delegate and returns its result, or lets its declared exception propagate. The POA is fixed at
 * construction, but the delegate can be swapped later through the setter. _default_POA reports the
 * stored POA, or the inherited default when none was given.
 */
package sellatix.cms.idl.Optics;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xReadOnlyAttr;
import sellatix.cms.idl.If.xWrongInterfaceType;

import org.omg.PortableServer.POA;

public class AmplifiedOpticalLinePOATie extends AmplifiedOpticalLinePOA {
    /**
     * Implementation object that receives every forwarded call. It is read again on each call, so
     * replacing it through _delegate(…) redirects all later requests. If it is null, the first
     * forwarded call throws NullPointerException.
     */
    private AmplifiedOpticalLineOperations _delegate;

    /**
     * Stays null when the one-argument constructor is used, which makes _default_POA fall back to
     * the superclass's choice.
     */
    private POA _poa;

    public AmplifiedOpticalLinePOATie(AmplifiedOpticalLineOperations delegate) {
	this._delegate = delegate;
    }

    public AmplifiedOpticalLinePOATie(AmplifiedOpticalLineOperations delegate, POA poa) {
	this._delegate = delegate;
	this._poa = poa;
    }

    /**
     * Gets this servant's object reference from the POA machinery and narrows it through the
     * helper to the typed interface.
     */
    public AmplifiedOpticalLine _this() {
	return AmplifiedOpticalLineHelper.narrow(_this_object());
    }

    /**
     * Same as _this(), but the reference is obtained using the supplied ORB.
     */
    public AmplifiedOpticalLine _this(org.omg.CORBA.ORB orb) {
	return AmplifiedOpticalLineHelper.narrow(_this_object(orb));
    }

    public AmplifiedOpticalLineOperations _delegate() {
	return this._delegate;
    }

    /**
     * Takes effect for the next forwarded call. Calls already running inside the old delegate
     * finish there.
     */
    public void _delegate(AmplifiedOpticalLineOperations delegate) {
	this._delegate = delegate;
    }

    /**
     * Prefers the POA passed to the two-argument constructor. Otherwise the inherited default is
     * used.
     */
    public POA _default_POA() {
	if (_poa != null) {
	    return _poa;
	} else {
	    return super._default_POA();
	}
    }

    /**
     * No operation in this class catches anything. Each checked exception the delegate throws
     * therefore reaches the remote caller as declared.
     */
    public void setPowerCalibration(int slotNumber, int powerCalibration)
            throws xWrongInterfaceType, xSettingDisabled, xProvisioningError, xNoSuchInterface {

	this._delegate.setPowerCalibration(slotNumber, powerCalibration);
    }

    public int getPowerCalibration(int slotNumber) throws xWrongInterfaceType,
            xNoSuchInterface {

	return this._delegate.getPowerCalibration(slotNumber);
    }

    public int getPowerReference(int slotNumber) throws xWrongInterfaceType,
            xNoSuchInterface {

	return this._delegate.getPowerReference(slotNumber);
    }

    /**
     * setTiltCalibration and the other operations here that have no match in GeneralOperations are
     * the control-mode pair, setGainSetPoint, getDcuLoss, getActualAmplifierOpticsAttributes,
     * getOpticsInterfacesOnSlot, getOpticsAttributes and the amplifier-role pair. The rest match
     * its signatures exactly.
     */
    public void setTiltCalibration(int slotNumber, int tiltCal)
            throws xWrongInterfaceType, xSettingDisabled, xProvisioningError, xNoSuchInterface {

	this._delegate.setTiltCalibration(slotNumber, tiltCal);
    }

    public void setDirectionality(int slotNumber, eRingDirection ringdir)
            throws xConfigError, xWrongInterfaceType, xSettingDisabled, xNoSuchInterface {

	this._delegate.setDirectionality(slotNumber, ringdir);
    }

    public eRingDirection getDirectionality(int slotNumber)
            throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface {

	return this._delegate.getDirectionality(slotNumber);
    }

    public void setControlMode(int slotNumber,
            eOpticalAmplifierControlMode controlMode) throws xConfigError,
            xWrongInterfaceType, xSettingDisabled, xNoSuchInterface {

	this._delegate.setControlMode(slotNumber, controlMode);
    }

    public eOpticalAmplifierControlMode getControlMode(int slotNumber)
            throws xWrongInterfaceType, xNoSuchInterface {

	return this._delegate.getControlMode(slotNumber);
    }

    public void setGainSetPoint(int slotNumber, int gain) throws

    xWrongInterfaceType, xSettingDisabled, xProvisioningError, xNoSuchInterface {

	this._delegate.setGainSetPoint(slotNumber, gain);
    }

    public int getDcuLoss(int slotNumber) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface {

	return this._delegate.getDcuLoss(slotNumber);
    }

    /**
     * getLaserStatus and the two VOA setters are the forwarded operations that may also raise
     * xFeatureUnsupported.
     */
    public eLaserStatus getLaserStatus(int slotNumber) throws

    xWrongInterfaceType, xInternalCommError, xFeatureUnsupported, xNoSuchInterface {
	return this._delegate.getLaserStatus(slotNumber);
    }

    public void setVOAAttenuation(int slotNumber, int voaAtten)
            throws xWrongInterfaceType, xInternalCommError, xFeatureUnsupported, xProvisioningError, xNoSuchInterface {

	this._delegate.setVOAAttenuation(slotNumber, voaAtten);
    }

    public void setVOAPower(int slotNumber, int powerRef)
            throws xWrongInterfaceType, xInternalCommError, xFeatureUnsupported, xProvisioningError, xNoSuchInterface {

	this._delegate.setVOAPower(slotNumber, powerRef);
    }

    public void setOSRI(int slotNumber, eOSRIStatus osri)
            throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface {

	this._delegate.setOSRI(slotNumber, osri);
    }

    public int getPmValidIntervals(int slotNumber)
            throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface {

	return this._delegate.getPmValidIntervals(slotNumber);

    }

    public void manualRestart(int slotNumber) throws xWrongInterfaceType,
            xInternalCommError, xNoSuchInterface {

	this._delegate.manualRestart(slotNumber);
    }

    public void clearOpticsStats(int slotNumber, eIntervalType pmIntervalType)
            throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface {

	this._delegate.clearOpticsStats(slotNumber, pmIntervalType);

    }

    /**
     * intervalNumber is passed through as a short with no range check here. Any validation is left
     * to the delegate.
     */
    public sOpticsPmStats getOpticsStats(int slotNumber,
            eIntervalType pmIntervalType, short intervalNumber)
            throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface {

	return this._delegate.getOpticsStats(slotNumber, pmIntervalType,
	        intervalNumber);

    }

    public sBulkOpticsPmStats getBulkOpticsStats(int slotNumber)
            throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface {

	return this._delegate.getBulkOpticsStats(slotNumber);

    }

    public void setOpticsTCAThresholds(int slotNumber,
            sOpticsTCAThresholds threshold, eIntervalType pmIntervalType)
            throws xWrongInterfaceType, xProvisioningError, xNoSuchInterface {

	this._delegate.setOpticsTCAThresholds(slotNumber, threshold,
	        pmIntervalType);

    }

    public sOpticsTCAThresholds getOpticsTCAThresholds(int slotNumber,
            eIntervalType pmIntervalType) throws

    xWrongInterfaceType, xNoSuchInterface {

	return this._delegate.getOpticsTCAThresholds(slotNumber, pmIntervalType);

    }

    public void setOpticsAlmThresholds(int slotNumber,
            sOpticsAlmThresholds threshold) throws xWrongInterfaceType,
            xReadOnlyAttr, xProvisioningError, xNoSuchInterface {

	this._delegate.setOpticsAlmThresholds(slotNumber, threshold);
    }

    public sOpticsAlmThresholds getOpticsAlmThresholds(int slotNumber)

    throws xWrongInterfaceType, xNoSuchInterface {

	return this._delegate.getOpticsAlmThresholds(slotNumber);

    }

    public sActualOpticalLineAmplifierAttributes getActualAmplifierOpticsAttributes(
            int slotNumber) throws

    xWrongInterfaceType, xInternalCommError, xNoSuchInterface {

	return this._delegate.getActualAmplifierOpticsAttributes(slotNumber);
    }

    public sActualOpticsAttributes getActualOpticsAttributes(int slotNumber)
            throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface {

	return this._delegate.getActualOpticsAttributes(slotNumber);
    }

    /**
     * This is the one operation declaring no checked exceptions. A failure in the delegate can
     * surface only as an unchecked exception or through the returned array.
     */
    public sOpticalLineAmplifierAttributes[] getOpticsInterfacesOnSlot(
            int slotNumber) {

	return this._delegate.getOpticsInterfacesOnSlot(slotNumber);
    }

    public sOpticalLineAmplifierAttributes getOpticsAttributes(int slotNumber)
            throws xWrongInterfaceType, xNoSuchInterface {

	return this._delegate.getOpticsAttributes(slotNumber);
    }

    public sGeneralOpticsAttributes getGeneralOpticsAttributes(int slotNumber)
            throws xWrongInterfaceType, xNoSuchInterface {

	return this._delegate.getGeneralOpticsAttributes(slotNumber);
    }

    public void setAmpliRole(int slotNumber,
            eOpticalAmplifierRole opticalAmplifierRole) throws xConfigError,
            xWrongInterfaceType, xSettingDisabled, xNoSuchInterface {

	this._delegate.setAmpliRole(slotNumber, opticalAmplifierRole);
    }

    public eOpticalAmplifierRole getAmpliRole(int slotNumber)
            throws xWrongInterfaceType, xNoSuchInterface {

	return this._delegate.getAmpliRole(slotNumber);
    }

    /**
     * setPortState and getPortState both declare xProvisioningError, even though getPortState only
     * reads.
     */
    public void setPortState(int slotNumber, eSwitchablePortState state)

    throws xWrongInterfaceType, xProvisioningError, xNoSuchInterface {
	this._delegate.setPortState(slotNumber, state);
    }

    public eSwitchablePortState getPortState(int slotNumber)
            throws xWrongInterfaceType, xProvisioningError, xNoSuchInterface {

	return this._delegate.getPortState(slotNumber);
    }

    public void setAddPowerThreshold(int slotNumber, sAlarmThresholds pwrAdd)
            throws xWrongInterfaceType, xProvisioningError, xNoSuchInterface {
	this._delegate.setAddPowerThreshold(slotNumber, pwrAdd);
    }

    public sAlarmThresholds getAddPowerThreshold(int slotNumber)
            throws xWrongInterfaceType, xProvisioningError, xNoSuchInterface {

	return this._delegate.getAddPowerThreshold(slotNumber);
    }

}
