/*
 * Lists the operations a DWDM optical setup object exposes: named parameters, span loss, system
 * and ring types, APC state and runs, node optical parameters and their defaults, OSC ring
 * settings, COM and OSC loc thresholds, and node entity lookups. Many settings come in two forms,
 * one keyed by eRingDirection and one by eNodeSide. Results come back as return values except in
 * getParam, which fills a holder.
 */
package sellatix.cms.idl.OpticsTopology;

import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.Optics.eRingDirection;
import sellatix.cms.idl.Optics.xFeatureUnsupported;
import sellatix.cms.idl.Optics.xProvisioningError;

public interface DwdmOpticalSetupOperations {
    /**
     * Delivers the parameter through param's value field instead of a return value.
     */
    void getParam(sParameterKey key, sParameterInfoHolder param)
            throws xNoSuchParameter;

    void setParam(sParameterInfo param)
            throws xNoSuchParameter, xProvisioningError;

    sParameterInfo[] getParamList();

    /**
     * Bulk counterpart of setParam with the same two declared exceptions; whether a failure leaves
     * earlier entries applied is left to the implementation.
     */
    void setParamList(sParameterInfo[] params)
            throws xNoSuchParameter, xProvisioningError;

    /**
     * Unlike setParam, declares only xProvisioningError and not xNoSuchParameter.
     */
    void importParameter(sParameterInfo parameter)
            throws xProvisioningError;

    /**
     * Returns nothing itself; getSpanLoss is the only span-loss reader here and returns an array.
     */
    void calulateSpanLoss(eNodeSide side)
            throws xCannotPerform;

    sSpanLossInfo[] getSpanLoss();

    /**
     * The current and default system types declare different exceptions: xWrongNodeSide for the
     * current value, xCannotPerform for the default.
     */
    eSystemType getSystemType(eNodeSide side)
            throws xWrongNodeSide;

    eSystemType getDefaultSystemType(eNodeSide side)
            throws xCannotPerform;

    void setSystemType(eNodeSide side, eSystemType systemType)
            throws xWrongNodeSide;

    void setDefaultSystemType(eNodeSide side, eSystemType systemType)
            throws xCannotPerform;

    eDwdmRingType getDwdmRingType()
            throws xFeatureUnsupported;

    void setDwdmRingType(eDwdmRingType dwdmRingType)
            throws xFeatureUnsupported;

    /**
     * Three separate APC views: operational status, the administrative status that
     * setApcAdminState changes, and a progress status; runAPC declares xBusy and xCannotPerform.
     */
    eApcStatus getApcState();

    eApcAdminStatus getApcAdminState();

    void setApcAdminState(eApcAdminStatus status);

    eApcProgressStatus getApcProgressState();

    sAPCLastModification[] getAllAPCLastModif();

    /**
     * Declares the widest exception set in this interface, including xMissingEquipment, which no
     * other operation here declares.
     */
    void ansSetUp()
            throws xMissingEquipment, xBusy, xCannotPerform, xFeatureUnsupported;

    /**
     * Direction-keyed and side-keyed forms share sNodeOpticalParam; only the side-keyed getter and
     * setter also declare xWrongNodeSide.
     */
    sNodeOpticalParam getNodeOpticalParam(eRingDirection ringDirection)
            throws xCannotPerform, xFeatureUnsupported;

    sNodeOpticalParam getNodeOpticalParamBySide(eNodeSide nodeSide)
            throws xCannotPerform, xWrongNodeSide, xFeatureUnsupported;

    void setNodeOpticalParam(eRingDirection ringDirection, sNodeOpticalParam param)
            throws xCannotPerform, xFeatureUnsupported;

    void setNodeOpticalParamBySide(eNodeSide nodeSide, sNodeOpticalParam opticalParam)
            throws xCannotPerform, xWrongNodeSide, xFeatureUnsupported;

    /**
     * Defaults use the separate sDefaultNodeOpticalParam type, and neither of their side-keyed
     * forms declares xWrongNodeSide.
     */
    sDefaultNodeOpticalParam getDefaultOpticalParam(eRingDirection ringDirection)
            throws xCannotPerform, xFeatureUnsupported;

    sDefaultNodeOpticalParam getDefaultOpticalParamBySide(eNodeSide nodeSide)
            throws xCannotPerform, xFeatureUnsupported;

    void setDefaultOpticalParam(eRingDirection ringDirection, sDefaultNodeOpticalParam param)
            throws xCannotPerform, xFeatureUnsupported;

    void setDefaultOpticalParamBySide(eNodeSide nodeSide, sDefaultNodeOpticalParam param)
            throws xCannotPerform, xFeatureUnsupported;

    eNodeOpticalType getNodeOpticalType();

    eNodeType getNodeType();

    eBandOpticalType getBandOpticalType();

    sOscPort[] getOscPortList()
            throws xCannotPerform, xFeatureUnsupported;

    /**
     * OSC ring settings are added and removed one sOscRingParams value at a time, and
     * getOscRingParameters returns them as an array.
     */
    void setOscRingParameters(sOscRingParams oscRingParams)
            throws xCannotPerform, xFeatureUnsupported;

    sOscRingParams[] getOscRingParameters()
            throws xCannotPerform, xFeatureUnsupported;

    void removeOscRingParameters(sOscRingParams oscRingParams)
            throws xCannotPerform, xFeatureUnsupported;

    /**
     * Thresholds travel as plain int in both getters and setters, with no unit in the signature.
     */
    int getCOMLocThreshold(eRingDirection ringDirection)
            throws xCannotPerform;

    int getCOMLocThresholdBySide(eNodeSide nodeSide)
            throws xCannotPerform;

    int getOSCLocThreshold(eRingDirection ringDirection)
            throws xCannotPerform;

    int getOSCLocThresholdBySide(eNodeSide nodeSide)
            throws xCannotPerform;

    void setCOMLocThreshold(eRingDirection direction, int comLoc)
            throws xCannotPerform;

    void setCOMLocThresholdBySide(eNodeSide nodeSide, int comLoc)
            throws xCannotPerform;

    void setOSCLocThreshold(eRingDirection direction, int oscLoc)
            throws xCannotPerform;

    void setOSCLocThresholdBySide(eNodeSide nodeSide, int oscLoc)
            throws xCannotPerform;

    void runAPC()
            throws xBusy, xCannotPerform;

    sNodeSetupPort[] getNodeSetupPorts()
            throws xCannotPerform;

    /**
     * Returns an int and declares no exception, unlike getNodeSetupPorts.
     */
    int getNodeSetupLastRegulation();

    /**
     * The only operations here that declare xNoSuchEquipment from the Equipment module; each
     * returns an int for the given direction.
     */
    int getNodeInputEntity(eRingDirection ringDirection)
            throws xNoSuchEquipment;

    int getNodeOutputEntity(eRingDirection ringDirection)
            throws xNoSuchEquipment;

}
