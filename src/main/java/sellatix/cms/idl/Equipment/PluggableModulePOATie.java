/*
 * Serves PluggableModule requests by forwarding each operation to a separately supplied
 * PluggableModuleOperations object, so the implementation can be any class rather than a subclass
 * of the skeleton. Every operation method passes its arguments to _delegate unchanged, returns its
 * result as is, and lets its declared exceptions propagate to the caller. The two fields are the
 * only state: _delegate picks the target of each call and can be swapped at run time, while _poa,
 * when set, overrides the POA reported by _default_POA. A delegate must be in place before any
 * operation arrives, since each call dereferences it.
 */
package sellatix.cms.idl.Equipment;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eEdAdminStateCmd;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.Common.xInvalidUpperBound;

import org.omg.PortableServer.POA;

public class PluggableModulePOATie extends PluggableModulePOA
{
    /**
     * Receives every forwarded call; replacing it through _delegate(PluggableModuleOperations)
     * redirects all later calls to the new object.
     */
    private PluggableModuleOperations _delegate;

    /**
     * Stays null when the one-argument constructor is used, and _default_POA then falls back to
     * the inherited default.
     */
    private POA _poa;

    /**
     * Leaves _poa null, so the servant reports the inherited default POA.
     */
    public PluggableModulePOATie(PluggableModuleOperations delegate)
    {
        this._delegate = delegate;

    }

    /**
     * Pins the servant to the given POA; passing null behaves like the one-argument constructor
     * because _default_POA checks for null.
     */
    public PluggableModulePOATie(PluggableModuleOperations delegate, POA poa)
    {
        this._delegate = delegate;
        this._poa = poa;

    }

    /**
     * Narrows the servant's object reference through PluggableModuleHelper so callers get a typed
     * PluggableModule; the overload below takes the ORB to use explicitly.
     */
    public PluggableModule _this()
{
    return PluggableModuleHelper.narrow(_this_object());
}

public PluggableModule _this(org.omg.CORBA.ORB orb)
{
    return PluggableModuleHelper.narrow(_this_object(orb));
}

    public PluggableModuleOperations _delegate()
    {
        return this._delegate;
    }
    
    /**
     * Only calls made after this returns see the new delegate; _delegate() returns whichever
     * object is current.
     */
    public void _delegate(PluggableModuleOperations delegate)
    {
        this._delegate = delegate;
    }
    
    /**
     * Returning _poa when present keeps the servant under the POA given at construction instead of
     * the inherited default.
     */
    public POA _default_POA()
    {
        if (_poa != null)
            return _poa;
        else 
            return super._default_POA();
    }
    
    /**
     * From here on each method is a one-line pass-through, so any signature change here needs the
     * matching method on PluggableModuleOperations, which the delegate implements.
     */
    public eEqState state()
    {
        return _delegate.state();
    }

    public long lastInterfaceChange()
    {
        return _delegate.lastInterfaceChange();
    }

    public boolean everPluggedIn()
    {
        return _delegate.everPluggedIn();
    }

    public boolean getCardRetimingEnabled()
        throws xNotSupportedOnEquipment
    {
        return _delegate.getCardRetimingEnabled();
    }

    public eBackPlaneRate getBackPlaneRate()
        throws sellatix.cms.idl.OnsError.xProvisionError, xNotSupportedOnEquipment
    {
        return _delegate.getBackPlaneRate();
    }

    public sMfgData mfgData()
    {
        return _delegate.mfgData();
    }

    public boolean isPortGroupStateClosed(short zPortGroupNumber)
        throws sellatix.cms.idl.OnsError.xProvisionError, xNotSupportedOnEquipment
    {
        return _delegate.isPortGroupStateClosed(zPortGroupNumber);
    }

    public ProtectionGroup protectionGrp()
    {
        return _delegate.protectionGrp();
    }

    public void setInventoryCode(String zInventoryCode)
        throws sellatix.cms.idl.OnsError.xProvisionError
    {
        _delegate.setInventoryCode(zInventoryCode);
    }

    public String getAlarmProfileName()
    {
        return _delegate.getAlarmProfileName();
    }

    public short getSlotsOccupied()
    {
        return _delegate.getSlotsOccupied();
    }

    public eCardOperMode[] getCardOperModeList()
    {
        return _delegate.getCardOperModeList();
    }

    public void setAdminState(eAdminState zDesiredState, eEdAdminStateCmd zEdAdminState)
        throws xInvalidState, xNotSupportedOnEquipment
    {
        _delegate.setAdminState(zDesiredState, zEdAdminState);
    }

    public boolean unprovisionOnExtract()
    {
        return _delegate.unprovisionOnExtract();
    }

    public void changeCardEqType(eEqType zCardType, eEqType[] zChildPortTypeList)
        throws xInUse, sellatix.cms.idl.OnsError.xProvisionError
    {
        _delegate.changeCardEqType(zCardType, zChildPortTypeList);
    }

    public eCardTransportMode getCardTransportMode()
    {
        return _delegate.getCardTransportMode();
    }

    public sServiceState serviceState()
    {
        return _delegate.serviceState();
    }

    /**
     * Any of the listed exceptions thrown by the delegate passes through untouched, so the caller
     * sees the delegate's own exception object.
     */
    public void doCommand(eModuleOp zOperation)
        throws xWorkingLocked, xProtectFailedOrMissing, xDuplexLocked, xProtectActive, xWorkingFailedOrMissing, xSwitchMatrixFailure, xAlreadyLocked, xProtectLocked, xBusy, sellatix.cms.idl.OnsError.xProvisionError, xDuplexUnlocked, xInvalidState
    {
        _delegate.doCommand(zOperation);
    }

    public eEqType[] getPluggableTypeList(int zPortNumber)
    {
        return _delegate.getPluggableTypeList(zPortNumber);
    }

    public void changePPMPortType(int zPortNumber, eEqType zPPMPortType)
        throws xInUse, sellatix.cms.idl.OnsError.xProvisionError
    {
        _delegate.changePPMPortType(zPortNumber, zPPMPortType);
    }

    public eEqType[] getAllPPMPortTypeList(int zPortNumber)
    {
        return _delegate.getAllPPMPortTypeList(zPortNumber);
    }

    public void setAlarmProfileName(String zProfileName)
        throws xInvalidUpperBound
    {
        _delegate.setAlarmProfileName(zProfileName);
    }

    public void unprovision()
        throws xInUse, sellatix.cms.idl.OnsError.xProvisionError
    {
        _delegate.unprovision();
    }

    public eAdminState getAdminState()
    {
        return _delegate.getAdminState();
    }

    public void setCardTransportMode(eCardTransportMode zTransportMode)
        throws sellatix.cms.idl.OnsError.xProvisionError, xNotSupportedOnEquipment, xUnsupportedTransportMode
    {
        _delegate.setCardTransportMode(zTransportMode);
    }

    public String getFpgaVersion()
    {
        return _delegate.getFpgaVersion();
    }

    public eCardOperMode getCardOperMode()
    {
        return _delegate.getCardOperMode();
    }

    public ePortToVtMappingMode getPortToVtMappingMode()
    {
        return _delegate.getPortToVtMappingMode();
    }

    public short getOcnPortGroupNumber(int zPortNumber, short zPortGroupNumber)
        throws sellatix.cms.idl.OnsError.xProvisionError, xNotSupportedOnEquipment
    {
        return _delegate.getOcnPortGroupNumber(zPortNumber, zPortGroupNumber);
    }

    public sEntity entityInfo()
    {
        return _delegate.entityInfo();
    }

    /**
     * Takes the sMfgData_2_01 form, the same type mfgData_2_01 returns, which differs from the
     * sMfgData type returned by mfgData.
     */
    public void programMfgData(sMfgData_2_01 zData)
    {
        _delegate.programMfgData(zData);
    }

    public boolean inUse()
    {
        return _delegate.inUse();
    }

    public eProtectionState protectionState()
    {
        return _delegate.protectionState();
    }

    public boolean suppressAlarms()
    {
        return _delegate.suppressAlarms();
    }

    public void setCardRetimingEnabled(boolean zEnabled)
        throws sellatix.cms.idl.OnsError.xProvisionError, xNotSupportedOnEquipment
    {
        _delegate.setCardRetimingEnabled(zEnabled);
    }

    /**
     * Overload taking a flag; it reaches the delegate's one-argument suppressAlarms, distinct from
     * the no-argument form above that returns a boolean.
     */
    public void suppressAlarms(boolean zSuppress)
    {
        _delegate.suppressAlarms(zSuppress);
    }

    public sMfgData_2_01 mfgData_2_01()
    {
        return _delegate.mfgData_2_01();
    }

    public void setPortToVtMappingMode(ePortToVtMappingMode zPortMode)
        throws sellatix.cms.idl.OnsError.xProvisionError, xNoSuchEquipment, xNotSupportedOnEquipment
    {
        _delegate.setPortToVtMappingMode(zPortMode);
    }

    public void setBackPlaneRate(eBackPlaneRate zBackPlaneRate)
        throws sellatix.cms.idl.OnsError.xProvisionError, xNotSupportedOnEquipment
    {
        _delegate.setBackPlaneRate(zBackPlaneRate);
    }

    public void setCardOperMode(eCardOperMode zCardOperMode)
        throws xInUse, sellatix.cms.idl.OnsError.xProvisionError, xUnsupportedOperMode
    {
        _delegate.setCardOperMode(zCardOperMode);
    }

    public void setPortGroupState(short zPortGroupNumber, boolean zEnable)
        throws sellatix.cms.idl.OnsError.xProvisionError, xNotSupportedOnEquipment
    {
        _delegate.setPortGroupState(zPortGroupNumber, zEnable);
    }
}
