/*
 * Declares the IModule operations on top of those inherited from EntityOperations: getters for
 * state, data and modes, plus setters and commands that list the x-prefixed exceptions each may
 * raise.
 */
package sellatix.cms.idl.Equipment;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eEdAdminStateCmd;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.OnsError.xProvisionError;

public interface IModuleOperations extends EntityOperations {

    long lastInterfaceChange();

    eEqState state();

    sServiceState serviceState() ;

    boolean unprovisionOnExtract();

    sMfgData mfgData();

    /**
     * The _2_01 form of the data is the same type that programMfgData below takes.
     */
    sMfgData_2_01 mfgData_2_01();

    ProtectionGroup protectionGrp();

    eProtectionState protectionState();

    boolean everPluggedIn();

    eAdminState getAdminState();

    void setAdminState(eAdminState e_newState, eEdAdminStateCmd e_edCmd) throws xInvalidState, xNotSupportedOnEquipment;

    /**
     * This method and isPortGroupStateClosed take the same short group number and declare the same
     * two exceptions.
     */
    void setPortGroupState(short groupNumber, boolean isOpen) throws xProvisionError, xNotSupportedOnEquipment;

    boolean isPortGroupStateClosed(short groupNumber) throws xProvisionError, xNotSupportedOnEquipment;

    /**
     * Every eModuleOp value goes through this one method, so a caller handling only some of the
     * listed exceptions must still catch or declare the rest.
     */
    void doCommand(eModuleOp op)
            throws
            xWorkingLocked,
            xProtectFailedOrMissing,
            xDuplexLocked,
            xProtectActive,
            xWorkingFailedOrMissing,
            xSwitchMatrixFailure,
            xAlreadyLocked,
            xProtectLocked,
            xBusy,
            xProvisionError,
            xDuplexUnlocked,
            xInvalidState;

    void unprovision()
            throws
            xInUse,
            xProvisionError;

    void programMfgData(sMfgData_2_01 mfgData);

    /**
     * The desired type and an array of types are separate arguments, and the method declares the
     * same exceptions as unprovision.
     */
    void changeCardEqType(eEqType n_desType, eEqType[] inventoryData)
            throws
            xInUse,
            xProvisionError;

    eEqType[] getPluggableTypeList(int ignorePerip);

    boolean inUse();

    void setInventoryCode(String inventoryCode) throws xProvisionError;

    short getSlotsOccupied();

    String getFpgaVersion();

    eBackPlaneRate getBackPlaneRate()
            throws
            xProvisionError,
            xNotSupportedOnEquipment;

    void setBackPlaneRate(eBackPlaneRate rate)
            throws
            xProvisionError,
            xNotSupportedOnEquipment;

    eCardOperMode[] getCardOperModeList();

    eCardOperMode getCardOperMode();

    void setCardOperMode(eCardOperMode n_cardOperMode)
            throws
            xInUse,
            xProvisionError,
            xUnsupportedOperMode;

    eCardTransportMode getCardTransportMode();

    void setCardTransportMode(eCardTransportMode tm)
            throws
            xProvisionError,
            xNotSupportedOnEquipment,
            xUnsupportedTransportMode;

    /**
     * The getter declares only xNotSupportedOnEquipment, whereas the setter below also declares
     * xProvisionError.
     */
    boolean getCardRetimingEnabled()
            throws xNotSupportedOnEquipment;

    void setCardRetimingEnabled(boolean enabled)
            throws
            xProvisionError,
            xNotSupportedOnEquipment;

    /**
     * Interface methods are implicitly public, so the modifier here changes nothing.
     */
    public short getOcnPortGroupNumber(int n_portNumber, short portType)
            throws
            xProvisionError,
            xNotSupportedOnEquipment;

    ePortToVtMappingMode getPortToVtMappingMode();

    /**
     * Unlike its getter, the setter declares exceptions, including xNoSuchEquipment, which no
     * other method here lists.
     */
    void setPortToVtMappingMode(ePortToVtMappingMode mappingMode)
            throws
            xProvisionError,
            xNoSuchEquipment,
            xNotSupportedOnEquipment;
}
