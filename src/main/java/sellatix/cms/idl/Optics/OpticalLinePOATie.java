/*
 * Serves the OpticalLine interface by delegation: request dispatch is inherited from
 * OpticalLinePOA, and each operation passes its arguments unchanged to a held
 * OpticalLineOperations object. The delegate's result is returned, or its exception propagates,
 * with no translation. The constructors fix the delegate and an optional POA, and the setter form
 * of _delegate can replace the delegate later. _this narrows the servant's reference through
 * OpticalLineHelper, and _default_POA reports either the POA given at construction or the
 * inherited default.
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

public class OpticalLinePOATie extends OpticalLinePOA
{
    //
    // Wrapped instance for delegation
    //    
    private OpticalLineOperations _delegate;

    /**
     * Stays null when the one-argument constructor is used, which makes _default_POA fall back to
     * the inherited choice.
     */
    private POA _poa;

    //
    // Constructor
    //    
    public OpticalLinePOATie(OpticalLineOperations delegate)
    {
        this._delegate = delegate;
    }

    //
    // Constructor
    //    
    public OpticalLinePOATie(OpticalLineOperations delegate, POA poa)
    {
        this._delegate = delegate;
        this._poa = poa;
    }

    //
    // Returns the CORBA object reference 
    //    
    public OpticalLine _this()
    {
        // _this_object() yields a generic CORBA reference, and OpticalLineHelper.narrow turns it
        // into the typed OpticalLine interface so callers can invoke operations on it.
        return OpticalLineHelper.narrow(_this_object());
    }

    public OpticalLine _this(ORB orb)
    {
        // Same as _this(), except that the ORB form of _this_object first associates the servant
        // with orb and then obtains the reference.
        return OpticalLineHelper.narrow(_this_object(orb));
    }

    //
    // Returns the delegation instance
    //    
    public OpticalLineOperations _delegate()
    {
        return this._delegate;
    }

    public void _delegate(OpticalLineOperations delegate)
    {
        // Takes effect for the next call, while a call already in progress keeps the delegate it
        // read.
        this._delegate = delegate;
    }

    public POA _default_POA()
    {
       // A POA passed to the two-argument constructor overrides the inherited default. This is the
       // POA the servant reports, for example when _this has to activate it implicitly.
       if (this._poa != null) {
          return this._poa;
       } else {
          return super._default_POA();
       }
    }

    //
    //	Operations forwarded to the delegate
    //
    public void setVOAPower(int obj, int sw_voa_power_x01dB) throws xWrongInterfaceType, xInternalCommError, xFeatureUnsupported, xProvisioningError, xNoSuchInterface
    {
        // Like every forwarding method here, this passes values such as sw_voa_power_x01dB through
        // without any range check. Validation, and each exception in the throws clause, come from
        // the delegate.
        this._delegate.setVOAPower(obj, sw_voa_power_x01dB);
    }

    public sOpticsAlmThresholds getOpticsAlmThresholds(int obj) throws xWrongInterfaceType, xNoSuchInterface
    {
        return this._delegate.getOpticsAlmThresholds(obj);
    }

    public void manualRestart(int boardSlot) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
    {
        this._delegate.manualRestart(boardSlot);
    }

    public void setOpticsTCAThresholds(int obj, sOpticsTCAThresholds optics_tca_thresholds, eIntervalType eType) throws xWrongInterfaceType, xProvisioningError, xNoSuchInterface
    {
        this._delegate.setOpticsTCAThresholds(obj, optics_tca_thresholds, eType);
    }

    public int getPowerCalibration(int obj) throws xWrongInterfaceType, xNoSuchInterface
    {
        return this._delegate.getPowerCalibration(obj);
    }

    public void setOpticsAlmThresholds(int obj, sOpticsAlmThresholds optics_alm_thresholds) throws xWrongInterfaceType, xReadOnlyAttr, xProvisioningError, xNoSuchInterface
    {
        this._delegate.setOpticsAlmThresholds(obj, optics_alm_thresholds);
    }

    public sOpticsTCAThresholds getOpticsTCAThresholds(int obj, eIntervalType eType) throws xWrongInterfaceType, xNoSuchInterface
    {
        return this._delegate.getOpticsTCAThresholds(obj, eType);
    }

    public sOpticsPmStats getOpticsStats(int obj, eIntervalType eType, short pm_no) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
    {
        // eType and pm_no pass through untouched, and the delegate decides which interval a given
        // pm_no selects.
        return this._delegate.getOpticsStats(obj, eType, pm_no);
    }

    public eRingDirection getDirectionality(int obj) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
    {
        return this._delegate.getDirectionality(obj);
    }

    public int getPmValidIntervals(int obj) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
    {
        return this._delegate.getPmValidIntervals(obj);
    }

    public sGeneralOpticsAttributes[] getOpticsInterfacesOnSlot(int obj)
    {
        // No checked exceptions are declared, so the delegate's version can fail only with
        // unchecked ones, such as CORBA system exceptions.
        return this._delegate.getOpticsInterfacesOnSlot(obj);
    }

    public eSwitchablePortState getPortState(int obj) throws xWrongInterfaceType, xProvisioningError, xNoSuchInterface
    {
        return this._delegate.getPortState(obj);
    }

    public sGeneralOpticsAttributes getOpticsAttributes(int obj) throws xWrongInterfaceType, xNoSuchInterface
    {
        // Returns the same struct type as getGeneralOpticsAttributes, but the two are separate
        // delegate calls.
        return this._delegate.getOpticsAttributes(obj);
    }

    public void setAddPowerThreshold(int obj, sAlarmThresholds add_power_thresholds) throws xWrongInterfaceType, xProvisioningError, xNoSuchInterface
    {
        this._delegate.setAddPowerThreshold(obj, add_power_thresholds);
    }

    public sBulkOpticsPmStats getBulkOpticsStats(int obj) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
    {
        return this._delegate.getBulkOpticsStats(obj);
    }

    public void setOSRI(int obj, eOSRIStatus eOsri) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
    {
        this._delegate.setOSRI(obj, eOsri);
    }

    public void setDirectionality(int obj, eRingDirection direction) throws xConfigError, xWrongInterfaceType, xSettingDisabled, xNoSuchInterface
    {
        this._delegate.setDirectionality(obj, direction);
    }

    public sActualOpticsAttributes getActualOpticsAttributes(int obj) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
    {
        return this._delegate.getActualOpticsAttributes(obj);
    }

    public sGeneralOpticsAttributes getGeneralOpticsAttributes(int obj) throws xWrongInterfaceType, xNoSuchInterface
    {
        return this._delegate.getGeneralOpticsAttributes(obj);
    }

    public void setPowerCalibration(int obj, int ossi_power_calib_x01dB) throws xWrongInterfaceType, xSettingDisabled, xProvisioningError, xNoSuchInterface
    {
        this._delegate.setPowerCalibration(obj, ossi_power_calib_x01dB);
    }

    public sAlarmThresholds getAddPowerThreshold(int obj) throws xWrongInterfaceType, xProvisioningError, xNoSuchInterface
    {
        return this._delegate.getAddPowerThreshold(obj);
    }

    public int getPowerReference(int obj) throws xWrongInterfaceType, xNoSuchInterface
    {
        return this._delegate.getPowerReference(obj);
    }

    public void clearOpticsStats(int obj, eIntervalType eType) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
    {
        this._delegate.clearOpticsStats(obj, eType);
    }

    public eLaserStatus getLaserStatus(int obj) throws xWrongInterfaceType, xInternalCommError, xFeatureUnsupported, xNoSuchInterface
    {
        return this._delegate.getLaserStatus(obj);
    }

    public void setVOAAttenuation(int obj, int voa_attenuation_x01dB) throws xWrongInterfaceType, xInternalCommError, xFeatureUnsupported, xProvisioningError, xNoSuchInterface
    {
        this._delegate.setVOAAttenuation(obj, voa_attenuation_x01dB);
    }

    public void setPortState(int obj, eSwitchablePortState port_state_green) throws xWrongInterfaceType, xProvisioningError, xNoSuchInterface
    {
        // The tie keeps no copy of port_state_green, so getPortState always asks the delegate.
        this._delegate.setPortState(obj, port_state_green);
    }

}
