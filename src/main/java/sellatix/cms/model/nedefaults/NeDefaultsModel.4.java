package sellatix.cms.model.nedefaults;

import sellatix.cms.idl.Ds123Media.eDs1Mapping;
import sellatix.cms.idl.Ds123Media.eSaBit;
import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.idl.Ds123Media.sConfig;
import sellatix.cms.idl.Ds123Media.sThresholds;
import sellatix.cms.idl.Equipment.eCardOperMode;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.EtherMedia.sCE1000EtherLineAdminInfo;
import sellatix.cms.idl.EtherMedia.sML2MapperEtherLineAdminInfo;
import sellatix.cms.idl.EtherMedia.sML2PosPortAdminInfo;
import sellatix.cms.idl.FCMedia.sFCLineAdminInfo;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.model.Model;
import sellatix.cms.model.ModelSingletonCollection;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.NonCachedValue;

import org.omg.CORBA.UserException;

/**
 * Base for the node-defaults model. Each default is held by a NonCachedValue helper, so every get
 * and set goes to the node rather than to a local copy. Subclasses get their per-node instance
 * through helpGetInstancePart1 and helpGetInstancePart2.
 */
public abstract class NeDefaultsModel extends Model 
{
    // Per NodeModelDelegate singleton ModelSingletonCollection
    private static ModelSingletonCollection neDefaultsModelSingletons;
    
    //Singleton instance variables
    private DefAdminState defAdminState;
    private DefAinsSoakTime defAinsSoakTime;
    private DefAisvOnSdp defAisvOnSdp;
    private DefAisvOnSdpBerLevel defAisvOnSdpBerLevel;
    private DefAlsMode defAlsMode;
    private DefAlsRecoveryInterval defAlsRecoveryInterval;
    private DefAlsRecoveryPulseWidth defAlsRecoveryPulseWidth;
    private DefAllowUpsrOverOnePlusOne defAllowUpsrOverOnePlusOne;
    private DefConfig defConfig;
    private DefInhibitLpbk defInhibitLpbk;
    private DefPmThr defPmThr;
    private Def8B10BPmThr def8B10BPmThr;
    private DefPmPathThr defPmPathThr;
    private DefDs1Mapping defDs1Mapping;
    private DefDs3xmPmPathThr defDs3xmPmPathThr;
    private DefE1SaBit defE1SaBit;
    private DefNetworkPmPathThr defNetworkPmPathThr;
    private DefPmCPBitThr defPmCPBitThr;
    private DefLineBuildout defLineBuildout;
    private DefIPPMEnabled defIPPMEnabled;
    private DefDeclareSfBerLevel defDeclareSfBerLevel;
    private DefDeclareSdBerLevel defDeclareSdBerLevel;
    private DefLineSdBerLevel defLineSdBerLevel;
    private DefDeclareDSnSfBerLevel defDeclareDSnSfBerLevel;
    private DefDeclareDSnSdBerLevel defDeclareDSnSdBerLevel;
    private DefLineSyncConfig defLineSyncConfig;
    private DefG709OTN defG709OTN;
    private DefPointerSts defPointerSts;
    private DefLineThr defLineThr;
    private DefSectionThr defSectionThr;
    private DefPathThrCmn defPathThrCmn;
    private DefVtThr defVtThr;
    private DefOtnThr defOtnThr;
    private DefFecThr defFecThr;
    private DefOpticsThr defOpticsThr;
    private DefOpticsAlmThr defOpticsAlmThr;
    private DefPhysicalPmThr defPhysicalPmThr;
    private DefPhysicalAlmThr defPhysicalAlmThr;
    private DefRaiseConditionOnEmptySlot defRaiseConditionOnEmptySlot;
    private DefShowLoopbackAlarmsOnPortsUndergoingMaintenance defShowLoopbackAlarmsOnPortsUndergoingMaintenance;
    private DefCircuitAdminState defCircuitAdminState;
    private DefOnePlusOneBidir defOnePlusOneBidir;
    private DefOnePlusOneRev defOnePlusOneRev;
    private DefRecoveryGuardTimer defRecoveryGuardTimer;
    private DefVerifyGuardTimer defVerifyGuardTimer;
    private DefDetectionGuardTimer defDetectionGuardTimer;
    private DefYCableBidir defYCableBidir;
    private DefYCableRev defYCableRev;
    private DefSplittRev defSplittRev;
    private DefBlsrRingRev defBlsrRingRev;
    private DefBlsrSpanRev defBlsrSpanRev;
    private DefDwdmCardConfigData defDwdmCardConfigData;
    private DefTermMode defTermMode;
    private DefFcmrConfig defFcmrConfig;
    private DefPowerMonitor defPowerMonitor;
    private DefFecMode defFecMode;
    private DefMappingType defMappingType;
    private DefAisSquelchMode defAisSquelchMode;
    private DefCardOperMode defCardOperMode;
    private DefPortToVtMappingMode defPortToVtMappingMode;
    private DefPluggableEqType defPluggableEqType;
    private DefDs1RetimingEnabled defDs1RetimingEnabled;
    private DefDs1AisvEnabled defDs1AisvEnabled;
    private DefDs1AisOnLofEnabled defDs1AisOnLofEnabled;
    private DefML2MapperEtherLineAdminInfo defML2MapperEtherLineAdminInfo;
    private DefCE1000EtherLineAdminInfo defCE1000EtherLineAdminInfo;
    private DefCE1000PosPortAdminInfo defCE1000PosPortAdminInfo;
    private DefLoopbackAis defLoopbackAis;
    private DefIosConsolePortAccess defIosConsolePortAccess;
    private DefIosRadiusRelayAccess defIosRadiusRelayAccess;

    /**
     * The node this model reads defaults from and writes them to. Every helper built in the
     * constructor is given the same delegate.
     */
    protected NodeModelDelegate nmd;

    /**
     * Wraps a boolean with a name and an annotation so it can travel inside an Object[] keys
     * array. The setters below cast the boolean slot to AnnotatedBoolean, so a plain Boolean
     * placed in that slot would fail the cast.
     */
    private class AnnotatedBoolean extends AnnotatedType
    {
        AnnotatedBoolean(String name, boolean value, String annotation)
        {
            super(name, new Boolean(value), annotation);
        }

        /**
         * Uses an empty annotation, the same as passing "" explicitly.
         */
        AnnotatedBoolean(String name, boolean value)
        {
            this(name, value, "");
        }

        /**
         * The value is always stored as a Boolean by the constructor, so this cast cannot fail for
         * instances built here.
         */
        public boolean booleanValue()
        {
            return ((Boolean)value).booleanValue();
        }
    }
    
    /**
     * Keys are {equipmentType, defEquipmentType}. A set also carries a third element, which must
     * be an AnnotatedBoolean. The get returns a plain Boolean, not an AnnotatedBoolean.
     */
    private class DefDs1AisvEnabled extends NonCachedValue 
    { 
        public DefDs1AisvEnabled(NodeModelDelegate d) 
        {
            super(d); 
        }
        
        /*
        Note: We get the implementation from node level
        */
        protected Object getValue(Object keys) throws UserException
        {           
            Object[] tmpKeys = (Object[])keys; 
            return new Boolean(getDs123Ref().getDefaultDs1AisvEnabled((eEqType)tmpKeys[0], (eEqType)tmpKeys[1]));
        }
        
        protected void setValue(Object keysAndValue) throws UserException
        {           
            Object[] tmpKeysAndValue = (Object[])keysAndValue;  
            // Index 2 must be an AnnotatedBoolean; a bare Boolean there throws ClassCastException
            // before the node is called.
            getDs123Ref().setDefaultDs1AisvEnabled((eEqType)tmpKeysAndValue[0], (eEqType)tmpKeysAndValue[1], ((AnnotatedBoolean)tmpKeysAndValue[2]).booleanValue());
        }
    }

    /**
     * Layout is {equipmentType, defEquipmentType[, eDs1Mapping]}. The node result is returned as
     * is, with no wrapping.
     */
    private class DefDs1Mapping extends NonCachedValue 
    { 
        public DefDs1Mapping(NodeModelDelegate d) 
        {
            super(d); 
        }
        
        /*
        Note: We get the implementation from node level
        */
        protected Object getValue(Object keys) throws xUnsupportedOperation
        {           
            Object[] tmpKeys = (Object[])keys; 
            return getDs123Ref().getDefaultDs1Mapping((eEqType)tmpKeys[0], (eEqType)tmpKeys[1]);
        }
        
        protected void setValue(Object keysAndValue) throws xConfigError, xUnsupportedOperation
        {           
            Object[] tmpKeysAndValue = (Object[])keysAndValue;  
            getDs123Ref().setDefaultDs1Mapping((eEqType)tmpKeysAndValue[0], (eEqType)tmpKeysAndValue[1], (eDs1Mapping)tmpKeysAndValue[2]);
        }
    }
    
    /**
     * Same two-key layout as DefDs1Mapping, with an eSaBit as the value in slot 2.
     */
    private class DefE1SaBit extends NonCachedValue 
    { 
        public DefE1SaBit(NodeModelDelegate d) 
        {
            super(d); 
        }
        
        /*
        Note: We get the implementation from node level
        */
        protected Object getValue(Object keys) throws xUnsupportedOperation
        {           
            Object[] tmpKeys = (Object[])keys; 
            return getDs123Ref().getDefaultE1SaBit((eEqType)tmpKeys[0], (eEqType)tmpKeys[1]);
        }
        
        protected void setValue(Object keysAndValue) throws xConfigError, xUnsupportedOperation
        {           
            Object[] tmpKeysAndValue = (Object[])keysAndValue;  
            getDs123Ref().setDefaultE1SaBit((eEqType)tmpKeysAndValue[0], (eEqType)tmpKeysAndValue[1], (eSaBit)tmpKeysAndValue[2]);
        }
    }
    
    /**
     * Reads and writes go through the EtherMedia reference, not the Ds123 one. Layout is
     * {equipmentType, defEquipmentType[, sML2MapperEtherLineAdminInfo]}.
     */
    private class DefML2MapperEtherLineAdminInfo extends NonCachedValue 
    { 
        public DefML2MapperEtherLineAdminInfo(NodeModelDelegate d) 
        {
            super(d); 
        }
        
        /*
        Note: We get the implementation from node level
        */
        protected Object getValue(Object keys) throws UserException
        {           
            Object[] tmpKeys = (Object[])keys;
            eEqType equipmentType = (eEqType)tmpKeys[0];
            eEqType defEquipmentType = (eEqType)tmpKeys[1];
            
            return getEtherMediaRef().getDefaultML2MapperEtherLineAdminInfo(equipmentType, defEquipmentType);
        }
        
        protected void setValue(Object keysAndValue) throws UserException
        {           
            Object[] tmpKeysAndValue = (Object[])keysAndValue;  
            
            eEqType equipmentType = (eEqType)tmpKeysAndValue[0]; 
            eEqType defEquipmentType = (eEqType)tmpKeysAndValue[1]; 
            sML2MapperEtherLineAdminInfo value =  (sML2MapperEtherLineAdminInfo)tmpKeysAndValue[2];
            
            getEtherMediaRef().setDefaultML2MapperEtherLineAdminInfo(equipmentType, defEquipmentType, value);
        }
    }
    
    /**
     * The value type in slot 2 is sML2PosPortAdminInfo even though the name says CE1000. Callers
     * must pass that struct type or the cast fails.
     */
    private class DefCE1000PosPortAdminInfo extends NonCachedValue 
    { 
        public DefCE1000PosPortAdminInfo(NodeModelDelegate d) 
        {
            super(d); 
        }
        
        /*
        Note: We get the implementation from node level
        */
        protected Object getValue(Object keys) throws UserException
        {           
            Object[] tmpKeys = (Object[])keys;
            eEqType equipmentType = (eEqType)tmpKeys[0];
            eEqType defEquipmentType = (eEqType)tmpKeys[1];
            
            return getEtherMediaRef().getDefaultCE1000PosPortAdminInfo(equipmentType, defEquipmentType);
        }
        
        protected void setValue(Object keysAndValue) throws UserException
        {           
            Object[] tmpKeysAndValue = (Object[])keysAndValue;  
            
            eEqType equipmentType = (eEqType)tmpKeysAndValue[0]; 
            eEqType defEquipmentType = (eEqType)tmpKeysAndValue[1]; 
            sML2PosPortAdminInfo value =  (sML2PosPortAdminInfo)tmpKeysAndValue[2];
            
            getEtherMediaRef().setDefaultCE1000PosPortAdminInfo(equipmentType, defEquipmentType, value);
        }
    }
    
    /**
     * Layout is {equipmentType, defEquipmentType[, sCE1000EtherLineAdminInfo]}, and it is served
     * by the EtherMedia reference.
     */
    private class DefCE1000EtherLineAdminInfo extends NonCachedValue 
    { 
        public DefCE1000EtherLineAdminInfo(NodeModelDelegate d) 
        {
            super(d); 
        }
        
        /*
        Note: We get the implementation from node level
        */
        protected Object getValue(Object keys) throws UserException
        {           
            Object[] tmpKeys = (Object[])keys;
            eEqType equipmentType = (eEqType)tmpKeys[0];
            eEqType defEquipmentType = (eEqType)tmpKeys[1];
            
            return getEtherMediaRef().getDefaultCE1000EtherLineAdminInfo(equipmentType, defEquipmentType);
        }
        
        protected void setValue(Object keysAndValue) throws UserException
        {           
            Object[] tmpKeysAndValue = (Object[])keysAndValue;  
            
            eEqType equipmentType = (eEqType)tmpKeysAndValue[0]; 
            eEqType defEquipmentType = (eEqType)tmpKeysAndValue[1]; 
            sCE1000EtherLineAdminInfo value =  (sCE1000EtherLineAdminInfo)tmpKeysAndValue[2];
            
            getEtherMediaRef().setDefaultCE1000EtherLineAdminInfo(equipmentType, defEquipmentType, value);
        }
    }
    
    /**
     * Node-wide setting with no equipment keys. Set takes a bare Boolean rather than an array or
     * an AnnotatedBoolean. Get uses the no-argument getValue form.
     */
    class DefAllowUpsrOverOnePlusOne extends NonCachedValue
    {
        public DefAllowUpsrOverOnePlusOne(NodeModelDelegate d) 
        {
            super(d); 
        }

        protected void setValue(Object value) throws UserException
        {
            // A null argument or a non-Boolean argument fails here, before the node is contacted.
            boolean val = ((Boolean)value).booleanValue(); 
            getNodeDefaultsRef().allowUpsrOverOnePlusOne(val);
        }
       
        protected Object getValue() throws UserException
        {
            boolean val = getNodeDefaultsRef().allowUpsrOverOnePlusOne();
            return new Boolean(val);
            
        }
    }
    
    /**
     * Keyed only by equipment type, so the layout is {equipmentType, AnnotatedBoolean} with the
     * value at index 1, not index 2. Get returns a plain Boolean.
     */
    class DefIosConsolePortAccess extends NonCachedValue  
    {
        public DefIosConsolePortAccess(NodeModelDelegate d) 
        {
            super(d); 
        }

        protected void setValue(Object newParams) throws UserException
        {
            Object[] paramArray = (Object[])newParams; 
            eEqType equipmentType = (eEqType)paramArray[0];
            boolean val = ((AnnotatedBoolean)paramArray[1]).booleanValue(); 
            getEtherMediaRef().setDefaultIosConsolePortAccess(equipmentType, val);
        }
        
        protected Object getValue(Object params) throws UserException
        {
            Object[] paramArray = (Object[])params; 
            eEqType equipmentType = (eEqType)paramArray[0];
            boolean retval = getEtherMediaRef().getDefaultIosConsolePortAccess(equipmentType);
            return new Boolean(retval);
        }
    }
    
    /**
     * Same layout as DefIosConsolePortAccess: {equipmentType, AnnotatedBoolean}. Only index 0 is
     * read on get.
     */
    class DefIosRadiusRelayAccess extends NonCachedValue  
    {
        public DefIosRadiusRelayAccess(NodeModelDelegate d) 
        {
            super(d); 
        }

        protected void setValue(Object newParams) throws UserException
        {
            Object[] paramArray = (Object[])newParams; 
            eEqType equipmentType = (eEqType)paramArray[0];
            boolean val = ((AnnotatedBoolean)paramArray[1]).booleanValue(); 
            getEtherMediaRef().setDefaultIosRadiusRelayAccess(equipmentType, val);
        }
        
        protected Object getValue(Object params) throws UserException
        {
            eEqType equipmentType = (eEqType)((Object[])params)[0];
            boolean retval = getEtherMediaRef().getDefaultIosRadiusRelayAccess(equipmentType);
            return new Boolean(retval);
        }
    }
        
    /**
     * Every default helper is built eagerly here, so each field is non-null once construction
     * finishes. Debug output goes to the "DefaultsModel" child of the node's debug.
     */
    protected NeDefaultsModel(NodeModelDelegate nmd)
    {
        super(nmd.getDebug().getChildDebug("DefaultsModel")); 

        this.nmd = nmd;
        // The index is reset to 0 for a fresh model.
        this.index = 0;
        this.defAdminState = new DefAdminState(this.nmd);
        this.defAinsSoakTime = new DefAinsSoakTime(this.nmd);
        this.defAisvOnSdp = new DefAisvOnSdp(this.nmd);
        this.defAisvOnSdpBerLevel = new DefAisvOnSdpBerLevel(this.nmd);
        this.defAlsMode = new DefAlsMode(this.nmd);
        this.defAlsRecoveryInterval = new DefAlsRecoveryInterval(this.nmd);
        this.defAlsRecoveryPulseWidth = new DefAlsRecoveryPulseWidth(this.nmd);
        this.defAllowUpsrOverOnePlusOne = new DefAllowUpsrOverOnePlusOne(this.nmd);
        
        this.defConfig = new DefConfig(this.nmd);
        this.defInhibitLpbk = new DefInhibitLpbk(this.nmd);
        this.defPmThr = new DefPmThr(this.nmd);
        this.def8B10BPmThr = new Def8B10BPmThr(this.nmd);
        this.defPmPathThr = new DefPmPathThr(this.nmd);
        this.defDs3xmPmPathThr = new DefDs3xmPmPathThr(this.nmd);
        this.defPmCPBitThr = new DefPmCPBitThr(this.nmd);
        this.defNetworkPmPathThr = new DefNetworkPmPathThr(this.nmd);
        this.defLineBuildout = new DefLineBuildout(this.nmd);
        this.defIPPMEnabled = new DefIPPMEnabled(this.nmd);
        this.defDeclareSfBerLevel = new DefDeclareSfBerLevel(this.nmd);
        this.defDeclareSdBerLevel = new DefDeclareSdBerLevel(this.nmd);
        this.defLineSdBerLevel = new DefLineSdBerLevel(this.nmd);
        this.defDeclareDSnSfBerLevel = new DefDeclareDSnSfBerLevel(this.nmd);
        this.defDeclareDSnSdBerLevel = new DefDeclareDSnSdBerLevel(this.nmd);
        this.defLineSyncConfig = new DefLineSyncConfig(this.nmd);
        this.defG709OTN = new DefG709OTN(this.nmd);
        this.defFecMode = new DefFecMode(this.nmd);
        this.defPointerSts = new DefPointerSts(this.nmd);
        this.defLineThr = new DefLineThr(this.nmd);
        this.defSectionThr = new DefSectionThr(this.nmd);
        this.defPathThrCmn = new DefPathThrCmn(this.nmd);
        this.defVtThr = new DefVtThr(this.nmd);
        this.defOtnThr  = new DefOtnThr(this.nmd);
        this.defFecThr  = new DefFecThr(this.nmd);
        
        this.defOpticsThr = new DefOpticsThr(this.nmd);
        this.defOpticsAlmThr = new DefOpticsAlmThr(this.nmd);
        this.defPhysicalPmThr = new DefPhysicalPmThr(this.nmd);
        this.defPhysicalAlmThr = new DefPhysicalAlmThr(this.nmd);
        this.defRaiseConditionOnEmptySlot = new DefRaiseConditionOnEmptySlot(this.nmd);
        this.defShowLoopbackAlarmsOnPortsUndergoingMaintenance = new DefShowLoopbackAlarmsOnPortsUndergoingMaintenance(this.nmd);
        this.defCircuitAdminState = new DefCircuitAdminState(this.nmd);
        this.defDs1Mapping = new DefDs1Mapping(this.nmd);
        this.defE1SaBit = new DefE1SaBit(this.nmd);
        this.defOnePlusOneBidir = new DefOnePlusOneBidir(this.nmd);
        this.defOnePlusOneRev = new DefOnePlusOneRev(this.nmd);
        this.defRecoveryGuardTimer = new DefRecoveryGuardTimer(this.nmd);
        this.defVerifyGuardTimer = new DefVerifyGuardTimer(this.nmd);
        this.defDetectionGuardTimer = new DefDetectionGuardTimer(this.nmd);
        this.defYCableBidir = new DefYCableBidir(this.nmd);
        this.defYCableRev = new DefYCableRev(this.nmd);
        this.defSplittRev = new DefSplittRev(this.nmd);
        this.defBlsrRingRev = new DefBlsrRingRev(this.nmd);
        this.defBlsrSpanRev = new DefBlsrSpanRev(this.nmd);
        this.defDwdmCardConfigData = new DefDwdmCardConfigData(this.nmd);
        this.defTermMode = new DefTermMode(this.nmd);
        this.defFcmrConfig = new DefFcmrConfig(this.nmd);
        this.defPowerMonitor = new DefPowerMonitor(this.nmd);
        this.defMappingType = new DefMappingType(this.nmd);
        this.defAisSquelchMode = new DefAisSquelchMode(this.nmd);
        
        this.defCardOperMode = new DefCardOperMode(this.nmd);
        this.defPortToVtMappingMode = new DefPortToVtMappingMode(this.nmd);
        this.defPluggableEqType = new DefPluggableEqType(this.nmd); 
        this.defDs1RetimingEnabled = new DefDs1RetimingEnabled(this.nmd);
        this.defDs1AisvEnabled = new DefDs1AisvEnabled(this.nmd);
        this.defDs1AisOnLofEnabled = new DefDs1AisOnLofEnabled(this.nmd);
        this.defML2MapperEtherLineAdminInfo = new DefML2MapperEtherLineAdminInfo(this.nmd);
        this.defCE1000EtherLineAdminInfo = new DefCE1000EtherLineAdminInfo(this.nmd);
        this.defCE1000PosPortAdminInfo = new DefCE1000PosPortAdminInfo(this.nmd);
        this.defLoopbackAis = new DefLoopbackAis(this.nmd);
        this.defIosConsolePortAccess = new DefIosConsolePortAccess(this.nmd);
        this.defIosRadiusRelayAccess = new DefIosRadiusRelayAccess(this.nmd);
    }

    /**
     * First half of the per-node singleton lookup. It returns the cached model for nmd, or
     * whatever the collection yields when none is stored. A subclass creates one and registers it
     * with helpGetInstancePart2. Splitting the steps lets the subclass call its own constructor in
     * between.
     */
    protected static NeDefaultsModel helpGetInstancePart1(NodeModelDelegate nmd)
    {
        // Lazy fetch of the shared collection by name. Every instance must use the same name,
        // "NeDefaultsModel", or lookups and registrations would go to different collections.
        if (neDefaultsModelSingletons == null)
            neDefaultsModelSingletons = ModelSingletonCollection.getMSCInstanceByName("NeDefaultsModel");

        return (NeDefaultsModel) neDefaultsModelSingletons.get(nmd);
    }

    /**
     * Registers tmp for nmd and returns it. A null tmp is not stored but is still returned.
     * Nothing is stored if Part1 has never run, because the collection is still null then.
     */
    protected static NeDefaultsModel helpGetInstancePart2(NodeModelDelegate nmd, NeDefaultsModel tmp)
    {
        if (neDefaultsModelSingletons != null && tmp != null)
            neDefaultsModelSingletons.add(nmd, tmp);
        return tmp;
    }


    /*
    SET DEFAULTS
    */
    public void setDefConfig(eEqType equipmentType, eEqType defEquipmentType, sConfig newValue) throws Exception
    {
        // The order must match DefConfig's expected layout: the two equipment keys first, then the
        // value last.
        Object[] keysAndValue = new Object[]{equipmentType, defEquipmentType, newValue};
        
        try 
        { 
            this.defConfig.set(keysAndValue); 
        }
        catch (UserException e) 
        { 
            // The UserException is reported with the attribute name and the full keys-and-value
            // array for context. Exceptions that are not UserException propagate unchanged.
            doException(defConfig.getAttributeName(), keysAndValue, e); 
        }
    }
    
    public void setDefFcmrConfig(eEqType equipmentType, eEqType defEquipmentType, eCardOperMode cardOperMode, sFCLineAdminInfo newValue) throws Exception
    {
        // Four elements here. The card operating mode sits between the equipment keys and the
        // value, so the value is at index 3.
        Object[] keysAndValue = new Object[]{equipmentType, defEquipmentType, cardOperMode, newValue};
        
        try 
        { 
            this.defFcmrConfig.set(keysAndValue); 
        }
        catch (UserException e) 
        { 
            doException(defFcmrConfig.getAttributeName(), keysAndValue, e); 
        }
    }
    
    public void setDefInhibitLpbk(eEqType equipmentType, eEqType defEquipmentType, boolean newValue) throws Exception
    {
        // The boolean is wrapped because the setter casts this slot to AnnotatedBoolean. The name
        // is only a label.
        Object[] keysAndValue = new Object[]{equipmentType, defEquipmentType, new AnnotatedBoolean("InhibitLoopback", newValue, "")};
        
        try 
        { 
            this.defInhibitLpbk.set(keysAndValue); 
        }
        catch (UserException e) 
        { 
            doException(defInhibitLpbk.getAttributeName(), keysAndValue, e); 
        }
    }
    
    public void setDefPmThr(eEqType equipmentType, eEqType defEquipmentType, boolean isNearEnd, eThresholdType thresholdType, sThresholds newValue) throws Exception
    {
        // The near-end flag is wrapped as AnnotatedBoolean at index 2, ahead of the threshold type
        // and the value. The getter below must build the same first four elements so a set and a
        // get address the same default.
        Object[] keysAndValue = new Object[]{equipmentType, defEquipmentType, new AnnotatedBoolean("nearEnd", isNearEnd, ""), thresholdType, newValue};
        
        try 
        { 
            this.defPmThr.set(keysAndValue); 
        }
        catch (UserException e) 
        { 
            doException(defPmThr.getAttributeName(), keysAndValue, e); 
        }
    }

    
    /*
    GET DEFAULTS
    */
    public sConfig getDefConfig(eEqType equipmentType, eEqType defEquipmentType) throws Exception
    {
        // The keys contain only the two equipment types, with no value slot.
        Object[] keys = new Object[]{equipmentType, defEquipmentType};
        // If doException returns instead of throwing, null is returned.
        sConfig tmp = null;
        try 
        {
            tmp = (sConfig)defConfig.get(keys);
        }
        catch (UserException e)
        {
            doException(defConfig.getAttributeName(), keys, e);
        }
        return tmp;
    }
    
    public sFCLineAdminInfo getDefFcmrConfig(eEqType equipmentType, eEqType defEquipmentType) throws Exception
    {
        // Stays null when the lookup raises a UserException and doException does not throw.
        sFCLineAdminInfo tmp = null;
        Object[] keys = new Object[]{equipmentType, defEquipmentType};
        try
        {
            tmp =  (sFCLineAdminInfo)defFcmrConfig.get(keys);
        }
        catch (UserException e)
        {
            doException(defFcmrConfig.getAttributeName(), keys, e);
        }
        return tmp;
    }
    
    
    public boolean getDefInhibitLpbk(eEqType equipmentType, eEqType defEquipmentType) throws Exception
    {
        // Defaults to false when the lookup fails and doException returns normally, so false does
        // not by itself confirm a stored default.
        boolean tmp = false;
        Object[] keys = new Object[]{equipmentType, defEquipmentType};
        try
        {
            // The get yields a plain Boolean, unlike the AnnotatedBoolean that the setter passes
            // in.
            tmp = ((Boolean) defInhibitLpbk.get(keys)).booleanValue();
        }
        catch (UserException e)
        {
            doException(defInhibitLpbk.getAttributeName(), keys, e);
        }
        return tmp;
    }
    
    public sThresholds getDefPmThr(eEqType equipmentType, eEqType defEquipmentType, boolean isNearEnd, eThresholdType thresholdType) throws Exception
    {
        sThresholds tmp = null;
        // This mirrors the first four elements of setDefPmThr's array. A change to that order must
        // be made in both places.
        Object[] keys = new Object[]{equipmentType, defEquipmentType, new AnnotatedBoolean("nearEnd", isNearEnd, ""), thresholdType};
        try
        {
            tmp = (sThresholds) defPmThr.get(keys);
        }
        catch (UserException e)
        {
            doException(defPmThr.getAttributeName(), keys, e);
        }
        return tmp;
    }

}
