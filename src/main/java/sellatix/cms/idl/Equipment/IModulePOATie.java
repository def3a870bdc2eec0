/*
 * Adapts any IModuleOperations implementation to the IModulePOA skeleton by delegation, so the
 * implementation need not extend a servant class itself. Each IDL operation forwards its arguments
 * to the current delegate and returns its result or lets its exceptions pass, and
 * IModulePOA._invoke then marshals these into the reply. An optional POA given at construction
 * overrides the default POA the servant reports.
 */
package sellatix.cms.idl.Equipment;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eEdAdminStateCmd;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.Common.xInvalidUpperBound;
import sellatix.cms.idl.OnsError.xProvisionError;

import org.omg.PortableServer.POA;

/**
 * Interface definition: IModule.
 * 
 */

public class IModulePOATie extends IModulePOA {

    /**
     * Target of every forwarded call. It must be set before the first request arrives, since each
     * method dereferences it and a null delegate raises NullPointerException.
     */
    private IModuleOperations _delegate;

    /**
     * Stays null when the one-argument constructor is used, in which case _default_POA falls back
     * to the superclass.
     */
    private POA _poa;

    /**
     * Leaves _poa null, so the servant reports the inherited default POA.
     */
    public IModulePOATie(IModuleOperations delegate) {
        this._delegate = delegate;
    }

    /**
     * Pins the servant to the given POA, which _default_POA then returns instead of the inherited
     * default.
     */
    public IModulePOATie(IModuleOperations delegate, POA poa) {
        this._delegate = delegate;
        this._poa = poa;
    }

    public IModule _this() {
        // Repeats the skeleton's _this so the tie also yields a typed IModule reference.
        return IModuleHelper.narrow(_this_object());
    }

    public IModule _this(org.omg.CORBA.ORB orb) {
        return IModuleHelper.narrow(_this_object(orb));
    }

    /**
     * Returns the object that calls are currently forwarded to.
     */
    public IModuleOperations _delegate() {
        return this._delegate;
    }

    /**
     * Replaces the target: requests dispatched after the swap go to the new delegate, while the
     * servant itself and its POA stay the same.
     */
    public void _delegate(IModuleOperations delegate) {
        this._delegate = delegate;
    }

    public POA _default_POA() {
        // A non-null POA from the two-argument constructor takes precedence; otherwise the Servant
        // default applies.
        if (_poa != null) {
            return _poa;
        } else {
            return super._default_POA();
        }
    }

    public eEqState state() {
        // This operation and every one below pass their arguments unchanged and return the
        // delegate's result as is. Declared exceptions from the delegate propagate to _invoke,
        // which writes them as exception replies.
        return this._delegate.state();
    }

    public long lastInterfaceChange() {
        return this._delegate.lastInterfaceChange();
    }

    public boolean everPluggedIn() {
        return this._delegate.everPluggedIn();
    }

    public boolean getCardRetimingEnabled() throws xNotSupportedOnEquipment {
        return this._delegate.getCardRetimingEnabled();
    }

    public eBackPlaneRate getBackPlaneRate()
            throws xProvisionError, xNotSupportedOnEquipment {
        return this._delegate.getBackPlaneRate();
    }

    public sMfgData mfgData() {
        return this._delegate.mfgData();
    }

    public boolean isPortGroupStateClosed(short portGrpIdx)
            throws xProvisionError, xNotSupportedOnEquipment {
        return this._delegate.isPortGroupStateClosed(portGrpIdx);
    }

    public ProtectionGroup protectionGrp() {
        return this._delegate.protectionGrp();
    }

    public void setInventoryCode(String code) throws xProvisionError {
        this._delegate.setInventoryCode(code);
    }

    public String getAlarmProfileName() {
        return this._delegate.getAlarmProfileName();
    }

    public short getSlotsOccupied() {
        return this._delegate.getSlotsOccupied();
    }

    public eCardOperMode[] getCardOperModeList() {
        return this._delegate.getCardOperModeList();
    }

    public void setAdminState(eAdminState state, eEdAdminStateCmd why)
            throws xInvalidState, xNotSupportedOnEquipment {
        // Both arguments are passed in the same order _invoke read them from the request.
        this._delegate.setAdminState(state,why);
    }

    public boolean unprovisionOnExtract() {
        return this._delegate.unprovisionOnExtract();
    }

    public void changeCardEqType(eEqType eqType, eEqType childEqType[])
            throws xInUse, xProvisionError {
        this._delegate.changeCardEqType(eqType,childEqType);
    }

    public eCardTransportMode getCardTransportMode() {
        return this._delegate.getCardTransportMode();
    }

    public sServiceState serviceState() {
        return this._delegate.serviceState();
    }

    public void doCommand(eModuleOp command)
            throws xWorkingLocked, xProtectFailedOrMissing, xDuplexLocked,
            xProtectActive, xWorkingFailedOrMissing, xSwitchMatrixFailure,
            xAlreadyLocked, xProtectLocked, xBusy, xProvisionError,
            xDuplexUnlocked, xInvalidState {
        // All twelve declared exceptions pass through untouched, and _invoke catches each one
        // separately.
        this._delegate.doCommand(command);
    }

    public eEqType[] getPluggableTypeList(int portIdx) {
        return this._delegate.getPluggableTypeList(portIdx);
    }

    public void setAlarmProfileName(String name)
            throws xInvalidUpperBound {
        this._delegate.setAlarmProfileName(name);
    }

    public void unprovision()
            throws xInUse, xProvisionError {
        this._delegate.unprovision();
    }

    public eAdminState getAdminState() {
        return this._delegate.getAdminState();
    }

    public void setCardTransportMode(eCardTransportMode transportMode)
            throws xProvisionError, xNotSupportedOnEquipment, xUnsupportedTransportMode {
        this._delegate.setCardTransportMode(transportMode);
    }

    public String getFpgaVersion() {
        return this._delegate.getFpgaVersion();
    }

    public eCardOperMode getCardOperMode() {
        return this._delegate.getCardOperMode();
    }

    public ePortToVtMappingMode getPortToVtMappingMode() {
        return this._delegate.getPortToVtMappingMode();
    }

   public short getOcnPortGroupNumber(int ocnNum, short slot)
         throws xProvisionError, xNotSupportedOnEquipment {
        // ocnNum and slot may be negative here when the client sent unsigned values above the
        // signed range, and they are forwarded without checks.
        return this._delegate.getOcnPortGroupNumber(ocnNum,slot);
    }

   public sEntity entityInfo() {
        return this._delegate.entityInfo();
    }

   public void programMfgData(sMfgData_2_01 mfgData) {
        this._delegate.programMfgData(mfgData);
    }

   public boolean inUse() {
        return this._delegate.inUse();
    }

   public eProtectionState protectionState() {
        return this._delegate.protectionState();
    }

   public boolean suppressAlarms() {
        return this._delegate.suppressAlarms();
    }

   public void setCardRetimingEnabled(boolean enabled)
         throws xProvisionError, xNotSupportedOnEquipment {
        this._delegate.setCardRetimingEnabled(enabled);
    }

   /**
    * Setter overload of suppressAlarms, reached through the _set_suppressAlarms request; the
    * getter overload above serves _get_suppressAlarms.
    */
   public void suppressAlarms(boolean suppress) {
        this._delegate.suppressAlarms(suppress);
    }

   public void setPortToVtMappingMode(ePortToVtMappingMode mode)
         throws xProvisionError, xNoSuchEquipment, xNotSupportedOnEquipment {
        this._delegate.setPortToVtMappingMode(mode);
    }

   public sMfgData_2_01 mfgData_2_01() {
        return this._delegate.mfgData_2_01();
    }

   public void setBackPlaneRate(eBackPlaneRate newRate)
         throws xProvisionError, xNotSupportedOnEquipment {
        this._delegate.setBackPlaneRate(newRate);
    }

   public void setCardOperMode(eCardOperMode mode)
         throws xInUse, xProvisionError, xUnsupportedOperMode {
        this._delegate.setCardOperMode(mode);
    }

   public void setPortGroupState(short groupNumber,boolean closed)
         throws xProvisionError, xNotSupportedOnEquipment {
        this._delegate.setPortGroupState(groupNumber,closed);
    }

}  // class IModulePOATie
