/*
 * Serves the OpticalMultiplexSection interface by delegation: dispatch is inherited from
 * OpticalMultiplexSectionPOA, and each operation passes its arguments unchanged to a held
 * OpticalMultiplexSectionOperations object. The delegate's result or exception goes straight back
 * to the caller. Most forwarded operations are reached through GeneralOperations. The band
 * accessors, getOpticsAttributes and getOpticsInterfacesOnSlot are declared by
 * OpticalMultiplexSectionOperations itself. The constructors fix the delegate and an optional POA,
 * _delegate can swap the delegate later, and _this narrows the servant's reference through
 * OpticalMultiplexSectionHelper.
 */
package sellatix.cms.idl.Optics;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xReadOnlyAttr;
import sellatix.cms.idl.If.xWrongInterfaceType;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

public class OpticalMultiplexSectionPOATie extends OpticalMultiplexSectionPOA
{
    /**
     * Read afresh on every forwarded call, so a swap through _delegate applies from the next call
     * on. A null delegate makes each forwarded call throw NullPointerException.
     */
    private OpticalMultiplexSectionOperations _delegate;
    /**
     * Null when the one-argument constructor is used, which leaves _default_POA to the inherited
     * choice.
     */
    private POA _poa;
    
    public OpticalMultiplexSectionPOATie(final OpticalMultiplexSectionOperations delegate) {
        this._delegate = delegate;
    }
    
    public OpticalMultiplexSectionPOATie(final OpticalMultiplexSectionOperations delegate, final POA poa) {
        this._delegate = delegate;
        this._poa = poa;
    }
    
    public OpticalMultiplexSection _this() {
        // OpticalMultiplexSectionHelper.narrow returns the reference itself if it is already a
        // stub or implements the interface. Otherwise it checks the reference with _is_a and wraps
        // it in a new stub, throwing BAD_PARAM if the check fails.
        return OpticalMultiplexSectionHelper.narrow(this._this_object());
    }
    
    public OpticalMultiplexSection _this(final ORB orb) {
        // The ORB form of _this_object first associates the servant with orb, then narrows the
        // same way.
        return OpticalMultiplexSectionHelper.narrow(this._this_object(orb));
    }
    
    public OpticalMultiplexSectionOperations _delegate() {
        return this._delegate;
    }
    
    public void _delegate(final OpticalMultiplexSectionOperations delegate) {
        // The swap applies to later calls, while a call already running keeps the delegate it
        // read.
        this._delegate = delegate;
    }
    
    public POA _default_POA() {
        // A POA given at construction wins. Otherwise the inherited default is reported, for
        // example when _this activates the servant implicitly.
        if (this._poa != null) {
            return this._poa;
        }
        return super._default_POA();
    }
    
    public void setVOAPower(final int obj, final int sw_voa_power_x01dB) throws xWrongInterfaceType, xInternalCommError, xFeatureUnsupported, xProvisioningError, xNoSuchInterface {
        // Values such as sw_voa_power_x01dB are passed through unchecked. All validation, and each
        // exception listed in the throws clause, comes from the delegate.
        this._delegate.setVOAPower(obj, sw_voa_power_x01dB);
    }
    
    public sOpticsAlmThresholds getOpticsAlmThresholds(final int obj) throws xWrongInterfaceType, xNoSuchInterface {
        return this._delegate.getOpticsAlmThresholds(obj);
    }
    
    public void manualRestart(final int boardSlot) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface {
        this._delegate.manualRestart(boardSlot);
    }
    
    public void setOpticsTCAThresholds(final int obj, final sOpticsTCAThresholds optics_tca_thresholds, final eIntervalType eType) throws xWrongInterfaceType, xProvisioningError, xNoSuchInterface {
        this._delegate.setOpticsTCAThresholds(obj, optics_tca_thresholds, eType);
    }
    
    /**
     * The expected and actual bands are separate delegate calls, and this class never compares
     * them.
     */
    public eBand getExpectedBand(final int obj) throws xWrongInterfaceType, xNoSuchInterface {
        return this._delegate.getExpectedBand(obj);
    }
    
    public int getPowerCalibration(final int obj) throws xWrongInterfaceType, xNoSuchInterface {
        return this._delegate.getPowerCalibration(obj);
    }
    
    public void setOpticsAlmThresholds(final int obj, final sOpticsAlmThresholds optics_alm_thresholds) throws xWrongInterfaceType, xReadOnlyAttr, xProvisioningError, xNoSuchInterface {
        this._delegate.setOpticsAlmThresholds(obj, optics_alm_thresholds);
    }
    
    /**
     * band_green goes through unchanged. Whether the delegate refuses it with xConfigError or
     * xSettingDisabled is decided by the delegate.
     */
    public void setExpectedBand(final int obj, final eBand band_green) throws xConfigError, xWrongInterfaceType, xSettingDisabled, xNoSuchInterface {
        this._delegate.setExpectedBand(obj, band_green);
    }
    
    public sOpticsTCAThresholds getOpticsTCAThresholds(final int obj, final eIntervalType eType) throws xWrongInterfaceType, xNoSuchInterface {
        return this._delegate.getOpticsTCAThresholds(obj, eType);
    }
    
    public sOpticsPmStats getOpticsStats(final int obj, final eIntervalType eType, final short pm_no) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface {
        return this._delegate.getOpticsStats(obj, eType, pm_no);
    }
    
    public eRingDirection getDirectionality(final int obj) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface {
        return this._delegate.getDirectionality(obj);
    }
    
    public int getPmValidIntervals(final int obj) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface {
        return this._delegate.getPmValidIntervals(obj);
    }
    
    /**
     * Returns the section-specific record type and declares no checked exceptions, so only
     * unchecked ones can escape.
     */
    public sOpticalMultiplexSectionAttributes[] getOpticsInterfacesOnSlot(final int obj) {
        return this._delegate.getOpticsInterfacesOnSlot(obj);
    }
    
    public eSwitchablePortState getPortState(final int obj) throws xWrongInterfaceType, xProvisioningError, xNoSuchInterface {
        return this._delegate.getPortState(obj);
    }
    
    public sOpticalMultiplexSectionAttributes getOpticsAttributes(final int obj) throws xWrongInterfaceType, xNoSuchInterface {
        return this._delegate.getOpticsAttributes(obj);
    }
    
    public void setAddPowerThreshold(final int obj, final sAlarmThresholds add_power_thresholds) throws xWrongInterfaceType, xProvisioningError, xNoSuchInterface {
        this._delegate.setAddPowerThreshold(obj, add_power_thresholds);
    }
    
    public sBulkOpticsPmStats getBulkOpticsStats(final int obj) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface {
        return this._delegate.getBulkOpticsStats(obj);
    }
    
    public void setOSRI(final int obj, final eOSRIStatus eOsri) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface {
        this._delegate.setOSRI(obj, eOsri);
    }
    
    public void setDirectionality(final int obj, final eRingDirection direction) throws xConfigError, xWrongInterfaceType, xSettingDisabled, xNoSuchInterface {
        this._delegate.setDirectionality(obj, direction);
    }
    
    public sActualOpticsAttributes getActualOpticsAttributes(final int obj) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface {
        return this._delegate.getActualOpticsAttributes(obj);
    }
    
    /**
     * Still typed as sGeneralOpticsAttributes, unlike the section-specific record returned by
     * getOpticsAttributes.
     */
    public sGeneralOpticsAttributes getGeneralOpticsAttributes(final int obj) throws xWrongInterfaceType, xNoSuchInterface {
        return this._delegate.getGeneralOpticsAttributes(obj);
    }
    
    public void setPowerCalibration(final int obj, final int ossi_power_calib_x01dB) throws xWrongInterfaceType, xSettingDisabled, xProvisioningError, xNoSuchInterface {
        this._delegate.setPowerCalibration(obj, ossi_power_calib_x01dB);
    }
    
    public sAlarmThresholds getAddPowerThreshold(final int obj) throws xWrongInterfaceType, xProvisioningError, xNoSuchInterface {
        return this._delegate.getAddPowerThreshold(obj);
    }
    
    public int getPowerReference(final int obj) throws xWrongInterfaceType, xNoSuchInterface {
        return this._delegate.getPowerReference(obj);
    }
    
    public eBand getActualBand(final int obj) throws xWrongInterfaceType, xNoSuchInterface {
        return this._delegate.getActualBand(obj);
    }
    
    public void clearOpticsStats(final int obj, final eIntervalType eType) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface {
        this._delegate.clearOpticsStats(obj, eType);
    }
    
    public eLaserStatus getLaserStatus(final int obj) throws xWrongInterfaceType, xInternalCommError, xFeatureUnsupported, xNoSuchInterface {
        return this._delegate.getLaserStatus(obj);
    }
    
    public void setVOAAttenuation(final int obj, final int voa_attenuation_x01dB) throws xWrongInterfaceType, xInternalCommError, xFeatureUnsupported, xProvisioningError, xNoSuchInterface {
        this._delegate.setVOAAttenuation(obj, voa_attenuation_x01dB);
    }
    
    public void setPortState(final int obj, final eSwitchablePortState port_state_green) throws xWrongInterfaceType, xProvisioningError, xNoSuchInterface {
        // The tie stores nothing, so getPortState always asks the delegate for the current state.
        this._delegate.setPortState(obj, port_state_green);
    }
}
