/*
 * Serves DwdmOpticalSetup requests by tie delegation. The inherited POA skeleton dispatches each
 * incoming call to one of the operation methods here. Every one of them forwards its arguments,
 * return value and declared exceptions unchanged to the DwdmOpticalSetupOperations object held in
 * _delegate. A POA given at construction overrides the default POA used for implicit activation,
 * and _this narrows the servant's reference to the typed interface. The delegate can be replaced
 * at any time, so later requests reach the new implementation while the object reference stays the
 * same.
 */
package sellatix.cms.idl.OpticsTopology;

import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.Optics.eRingDirection;
import sellatix.cms.idl.Optics.xFeatureUnsupported;
import sellatix.cms.idl.Optics.xProvisioningError;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

/**
 * Lets an implementation be exported without extending the skeleton class: the skeleton
 * inheritance sits here, and the implementation only has to implement the operations interface.
 */
public class DwdmOpticalSetupPOATie
        extends DwdmOpticalSetupPOA {
    // Constructors

    public DwdmOpticalSetupPOATie(DwdmOpticalSetupOperations delegate) {
        // No POA is stored, so _default_POA falls back to the inherited choice; a null delegate is
        // accepted, but then every forwarded operation throws NullPointerException.
        this._delegate = delegate;
    }

    public DwdmOpticalSetupPOATie(DwdmOpticalSetupOperations delegate, POA poa) {
        this._delegate = delegate;
        // Storing the POA makes implicit activation through _this(orb) use this adapter instead of
        // the inherited default.
        this._poa = poa;
    }

    /**
     * Without an ORB the reference comes from the servant's existing association with a POA or a
     * current invocation; the helper's narrow turns the generic reference into the typed
     * DwdmOpticalSetup interface.
     */
    public sellatix.cms.idl.OpticsTopology.DwdmOpticalSetup _this() {
        return DwdmOpticalSetupHelper.narrow(_this_object());
    }

    /**
     * With an ORB, a servant that is not yet active can be activated implicitly in the POA
     * returned by _default_POA() before its reference is narrowed.
     */
    public sellatix.cms.idl.OpticsTopology.DwdmOpticalSetup _this(ORB orb) {
        return DwdmOpticalSetupHelper.narrow(_this_object(orb));
    }

    public DwdmOpticalSetupOperations _delegate() {
        return this._delegate;
    }

    /**
     * Requests dispatched after this assignment reach the new delegate, while clients keep using
     * the same object reference.
     */
    public void _delegate(DwdmOpticalSetupOperations delegate) {
        this._delegate = delegate;
    }

    /**
     * Example: built with the two-argument constructor and POA p, this returns p; built with the
     * one-argument constructor, _poa is null and the superclass default is returned.
     */
    public POA _default_POA() {
        if (_poa != null)
            return _poa;
        else
            return super._default_POA();
    }

    /**
     * From here on each operation only forwards to the delegate; all checks, state and exceptions
     * such as xCannotPerform come from the delegate, and the skeleton sends a declared exception
     * back to the caller.
     */
    public void setDefaultOpticalParamBySide(eNodeSide side, sDefaultNodeOpticalParam associatedParam)
            throws xCannotPerform, xFeatureUnsupported {
        _delegate.setDefaultOpticalParamBySide(side,associatedParam);
    }

    public void ansSetUp()
            throws xMissingEquipment, xBusy, xCannotPerform, xFeatureUnsupported {
        _delegate.ansSetUp();
    }

    /**
     * Thresholds and optical parameters are addressed in two ways, by eRingDirection here and by
     * eNodeSide in the BySide variants; each variant calls its own delegate method, so nothing is
     * shared between them at this level.
     */
    public void setCOMLocThreshold(eRingDirection Direction, int newValue)
            throws xCannotPerform {
        _delegate.setCOMLocThreshold(Direction,newValue);
    }

    public int getNodeSetupLastRegulation() {
        return _delegate.getNodeSetupLastRegulation();
    }

    public void setNodeOpticalParamBySide(eNodeSide side, sNodeOpticalParam param)
            throws xCannotPerform, xWrongNodeSide, xFeatureUnsupported {
        _delegate.setNodeOpticalParamBySide(side,param);
    }

    public void setApcAdminState(eApcAdminStatus apcAdminState) {
        _delegate.setApcAdminState(apcAdminState);
    }

    public sDefaultNodeOpticalParam getDefaultOpticalParamBySide(eNodeSide side)
            throws xCannotPerform, xFeatureUnsupported {
        return _delegate.getDefaultOpticalParamBySide(side);
    }

    public eApcStatus getApcState() {
        return _delegate.getApcState();
    }

    public void setDefaultSystemType(eNodeSide side, eSystemType newType)
            throws xCannotPerform {
        _delegate.setDefaultSystemType(side,newType);
    }

    public void setNodeOpticalParam(eRingDirection Direction, sNodeOpticalParam param)
            throws xCannotPerform, xFeatureUnsupported {
        _delegate.setNodeOpticalParam(Direction,param);
    }

    public sDefaultNodeOpticalParam getDefaultOpticalParam(eRingDirection Direction)
            throws xCannotPerform, xFeatureUnsupported {
        return _delegate.getDefaultOpticalParam(Direction);
    }

    public void calulateSpanLoss(eNodeSide side)
            throws xCannotPerform {
        _delegate.calulateSpanLoss(side);
    }

    public int getNodeOutputEntity(eRingDirection dir)
            throws xNoSuchEquipment {
        return _delegate.getNodeOutputEntity(dir);
    }

    public sOscRingParams[] getOscRingParameters()
            throws xCannotPerform, xFeatureUnsupported {
        return _delegate.getOscRingParameters();
    }

    public sNodeOpticalParam getNodeOpticalParam(eRingDirection Direction)
            throws xCannotPerform, xFeatureUnsupported {
        return _delegate.getNodeOpticalParam(Direction);
    }

    public void setDefaultOpticalParam(eRingDirection direction, sDefaultNodeOpticalParam newParam)
            throws xCannotPerform, xFeatureUnsupported {
        _delegate.setDefaultOpticalParam(direction,newParam);
    }

    public sNodeSetupPort[] getNodeSetupPorts()
            throws xCannotPerform {
        return _delegate.getNodeSetupPorts();
    }

    public eBandOpticalType getBandOpticalType() {
        return _delegate.getBandOpticalType();
    }

    public void setSystemType(eNodeSide side, eSystemType newType)
            throws xWrongNodeSide {
        _delegate.setSystemType(side,newType);
    }

    public sSpanLossInfo[] getSpanLoss() {
        return _delegate.getSpanLoss();
    }

    public void setOSCLocThreshold(eRingDirection Direction, int newValue)
            throws xCannotPerform {
        _delegate.setOSCLocThreshold(Direction,newValue);
    }

    public eDwdmRingType getDwdmRingType()
            throws xFeatureUnsupported {
        return _delegate.getDwdmRingType();
    }

    public void setCOMLocThresholdBySide(eNodeSide side, int newValue)
            throws xCannotPerform {
        _delegate.setCOMLocThresholdBySide(side,newValue);
    }

    public eApcProgressStatus  getApcProgressState() {
        return _delegate.getApcProgressState();
    }

    public sNodeOpticalParam getNodeOpticalParamBySide(eNodeSide side)
            throws xCannotPerform, xWrongNodeSide, xFeatureUnsupported {
        return _delegate.getNodeOpticalParamBySide(side);
    }

    public int getCOMLocThresholdBySide(eNodeSide side)
            throws xCannotPerform {
        return _delegate.getCOMLocThresholdBySide(side);
    }

    public eSystemType getDefaultSystemType(eNodeSide side)
            throws xCannotPerform  {
        return _delegate.getDefaultSystemType(side);
    }

    public void importParameter(sParameterInfo param)
            throws xProvisioningError {
        _delegate.importParameter(param);
    }

    public int getCOMLocThreshold(eRingDirection Direction)
            throws xCannotPerform {
        return _delegate.getCOMLocThreshold(Direction);
    }

    public sAPCLastModification[] getAllAPCLastModif() {
        return _delegate.getAllAPCLastModif();
    }

    public void setParamList(sParameterInfo[] params)
            throws xNoSuchParameter, xProvisioningError {
        _delegate.setParamList(params);
    }

    public void setOscRingParameters(sOscRingParams params)
            throws xCannotPerform, xFeatureUnsupported {
        _delegate.setOscRingParameters(params);
    }

    public eApcAdminStatus  getApcAdminState() {
        return _delegate.getApcAdminState();
    }

    public sParameterInfo[] getParamList() {
        return _delegate.getParamList();
    }

    public void setOSCLocThresholdBySide(eNodeSide side, int newValue)
            throws xCannotPerform {
        _delegate.setOSCLocThresholdBySide(side,newValue);
    }

    public int getNodeInputEntity(eRingDirection dir)
            throws xNoSuchEquipment {
        return _delegate.getNodeInputEntity(dir);
    }

    public void setDwdmRingType(eDwdmRingType newType)
            throws xFeatureUnsupported {
        _delegate.setDwdmRingType(newType);
    }

    public eSystemType getSystemType(eNodeSide side)
            throws xWrongNodeSide {
        return _delegate.getSystemType(side);
    }

    public void runAPC()
            throws xBusy, xCannotPerform {
        _delegate.runAPC();
    }

    public int getOSCLocThresholdBySide(eNodeSide side)
            throws xCannotPerform {
        return _delegate.getOSCLocThresholdBySide(side);
    }

    public sOscPort[] getOscPortList()
            throws xCannotPerform, xFeatureUnsupported {
        return _delegate.getOscPortList();
    }

    public eNodeOpticalType  getNodeOpticalType() {
        return _delegate.getNodeOpticalType();
    }

    public eNodeType  getNodeType() {
        return _delegate.getNodeType();
    }

    public int getOSCLocThreshold(eRingDirection Direction)
            throws xCannotPerform {
        return _delegate.getOSCLocThreshold(Direction);
    }

    /**
     * The result travels back through the holder: the out value is whatever the delegate leaves in
     * value.value when it returns.
     */
    public void getParam(sParameterKey key, sParameterInfoHolder value)
            throws xNoSuchParameter {
        _delegate.getParam(key,value);
    }

    public void setParam(sParameterInfo param)
            throws xNoSuchParameter, xProvisioningError {
        _delegate.setParam(param);
    }

    public void removeOscRingParameters(sOscRingParams newParams)
            throws xCannotPerform, xFeatureUnsupported {
        _delegate.removeOscRingParameters(newParams);
    }

    // Data members

    private DwdmOpticalSetupOperations _delegate;
    /**
     * Null unless the two-argument constructor supplied it; only _default_POA reads it.
     */
    private POA _poa;
}
