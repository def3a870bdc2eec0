/*
 * Reads and writes node and network element defaults on a remote node. Each default has a
 * NonCachedValue subclass whose getValue and setValue cast their argument and call one of the
 * remote references that the node delegate's IOR repository hands out. A public accessor packs its
 * keys, plus the new value last on a set, in the exact slot order that wrapper casts. It wraps
 * primitives in Annotated types so they print with labels, and passes any CORBA UserException to
 * doException, which renders the keys into text and rethrows a plain Exception, NoSuchDefault or
 * EMCProvisionError. One model per NodeModelDelegate is kept through helpGetInstancePart1 and
 * helpGetInstancePart2. init must run before the client-default accessors and the named-value
 * registry are used, and dispose or destroy take that state down.
 */
package sellatix.cms.model.nedefaults;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.Ds123Media.General;
import sellatix.cms.idl.Ds123Media.eDs1Mapping;
import sellatix.cms.idl.Ds123Media.eSaBit;
import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.idl.Ds123Media.sConfig;
import sellatix.cms.idl.Ds123Media.sNetworkPmPathThresholds;
import sellatix.cms.idl.Ds123Media.sThresholds;
import sellatix.cms.idl.Ds123Media.sThresholdsHolder;
import sellatix.cms.idl.Dwdm.Client;
import sellatix.cms.idl.Dwdm.Trunk;
import sellatix.cms.idl.Dwdm.eAisSquelchMode;
import sellatix.cms.idl.Dwdm.eDataRate;
import sellatix.cms.idl.Dwdm.eDwdmFecMode;
import sellatix.cms.idl.Dwdm.eDwdmLineType;
import sellatix.cms.idl.Dwdm.eMappingType;
import sellatix.cms.idl.Dwdm.eMonitorType;
import sellatix.cms.idl.Dwdm.eTermMode;
import sellatix.cms.idl.Dwdm.s8B10BPmThresholds;
import sellatix.cms.idl.Dwdm.sFECPmThresholds;
import sellatix.cms.idl.Dwdm.sLaserThresholds;
import sellatix.cms.idl.Dwdm.sOTNThresholds;
import sellatix.cms.idl.Equipment.ChassisModule;
import sellatix.cms.idl.Equipment.ChassisModuleHelper;
import sellatix.cms.idl.Equipment.EntityTable;
import sellatix.cms.idl.Equipment.eCardOperMode;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.ePortToVtMappingMode;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.EtherMedia.sCE1000EtherLineAdminInfo;
import sellatix.cms.idl.EtherMedia.sML2MapperEtherLineAdminInfo;
import sellatix.cms.idl.EtherMedia.sML2PosPortAdminInfo;
import sellatix.cms.idl.FCMedia.eFCMediaType;
import sellatix.cms.idl.FCMedia.sFCLineAdminInfo;
import sellatix.cms.idl.If.eALSMode;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.idl.If.sLineSyncConfig;
import sellatix.cms.idl.If.xAlsConfigError;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xInvalidSoakTime;
import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.Node.Defaults;
import sellatix.cms.idl.Node.eChassisVoltageType;
import sellatix.cms.idl.Node.sPwrMonVoltage;
import sellatix.cms.idl.Node.xInvalidOperation;
import sellatix.cms.idl.Node.xPwrMonInvalidHi;
import sellatix.cms.idl.Node.xPwrMonInvalidInc;
import sellatix.cms.idl.Node.xPwrMonInvalidLo;
import sellatix.cms.idl.Node.xPwrMonOrderError;
import sellatix.cms.idl.Node.xPwrMonSavLimits;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.SonetMedia.sLineThresholds;
import sellatix.cms.idl.SonetMedia.sPathThresholds;
import sellatix.cms.idl.SonetMedia.sPhysicalThresholds;
import sellatix.cms.idl.SonetMedia.sSectionThresholds;
import sellatix.cms.idl.SonetMedia.sVtThresholds;
import sellatix.cms.idl.SonetTopology.SonetFactory;
import sellatix.cms.idl.SonetTopology.eDetectionGuardTimer;
import sellatix.cms.idl.SonetTopology.eRecoveryGuardTimer;
import sellatix.cms.idl.SonetTopology.eVerifyGuardTimer;
import sellatix.cms.idl.Synchronization.eTimingSystem;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.EMCProvisionError;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.InvalidUpperBound;
import sellatix.cms.model.Model;
import sellatix.cms.model.ModelSingletonCollection;
import sellatix.cms.model.NoSuchDefault;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.NonCachedValue;
import sellatix.cms.model.OsiModel;
import sellatix.cms.model.TarpModel;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Observable;
import java.util.Set;
import java.util.TreeMap;

import org.omg.CORBA.UserException;

/**
 * Node defaults model. Its nested adapters read and write default settings
 * for equipment types through the interface and service references.
 *
 * Inner value wrappers that read and write network element default settings,
 * such as SD BER levels, sync configs, PM and alarm thresholds, and node flags.
 * Each value takes an Object[] context whose leading entries select the
 * equipment and whose last entry, on set, is the new value.
 *
 * Base for the node-defaults model. Each inner NonCachedValue subclass forwards a get or set to a
 * remote node reference on every call, so nothing is cached here. Setters take either a bare value
 * or an Object[] whose slot order must match the remote call's parameter order.
 *
 * Base for the node-defaults model. Each default is held by a NonCachedValue helper, so every get
 * and set goes to the node rather than to a local copy. Subclasses get their per-node instance
 * through helpGetInstancePart1 and helpGetInstancePart2.
 *
 * Abstract model for per-equipment-type default settings. Every accessor follows one pattern: pack
 * the key values (and, for setters, the new value last) into an Object[] in a fixed order, pass it
 * to the attribute object's set or get, and route any CORBA UserException to doException with that
 * attribute's name and the same array.
 *
 * Abstract model of node-wide defaults. Each accessor packs its key arguments into an Object[] in
 * a fixed order and passes it to the per-attribute field. Any UserException goes to doException
 * with that attribute's name and the same array. When doException returns instead of throwing, a
 * getter falls back to its initial value, usually null or false.
 */
public abstract class NeDefaultsModel extends Model {
    
    /**
     * Maps attribute name to NonCachedValue for addNonCachedValue, getNonCachedValue and
     * removeNonCachedValue. It stays null until init and is nulled again by dispose, so those
     * three methods only log at severe outside that window.
     */
    private Map nonCachedValues;
    /**
     * Static, so every model shares it: the named ModelSingletonCollection that maps a
     * NodeModelDelegate to its model. helpGetInstancePart1 fetches it on first use, and
     * helpGetInstancePart2 stores into it only once it exists.
     */
    private static ModelSingletonCollection neDefaultsModelSingletons;
    
    /**
     * Client-side string defaults, separate from the remote wrappers below. init creates it and
     * dispose clears and nulls it, so setClientDefault, getClientDefault,
     * getClientDefaultFromCache and clearClientDefaultsCache need init to have run first.
     */
    private ClientDefaultsCachedValues clientDefaultsCachedValues;
    /**
     * From here on, each field holds the wrapper for one default. The constructor creates every
     * one of them and nothing reassigns them, so the accessors use them without null checks.
     */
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
    
    /**
     * Protection defaults held by the SONET factory reference. Their setters expect a one-element
     * array with the value at index 0, and their getters take no key at all.
     */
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
    
    /**
     * DWDM card-level defaults keyed by equipment type alone. Some of these wrappers implement
     * only setValue (card config data) or only getValue (term mode, AIS squelch mode, FEC mode).
     */
    private DefDwdmCardConfigData     defDwdmCardConfigData;
    private DefTermMode defTermMode;
    private DefFcmrConfig defFcmrConfig;
    private DefPowerMonitor defPowerMonitor;
    private DefFecMode defFecMode;
    
    private DefMappingType defMappingType;
    private DefAisSquelchMode defAisSquelchMode;
    private DefCardOperMode defCardOperMode;
    private DefPortToVtMappingMode defPortToVtMappingMode;
    private DefPluggableEqType defPluggableEqType;
    
    /**
     * DS1 per-port flags. Each setter packs [card type, port type, AnnotatedBoolean] and each
     * getter packs the first two slots only.
     */
    private DefDs1RetimingEnabled defDs1RetimingEnabled;
    private DefDs1AisvEnabled defDs1AisvEnabled;
    private DefDs1AisOnLofEnabled defDs1AisOnLofEnabled;

    /**
     * Ethernet admin-info defaults. The IDL struct travels unwrapped in slot 2, after the two
     * equipment types.
     */
    private DefML2MapperEtherLineAdminInfo defML2MapperEtherLineAdminInfo;
    private DefCE1000EtherLineAdminInfo defCE1000EtherLineAdminInfo;
    private DefCE1000PosPortAdminInfo defCE1000PosPortAdminInfo;
    
    /**
     * Loopback AIS takes a loopback type in slot 2 and its flag in slot 3. The two IOS access
     * flags take only the card type, with the flag in slot 1.
     */
    private DefLoopbackAis defLoopbackAis;
    private DefIosConsolePortAccess defIosConsolePortAccess;
    private DefIosRadiusRelayAccess defIosRadiusRelayAccess;
    
    // node model delegate this model belongs to
    protected NodeModelDelegate nmd;
    
    // models holding the OSI and TARP configuration
    protected OsiModel osiModel;
    /**
     * Set from the delegate in init, which registers this model with both; dispose nulls these OSI
     * and TARP references.
     */
    protected TarpModel tarpModel;
  
    
    /**
     * Config default on the Ds123 reference. get expects [card type, port type], and set expects
     * the same two slots followed by the sConfig at index 2.
     */
    private class DefConfig extends NonCachedValue {
        
        public DefConfig(NodeModelDelegate nodeModelDelegate) {
            super(nodeModelDelegate);
        }

        protected Object getValue(Object discriminator) throws xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) discriminator;
            return getDs123Ref().getDefaultConfig((eEqType) params[0], (eEqType) params[1]);           
        }

        protected void setValue(Object newValue) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) newValue;
            getDs123Ref().changeDefaultConfig((eEqType) params[0], (eEqType) params[1], (sConfig) params[2]);
        }
    }
    
    /**
     * Loopback-inhibit flag on the Ds123 reference. getValue boxes the remote boolean into a
     * Boolean that getDefInhibitLpbk unboxes, and setValue reads the flag from an AnnotatedBoolean
     * at index 2, not a Boolean.
     */
    private class DefInhibitLpbk extends NonCachedValue {
        
        public DefInhibitLpbk(NodeModelDelegate nodeModelDelegate) {
            super(nodeModelDelegate);
        }

        protected Object getValue(Object discriminator) throws xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) discriminator;
            return new Boolean(getDs123Ref().getDefaultInhibitLpbk((eEqType) params[0], (eEqType) params[1]));           
        }

        protected void setValue(Object newValue) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) newValue;
            getDs123Ref().setDefaultInhibitLpbk((eEqType) params[0], (eEqType) params[1], ((AnnotatedBoolean) params[2]).booleanValue());
        }
    }

    /**
     * PM thresholds on the Ds123 reference, with slot 2 the near-end flag as an AnnotatedBoolean
     * and slot 3 the threshold type. set adds the sThresholds at index 4; a plain Boolean in slot
     * 2 would fail the cast.
     */
    private class DefPmThr extends NonCachedValue {
        
        public DefPmThr(NodeModelDelegate nodeModelDelegate) {
            super(nodeModelDelegate);
        }

        protected Object getValue(Object discriminator) throws xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) discriminator;
            return getDs123Ref().getDefaultPmThresholds((eEqType) params[0], (eEqType) params[1], ((AnnotatedBoolean) params[2]).booleanValue(), (eThresholdType) params[3]);           
        }

        protected void setValue(Object newValue) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) newValue;
            getDs123Ref().setDefaultPmThresholds((eEqType) params[0], (eEqType) params[1], ((AnnotatedBoolean) params[2]).booleanValue(), (eThresholdType) params[3], (sThresholds) params[4]);
        }
    }
    
    /**
     * 8B10B PM thresholds on the DWDM general reference. The key is [type, type, data rate,
     * interval] and set adds the s8B10BPmThresholds at index 4.
     */
    private class Def8B10BPmThr extends NonCachedValue {
        
        public Def8B10BPmThr(NodeModelDelegate nodeModelDelegate) {
            super(nodeModelDelegate);
        }

        protected Object getValue(Object discriminator) throws xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) discriminator;
            return getDwdmGenRef().getDefault8B10BPmThresholds((eEqType) params[0], (eEqType) params[1], (eDataRate) params[2], (eIntervalType) params[3]);           
        }

        protected void setValue(Object newValue) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) newValue;
            getDwdmGenRef().setDefault8B10BPmThresholds((eEqType) params[0], (eEqType) params[1], (eDataRate) params[2], (eIntervalType) params[3], (s8B10BPmThresholds) params[4]);
        }
    }
    
    /**
     * Path PM thresholds; the slot layout is the same as DefPmThr, but the remote call is the path
     * variant on the Ds123 reference.
     */
    private class DefPmPathThr extends NonCachedValue {
        
        public DefPmPathThr(NodeModelDelegate nodeModelDelegate) {
            super(nodeModelDelegate);
        }

        protected Object getValue(Object discriminator) throws xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) discriminator;
            return getDs123Ref().getDefaultPmPathThresholds((eEqType) params[0], (eEqType) params[1], ((AnnotatedBoolean) params[2]).booleanValue(), (eThresholdType) params[3]);           
        }

        protected void setValue(Object newValue) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) newValue;
            getDs123Ref().setDefaultPmPathThresholds((eEqType) params[0], (eEqType) params[1], ((AnnotatedBoolean) params[2]).booleanValue(), (eThresholdType) params[3], (sThresholds) params[4]);
        }
    }
    
    private class DefDs3xmPmPathThr extends NonCachedValue {
        
        public DefDs3xmPmPathThr(NodeModelDelegate nodeModelDelegate) {
            super(nodeModelDelegate);
        }

        protected Object getValue(Object discriminator) throws xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) discriminator;
            // The remote call returns two threshold sets through CORBA out-parameter holders, so
            // each needs a fresh holder whose value field the call fills.
            sThresholdsHolder tc5mHolder = new sThresholdsHolder();
            sThresholdsHolder td1dHolder = new sThresholdsHolder();
            getDs123Ref().getDefaultPmPathThresholdsDS3XM((eEqType) params[0], (eEqType) params[1], ((AnnotatedBoolean) params[2]).booleanValue(), (eThresholdType) params[3], tc5mHolder, td1dHolder);           
            // Packs both results as a two-element array, index 0 from tc5mHolder and index 1 from
            // td1dHolder. getDefDs3xmPmPathThr casts it back to sThresholds[] and relies on that
            // order.
            return new sThresholds[] {tc5mHolder.value, td1dHolder.value};
        }

        protected void setValue(Object newValue) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) newValue;
            // Slots 4 and 5 carry the two threshold sets in the order setDefDs3xmPmPathThr
            // receives them, thrPbit first and thrCpbit second.
            getDs123Ref().setDefaultPmPathThresholdsDS3XM((eEqType) params[0], (eEqType) params[1], ((AnnotatedBoolean) params[2]).booleanValue(), 
                                               (eThresholdType) params[3], (sThresholds) params[4], (sThresholds) params[5]);
        }
    }
    
    /**
     * C-bit PM thresholds, with the same five-slot set and four-slot get layout as DefPmThr.
     */
    private class DefPmCPBitThr extends NonCachedValue {
        
        public DefPmCPBitThr(NodeModelDelegate nodeModelDelegate) {
            super(nodeModelDelegate);
        }

        protected Object getValue(Object discriminator) throws xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) discriminator;
            return getDs123Ref().getDefaultPmCPBitThresholds((eEqType) params[0], (eEqType) params[1], ((AnnotatedBoolean) params[2]).booleanValue(), (eThresholdType) params[3]);           
        }

        protected void setValue(Object newValue) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) newValue;
            getDs123Ref().setDefaultPmCPBitThresholds((eEqType) params[0], (eEqType) params[1], ((AnnotatedBoolean) params[2]).booleanValue(), (eThresholdType) params[3], (sThresholds) params[4]);
        }
    }
    
    /**
     * Network PM path thresholds, keyed by one equipment type. The threshold type sits at index 1
     * and, on set, the value at index 2.
     */
    private class DefNetworkPmPathThr extends NonCachedValue {
        
        public DefNetworkPmPathThr(NodeModelDelegate nodeModelDelegate) {
            super(nodeModelDelegate);
        }

        protected Object getValue(Object discriminator) throws xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) discriminator;
            return getDs123Ref().getDefaultNetworkPmPathThresholds((eEqType) params[0], (eThresholdType) params[1]);           
        }

        protected void setValue(Object newValue) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) newValue;
            getDs123Ref().setDefaultNetworkPmPathThresholds((eEqType) params[0], (eThresholdType) params[1], (sNetworkPmPathThresholds) params[2]);
        }
    }
    
    /**
     * Line buildout on the SONET reference, returned as an Integer. setValue expects an
     * AnnotatedInteger at index 2, which is what setDefLineBuildout builds.
     */
    private class DefLineBuildout extends NonCachedValue {
        
        public DefLineBuildout(NodeModelDelegate nodeModelDelegate) {
            super(nodeModelDelegate);
        }

        protected Object getValue(Object discriminator) throws xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) discriminator;
            return new Integer(getSonetRef().getDefaultLineBuildout((eEqType) params[0], (eEqType) params[1]));           
        }

        protected void setValue(Object newValue) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) newValue;
            getSonetRef().setDefaultLineBuildout((eEqType) params[0], (eEqType) params[1], ((AnnotatedInteger) params[2]).intValue());
        }
    }
    

    /**
     * STS termination IPPM flag on the SONET reference: a Boolean on get, and an AnnotatedBoolean
     * at index 2 on set.
     */
    private class DefIPPMEnabled extends NonCachedValue {
        
        public DefIPPMEnabled(NodeModelDelegate nodeModelDelegate) {
            super(nodeModelDelegate);
        }

        protected Object getValue(Object discriminator) throws xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) discriminator;
            return new Boolean(getSonetRef().getDefaultStsTermIPPMEnabled((eEqType) params[0], (eEqType) params[1]));
        }

        protected void setValue(Object newValue) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) newValue;
            getSonetRef().setDefaultStsTermIPPMEnabled((eEqType) params[0], (eEqType) params[1], ((AnnotatedBoolean) params[2]).booleanValue());
        }
    }
    
    /**
     * Line SF BER level on the SONET reference, returned as a Short. The DSn variant below has the
     * same layout but goes to the Ds123 reference.
     */
    private class DefDeclareSfBerLevel extends NonCachedValue {
        
        public DefDeclareSfBerLevel(NodeModelDelegate nodeModelDelegate) {
            super(nodeModelDelegate);
        }

        protected Object getValue(Object discriminator) throws xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) discriminator;
            return new Short(getSonetRef().getDefaultLineDeclareSfBerLevel((eEqType) params[0], (eEqType) params[1]));           
        }

        protected void setValue(Object newValue) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) newValue;
            getSonetRef().setDefaultLineDeclareSfBerLevel((eEqType) params[0], (eEqType) params[1], ((AnnotatedShort) params[2]).shortValue());
        }
    }
    
    /**
     * DSn SF BER level on the Ds123 reference. get returns a Short and set expects an
     * AnnotatedShort at index 2.
     */
    private class DefDeclareDSnSfBerLevel extends NonCachedValue {
        
        public DefDeclareDSnSfBerLevel(NodeModelDelegate nodeModelDelegate) {
            super(nodeModelDelegate);
        }

        protected Object getValue(Object discriminator) throws xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) discriminator;
            return new Short(getDs123Ref().getDefaultDeclareSfBerLevel((eEqType) params[0], (eEqType) params[1]));           
        }

        protected void setValue(Object newValue) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) newValue;
            getDs123Ref().setDefaultDeclareSfBerLevel((eEqType) params[0], (eEqType) params[1], ((AnnotatedShort) params[2]).shortValue());
        }
    }
    
    /**
     * Node-wide flag with no key. setValue takes the AnnotatedBoolean itself rather than an array,
     * which is why setAisvOnSdp passes key[0], and getValue takes no argument.
     */
    class DefAisvOnSdp extends NonCachedValue
      {
      public DefAisvOnSdp(final NodeModelDelegate nodeModelDelegate)
          { super(nodeModelDelegate); }

      protected void setValue(final Object newValue) throws UserException
          { getNodeRef().setDefaultAisvOnSdp(((AnnotatedBoolean) newValue).booleanValue()); }

      protected Object getValue() throws UserException
          { return new Boolean(getNodeRef().getDefaultAisvOnSdp()); }
      }
    
    /**
     * Node-wide BER level with no key; setValue takes a bare AnnotatedShort, so
     * setAisvOnSdpBerLevel passes key[0].
     */
    class DefAisvOnSdpBerLevel extends NonCachedValue
      {
      public DefAisvOnSdpBerLevel(final NodeModelDelegate nodeModelDelegate) { super(nodeModelDelegate); }
      protected void setValue(final Object newValue) throws UserException        
          { getNodeRef().setDefaultAisvOnSdpBerLevel(((AnnotatedShort) newValue).shortValue()); }

      protected Object getValue() throws UserException
        { return new Short(getNodeRef().getDefaultAisvOnSdpBerLevel()); }
      }
    
    /**
     * Default admin state on the interface reference. The eAdminState value goes unwrapped in slot
     * 2 because it already prints through the enum.
     */
    private class DefAdminState extends NonCachedValue {
        
        public DefAdminState(NodeModelDelegate nodeModelDelegate) {
            super(nodeModelDelegate);
        }

        protected Object getValue(Object discriminator) throws UserException {
            Object [] params = (Object []) discriminator;
            return getIfRef().getDefaultAdminState((eEqType) params[0], (eEqType) params[1]);           
        }

        protected void setValue(Object newValue) throws UserException {
            Object [] params = (Object []) newValue;
            getIfRef().setDefaultAdminState((eEqType) params[0], (eEqType) params[1], (eAdminState) params[2]);
        }
    }
    
    /**
     * ALS mode on the interface reference, as [card type, port type] plus the eALSMode at index 2
     * on set.
     */
    private class DefAlsMode extends NonCachedValue {
        
        public DefAlsMode(NodeModelDelegate nodeModelDelegate) {
            super(nodeModelDelegate);
        }

        protected Object getValue(Object discriminator) throws xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) discriminator;
            return getIfRef().getDefaultALSMode((eEqType) params[0], (eEqType) params[1]);           
        }

        protected void setValue(Object newValue) throws UserException {
            Object [] params = (Object []) newValue;
            getIfRef().setDefaultALSMode((eEqType) params[0], (eEqType) params[1], (eALSMode) params[2]);
        }
    }
    
    /**
     * ALS recovery interval as a short. setValue reads an AnnotatedShort at index 2, which
     * setDefAlsRecoveryInterval labels in seconds.
     */
    private class DefAlsRecoveryInterval extends NonCachedValue {
        
        public DefAlsRecoveryInterval(NodeModelDelegate nodeModelDelegate) {
            super(nodeModelDelegate);
        }

        protected Object getValue(Object discriminator) throws xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) discriminator;
            return new Short(getIfRef().getDefaultALSRecoveryInterval((eEqType) params[0], (eEqType) params[1]));           
        }

        protected void setValue(Object newValue) throws xAlsConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) newValue;
            getIfRef().setDefaultALSRecoveryInterval((eEqType) params[0], (eEqType) params[1], ((AnnotatedShort) params[2]).shortValue());
        }
    }
    
    /**
     * ALS recovery pulse width; same layout as the interval above, and setValue can also throw
     * xInvalidSoakTime.
     */
    private class DefAlsRecoveryPulseWidth extends NonCachedValue {
        
        public DefAlsRecoveryPulseWidth(NodeModelDelegate nodeModelDelegate) {
            super(nodeModelDelegate);
        }

        protected Object getValue(Object discriminator) throws xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) discriminator;
            return new Short(getIfRef().getDefaultALSRecoveryPulseWidth((eEqType) params[0], (eEqType) params[1]));           
        }

        protected void setValue(Object newValue) throws xInvalidSoakTime, xUnsupportedOperation, xAlsConfigError,  xNoSuchEquipment {
            Object [] params = (Object []) newValue;
            getIfRef().setDefaultALSRecoveryPulseWidth((eEqType) params[0], (eEqType) params[1], ((AnnotatedShort) params[2]).shortValue());
        }
    }   
    
    /**
     * AINS soak time as a short on the interface reference. setDefAinsSoakTime annotates the value
     * as 15 minute periods.
     */
    private class DefAinsSoakTime extends NonCachedValue {
        
        public DefAinsSoakTime(NodeModelDelegate nodeModelDelegate) {
            super(nodeModelDelegate);
        }

        protected Object getValue(Object discriminator) throws UserException {
            Object [] params = (Object []) discriminator;
            return new Short(getIfRef().getDefaultAinsSoakTime((eEqType) params[0], (eEqType) params[1]));           
        }

        protected void setValue(Object newValue) throws UserException {
            Object [] params = (Object []) newValue;
            getIfRef().setDefaultAinsSoakTime((eEqType) params[0], (eEqType) params[1], ((AnnotatedShort) params[2]).shortValue());
        }
    }
    

////////////////////////////////NE DEFAULTS VALUES//////////////////////////////
    private class DefDeclareSdBerLevel extends NonCachedValue {

        public DefDeclareSdBerLevel(NodeModelDelegate delegate) {
            super(delegate);
        }

        /**
         * Context is [card type, shelf type]; the remote short is boxed so the NonCachedValue
         * contract can return an Object.
         */
        protected Object getValue(Object context) throws xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])context;
            short ber = getSonetRef().
                    getDefaultLineDeclareSdBerLevel((eEqType)cont[0], (eEqType)cont[1]);
            return new Short(ber);
        }

        protected void setValue(Object value) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])value;
            getSonetRef().setDefaultLineDeclareSdBerLevel((eEqType)cont[0], (eEqType)cont[1], ((AnnotatedShort)cont[2]).
                    shortValue());
        }
    }

    /**
     * DSn SD BER level; same slots as the SONET SD level above, but on the Ds123 reference.
     */
    private class DefDeclareDSnSdBerLevel extends NonCachedValue {

        public DefDeclareDSnSdBerLevel(NodeModelDelegate delegate) {
            super(delegate);
        }

        protected Object getValue(Object context) throws xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])context;
            return new Short(getDs123Ref().
                    getDefaultDeclareSdBerLevel((eEqType)cont[0], (eEqType)cont[1]));
        }

        protected void setValue(Object value) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])value;
            getDs123Ref().setDefaultDeclareSdBerLevel((eEqType)cont[0], (eEqType)cont[1], ((AnnotatedShort)cont[2]).shortValue());
        }
    }

    /**
     * Line SD BER level on the DWDM trunk reference, using the same two-key layout.
     */
    private class DefLineSdBerLevel extends NonCachedValue {

        public DefLineSdBerLevel(NodeModelDelegate delegate) {
            super(delegate);
        }

        protected Object getValue(Object context) throws xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])context;
            short ber = getDwdmTrkRef().
                    getDefaultLineSdBerLevel((eEqType)cont[0], (eEqType)cont[1]);
            return new Short(ber);
        }

        protected void setValue(Object value) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])value;
            getDwdmTrkRef().setDefaultLineSdBerLevel((eEqType)cont[0], (eEqType)cont[1], ((AnnotatedShort)cont[2]).shortValue());
        }
    }

    /**
     * Line sync config. The key has a third slot, the timing system, and set adds the
     * sLineSyncConfig at index 3.
     */
    private class DefLineSyncConfig extends NonCachedValue {

        public DefLineSyncConfig(NodeModelDelegate delegate) {
            super(delegate);
        }

        protected Object getValue(Object context) throws xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])context;
            return getSonetRef().getDefaultLineSyncConfig((eEqType)cont[0], (eEqType)cont[1], (eTimingSystem)cont[2]);
        }

        protected void setValue(Object value) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])value;
            getSonetRef().setDefaultLineSyncConfig((eEqType)cont[0], (eEqType)cont[1], (eTimingSystem)cont[2],
                    (sLineSyncConfig)cont[3]);
        }
    }

    /**
     * Pointer-monitor STS number as a short. setDefPointerSts labels the AnnotatedShort with the
     * STS annotation.
     */
    private class DefPointerSts extends NonCachedValue {

        public DefPointerSts(NodeModelDelegate delegate) {
            super(delegate);
        }

        protected Object getValue(Object context) throws xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])context;
            short sts = getSonetRef().getDefaultLinePointerMonStsNumber((eEqType)cont[0], (eEqType)cont[1]);
            return new Short(sts);
        }

        protected void setValue(Object value) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])value;
            getSonetRef().setDefaultLinePointerMonStsNumber((eEqType)cont[0], (eEqType)cont[1], ((AnnotatedShort)cont[2]).
                    shortValue());
        }
    }

    /**
     * Line PM thresholds, with three key layouts told apart by the type of slot 2, so the
     * setDefLineThr and getDefLineThr overloads share one wrapper.
     */
    private class DefLineThr extends NonCachedValue {

        public DefLineThr(NodeModelDelegate delegate) {
            super(delegate);
        }

        protected Object getValue(Object context) throws xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])context;
            // If slot 2 is an AnnotatedBoolean, the SONET form applies: [type, type, nearEnd,
            // interval], plus the value at 4. Otherwise slot 2 is the DWDM discriminator, and
            // nearEnd, interval and value shift to 3, 4 and 5.
            if (cont[2] instanceof AnnotatedBoolean) {
                return getSonetRef().getDefaultLinePmThresholds((eEqType)cont[0], (eEqType)cont[1], ((AnnotatedBoolean)cont[2]).
                        booleanValue(), (eIntervalType)cont[3]);
            } else if (cont[2] instanceof eDataRate) {
                // Example: setDefLineThr(a, b, rate, true, iv, thr) builds [a, b, rate,
                // nearEnd:true, iv, thr]. Slot 2 is an eDataRate, so the call goes to the
                // payload-type method on the DWDM general reference.
                return getDwdmGenRef().getDefaultLinePmThresholdsByPayloadDataType((eEqType)cont[0], (eEqType)cont[1],
                        (eDataRate)cont[2],
                        ((AnnotatedBoolean)cont[3]).booleanValue(),
                        (eIntervalType)cont[4]);
            } else if (cont[2] instanceof eDwdmLineType) {
                return getDwdmGenRef().getDefaultLinePmThresholdsByLineType((eEqType)cont[0], (eEqType)cont[1], (eDwdmLineType)cont[2],
                        ((AnnotatedBoolean)cont[3]).booleanValue(),
                        (eIntervalType)cont[4]);
            } else {
                // Any other slot-2 type is only logged, and get returns null without throwing, so
                // the caller sees a null threshold.
                db.severe("Unexpected arg 2 type of " + cont[2].getClass().getName());
                return null;
            }
        }

        protected void setValue(Object value) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])value;
            if (cont[2] instanceof AnnotatedBoolean) {
                getSonetRef().setDefaultLinePmThresholds((eEqType)cont[0], (eEqType)cont[1], ((AnnotatedBoolean)cont[2]).
                        booleanValue(), (eIntervalType)cont[3], (sLineThresholds)cont[4]);
            } else if (cont[2] instanceof eDataRate) {
                getDwdmGenRef().setDefaultLinePmThresholdsByPayloadDataType((eEqType)cont[0],
                        (eEqType)cont[1],
                        (eDataRate)cont[2],
                        ((AnnotatedBoolean)cont[3]).booleanValue(),
                        (eIntervalType)cont[4],
                        (sLineThresholds)cont[5]);
            } else if (cont[2] instanceof eDwdmLineType) {
                getDwdmGenRef().setDefaultLinePmThresholdsByLineType((eEqType)cont[0],
                        (eEqType)cont[1],
                        (eDwdmLineType)cont[2],
                        ((AnnotatedBoolean)cont[3]).booleanValue(),
                        (eIntervalType)cont[4],
                        (sLineThresholds)cont[5]);
            } else {
                // On set, an unknown slot-2 type is logged and nothing is sent to the node.
                db.severe("Unexpected arg 2 type of " + cont[2].getClass().getName());
            }
        }
    }

    /**
     * Section PM thresholds; slot 2 is dispatched exactly as in DefLineThr, and each branch has
     * the matching section-threshold call.
     */
    private class DefSectionThr extends NonCachedValue {

        public DefSectionThr(NodeModelDelegate delegate) {
            super(delegate);
        }

        protected Object getValue(Object context) throws xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])context;
            if (cont[2] instanceof AnnotatedBoolean) {
                return getSonetRef().getDefaultSectionPmThresholds((eEqType)cont[0], (eEqType)cont[1], ((AnnotatedBoolean)cont[2]).
                        booleanValue(), (eIntervalType)cont[3]);
            } else if (cont[2] instanceof eDataRate) {
                return getDwdmGenRef().getDefaultSectionPmThresholdsByPayloadDataType((eEqType)cont[0],
                        (eEqType)cont[1],
                        (eDataRate)cont[2],
                        ((AnnotatedBoolean)cont[3]).booleanValue(),
                        (eIntervalType)cont[4]);
            } else if (cont[2] instanceof eDwdmLineType) {
                return getDwdmGenRef().getDefaultSectionPmThresholdsByLineType((eEqType)cont[0],
                        (eEqType)cont[1],
                        (eDwdmLineType)cont[2],
                        ((AnnotatedBoolean)cont[3]).booleanValue(),
                        (eIntervalType)cont[4]);
            } else {
                db.severe("Unexpected arg 2 type of " + cont[2].getClass().getName());
                return null;
            }
        }

        protected void setValue(Object value) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])value;
            if (cont[2] instanceof AnnotatedBoolean) {
                getSonetRef().setDefaultSectionPmThresholds((eEqType)cont[0], (eEqType)cont[1], ((AnnotatedBoolean)cont[2]).
                        booleanValue(), (eIntervalType)cont[3], (sSectionThresholds)cont[4]);
            } else if (cont[2] instanceof eDataRate) {
                getDwdmGenRef().setDefaultSectionPmThresholdsByPayloadDataType((eEqType)cont[0],
                        (eEqType)cont[1],
                        (eDataRate)cont[2],
                        ((AnnotatedBoolean)cont[3]).booleanValue(),
                        (eIntervalType)cont[4],
                        (sSectionThresholds)cont[5]);
            } else if (cont[2] instanceof eDwdmLineType) {
                getDwdmGenRef().setDefaultSectionPmThresholdsByLineType((eEqType)cont[0], (eEqType)cont[1], (eDwdmLineType)cont[2],
                        ((AnnotatedBoolean)cont[3]).booleanValue(),
                        (eIntervalType)cont[4],
                        (sSectionThresholds)cont[5]);
            } else {
                db.severe("Unexpected arg 2 type of " + cont[2].getClass().getName());
            }
        }
    }

    /**
     * Common STS-termination path thresholds. Slot 2 is the lower STS bound as an AnnotatedShort,
     * slot 3 the near-end flag, slot 4 the interval, and on set slot 5 the value.
     */
    private class DefPathThrCmn extends NonCachedValue {

        public DefPathThrCmn(NodeModelDelegate delegate) {
            super(delegate);
        }

        protected Object getValue(Object context) throws xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])context;
            return getSonetRef().getDefaultStsTermPmThresholdsCmn((eEqType)cont[0], (eEqType)cont[1], ((AnnotatedShort)cont[2]).
                    shortValue(), ((AnnotatedBoolean)cont[3]).booleanValue(),
                    (eIntervalType)cont[4]);
        }

        protected void setValue(Object value) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])value;
            getSonetRef().setDefaultStsTermPmThresholdsCmn((eEqType)cont[0],
                    (eEqType)cont[1],
                    ((AnnotatedShort)cont[2]).shortValue(),
                    ((AnnotatedBoolean)cont[3]).booleanValue(),
                    (eIntervalType)cont[4],
                    (sPathThresholds)cont[5]);
        }
    }

    /**
     * VT termination thresholds, with the plain SONET layout [type, type, nearEnd, interval] plus
     * the value at 4.
     */
    private class DefVtThr extends NonCachedValue {

        public DefVtThr(NodeModelDelegate delegate) {
            super(delegate);
        }

        protected Object getValue(Object context) throws xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])context;
            return getSonetRef().getDefaultVtTermPmThresholds((eEqType)cont[0], (eEqType)cont[1], ((AnnotatedBoolean)cont[2]).
                    booleanValue(), (eIntervalType)cont[3]);
        }

        protected void setValue(Object value) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])value;
            getSonetRef().setDefaultVtTermPmThresholds((eEqType)cont[0], (eEqType)cont[1], ((AnnotatedBoolean)cont[2]).
                    booleanValue(), (eIntervalType)cont[3], (sVtThresholds)cont[4]);
        }
    }

    /**
     * OTN thresholds on the trunk reference. They add a monitor type at index 4, so the value
     * moves to index 5.
     */
    private class DefOtnThr extends NonCachedValue {

        public DefOtnThr(NodeModelDelegate delegate) {
            super(delegate);
        }

        protected Object getValue(Object context) throws xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])context;
            return getDwdmTrkRef().getDefaultOTNThresholds((eEqType)cont[0], (eEqType)cont[1], ((AnnotatedBoolean)cont[2]).
                    booleanValue(), (eIntervalType)cont[3],
                    (eMonitorType)cont[4]);
        }

        protected void setValue(Object value) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])value;
            getDwdmTrkRef().setDefaultOTNThresholds((eEqType)cont[0], (eEqType)cont[1], ((AnnotatedBoolean)cont[2]).
                    booleanValue(), (eIntervalType)cont[3],
                    (eMonitorType)cont[4], (sOTNThresholds)cont[5]);
        }
    }

    /**
     * FEC thresholds carry no near-end flag: interval at 2, FEC mode at 3, value at 4.
     */
    private class DefFecThr extends NonCachedValue {

        public DefFecThr(NodeModelDelegate delegate) {
            super(delegate);
        }

        protected Object getValue(Object context) throws xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])context;
            return getDwdmTrkRef().getDefaultFECThresholds((eEqType)cont[0], (eEqType)cont[1], (eIntervalType)cont[2],
                    (eDwdmFecMode)cont[3]);
        }

        protected void setValue(Object value) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])value;
            getDwdmTrkRef().setDefaultFECThresholds((eEqType)cont[0],
                    (eEqType)cont[1],
                    (eIntervalType)cont[2],
                    (eDwdmFecMode)cont[3],
                    (sFECPmThresholds)cont[4]);
        }
    }

    /**
     * getValue reads only slot 0 and returns the trunk's G.709 flag as a Boolean. setValue expects
     * five slots [type, shelf type, line type, AnnotatedBoolean, FEC mode] and sends them to
     * setDefaultDwdmPluggableType, so the get and set arrays differ in length.
     */
    private class DefG709OTN extends NonCachedValue {

        public DefG709OTN(NodeModelDelegate delegate) {
            super(delegate);
        }

        protected Object getValue(Object context) throws xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])context;
            return new Boolean(getDwdmTrkRef().getDefaultG709OTN((eEqType)cont[0]));
        }

        protected void setValue(Object value) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])value;
            getDwdmTrkRef().setDefaultDwdmPluggableType((eEqType)cont[0], (eEqType)cont[1], (eEqType)cont[2],
                    ((AnnotatedBoolean)cont[3]).booleanValue(),
                    (eDwdmFecMode)cont[4]);
        }
    }

    /**
     * Optics TCA thresholds on the DWDM general reference: [type, port type, line type, interval]
     * plus the sLaserThresholds at 4.
     */
    private class DefOpticsThr extends NonCachedValue {

        public DefOpticsThr(NodeModelDelegate delegate) {
            super(delegate);
        }

        protected Object getValue(Object context) throws xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])context;
            return getDwdmGenRef().getDefaultOpticsTCAThresholds((eEqType)cont[0], (eEqType)cont[1], (eDwdmLineType)cont[2],
                    (eIntervalType)cont[3]);
        }

        protected void setValue(Object value) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])value;
            getDwdmGenRef().setDefaultOpticsTCAThresholds((eEqType)cont[0], (eEqType)cont[1], (eDwdmLineType)cont[2],
                    (eIntervalType)cont[3], (sLaserThresholds)cont[4]);
        }
    }

    /**
     * Optics alarm thresholds on the DWDM client reference. They have no interval slot, so the
     * value sits at index 3.
     */
    private class DefOpticsAlmThr extends NonCachedValue {

        public DefOpticsAlmThr(NodeModelDelegate delegate) {
            super(delegate);
        }

        protected Object getValue(Object context) throws xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])context;
            return getDwdmCliRef().getDefaultOpticsAlmThresholds((eEqType)cont[0], (eEqType)cont[1], (eDwdmLineType)cont[2]);
        }

        protected void setValue(Object value) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])value;
            getDwdmCliRef().setDefaultOpticsAlmThresholds((eEqType)cont[0], (eEqType)cont[1], (eDwdmLineType)cont[2],
                    (sLaserThresholds)cont[3]);
        }
    }

    /**
     * Physical PM thresholds pass the constant true as the remote near-end argument. The key
     * therefore has no flag slot, and the interval is at index 2 and the value at 3.
     */
    private class DefPhysicalPmThr extends NonCachedValue {

        public DefPhysicalPmThr(NodeModelDelegate delegate) {
            super(delegate);
        }

        protected Object getValue(Object context) throws UserException {
            Object[] cont = (Object[])context;
            return getSonetRef().getDefaultPhysicalPmThresholds((eEqType)cont[0],
                    (eEqType)cont[1],
                    true,
                    (eIntervalType)cont[2]);
        }

        protected void setValue(Object value) throws UserException {
            Object[] cont = (Object[])value;
            getSonetRef().setDefaultPhysicalPmThresholds((eEqType)cont[0],
                    (eEqType)cont[1],
                    true,
                    (eIntervalType)cont[2],
                    (sPhysicalThresholds)cont[3]);
        }
    }

    /**
     * Physical alarm thresholds, keyed by two equipment types, with the value at index 2.
     */
    private class DefPhysicalAlmThr extends NonCachedValue {

        public DefPhysicalAlmThr(NodeModelDelegate delegate) {
            super(delegate);
        }

        protected Object getValue(Object context) throws UserException, xUnsupportedOperation {
            Object[] cont = (Object[])context;
            return getSonetRef().getDefaultPhysicalAlmThresholds((eEqType)cont[0],
                    (eEqType)cont[1]);
        }

        protected void setValue(Object value) throws UserException {
            Object[] cont = (Object[])value;
            getSonetRef().setDefaultPhysicalAlmThresholds((eEqType)cont[0],
                    (eEqType)cont[1],
                    (sPhysicalThresholds)cont[2]);
        }
    }

////////////////////////////////NODE DEFAULTS VALUES////////////////////////////
    class DefRaiseConditionOnEmptySlot extends NonCachedValue {

        public DefRaiseConditionOnEmptySlot(NodeModelDelegate delegate) {
            super(delegate);
        }

        /**
         * Expects a bare Boolean, not an array or AnnotatedBoolean. The cast and unboxing fail on
         * anything else, including null.
         */
        protected void setValue(Object value) throws xInvalidOperation, UserException {
            boolean v = (Boolean)value;
            getNodeDefaultsRef().setRaiseConditionOnEmptySlot(v);
        }

        protected Object getValue() throws UserException {
            return new Boolean(getNodeDefaultsRef().getRaiseConditionOnEmptySlot());
        }
    }

    class DefShowLoopbackAlarmsOnPortsUndergoingMaintenance extends NonCachedValue {

        public DefShowLoopbackAlarmsOnPortsUndergoingMaintenance(NodeModelDelegate delegate) {
            super(delegate);
        }

        /**
         * Same bare-Boolean contract as the empty-slot flag; the accessor passes Boolean.valueOf
         * of its argument.
         */
        protected void setValue(Object value) throws UserException {
            boolean v = (Boolean)value;
            getNodeDefaultsRef().setShowLoopbackAlarmsOnPortsUndergoingMaintenance(v);
        }

        protected Object getValue() throws UserException {
            return new Boolean(getNodeDefaultsRef().
                    getShowLoopbackAlarmsOnPortsUndergoingMaintenance());
        }
    }

    /**
     * Boolean that prints with a label when it goes into a doException message. For example, new
     * AnnotatedBoolean("nearEnd", true, "") prints as "nearEnd: true".
     */
    private class AnnotatedBoolean extends AnnotatedType {

        AnnotatedBoolean(String name, boolean val, String ann) {
            super(name, new Boolean(val), ann);
        }

        AnnotatedBoolean(String name, boolean val) {
            this(name, val, "");
        }

        public boolean booleanValue() {
            return (((Boolean)value).booleanValue());
        }
    }

    /**
     * Short with label and unit for messages. For example, AnnotatedShort("", 4, "1E-10") prints
     * as "4 1E-10", because an empty prefix drops the colon.
     */
    private class AnnotatedShort extends AnnotatedType {

        AnnotatedShort(String name, short val, String ann) {
            super(name, new Short(val), ann);
        }

        AnnotatedShort(String name, short val) {
            this(name, val, "");
        }

        public short shortValue() {
            return (((Short)value).shortValue());
        }
    }

	// class used to get/set the default circuit admin state for the node
	class DefCircuitAdminState extends NonCachedValue {
		public DefCircuitAdminState(NodeModelDelegate node) {
			super(node);
		}

		/**
		 * Takes the eAdminState unwrapped. This node-level call throws Node.xConfigError, which
		 * doException reports as an invalid node configuration rather than an interface one.
		 */
		protected void setValue(Object o) throws sellatix.cms.idl.Node.xConfigError, xInvalidOperation, UserException {
			getNodeDefaultsRef().setDefaultCircuitAdminState((eAdminState) o);
		}

		protected Object getValue() throws xInvalidOperation, UserException {
			return getNodeDefaultsRef().getDefaultCircuitAdminState();
		}
	}

	// class used to get/set the default 1+1 bidirectional protection mode
	private class DefOnePlusOneBidir extends NonCachedValue {
		public DefOnePlusOneBidir(NodeModelDelegate node) {
			super(node);
		}

		/**
		 * The remote boolean is boxed here, and getDefOnePlusOneBidir unboxes it again.
		 */
		protected Object getValue() throws UserException {
			return new Boolean(getSonetFactoryRef().defaultOnePlusOneBidirectional());
		}

		protected void setValue(Object o) throws UserException {
			// Reads an AnnotatedBoolean from index 0 of a one-element array, which is the shape
			// setDefOnePlusOneBidir builds.
			Object[] obj = (Object[]) o;
			getSonetFactoryRef().defaultOnePlusOneBidirectional(((AnnotatedBoolean) obj[0]).booleanValue());
		}
	}

	// class used to get/set the default 1+1 reversion mode
	private class DefOnePlusOneRev extends NonCachedValue {
		public DefOnePlusOneRev(NodeModelDelegate node) {
			super(node);
		}

		protected Object getValue() throws UserException {
			// Returns the factory's sRevertiveBehavior struct as is. setValue expects that struct
			// at index 0 of an array.
			return getSonetFactoryRef().defaultOnePlusOneReversion();
		}

		protected void setValue(Object o) throws UserException {
			Object[] obj = (Object[]) o;
			getSonetFactoryRef().defaultOnePlusOneReversion((sRevertiveBehavior) obj[0]);
		}
	}

	// class used to get/set the default recovery guard timer
	private class DefRecoveryGuardTimer extends NonCachedValue {
		public DefRecoveryGuardTimer(NodeModelDelegate node) {
			super(node);
		}

		protected Object getValue() throws UserException {
			// Guard-timer enum straight from the factory. The three guard timers share this
			// get-plain, set-array-index-0 pattern.
			return getSonetFactoryRef().defaultRecoveryGuardTimer();
		}

		protected void setValue(Object o) throws UserException {
			Object[] obj = (Object[]) o;
			getSonetFactoryRef().defaultRecoveryGuardTimer((eRecoveryGuardTimer) obj[0]);
		}
	}

	// class used to get/set the default verify guard timer
	private class DefVerifyGuardTimer extends NonCachedValue {
		public DefVerifyGuardTimer(NodeModelDelegate node) {
			super(node);
		}

		protected Object getValue() throws UserException {
			return getSonetFactoryRef().defaultVerifyGuardTimer();
		}

		protected void setValue(Object o) throws UserException {
			Object[] obj = (Object[]) o;
			getSonetFactoryRef().defaultVerifyGuardTimer((eVerifyGuardTimer) obj[0]);
		}
	}

	// class used to get/set the default detection guard timer
	private class DefDetectionGuardTimer extends NonCachedValue {
		public DefDetectionGuardTimer(NodeModelDelegate node) {
			super(node);
		}

		protected Object getValue() throws UserException {
			return getSonetFactoryRef().defaultDetectionGuardTimer();
		}

		protected void setValue(Object o) throws UserException {
			Object[] obj = (Object[]) o;
			getSonetFactoryRef().defaultDetectionGuardTimer((eDetectionGuardTimer) obj[0]);
		}
	}

	// class used to get/set the default Y-Cable bidirectional protection mode
	private class DefYCableBidir extends NonCachedValue {
		public DefYCableBidir(NodeModelDelegate node) {
			super(node);
		}

		/**
		 * Y-cable bidirectional flag, boxed on get. On set it reads an AnnotatedBoolean from index
		 * 0.
		 */
		protected Object getValue() throws UserException {
			return new Boolean(getSonetFactoryRef().defaultYCableBidirectional());
		}

		protected void setValue(Object o) throws UserException {
			Object[] obj = (Object[]) o;
			getSonetFactoryRef().defaultYCableBidirectional(((AnnotatedBoolean) obj[0]).booleanValue());
		}
	}

	// class used to get/set the default Y-Cable reversion mode
	private class DefYCableRev extends NonCachedValue {
		public DefYCableRev(NodeModelDelegate node) {
			super(node);
		}

		protected Object getValue() throws UserException {
			return getSonetFactoryRef().defaultYCableReversion();
		}

		protected void setValue(Object o) throws UserException {
			Object[] obj = (Object[]) o;
			getSonetFactoryRef().defaultYCableReversion((sRevertiveBehavior) obj[0]);
		}
	}

	// class used to get/set the default Splitter reversion mode
	private class DefSplittRev extends NonCachedValue {
		public DefSplittRev(NodeModelDelegate node) {
			super(node);
		}

		/**
		 * Splitter reversion uses the same struct-at-index-0 contract as the 1+1 and Y-cable
		 * reversion wrappers.
		 */
		protected Object getValue() throws UserException {
			return getSonetFactoryRef().defaultSplitterReversion();
		}

		protected void setValue(Object o) throws UserException {
			Object[] obj = (Object[]) o;
			getSonetFactoryRef().defaultSplitterReversion((sRevertiveBehavior) obj[0]);
		}
	}

	// class used to get/set the default BLSR ring reversion mode
	private class DefBlsrRingRev extends NonCachedValue {
		public DefBlsrRingRev(NodeModelDelegate node) {
			super(node);
		}

		/**
		 * BLSR ring reversion; the span variant below differs only in the factory call.
		 */
		protected Object getValue() throws UserException {
			return getSonetFactoryRef().defaultBlsrRingReversion();
		}

		protected void setValue(Object o) throws UserException {
			Object[] obj = (Object[]) o;
			getSonetFactoryRef().defaultBlsrRingReversion((sRevertiveBehavior) obj[0]);
		}
	}

	// class used to get/set the default BLSR span reversion mode
	private class DefBlsrSpanRev extends NonCachedValue {
		public DefBlsrSpanRev(NodeModelDelegate node) {
			super(node);
		}

		protected Object getValue() throws UserException {
			return getSonetFactoryRef().defaultBlsrSpanReversion();
		}

		protected void setValue(Object o) throws UserException {
			Object[] obj = (Object[]) o;
			getSonetFactoryRef().defaultBlsrSpanReversion((sRevertiveBehavior) obj[0]);
		}
	}

	/** Class used to set default DWDM card configuration data */
	private class DefDwdmCardConfigData extends NonCachedValue {
		public DefDwdmCardConfigData(NodeModelDelegate node) {
			super(node);
		}

		/**
		 * Write-only: [card type, term mode, AIS squelch mode] go to one remote call.
		 * setDefDwdmCardConfig maps its xConfigError to a message about the two modes disagreeing.
		 */
		protected void setValue(Object arg) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
			Object[] o = (Object[]) arg;
			getDwdmGenRef().setDefaultDwdmConfigData((eEqType) o[0], (eTermMode) o[1], (eAisSquelchMode) o[2]);
		}
	}

	/** Class used to get the default terminal mode for a card */
	private class DefTermMode extends NonCachedValue {
		public DefTermMode(NodeModelDelegate node) {
			super(node);
		}

		/**
		 * Read-only and keyed by card type in slot 0, which getDefTermMode packs as a one-element
		 * array.
		 */
		protected Object getValue(Object arg) throws UserException {
			Object[] o = (Object[]) arg;
			return getDwdmGenRef().getDefaultTermMode((eEqType) o[0]);
		}
	}

	/**
	 * Class to manage the default AIS squelch mode.
	 */
	private class DefAisSquelchMode extends NonCachedValue {
		public DefAisSquelchMode(NodeModelDelegate node) {
			super(node);
		}

		/**
		 * Read-only AIS squelch mode, keyed by card type at index 0.
		 */
		protected Object getValue(Object type) throws xUnsupportedOperation, xNoSuchEquipment {
			Object[] o = (Object[]) type;
			return getDwdmGenRef().getDefaultAisSquelchMode((eEqType) o[0]);
		}
	}

	/**
	 * Class to manage the default FEC mode for a card
	 */
	private class DefFecMode extends NonCachedValue {
		public DefFecMode(NodeModelDelegate node) {
			super(node);
		}

		/**
		 * Read-only FEC mode on the trunk reference, keyed by card type at index 0.
		 */
		protected Object getValue(Object type) throws xUnsupportedOperation, xNoSuchEquipment {
			Object[] o = (Object[]) type;
			return getDwdmTrkRef().getDefaultFECMode((eEqType) o[0]);
		}
	}

	/**
	 * Class to manage the default mapping type.
	 */
	private class DefMappingType extends NonCachedValue {
		public DefMappingType(NodeModelDelegate node) {
			super(node);
		}

		/**
		 * Mapping type on the trunk reference: get keyed by [card type], set by [card type,
		 * eMappingType].
		 */
		protected Object getValue(Object type) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
			Object[] o = (Object[]) type;
			return getDwdmTrkRef().getDefaultMappingType((eEqType) o[0]);
		}

		protected void setValue(Object type) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
			Object[] o = (Object[]) type;
			getDwdmTrkRef().setDefaultMappingType((eEqType) o[0], (eMappingType) o[1]);
		}
	}

	/**
	 * Class to manage the default loopback AIS mode.
	 */
	private class DefLoopbackAis extends NonCachedValue {
		public DefLoopbackAis(NodeModelDelegate node) {
			super(node);
		}

		/**
		 * Loopback AIS flag keyed by [card, port, loopback type], with an AnnotatedBoolean at
		 * index 3 on set.
		 */
		protected Object getValue(Object type) throws xUnsupportedOperation, xNoSuchEquipment {
			Object[] o = (Object[]) type;
			return new Boolean(getIfRef().getDefaultLoopbackAIS((eEqType) o[0], (eEqType) o[1], (eLoopback) o[2]));
		}

		protected void setValue(Object type) throws xUnsupportedOperation, xConfigError, xNoSuchEquipment {
			Object[] o = (Object[]) type;
			getIfRef().setDefaultLoopbackAIS((eEqType) o[0], (eEqType) o[1], (eLoopback) o[2],
					((AnnotatedBoolean) o[3]).booleanValue());
		}
	}

	/** Class used to get/set power monitor limits */
	private class DefPowerMonitor extends NonCachedValue {
		public DefPowerMonitor(NodeModelDelegate node) {
			super(node);
		}

		/**
		 * The get key is the chassis voltage type alone, and the reference is narrowed from the
		 * chassis entity on every call.
		 */
		protected Object getValue(Object o) throws UserException {
			Object[] arg = (Object[]) o;
			return getChassisRef().getDefaultPwrMonValues((eChassisVoltageType) arg[0]);
		}

		protected void setValue(Object o) throws xPwrMonSavLimits, xPwrMonOrderError, xPwrMonInvalidHi,
				xPwrMonInvalidLo, xPwrMonInvalidInc, UserException {
			Object[] arg = (Object[]) o;
			// The set array holds only the sPwrMonVoltage struct, which carries its own voltage
			// type. The remote side can reject it with any of the five power-monitor exceptions
			// that doException maps to specific messages.
			getChassisRef().setDefaultPwrMonValues((sPwrMonVoltage) arg[0]);
		}
	}

	/**
	 * Class used to get/set the default FC line info (for an FCMR card).
	 */
	class DefFcmrConfig extends NonCachedValue {
		public DefFcmrConfig(NodeModelDelegate node) {
			super(node);
		}

		/**
		 * Set expects four slots, with the card operating mode at index 2. Get uses only the two
		 * equipment types.
		 */
		protected void setValue(Object o) throws xProvisionError, xNoSuchEquipment, xInvalidState {
			Object[] args = (Object[]) o;
			getFCMediaRef().setDefaultFCLineAdminInfo((eEqType) args[0], (eEqType) args[1], (eCardOperMode) args[2],
					(sFCLineAdminInfo) args[3]);
		}

		protected Object getValue(Object o) throws xNoSuchEquipment {
			Object[] args = (Object[]) o;
			return getFCMediaRef().getDefaultFCLineAdminInfo((eEqType) args[0], (eEqType) args[1]);
		}
	}

	/**
	 * Class to manage the default card operation mode.
	 */
	private class DefCardOperMode extends NonCachedValue {
		public DefCardOperMode(NodeModelDelegate node) {
			super(node);
		}

		/**
		 * Unlike most wrappers, getValue casts its argument straight to eEqType, so
		 * getDefCardOperMode passes the type itself rather than an array.
		 */
		protected Object getValue(Object type) throws UserException {
			return getEntityTableRef().getDefaultCardOperMode((eEqType) type);
		}

		protected void setValue(Object val) throws UserException {
			Object[] o = (Object[]) val;
			// Set still uses an array: [card type, eCardOperMode].
			getEntityTableRef().setDefaultCardOperMode((eEqType) o[0], (eCardOperMode) o[1]);
		}
	}

	/**
	 * Class to manage the default port to vt mapping mode.
	 */
	private class DefPortToVtMappingMode extends NonCachedValue {
		public DefPortToVtMappingMode(NodeModelDelegate node) {
			super(node);
		}

		/**
		 * Same contract as the card operating mode: a bare eEqType on get and [type, mode] on set.
		 */
		protected Object getValue(Object type) throws UserException {
			return getEntityTableRef().getDefaultPortToVtMappingMode((eEqType) type);
		}

		protected void setValue(Object val) throws UserException {
			Object[] o = (Object[]) val;
			getEntityTableRef().setDefaultPortToVtMappingMode((eEqType) o[0], (ePortToVtMappingMode) o[1]);
		}
	}

	/**
	 * Class to manage the default pluggable module type for an equipment
	 * interface.
	 */
	private class DefPluggableEqType extends NonCachedValue {
		public DefPluggableEqType(NodeModelDelegate node) {
			super(node);
		}

		protected Object getValue(Object type) throws UserException {
			Object[] o = (Object[]) type;
			// Get keys on [card type, port type]; set adds the pluggable eEqType at index 2.
			return getEntityTableRef().getDefaultPluggableType((eEqType) o[0], (eEqType) o[1]);
		}

		protected void setValue(Object val) throws UserException {
			Object[] o = (Object[]) val;
			getEntityTableRef().setDefaultPluggableType((eEqType) o[0], (eEqType) o[1], (eEqType) o[2]);
		}
	}

	/**
	 * Class to manage the DS1 retiming default.
	 */
	private class DefDs1RetimingEnabled extends NonCachedValue {
		public DefDs1RetimingEnabled(NodeModelDelegate node) {
			super(node);
		}

		protected Object getValue(Object type) throws UserException {
			Object[] o = (Object[]) type;
			// DS1 retiming flag, boxed on get; set reads an AnnotatedBoolean from index 2.
			return new Boolean(getDs123Ref().getDefaultDs1RetimingEnabled((eEqType) o[0], (eEqType) o[1]));
		}

		protected void setValue(Object val) throws UserException {
			Object[] o = (Object[]) val;
			getDs123Ref().setDefaultDs1RetimingEnabled((eEqType) o[0], (eEqType) o[1], ((AnnotatedBoolean) o[2])
					.booleanValue());
		}
	}

	/**
	 * Class to manage the DS1 AIS on LOF default.
	 */
	private class DefDs1AisOnLofEnabled extends NonCachedValue {
		public DefDs1AisOnLofEnabled(NodeModelDelegate node) {
			super(node);
		}

		protected Object getValue(Object type) throws UserException {
			Object[] o = (Object[]) type;
			// DS1 AIS-on-LOF flag, with the same slot layout as retiming.
			return new Boolean(getDs123Ref().getDefaultDs1AisOnLofEnabled((eEqType) o[0], (eEqType) o[1]));
		}

		protected void setValue(Object val) throws UserException {
			Object[] o = (Object[]) val;
			getDs123Ref().setDefaultDs1AisOnLofEnabled((eEqType) o[0], (eEqType) o[1], ((AnnotatedBoolean) o[2])
					.booleanValue());
		}
	}
    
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
            // DS1 AISV flag, with the same two-key, AnnotatedBoolean-at-2 layout.
            return new Boolean(getDs123Ref().getDefaultDs1AisvEnabled((eEqType)tmpKeys[0], (eEqType)tmpKeys[1]));
        }
        
        protected void setValue(Object keysAndValue) throws UserException
        {           
            Object[] tmpKeysAndValue = (Object[])keysAndValue;  
            getDs123Ref().setDefaultDs1AisvEnabled((eEqType)tmpKeysAndValue[0], (eEqType)tmpKeysAndValue[1], ((AnnotatedBoolean)tmpKeysAndValue[2]).booleanValue());
        }
    }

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
            // getValue declares only xUnsupportedOperation, which getDefDs1Mapping turns into its
            // own message.
            return getDs123Ref().getDefaultDs1Mapping((eEqType)tmpKeys[0], (eEqType)tmpKeys[1]);
        }
        
        protected void setValue(Object keysAndValue) throws xConfigError, xUnsupportedOperation
        {           
            Object[] tmpKeysAndValue = (Object[])keysAndValue;  
            getDs123Ref().setDefaultDs1Mapping((eEqType)tmpKeysAndValue[0], (eEqType)tmpKeysAndValue[1], (eDs1Mapping)tmpKeysAndValue[2]);
        }
    }
    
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
            // E1 Sa-bit enum on the Ds123 reference; set takes the eSaBit at index 2.
            return getDs123Ref().getDefaultE1SaBit((eEqType)tmpKeys[0], (eEqType)tmpKeys[1]);
        }
        
        protected void setValue(Object keysAndValue) throws xConfigError, xUnsupportedOperation
        {           
            Object[] tmpKeysAndValue = (Object[])keysAndValue;  
            getDs123Ref().setDefaultE1SaBit((eEqType)tmpKeysAndValue[0], (eEqType)tmpKeysAndValue[1], (eSaBit)tmpKeysAndValue[2]);
        }
    }
    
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
            
            // Ethernet admin info is read keyed by card then port type, the order the model's
            // accessors pack.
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
            // The CE1000 POS port default travels as an sML2PosPortAdminInfo struct, the type
            // getDefCE1000PosPortAdminInfo casts to.
            sML2PosPortAdminInfo value =  (sML2PosPortAdminInfo)tmpKeysAndValue[2];
            
            getEtherMediaRef().setDefaultCE1000PosPortAdminInfo(equipmentType, defEquipmentType, value);
        }
    }
    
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
            // CE1000 Ethernet line default as an sCE1000EtherLineAdminInfo at index 2.
            sCE1000EtherLineAdminInfo value =  (sCE1000EtherLineAdminInfo)tmpKeysAndValue[2];
            
            getEtherMediaRef().setDefaultCE1000EtherLineAdminInfo(equipmentType, defEquipmentType, value);
        }
    }
    
    class DefAllowUpsrOverOnePlusOne extends NonCachedValue
    {
        public DefAllowUpsrOverOnePlusOne(NodeModelDelegate d) 
        {
            super(d); 
        }

        protected void setValue(Object value) throws UserException
        {
            // Expects a bare Boolean; allowUpsrOverOnePlusOne(boolean) passes new Boolean(value).
            boolean val = ((Boolean)value).booleanValue(); 
            getNodeDefaultsRef().allowUpsrOverOnePlusOne(val);
        }
       
        protected Object getValue() throws UserException
        {
            boolean val = getNodeDefaultsRef().allowUpsrOverOnePlusOne();
            return new Boolean(val);
            
        }
    }
    
    class DefIosConsolePortAccess extends NonCachedValue  
    {
        public DefIosConsolePortAccess(NodeModelDelegate d) 
        {
            super(d); 
        }

        protected void setValue(Object newParams) throws UserException
        {
            // Only the card type keys this default, so the AnnotatedBoolean sits at index 1, not
            // 2.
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
            // Get takes a one-element array and reads only the card type.
            eEqType equipmentType = (eEqType)((Object[])params)[0];
            boolean retval = getEtherMediaRef().getDefaultIosRadiusRelayAccess(equipmentType);
            return new Boolean(retval);
        }
    }
        
    protected NeDefaultsModel(NodeModelDelegate nmd)
    {
        // The debug channel is a child named DefaultsModel of the delegate's debug, and
        // doException and the update handler log to it.
        super(nmd.getDebug().getChildDebug("DefaultsModel")); 

        this.nmd = nmd;
        // index is inherited from Model and reset to 0 here.
        this.index = 0;
        // Every wrapper gets the same delegate and is made once. The cache and the named-value map
        // are left to init.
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

    protected static NeDefaultsModel helpGetInstancePart1(NodeModelDelegate nmd)
    {
        // Fetches the named collection on first call only; later calls reuse the static.
        if (neDefaultsModelSingletons == null)
            neDefaultsModelSingletons = ModelSingletonCollection.getMSCInstanceByName("NeDefaultsModel");

        // Returns whatever model the collection holds for this delegate, cast to NeDefaultsModel.
        return (NeDefaultsModel) neDefaultsModelSingletons.get(nmd);
    }

    protected static NeDefaultsModel helpGetInstancePart2(NodeModelDelegate nmd, NeDefaultsModel tmp)
    {
        // Only registers when the collection has been fetched and tmp exists, so Part1 must run
        // before Part2 for the new model to be stored.
        if (neDefaultsModelSingletons != null && tmp != null)
            neDefaultsModelSingletons.add(nmd, tmp);
        return tmp;
    }


    /*
    SET DEFAULTS
    */
    public void setDefConfig(eEqType equipmentType, eEqType defEquipmentType, sConfig newValue) throws Exception
    {
        // Slot order matches DefConfig.setValue: card type, default equipment type, then the
        // sConfig.
        Object[] keysAndValue = new Object[]{equipmentType, defEquipmentType, newValue};
        
        try 
        { 
            this.defConfig.set(keysAndValue); 
        }
        catch (UserException e) 
        { 
            // The same array goes to doException so the error text lists the keys and the new
            // value.
            doException(defConfig.getAttributeName(), keysAndValue, e); 
        }
    }
    
    public void setDefFcmrConfig(eEqType equipmentType, eEqType defEquipmentType, eCardOperMode cardOperMode, sFCLineAdminInfo newValue) throws Exception
    {
        // Four slots, with the card operating mode before the sFCLineAdminInfo, as
        // DefFcmrConfig.setValue reads them.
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
        // The flag is wrapped so setValue's AnnotatedBoolean cast succeeds and the error text
        // reads "InhibitLoopback: true".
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
        // Example: (a, b, true, t, thr) becomes [a, b, nearEnd:true, t, thr]. A failure message
        // then lists each eqType by name, "nearEnd: true", and the threshold-type label.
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
        Object[] keys = new Object[]{equipmentType, defEquipmentType};
        sConfig tmp = null;
        try 
        {
            // doException never returns normally, so tmp is returned only after a successful get.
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
        boolean tmp = false;
        Object[] keys = new Object[]{equipmentType, defEquipmentType};
        try
        {
            // The wrapper returns a Boolean, and it is unboxed here.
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

    public void setDef8B10BPmThr(eEqType defType, eEqType eqtype, eDataRate dataRate, eIntervalType intervalType,
                                 s8B10BPmThresholds thresholds) throws Exception {
        // Packed in parameter order; the first two slots go to the remote call as its two
        // equipment types.
        Object[] data = new Object[] { defType, eqtype, dataRate, intervalType, thresholds };
        try {
            def8B10BPmThr.set(data);
        } catch(UserException e) {
            doException(def8B10BPmThr.getAttributeName(), data, e);
        }
    }

    public s8B10BPmThresholds getDef8B10BPmThr(eEqType defType, eEqType eqType, eDataRate dataRate, eIntervalType intervalType) throws Exception {
        Object[] data = new Object[]{defType, eqType, dataRate, intervalType};
        s8B10BPmThresholds result = null;
        try {
            result = (s8B10BPmThresholds) def8B10BPmThr.get(data);
        } catch (UserException e) {
            doException(def8B10BPmThr.getAttributeName(), data, e);
        }
        return result;
    }

    public void setDefPmPathThr(eEqType defType, eEqType pathType, boolean nearEnd, eThresholdType threshType, sThresholds thr) throws Exception {
        Object[] data = new Object[] { defType, pathType, new AnnotatedBoolean("nearEnd", nearEnd, ""), threshType, thr };
        try {
            defPmPathThr.set(data);
        } catch (UserException e) {
            doException(defPmPathThr.getAttributeName(), data, e);
        }
    }

    public sThresholds getDefPmPathThr(eEqType defType, eEqType pathType, boolean nearEnd, eThresholdType threshType) throws Exception {
        sThresholds result = null;
        Object[] data = new Object[] { defType, pathType, new AnnotatedBoolean("nearEnd", nearEnd, ""), threshType };
        try {
            result = (sThresholds) defPmPathThr.get(data);
        } catch (UserException e) {
            doException(defPmPathThr.getAttributeName(), data, e);
        }
        return result;
    }

    public void setDefDs3xmPmPathThr(eEqType defType, eEqType pathType, boolean nearEnd, eThresholdType threshType, sThresholds thrPbit, sThresholds thrCpbit) throws Exception {
        Object[] data = new Object[] { defType, pathType, new AnnotatedBoolean("nearEnd", nearEnd, ""), threshType, thrPbit, thrCpbit };
        try {
            defDs3xmPmPathThr.set(data);
        } catch (UserException e) {
            doException(defDs3xmPmPathThr.getAttributeName(), data, e);
        }
    }

    public void dumpThresholds ( String title, sThresholds thr )
    {
        // Reads the five fields of thr, so thr must not be null. The output only appears with
        // finest logging on.
        db.finest("=================" + "\n" +
                    "Name: " + title + "\n" +
                    "thr.cv=" + thr.cv + "\n" +
                    "thr.es=" + thr.es + "\n" +
                    "thr.ses=" + thr.ses + "\n" +
                    "thr.uas=" + thr.uas + "\n" +
                    "thr.ais=" + thr.ais
                    );
    }

    public sThresholds[] getDefDs3xmPmPathThr(eEqType defType, eEqType pathType, boolean nearEnd, eThresholdType threshType) throws Exception {
        Object[] data = new Object[] { defType, pathType, new AnnotatedBoolean("nearEnd", nearEnd, ""), threshType };
        sThresholds[] result = null;
        try {
            // The array comes from DefDs3xmPmPathThr.getValue, with index 0 from the first holder
            // and index 1 from the second.
            result = (sThresholds[]) defDs3xmPmPathThr.get(data);
        } catch (UserException e) {
            doException(defDs3xmPmPathThr.getAttributeName(), data, e);
        }
        return result;
    }

    public void setDefPmCPBitThr(eEqType defType, eEqType pathType, boolean nearEnd, eThresholdType threshType, sThresholds thr) throws Exception {
        Object[] data = new Object[] { defType, pathType, new AnnotatedBoolean("nearEnd", nearEnd, ""), threshType, thr };
        try {
            defPmCPBitThr.set(data);
        } catch (UserException e) {
            doException(defPmCPBitThr.getAttributeName(), data, e);
        }
    }

    public sThresholds getDefPmCPBitThr(eEqType defType, eEqType pathType, boolean nearEnd, eThresholdType threshType) throws Exception {
        sThresholds result = null;
        Object[] data = new Object[] { defType, pathType, new AnnotatedBoolean("nearEnd", nearEnd, ""), threshType };
        try {
            result = (sThresholds) defPmCPBitThr.get(data);
        } catch (UserException e) {
            doException(defPmCPBitThr.getAttributeName(), data, e);
        }
        return result;
    }

    public void setDefNetworkPmPathThr(eEqType deviceType, eThresholdType threshType, sNetworkPmPathThresholds thresholds) throws Exception {
        Object[] data = new Object[] { deviceType, threshType, thresholds };
        try {
            defNetworkPmPathThr.set(data);
        } catch (UserException e) {
            doException(defNetworkPmPathThr.getAttributeName(), data, e);
        }
    }

    public sNetworkPmPathThresholds getDefNetworkPmPathThr(eEqType deviceType, eThresholdType threshType) throws Exception {
        sNetworkPmPathThresholds result = null;
        Object[] data = new Object[] { deviceType, threshType };
        try {
            result = (sNetworkPmPathThresholds) defNetworkPmPathThr.get(data);
        } catch (UserException e) {
            doException(defNetworkPmPathThr.getAttributeName(), data, e);
        }
        return result;
    }

    public void setDefLineBuildout(eEqType defType, eEqType shelfType, int buildout) throws Exception {
        // Prints as "LBO: 133 feet" for a buildout of 133 in any error message.
        Object[] data = new Object[] { defType, shelfType, new AnnotatedInteger("LBO", buildout, "feet") };
        try {
            defLineBuildout.set(data);
        } catch (UserException e) {
            doException(defLineBuildout.getAttributeName(), data, e);
        }
    }

    public int getDefLineBuildout(eEqType defType, eEqType shelfType) throws Exception {
        int result = 0;
        Object[] data = new Object[] { defType, shelfType };
        try {
            // The wrapper boxes the int into an Integer, so this cast matches.
            result = ((Integer) defLineBuildout.get(data)).intValue();
        } catch (UserException e) {
            doException(defLineBuildout.getAttributeName(), data, e);
        }
        return result;
    }

    public void setDefIPPMEnabled(eEqType defType, eEqType shelfType, boolean bistate) throws Exception
    {
        // Wrapped so DefIPPMEnabled.setValue can read index 2 as an AnnotatedBoolean.
        Object[] data = new Object[] { defType, shelfType, new AnnotatedBoolean("IppmEnabled", bistate, "") };
        try {
            defIPPMEnabled.set(data);
        } catch (UserException e) {
            doException(defIPPMEnabled.getAttributeName(), data, e);
        }
    }

    public boolean getDefIPPMEnabled(eEqType type, eEqType subtype) throws Exception
    {
        boolean result = false;
        Object[] data = new Object[] { type, subtype };

        try {
            result = ((Boolean) defIPPMEnabled.get(data)).booleanValue();
        } catch (UserException e) {
            doException(defIPPMEnabled.getAttributeName(), data, e);
        }

        return result;
    }

    public void setDefDeclareSfBerLevel(eEqType defType, eEqType shelfType, short sfberlevel) throws Exception {
        // An empty label with unit 1E-10, so a level of 4 prints as "4 1E-10".
        Object[] data = new Object[] { defType, shelfType, new AnnotatedShort("", sfberlevel, "1E-10") };
        try {
            defDeclareSfBerLevel.set(data);
        } catch (UserException e) {
            doException(defDeclareSfBerLevel.getAttributeName(), data, e);
        }
    }

    public short getDefDeclareSfBerLevel(eEqType defType, eEqType shelfType) throws Exception {
        short result = 0;
        Object[] data = new Object[] { defType, shelfType };
        try {
            result = ((Short) defDeclareSfBerLevel.get(data)).shortValue();
        } catch (UserException e) {
            doException(defDeclareSfBerLevel.getAttributeName(), data, e);
        }
        return result;
    }

    public void setDefDeclareSdBerLevel(eEqType defType, eEqType shelfType, short sdberlevel) throws Exception {
        // Same AnnotatedShort form as the SF setter.
        Object[] data = new Object[] { defType, shelfType, new AnnotatedShort("", sdberlevel, "1E-10") };
        try {
            defDeclareSdBerLevel.set(data);
        } catch (UserException e) {
            doException(defDeclareSdBerLevel.getAttributeName(), data, e);
        }
    }

    public short getDefDeclareSdBerLevel(eEqType defType, eEqType shelfType) throws Exception {
        short result = 0;
        Object[] data = new Object[] { defType, shelfType };
        try {
            result = ((Short) defDeclareSdBerLevel.get(data)).shortValue();
        } catch (UserException e) {
            doException(defDeclareSdBerLevel.getAttributeName(), data, e);
        }
        return result;
    }

    public void setDefDeclareDSnSfBerLevel(eEqType defType, eEqType shelfType, short sfber) throws Exception {
        // DSn SF level, wrapped as in the SONET setter but sent to the Ds123 reference.
        Object[] data = new Object[] { defType, shelfType, new AnnotatedShort("", sfber, "1E-10") };
        try {
            defDeclareDSnSfBerLevel.set(data);
        } catch (UserException e) {
            doException(defDeclareDSnSfBerLevel.getAttributeName(), data, e);
        }
    }

    public short getDefDeclareDSnSfBerLevel(eEqType defType, eEqType shelfType) throws Exception {
        short result = 0;
        Object[] data = new Object[] { defType, shelfType };
        try {
            result = ((Short) defDeclareDSnSfBerLevel.get(data)).shortValue();
        } catch (UserException e) {
            doException(defDeclareDSnSfBerLevel.getAttributeName(), data, e);
        }
        return result;
    }

    public void setDefDeclareDSnSdBerLevel(eEqType defType, eEqType shelfType, short sd) throws Exception {
        Object[] data = new Object[] { defType, shelfType, new AnnotatedShort("", sd, "1E-10") };
        try {
            defDeclareDSnSdBerLevel.set(data);
        } catch (UserException e) {
            doException(defDeclareDSnSdBerLevel.getAttributeName(), data, e);
        }
    }

    public short getDefDeclareDSnSdBerLevel(eEqType defType, eEqType shelfType) throws Exception
    {
        short result = 0;
        Object[] data = new Object[] { defType, shelfType };
        try {
            result = ((Short) defDeclareDSnSdBerLevel.get(data)).shortValue();
        } catch (UserException e) {
            doException(defDeclareDSnSdBerLevel.getAttributeName(), data, e);
        }
        return result;
    }

    public void setDefLineSdBerLevel(eEqType defType, eEqType shelfType, short sdberlevel) throws Exception {
        // Line SD level for the DWDM trunk, wrapped the same way.
        Object[] data = new Object[] { defType, shelfType, new AnnotatedShort("", sdberlevel, "1E-10") };
        try {
           defLineSdBerLevel.set(data);
        } catch (UserException e) {
            doException(defLineSdBerLevel.getAttributeName(), data, e);
        }
    }

    public short getDefLineSdBerLevel(eEqType defType, eEqType shelfType) throws Exception {
        short result = 0;
        Object[] data = new Object[] { defType, shelfType };
        try {
            result = ((Short) defLineSdBerLevel.get(data)).shortValue();
        } catch (UserException e) {
            doException(defLineSdBerLevel.getAttributeName(), data, e);
        }
        return result;
    }

    public void setDefLineSyncConfig(eEqType defType, eEqType shelfType, eTimingSystem timingSystem, sLineSyncConfig conf) throws Exception {
        // The timing system takes slot 2, so the config lands at index 3, where
        // DefLineSyncConfig.setValue reads it.
        Object[] data = new Object[] { defType, shelfType, timingSystem, conf };
        try {
            defLineSyncConfig.set(data);
        } catch (UserException e) {
            doException(defLineSyncConfig.getAttributeName(), data, e);
        }
    }

    public sLineSyncConfig getDefLineSyncConfig(eEqType defType, eEqType shelfType, eTimingSystem timingSystem) throws Exception {
        sLineSyncConfig result = null;
        Object[] data = new Object[] { defType, shelfType, timingSystem };
        try {
            result = (sLineSyncConfig) defLineSyncConfig.get(data);
        } catch (UserException e) {
            doException(defLineSyncConfig.getAttributeName(), data, e);
        }
        return result;
    }

    public void setDefG709OTN(eEqType defType, eEqType shelfType, eEqType lineType, boolean State, eDwdmFecMode oldFecMode) throws Exception {
        // Five slots, as DefG709OTN.setValue reads them: the line type as a third eEqType, then
        // the flag, then the FEC mode.
        Object[] data = {defType, shelfType, lineType, new AnnotatedBoolean("G709OTNEnabled", State, ""), oldFecMode};
        try {
            defG709OTN.set(data);
        } catch (UserException e) {
            doException(defG709OTN.getAttributeName(), data, e);
        }
    }

    public boolean getDefG709OTN(eEqType defType) throws Exception {
        boolean result = false;
        // Reads only the card type.
        Object[] data = {defType };
        try {
            result = ((Boolean) defG709OTN.get(data)).booleanValue();
        } catch (UserException e) {
            doException(defG709OTN.getAttributeName(), data, e);
        }
        return result;
    }

    public void setDefPointerSts(eEqType defType, eEqType shelfType, short ptr) throws Exception {
        // The STS number prints as "<n> STS" in error messages.
        Object[] data = new Object[] { defType, shelfType, new AnnotatedShort("", ptr, "STS") };
        try {
            defPointerSts.set(data);
        } catch (UserException e) {
            doException(defPointerSts.getAttributeName(), data, e);
        }
    }

    public short getDefPointerSts(eEqType defType, eEqType shelfType) throws Exception {
        short result = 0;
        Object[] data = new Object[] { defType, shelfType };
        try {
            result = ((Short) defPointerSts.get(data)).shortValue();
        } catch (UserException e) {
            doException(defPointerSts.getAttributeName(), data, e);
        }
        return result;
    }

    public void setDefLineThr(eEqType defType, eEqType pathType, boolean parity, eIntervalType intervalType, sLineThresholds thresholds) throws Exception {
        // The parity argument fills the near-end slot. Because slot 2 is an AnnotatedBoolean,
        // DefLineThr takes the SONET branch.
        Object[] data = new Object[] { defType, pathType, new AnnotatedBoolean("nearEnd", parity, ""), intervalType, thresholds };
        try {
            defLineThr.set(data);
        } catch (UserException e) {
            doException(defLineThr.getAttributeName(), data, e);
        }
    }

    public void setDefLineThr(eEqType defType, eEqType pathType, eDataRate dataRate, boolean parity, eIntervalType intervalType, sLineThresholds thresholds) throws Exception {
        // An eDataRate in slot 2 routes DefLineThr to the payload-type call, and the flag,
        // interval and value shift to 3, 4 and 5.
        Object[] data = new Object[] { defType, pathType, dataRate, new AnnotatedBoolean("nearEnd", parity, ""), intervalType, thresholds };
        try {
            defLineThr.set(data);
        } catch (UserException e) {
            doException(defLineThr.getAttributeName(), data, e);
        }
    }

    public void setDefLineThr(eEqType defType, eEqType pathType, eDwdmLineType dataRate, boolean parity, eIntervalType intervalType, sLineThresholds thresholds) throws Exception {
        // An eDwdmLineType in slot 2 routes to the line-type call. The parameter is named
        // dataRate, but its type is what selects the branch.
        Object[] data = new Object[] { defType, pathType, dataRate, new AnnotatedBoolean("nearEnd", parity, ""), intervalType, thresholds };
        try {
            defLineThr.set(data);
        } catch (UserException e) {
            doException(defLineThr.getAttributeName(), data, e);
        }
    }

    public sLineThresholds getDefLineThr(eEqType defType, eEqType pathType, boolean parity, eIntervalType intervalType) throws Exception {
        sLineThresholds result = null;
        // Four-slot SONET key; DefLineThr.getValue picks its branch from slot 2 exactly as on set.
        Object[] data = new Object[] { defType, pathType, new AnnotatedBoolean("nearEnd", parity, ""), intervalType };
        try {
            result = (sLineThresholds) defLineThr.get(data);
        } catch (UserException e) {
            doException(defLineThr.getAttributeName(), data, e);
        }
        return result;
    }

    public sLineThresholds getDefLineThr(eEqType defType, eEqType pathType, eDataRate dataRate, boolean parity, eIntervalType intervalType) throws Exception {
        sLineThresholds result = null;
        // Payload-type key of five slots with no value.
        Object[] data = new Object[] { defType, pathType, dataRate, new AnnotatedBoolean("nearEnd", parity, ""), intervalType };
        try {
            result = (sLineThresholds) defLineThr.get(data);
        } catch (UserException e) {
            doException(defLineThr.getAttributeName(), data, e);
        }
        return result;
    }

    public sLineThresholds getDefLineThr(eEqType defType, eEqType pathType, eDwdmLineType dataRate, boolean parity, eIntervalType intervalType) throws Exception {
        sLineThresholds result = null;
        // Line-type key; the eDwdmLineType in slot 2 selects the DWDM line-type getter.
        Object[] data = new Object[] { defType, pathType, dataRate, new AnnotatedBoolean("nearEnd", parity, ""), intervalType };
        try {
            result = (sLineThresholds) defLineThr.get(data);
        } catch (UserException e) {
            doException(defLineThr.getAttributeName(), data, e);
        }
        return result;
    }

    public void setDefSectionThr(eEqType defType, eEqType pathType, boolean parity, eIntervalType intervalType, sSectionThresholds thresholds) throws Exception {
        // Section thresholds use the same three overload shapes as setDefLineThr, dispatched by
        // DefSectionThr on slot 2.
        Object[] data = new Object[] { defType, pathType, new AnnotatedBoolean("nearEnd", parity, ""), intervalType, thresholds };
        try {
            defSectionThr.set(data);
        } catch (UserException e) {
            doException(defSectionThr.getAttributeName(), data, e);
        }
    }

    public void setDefSectionThr(eEqType defType, eEqType pathType, eDataRate dataRate, boolean parity, eIntervalType intervalType, sSectionThresholds thresholds) throws Exception {
        Object[] data = new Object[] { defType, pathType, dataRate, new AnnotatedBoolean("nearEnd", parity, ""), intervalType, thresholds };
        try {
            defSectionThr.set(data);
        } catch (UserException e) {
            doException(defSectionThr.getAttributeName(), data, e);
        }
    }

    public void setDefSectionThr(eEqType defType, eEqType pathType, eDwdmLineType dataRate, boolean parity, eIntervalType intervalType, sSectionThresholds thresholds) throws Exception {
        Object[] data = new Object[] { defType, pathType, dataRate, new AnnotatedBoolean("nearEnd", parity, ""), intervalType, thresholds };
        try {
            defSectionThr.set(data);
        } catch (UserException e) {
            doException(defSectionThr.getAttributeName(), data, e);
        }
    }

    public sSectionThresholds getDefSectionThr(eEqType defType, eEqType pathType, boolean parity, eIntervalType intervalType) throws Exception {
        sSectionThresholds result = null;
        // SONET-form section key; for the eDataRate and eDwdmLineType overloads below, slot 2
        // holds that type instead.
        Object[] data = new Object[] { defType, pathType, new AnnotatedBoolean("nearEnd", parity, ""), intervalType };
        try {
            result = (sSectionThresholds) defSectionThr.get(data);
        } catch (UserException e) {
            doException(defSectionThr.getAttributeName(), data, e);
        }
        return result;
    }

    public sSectionThresholds getDefSectionThr(eEqType defType, eEqType pathType, eDataRate dataRate, boolean parity, eIntervalType intervalType) throws Exception {
        sSectionThresholds result = null;
        Object[] data = new Object[] { defType, pathType, dataRate, new AnnotatedBoolean("nearEnd", parity, ""), intervalType };
        try {
            result = (sSectionThresholds) defSectionThr.get(data);
        } catch (UserException e) {
            doException(defSectionThr.getAttributeName(), data, e);
        }
        return result;
    }

    public sSectionThresholds getDefSectionThr(eEqType defType, eEqType pathType, eDwdmLineType dataRate, boolean parity, eIntervalType intervalType) throws Exception {
        sSectionThresholds result = null;
        Object[] data = new Object[] { defType, pathType, dataRate, new AnnotatedBoolean("nearEnd", parity, ""), intervalType };
        try {
            result = (sSectionThresholds) defSectionThr.get(data);
        } catch (UserException e) {
            doException(defSectionThr.getAttributeName(), data, e);
        }
        return result;
    }

    public void setDefPathThrCmn(eEqType defType, eEqType pathType, short lowerLimit, boolean parity, eIntervalType intervalType, sPathThresholds thresholds) throws Exception {
        // Slot 2 is the lower STS bound as an AnnotatedShort, and slot 3 the near-end flag,
        // matching DefPathThrCmn.
        Object[] data = new Object[] { defType, pathType, new AnnotatedShort("STS Range Lower Bound", lowerLimit, ""), new AnnotatedBoolean("nearEnd", parity, ""), intervalType,
            thresholds };
        try {
            defPathThrCmn.set(data);
        } catch (UserException e) {
            doException(defPathThrCmn.getAttributeName(), data, e);
        }
    }

    public sPathThresholds getDefPathThrCmn(eEqType defType, eEqType pathType, short lowerLimit, boolean parity, eIntervalType intervalType) throws Exception {
        sPathThresholds result = null;
        Object[] data = new Object[] { defType, pathType, new AnnotatedShort("STS Range Lower  Bound", lowerLimit, ""), new AnnotatedBoolean("nearEnd", parity, ""), intervalType };
        try {
            // Same five-slot key as the setter, without the value.
            result = (sPathThresholds) defPathThrCmn.get(data);
        } catch (UserException e) {
            doException(defPathThrCmn.getAttributeName(), data, e);
        }
        return result;
    }

    public void setDefVtThr(eEqType defType, eEqType pathType, boolean parity, eIntervalType intervalType, sVtThresholds thresholds) throws Exception {
        // VT thresholds: [type, type, nearEnd, interval, value].
        Object[] data = new Object[] { defType, pathType, new AnnotatedBoolean("nearEnd", parity, ""), intervalType, thresholds };
        try {
            defVtThr.set(data);
        } catch (UserException e) {
            doException(defVtThr.getAttributeName(), data, e);
        }
    }

    /**
     * Int with label and unit for messages and for DefLineBuildout. obj2String(sConfig) also uses
     * it to print enum codes as labelled numbers.
     */
    private class AnnotatedInteger extends AnnotatedType {
        AnnotatedInteger(String s, int i, String s1) { super(s, new Integer(i), s1); }
        AnnotatedInteger(String s, int i) { super(s, new Integer(i), ""); }
        public int intValue() { return ((Integer) value).intValue(); }
    }

    public sVtThresholds getDefVtThr(eEqType VtType, eEqType EquipmentType,
            boolean NearEnd, eIntervalType Interval) throws Exception {
        sVtThresholds sVtThr = null;  
        // The two-argument AnnotatedBoolean gives an empty annotation, so this prints as "nearEnd:
        // true".
        Object[] params = { VtType, EquipmentType, new AnnotatedBoolean("nearEnd", NearEnd), Interval };
        try {
            sVtThr = (sVtThresholds)defVtThr.get(params);
        } catch (UserException e) {
            doException(defVtThr.getAttributeName(), params, e);
        }
        return sVtThr;
    }
    
    //DefOtnThr
    public void setDefOtnThr(eEqType VtType, eEqType EquipmentType,
            boolean NearEnd, eIntervalType Interval, eMonitorType MonType, sOTNThresholds sOTN)
    throws Exception {
        // The monitor type comes after the interval, so the thresholds end up at index 5.
        Object[] params = { VtType, EquipmentType, new AnnotatedBoolean("nearEnd", NearEnd), Interval, MonType, sOTN };
        try {
            defOtnThr.set(params);
        } catch (UserException e) {
            doException(defOtnThr.getAttributeName(), params, e);
        }
    }

    public sOTNThresholds getDefOtnThr(eEqType VtType, eEqType EquipmentType,
            boolean NearEnd, eIntervalType Interval, eMonitorType MonType) throws Exception {
        sOTNThresholds sOTN = null;
        Object[] params = { VtType, EquipmentType, new AnnotatedBoolean("nearEnd", NearEnd), Interval, MonType};
        try {
            sOTN = (sOTNThresholds)defOtnThr.get(params);
        } catch (UserException e) {
            doException(defOtnThr.getAttributeName(), params, e);
        }
        return sOTN;
    }

    //DefFECThr
    public void setDefFecThr(eEqType VtType, eEqType EquipmentType, eIntervalType Interval, eDwdmFecMode FecMode, sFECPmThresholds sFEC)
    throws Exception {
        // No near-end flag here; the slot order is interval then FEC mode, then the value.
        Object[] params = { VtType, EquipmentType, Interval, FecMode, sFEC };
        try {
            defFecThr.set(params);
        } catch (UserException e) {
            doException(defFecThr.getAttributeName(), params, e);
        }
    }

    public sFECPmThresholds getDefFecThr(eEqType VtType, eEqType EquipmentType, eIntervalType Interval, eDwdmFecMode FecMode) 
    throws Exception {
        sFECPmThresholds sFEC = null;
        Object[] params = { VtType, EquipmentType, Interval, FecMode };
        try {
            sFEC = (sFECPmThresholds)defFecThr.get(params);
        } catch (UserException e) {
            doException(defFecThr.getAttributeName(), params, e);
        }
        return sFEC;
    }

    //DefOpticsThr
    /**
     * The port that a DWDM line type ends on, the second equipment type of the optics threshold
     * keys (the trunk port for a trunk line, else the client port), as the defaults tree gives it.
     */
    private static eEqType opticsPortType(eDwdmLineType LineType) {
        return LineType == eDwdmLineType.DWDM_TRUNK ? eEqType.DWDM_TRUNK_PORT : eEqType.DWDM_CLIENT_PORT;
    }

    public void setDefOpticsThr(eEqType EquipmentType, eDwdmLineType LineType, eIntervalType Interval, sLaserThresholds sLaser)
    throws Exception {
        // Example: LineType DWDM_TRUNK gives [EquipmentType, DWDM_TRUNK_PORT, DWDM_TRUNK,
        // Interval, sLaser], and any other line type puts DWDM_CLIENT_PORT in slot 1.
        Object[] params = { EquipmentType, opticsPortType(LineType), LineType, Interval, sLaser };
        try {
            defOpticsThr.set(params);
        } catch (UserException e) {
            doException(defOpticsThr.getAttributeName(), params, e);
        }
    }

    public sLaserThresholds getDefOpticsThr(eEqType EquipmentType, eDwdmLineType LineType, eIntervalType Interval) throws Exception {
        sLaserThresholds sLaser = null;
        Object[] params = { EquipmentType, opticsPortType(LineType), LineType, Interval };
        try {
            sLaser = (sLaserThresholds)defOpticsThr.get(params);
        } catch (UserException e) {
            doException(defOpticsThr.getAttributeName(), params, e);
        }
        return sLaser;
    }

    //DefOpticsAlmThr
    public void setDefOpticsAlmThr(eEqType EquipmentType, eDwdmLineType LineType, sLaserThresholds sLaser)
    throws Exception {
        // The alarm key has no interval, so sLaser sits at index 3, where DefOpticsAlmThr.setValue
        // reads it.
        Object[] params = { EquipmentType, opticsPortType(LineType), LineType, sLaser };
        try {
            defOpticsAlmThr.set(params);
        } catch (UserException e) {
            doException(defOpticsAlmThr.getAttributeName(), params, e);
        }
    }

    /**
     * Methods for EquipmentType Level 
     */
    public void setDefOpticsThr(eEqType CardType, eEqType EquipmentType, 
			eDwdmLineType LineType, eIntervalType Interval, sLaserThresholds sLaser)
    throws Exception {
        
    	// The key carries CardType before EquipmentType, so it has five elements. The form above
    	// without CardType gives the same key, its port taken from the line type.
    	Object[] params = { CardType, EquipmentType, LineType, Interval, sLaser };
        try {
            defOpticsThr.set(params);
        } catch (UserException e) {
            doException(defOpticsThr.getAttributeName(), params, e);
        }
    }
    
    public sLaserThresholds getDefOpticsThr(eEqType CardType, eEqType EquipmentType, eDwdmLineType LineType, eIntervalType Interval) throws Exception {
        sLaserThresholds sLaser = null;
        // The order here must match the card-level set above.
        Object[] params = { CardType, EquipmentType, LineType, Interval };
        try {
            sLaser = (sLaserThresholds)defOpticsThr.get(params);
        } catch (UserException e) {
            doException(defOpticsThr.getAttributeName(), params, e);
        }
        return sLaser;
    }
    
    public void setDefOpticsAlmThr(eEqType CardType, eEqType EquipmentType, eDwdmLineType LineType, sLaserThresholds sLaser)
    throws Exception {
        // A card-level alarm key of four elements, as the form above without CardType gives it.
        Object[] params = { CardType, EquipmentType, LineType, sLaser };
        try {
            defOpticsAlmThr.set(params);
        } catch (UserException e) {
            doException(defOpticsAlmThr.getAttributeName(), params, e);
        }
    }
    
    public sLaserThresholds getDefOpticsAlmThr(eEqType CardType, eEqType EquipmentType, eDwdmLineType LineType) throws Exception {
        sLaserThresholds sLaser = null;
        // Card-level alarm key of three slots; no interval is involved.
        Object[] params = { CardType, EquipmentType, LineType };
        try {
            sLaser = (sLaserThresholds)defOpticsAlmThr.get(params);
        } catch (UserException e) {
            doException(defOpticsAlmThr.getAttributeName(), params, e);
        }
        return sLaser;
    }
    
    //=========PHYSICAL THRESHOLDS
    public void setDefPhysicalPmThresholds(
            eEqType EquipmentType, 
            eEqType CardType, 
            eIntervalType Interval, 
            sPhysicalThresholds sPhysicalPmThr)
    throws Exception {
        // No near-end slot: DefPhysicalPmThr supplies true itself, so the interval is at index 2
        // and the value at 3.
        Object[] params = { EquipmentType, CardType, Interval, sPhysicalPmThr };
        try {
            defPhysicalPmThr.set(params);
        } catch (UserException e) {
            doException(defPhysicalPmThr.getAttributeName(), params, e);
        }
    }
    
    public sPhysicalThresholds getDefPhysicalPmThresholds(
            eEqType EquipmentType, 
            eEqType CardType, 
            eIntervalType Interval)
    throws Exception {
        sPhysicalThresholds sPhysicalPmThr = null;
        // Three-slot key; slot 2 is the interval.
        Object[] params = { EquipmentType, CardType, Interval };
        try {
            sPhysicalPmThr = (sPhysicalThresholds)defPhysicalPmThr.get(params);
        } catch (UserException e) {
            doException(defPhysicalPmThr.getAttributeName(), params, e);
        }
        return sPhysicalPmThr;
    }
    
    // physical alarm thresholds
    
    public void setDefPhysicalAlmThresholds(
            eEqType EquipmentType, 
            eEqType CardType, 
            sPhysicalThresholds sPhysicalAlmThr)
    throws Exception {
        // Physical alarm thresholds: two equipment types and then the value.
        Object[] params = { EquipmentType, CardType, sPhysicalAlmThr };
        try {
            defPhysicalAlmThr.set(params);
        } catch (UserException e) {
            doException(defPhysicalAlmThr.getAttributeName(), params, e);
        }
    }
    
	public sPhysicalThresholds getDefPhysicalAlmThresholds(eEqType EquipmentType, eEqType CardType) throws Exception {
		sPhysicalThresholds sPhysicalAlmThr = null;
		Object[] params = { EquipmentType, CardType };
		try {
			// xUnsupportedOperation is a UserException, so its catch must come before the general
			// one or it would never match.
			sPhysicalAlmThr = (sPhysicalThresholds) defPhysicalAlmThr.get(params);
		} catch (xUnsupportedOperation e) {
			// unsupported on this node: fall back to all-zero thresholds
			sPhysicalAlmThr = new sPhysicalThresholds( 0, 0, 0, 0, 0, 0);
		}
		catch (UserException e) {
			doException(defPhysicalAlmThr.getAttributeName(), params, e);
		}

		return sPhysicalAlmThr;
	}
    
	// raiseConditionOnEmptySlot
	public boolean getRaiseConditionOnEmptySlot() throws Exception {
		try {
			// The try returns on success and doException always throws, so the trailing return
			// false only satisfies Java's rule that the method ends in a return.
			return ((Boolean) defRaiseConditionOnEmptySlot.get()).booleanValue();
		} catch (UserException e) {
			doException(defRaiseConditionOnEmptySlot.getAttributeName(), new Object[] {}, e);
		}
		return false;

	}
	
	public void setRaiseConditionOnEmptySlot(boolean raiseConditionOnEmptySlot) throws Exception {
		try {
			// Passes a bare Boolean, which is what DefRaiseConditionOnEmptySlot.setValue unboxes.
			defRaiseConditionOnEmptySlot.set(Boolean.valueOf(raiseConditionOnEmptySlot));
		} catch (UserException e) {
			doException(defRaiseConditionOnEmptySlot.getAttributeName(), new Object[] {}, e);
		}
	}
	
	// showLoopbackAlarmsOnPortsUndergoingMaintenance
	public boolean getShowLoopbackAlarmsOnPortsUndergoingMaintenance() throws Exception {
		try {
			// Boolean from the node-defaults reference; an empty info array leaves only the
			// attribute name in the error text.
			return ((Boolean) defShowLoopbackAlarmsOnPortsUndergoingMaintenance.get()).booleanValue();
		} catch (UserException e) {
			doException(defShowLoopbackAlarmsOnPortsUndergoingMaintenance.getAttributeName(), new Object[] {}, e);
		}
		return false;
	}
	
	public void setShowLoopbackAlarmsOnPortsUndergoingMaintenance(boolean raiseConditionOnEmptySlot) throws Exception {
		try {
			defShowLoopbackAlarmsOnPortsUndergoingMaintenance.set(Boolean.valueOf(raiseConditionOnEmptySlot));
		} catch (UserException e) {
			doException(defShowLoopbackAlarmsOnPortsUndergoingMaintenance.getAttributeName(), new Object[] {}, e);
		}
	}

	
	// defaultCircuitAdminState

	public eAdminState getDefaultCircuitAdminState() throws Exception
	{
	    try
	    {
	        // The eAdminState comes straight from the remote call; the ADMIN_OOS_DSBLD return
	        // below is not reached at run time.
	        return (eAdminState) defCircuitAdminState.get();
	    }
	    catch (UserException e)
	    {
	        doException(defCircuitAdminState.getAttributeName(), new Object[]{}, e);
	    }
	    return eAdminState.ADMIN_OOS_DSBLD;
	}

	public void setDefaultCircuitAdminState(eAdminState defaultCircuitAdminState) throws Exception
	{
	    try
	    {
	        // The enum goes unwrapped because DefCircuitAdminState.setValue casts its argument
	        // directly.
	        defCircuitAdminState.set(defaultCircuitAdminState);
	    }
	    catch (UserException e)
	    {
	        doException(defCircuitAdminState.getAttributeName(), new Object[]{}, e);
	    }
	}
	

	// client defaults
	
	public void setClientDefault(String key, String deflt) throws Exception {
	    // Key then value as a two-element array; the cached-values object interprets the pair.
	    Object[] params = { key, deflt };
	    try {
	        clientDefaultsCachedValues.set(params);
	    } catch (UserException e) {
	        doException(clientDefaultsCachedValues.getAttributeName(), params, e);
	    }
	}
	public String getClientDefault(String key) throws NoSuchDefault, Exception {
	    String result = null;
	    try {
	        // Reads through to the source. NoSuchDefault is rethrown untouched so callers can tell
	        // a missing key from other failures.
	        result = clientDefaultsCachedValues.getNonCached(key);
        } catch (NoSuchDefault e) {
            throw e;
	    } catch (Exception e) {
	        // Every other exception, including non-CORBA ones, is reformatted with the key as the
	        // only info entry.
	        doException(clientDefaultsCachedValues.getAttributeName(), new Object[] {key}, e);
	    }
        return result;
	}
	
	public String getClientDefaultFromCache(String key) throws NoSuchDefault {
	    // Cache lookup that can throw NoSuchDefault, with no doException wrapping.
	    return clientDefaultsCachedValues.get(key);        
	}
	
	public void clearClientDefaultsCache() {
	    // Empties the client-default cache; the next cached get has to refill it.
	    clientDefaultsCachedValues.clear();        
	}
	
	// Fiber Defaults
	
	//defOnePlus1Bidir
    public void setDefOnePlusOneBidir(boolean value) throws Exception {
        // The value travels at index 0 as an AnnotatedBoolean, the shape
        // DefOnePlusOneBidir.setValue reads.
        Object[] params = { new AnnotatedBoolean("Revertive", value) };
        try {
            defOnePlusOneBidir.set(params);
        } catch (UserException e) {
            doException(defOnePlusOneBidir.getAttributeName(), params, e);
        }
    }
    public boolean getDefOnePlusOneBidir() throws Exception {
        boolean result = false;
        try {
            // Unboxes the Boolean that DefOnePlusOneBidir boxed.
            result = ((Boolean) defOnePlusOneBidir.get()).booleanValue();
        } catch (UserException e) {
            doException(defOnePlusOneBidir.getAttributeName(), new Object[] {}, e);
        }
        return result;
    }
    
    //defOnePlusOneRev
    public void setDefOnePlusOneRev(sRevertiveBehavior value) throws Exception {
        // The struct goes at index 0 of a one-element array, which every factory-backed setter
        // here expects.
        Object[] params = { value };
        try {
            defOnePlusOneRev.set(params);
        } catch (UserException e) {
            doException(defOnePlusOneRev.getAttributeName(), params, e);
        }
    }
    public sRevertiveBehavior getDefOnePlusOneRev() throws Exception {
        sRevertiveBehavior result = null;
        try {
            result = (sRevertiveBehavior) defOnePlusOneRev.get();
        } catch (UserException e) {
            doException(defOnePlusOneRev.getAttributeName(), new Object[] {}, e);
        }
        return result;
    }
    
    //defRecoveryGuardTimer
    public void setDefRecoveryGuardTimer(eRecoveryGuardTimer value) throws Exception {
        Object[] params = { value };
        try {
            defRecoveryGuardTimer.set(params);
        } catch (UserException e) {
            doException(defRecoveryGuardTimer.getAttributeName(), params, e);
        }
    }
    public eRecoveryGuardTimer getDefRecoveryGuardTimer() throws Exception {
        eRecoveryGuardTimer result = null;
        try {
            // No key; the guard-timer getters all call get() without arguments.
            result = (eRecoveryGuardTimer) defRecoveryGuardTimer.get();
        } catch (UserException e) {
            doException(defRecoveryGuardTimer.getAttributeName(), new Object[] {}, e);
        }
        return result;
    }

    //defVerifyGuardTimer
    public void setDefVerifyGuardTimer(eVerifyGuardTimer value) throws Exception {
        Object[] params = { value };
        try {
            defVerifyGuardTimer.set(params);
        } catch (UserException e) {
            doException(defVerifyGuardTimer.getAttributeName(), params, e);
        }
    }
    public eVerifyGuardTimer getDefVerifyGuardTimer() throws Exception {
        eVerifyGuardTimer result = null;
        try {
            result = (eVerifyGuardTimer) defVerifyGuardTimer.get();
        } catch (UserException e) {
            doException(defVerifyGuardTimer.getAttributeName(), new Object[] {}, e);
        }
        return result;
    }
    
    //defDetectionGuardTimer
    public void setDefDetectionGuardTimer(eDetectionGuardTimer value) throws Exception {
        Object[] params = { value };
        try {
            defDetectionGuardTimer.set(params);
        } catch (UserException e) {
            doException(defDetectionGuardTimer.getAttributeName(), params, e);
        }
    }
    public eDetectionGuardTimer getDefDetectionGuardTimer() throws Exception {
        eDetectionGuardTimer result = null;
        try {
            result = (eDetectionGuardTimer) defDetectionGuardTimer.get();
        } catch (UserException e) {
            doException(defDetectionGuardTimer.getAttributeName(), new Object[] {}, e);
        }
        return result;
    }
    
    //defYCableBidir
    public void setDefYCableBidir(boolean value) throws Exception {
        // Same one-element AnnotatedBoolean array as the 1+1 bidirectional setter.
        Object[] params = { new AnnotatedBoolean("Revertive", value) };
        try {
            defYCableBidir.set(params);
        } catch (UserException e) {
            doException(defYCableBidir.getAttributeName(), params, e);
        }
    }
    public boolean getDefYCableBidir() throws Exception {
        boolean result = false;
        try {
            result = ((Boolean) defYCableBidir.get()).booleanValue();
        } catch (UserException e) {
            doException(defYCableBidir.getAttributeName(), new Object[] {}, e);
        }
        return result;
    }
    
    //defYCableRev
    public void setDefYCableRev(sRevertiveBehavior value) throws Exception {
        Object[] params = { value };
        try {
            defYCableRev.set(params);
        } catch (UserException e) {
            doException(defYCableRev.getAttributeName(), params, e);
        }
    }
    public sRevertiveBehavior getDefYCableRev() throws Exception {
        sRevertiveBehavior result = null;
        try {
            result = (sRevertiveBehavior) defYCableRev.get();
        } catch (UserException e) {
            doException(defYCableRev.getAttributeName(), new Object[] {}, e);
        }
        return result;
    }
    
    //defSplitterBidir
    public boolean getDefSplitterBidir() throws Exception {
        boolean result = false;
        try {
            result = ((Boolean) defYCableBidir.get()).booleanValue();
        } catch (UserException e) {
            doException(defYCableBidir.getAttributeName(), new Object[] {}, e);
        }
        return result;
    }
    
    //defSplittRev
    public void setDefSplittRev(sRevertiveBehavior value) throws Exception {
        // Splitter reversion struct at index 0.
        Object[] params = { value };
        try {
            defSplittRev.set(params);
        } catch (UserException e) {
            doException(defSplittRev.getAttributeName(), params, e);
        }
    }
    public sRevertiveBehavior getDefSplittRev() throws Exception {
        sRevertiveBehavior result = null;
        try {
            result = (sRevertiveBehavior) defSplittRev.get();
        } catch (UserException e) {
            doException(defSplittRev.getAttributeName(), new Object[] {}, e);
        }
        return result;
    }
    
    //defBlsrRingRev
    public void setDefBlsrRingRev(sRevertiveBehavior value) throws Exception {
        // BLSR ring reversion struct at index 0.
        Object[] params = { value };
        try {
            defBlsrRingRev.set(params);
        } catch (UserException e) {
            doException(defBlsrRingRev.getAttributeName(), params, e);
        }
    }
    public sRevertiveBehavior getDefBlsrRingRev() throws Exception {
        sRevertiveBehavior result = null;
        try {
            result = (sRevertiveBehavior) defBlsrRingRev.get();
        } catch (UserException e) {
            doException(defBlsrRingRev.getAttributeName(), new Object[] {}, e);
        }
        return result;
    }
    
    //defBlsrSpanRev
    public void setDefBlsrSpanRev(sRevertiveBehavior value) throws Exception {
        // BLSR span reversion struct at index 0.
        Object[] params = { value };
        try {
            defBlsrSpanRev.set(params);
        } catch (UserException e) {
            doException(defBlsrSpanRev.getAttributeName(), params, e);
        }
    }
    public sRevertiveBehavior getDefBlsrSpanRev() throws Exception {
        sRevertiveBehavior result = null;
        try {
            result = (sRevertiveBehavior) defBlsrSpanRev.get();
        } catch (UserException e) {
            doException(defBlsrSpanRev.getAttributeName(), new Object[] {}, e);
        }
        return result;
    }
	
	public String getDefDescription() throws Exception {
		String description = null;
		try {
			// Goes through the delegate directly rather than a NonCachedValue, so every exception
			// type is routed to doException.
			description = nmd.getDefaultsDescription();
		} catch (Exception e) {
			doException( "DefaultsDescription", new Object[] {}, e);
		}
		return description;
	}

	public void setDefDescription(String defaultsDescription) throws Exception {
		try {
			nmd.setDefaultsDescription(defaultsDescription);
		} catch (InvalidUpperBound e) {
			// InvalidUpperBound wraps a UserException. Passing the inner one lets doException pick
			// its message by CORBA type rather than fall to the generic branch.
			doException( "DefaultsDescription", new Object[] {}, e.getUserException());
		} catch (Exception e) {
			doException( "DefaultsDescription", new Object[] {}, e);
		}

	}


	// TermMode
    public eTermMode getDefTermMode(eEqType equiTypeName) throws Exception {
        Object[] params = {equiTypeName};
        eTermMode defTermModeName = null;
        try {
            // Wraps the card type in a one-element array because DefTermMode.getValue reads slot
            // 0.
            defTermModeName = (eTermMode) defTermMode.get(params);
        }
        catch (UserException e) {  
            doException(defTermMode.getAttributeName() , params , e );
        }
        return defTermModeName;
    }
    
    //FecMode
    public eDwdmFecMode getDefFecMode(eEqType equipTypeName) throws Exception {
        Object[] params = {equipTypeName};
        eDwdmFecMode defFecModeName = null;
        try {
            // One-element key for DefFecMode.getValue.
            defFecModeName = (eDwdmFecMode) defFecMode.get(params);
        }
        catch (UserException e) {  
            doException(defFecMode.getAttributeName() , params , e );
        }
        return defFecModeName;
    }
    
    //MappingType
    public eMappingType getDefMappingType(eEqType equipTypeName) throws Exception {
        Object[] params = {equipTypeName};
        eMappingType defMpTypeName = null;
        try {
            defMpTypeName = (eMappingType) defMappingType.get(params);
        }
        catch (UserException e) {  
            doException(defMappingType.getAttributeName() , params , e );
        }
        return defMpTypeName;
    }
    
	public void setDefMappingType(eEqType equipTypeName, eMappingType defMappingTypeName) throws Exception {
		// [card type, mapping type], matching DefMappingType.setValue.
		Object[] params = { equipTypeName, defMappingTypeName };
		try {
		    this.defMappingType.set(params);
		} catch (UserException e) {
		    doException(defMappingType.getAttributeName() , params , e );
		}
	}

	//AisSquelchMode
	public eAisSquelchMode getDefAisSquelchMode(eEqType equipTypeName) throws Exception {
		Object[] params = { equipTypeName };
		eAisSquelchMode defAisSquelchModeName = null;
		try {
			// One-element key for the squelch-mode lookup.
			defAisSquelchModeName = (eAisSquelchMode) defAisSquelchMode.get(params);
		} catch (UserException e) {
			doException(defAisSquelchMode.getAttributeName(), params, e);
		}
		return defAisSquelchModeName;
	}

	public void setDefDwdmCardConfig(eEqType equipType, eTermMode termMode, eAisSquelchMode squelchMode) throws Exception {
		// The three slots are read in this order by DefDwdmCardConfigData.setValue.
		Object[] params = { equipType, termMode, squelchMode };
		try {
			defDwdmCardConfigData.set(params);
		} catch (xConfigError e) {
			// The extra text becomes ": Squelch Mode inconsistent with Term Mode " after
			// doException's interface-configuration message.
			doException(defDwdmCardConfigData.getAttributeName(), params, e,
					"Squelch Mode inconsistent with Term Mode");
		} catch (UserException e) {
			doException(defDwdmCardConfigData.getAttributeName(), params, e);
		}
	}

    // NE Defaults

    /**
     * Returns a value of eAdminState.
     */
    public eAdminState getDefAdminState(
        eEqType eqType,
        eEqType portType
        ) throws Exception {
        
        Object[] key = new Object[] {eqType, portType};
        // Starts at ADMIN_OOS_DSBLD, but doException throws on failure, so the value returned is
        // the remote one.
        eAdminState result = eAdminState.ADMIN_OOS_DSBLD;
        try {
            result = (eAdminState) defAdminState.get(key);
        } catch (UserException ex) {
            doException(defAdminState.getAttributeName(), key, ex);
        }
        return result;
    }

    public void setDefAdminState(
        eEqType eqType, 
        eEqType portType,
        eAdminState value
        ) throws Exception {

        // The value sits unwrapped at index 2 because eAdminState needs no label.
        Object[] key = new Object[] {eqType, portType, value};
        try {
            defAdminState.set(key);
        } catch (UserException ex) {
            doException(defAdminState.getAttributeName(), key, ex);
        }
    }

    /**
     * Returns a value of short.
     */
    public short getDefAinsSoakTime(
        eEqType eqType, 
        eEqType portType
        ) throws Exception {

        Object[] key = new Object[] {eqType, portType};
        short result = 0; 

        try {
            // The wrapper returns a Short, and it is unboxed here.
            result = ((Short) defAinsSoakTime.get(key)).shortValue();
        } catch (UserException ex) {
            doException(defAinsSoakTime.getAttributeName(), key, ex);
        }
        return result;
    }

    public void setDefAinsSoakTime(
        eEqType eqType, 
        eEqType portType, 
        short value
        ) throws Exception {

        // The unit text only affects error messages: a value of 2 prints as "2 15 minute periods".
        AnnotatedShort annoValue = new AnnotatedShort("", value, "15 minute periods");

        Object[] key = new Object[] {eqType, portType, annoValue};
        try {
            defAinsSoakTime.set(key);
        } catch (UserException ex) {
            doException(defAinsSoakTime.getAttributeName(), key, ex);
        }
    }
 
    /**
     * Returns a value of boolean.
     */
    public boolean getAisvOnSdp() throws Exception {

        boolean result = false;
        
        try {
            result = ((Boolean) defAisvOnSdp.get()).booleanValue();
        } catch (UserException ex) {
            doException(defAisvOnSdp.getAttributeName(), new Object[] {}, ex);
        }
        return result;
    }

    public void setAisvOnSdp(
        boolean value
        ) throws Exception {

        Object[] key = new Object[] {new AnnotatedBoolean("Enabled", value, "")};
        try {
            // The array exists only for the error text; the wrapper itself receives the bare
            // AnnotatedBoolean.
            defAisvOnSdp.set(key[0]);
        } catch (UserException ex) {
            doException(defAisvOnSdp.getAttributeName(), key, ex);
        }
    }

    /**
     * Returns a value of short.
     */
    public short getAisvOnSdpBerLevel() throws Exception {

        short result = 0;
        
        try {
            result = ((Short) defAisvOnSdpBerLevel.get()).shortValue();
        } catch (UserException ex) {
            doException(defAisvOnSdpBerLevel.getAttributeName(), new Object[] {}, ex);
        }
        return result;
    }

    public void setAisvOnSdpBerLevel(
        short value
        ) throws Exception {

        Object[] key = new Object[] {new AnnotatedShort("", value, "1E-10")};
        try {
            // Passes the bare AnnotatedShort; the array is kept for doException's message.
            defAisvOnSdpBerLevel.set(key[0]);
        } catch (UserException ex) {
            doException(defAisvOnSdpBerLevel.getAttributeName(), key, ex);
        }
    }

    /**
     * Returns a value of boolean.
     */
    public boolean allowUpsrOverOnePlusOne() throws Exception {

        boolean result = false;
        try {
            result = ((Boolean) defAllowUpsrOverOnePlusOne.get()).booleanValue();
        } catch (UserException ex) {
            // A null info array is allowed: doException skips the key list and prints only the
            // attribute name.
            doException(defAllowUpsrOverOnePlusOne.getAttributeName(), null, ex);
        }
        return result;
    }

    public void allowUpsrOverOnePlusOne(
        boolean value
        ) throws Exception {

        try {
            // A bare Boolean, as DefAllowUpsrOverOnePlusOne.setValue casts it.
            defAllowUpsrOverOnePlusOne.set(new Boolean(value));
        } catch (UserException ex) {
            doException(defAllowUpsrOverOnePlusOne.getAttributeName(), null, ex);
        }
    }

    /**
     * Returns a value of eALSMode.
     */
    public eALSMode getDefAlsMode(
        eEqType eqType,
        eEqType portType
        ) throws Exception {
        eALSMode result = null;

        Object[] key = new Object[] {eqType, portType};
        try {
            // The remote eALSMode is returned as is; null would only come back from the remote
            // side.
            result = (eALSMode) defAlsMode.get(key);
        } catch (UserException ex) {
            doException(defAlsMode.getAttributeName(), key, ex);
        }
        return result;
    }

    public void setDefAlsMode(
        eEqType eqType,
        eEqType portType,
        eALSMode value
        ) throws Exception {

        Object[] key = new Object[] {eqType, portType, value};
        try {
            defAlsMode.set(key);
        } catch (UserException ex) {
            doException(defAlsMode.getAttributeName(), key, ex);
        }
    }

    /**
     * Returns a value of short.
     */
    public short getDefAlsRecoveryInterval(
        eEqType eqType, 
        eEqType portType
        ) throws Exception { 

        short result = 0;

        Object[] key = new Object[] {eqType, portType};
        try {
            result = ((Short) defAlsRecoveryInterval.get(key)).shortValue();
        } catch (UserException ex) {
            doException(defAlsRecoveryInterval.getAttributeName(), key, ex);
        }
        return result;
    }

    public void setDefAlsRecoveryInterval(
        eEqType eqType, 
        eEqType portType, 
        short value
        ) throws Exception {
        
        // Labelled in seconds so a failing set prints, for example, "30 seconds".
        AnnotatedShort annoValue = new AnnotatedShort("", value, "seconds");

        Object[] key = new Object[] {eqType, portType, annoValue};
        try {
            defAlsRecoveryInterval.set(key);
        } catch (UserException ex) {
            doException(defAlsRecoveryInterval.getAttributeName(), key, ex);
        }
    }

    /**
     * Returns a value of short.
     */
    public short getDefAlsRecoveryPulseWidth(
        eEqType eqType, 
        eEqType portType
        ) throws Exception { 

        short result = 0;

        Object[] key = new Object[] {eqType, portType};
        try {
            result = ((Short) defAlsRecoveryPulseWidth.get(key)).shortValue();
        } catch (UserException ex) {
            doException(defAlsRecoveryPulseWidth.getAttributeName(), key, ex);
        }
        return result;
    }

    public void setDefAlsRecoveryPulseWidth(
        eEqType eqType, 
        eEqType portType, 
        short value
        ) throws Exception {
        
        // Also labelled in seconds, for the pulse width.
        AnnotatedShort annoValue = new AnnotatedShort("", value, "seconds");

        Object[] key = new Object[] {eqType, portType, annoValue};
        try {
            defAlsRecoveryPulseWidth.set(key);
        } catch (UserException ex) {
            doException(defAlsRecoveryPulseWidth.getAttributeName(), key, ex);
        }
    }

    public void setDefPowerMonitor(
        sPwrMonVoltage value
        ) throws Exception {

        // Only the struct goes in; its own voltage_type field says which chassis voltage the
        // limits apply to.
        Object[] key = new Object[] {value};
        try {
            defPowerMonitor.set(key);
        } catch (UserException ex) {
            doException(defPowerMonitor.getAttributeName(), key, ex);
        }
    }

    public sPwrMonVoltage getDefPowerMonitor(
        eChassisVoltageType chassisVoltageType
        ) throws Exception {

        sPwrMonVoltage result = null;
            
        Object[] key = new Object[] {chassisVoltageType};
        try {
            // Keyed by voltage type; the chassis reference is resolved afresh inside the wrapper.
            result = (sPwrMonVoltage) defPowerMonitor.get(key);
        } catch (UserException ex) {
            doException(defPowerMonitor.getAttributeName(), key, ex);
        }
        return result;
    }

    /**
     * Returns a value of eCardOperMode.
     */
    public eCardOperMode getDefCardOperMode(
        eEqType eqType
        ) throws Exception {

        eCardOperMode result = null;

        try {
            // Passes eqType itself, not an array, because DefCardOperMode.getValue casts its
            // argument to eEqType.
            result = (eCardOperMode) defCardOperMode.get(eqType);
        } catch (UserException ex) {
            // The error text carries only the attribute name here; eqType is not listed.
            doException(defCardOperMode.getAttributeName(), new Object[] {}, ex);
        }
        return result;
    }

    public void setDefCardOperMode(
        eEqType eqType, 
        eCardOperMode value
        ) throws Exception {

        Object[] key = new Object[] {eqType, value};
        try {
            defCardOperMode.set(key);
        } catch (UserException ex) {
            doException(defCardOperMode.getAttributeName(), key, ex);
        }
    }

    /**
     * Returns a value of ePortToVtMappingMode.
     */
    public ePortToVtMappingMode getDefPortToVtMappingMode(
        eEqType eqType
        ) throws Exception {

        ePortToVtMappingMode result = null;

        try {
            // Bare eqType, for the same reason as the card operating mode getter.
            result = (ePortToVtMappingMode) defPortToVtMappingMode.get(eqType);
        } catch (UserException ex) {
            doException(defPortToVtMappingMode.getAttributeName(), new Object[] {}, ex);
        }
        return result;
    }

    public void setDefPortToVtMappingMode(
        eEqType eqType, 
        ePortToVtMappingMode value
        ) throws Exception {

        Object[] key = new Object[] {eqType, value};
        try {
            defPortToVtMappingMode.set(key);
        } catch (UserException ex) {
            doException(defPortToVtMappingMode.getAttributeName(), key, ex);
        }
    }

    /**
     * Returns a value of eEqType.
     */
    public eEqType getDefPluggableEqType(
        eEqType eqType,
        eEqType portType
        ) throws Exception {
        eEqType result = null;

        Object[] key = new Object[] {eqType, portType};
        try {
            // [card type, port type]; the pluggable type comes back as an eEqType.
            result = (eEqType) defPluggableEqType.get(key);
        } catch (UserException ex) {
            doException(defPluggableEqType.getAttributeName(), key, ex);
        }
        return result;
    }

    public void setDefPluggableEqType(
        eEqType eqType,
        eEqType portType,
        eEqType value
        ) throws Exception {

        Object[] key = new Object[] {eqType, portType, value};
        try {
            defPluggableEqType.set(key);
        } catch (UserException ex) {
            doException(defPluggableEqType.getAttributeName(), key, ex);
        }
    }

    /**
     * Returns a value of boolean.
     */
    public boolean getDefDs1RetimingEnabled(
        eEqType eqType, 
        eEqType portType
        ) throws Exception {

        boolean result = false; 
        Object[] key = new Object[] {eqType, portType};
        try {
            result = ((Boolean) defDs1RetimingEnabled.get(key)).booleanValue();
        } catch (UserException ex) {
            doException(defDs1RetimingEnabled.getAttributeName(), key, ex);
        }
        return result;
    }

    public void setDefDs1RetimingEnabled(
        eEqType eqType, 
        eEqType portType, 
        boolean value
        ) throws Exception {
    
        // Wrapped so DefDs1RetimingEnabled.setValue's AnnotatedBoolean cast at index 2 succeeds.
        AnnotatedBoolean annoValue = new AnnotatedBoolean("Enabled", value, "");
            
        Object[] key = new Object[] {eqType, portType, annoValue};
        try {
            defDs1RetimingEnabled.set(key);
        } catch (UserException ex) {
            doException(defDs1RetimingEnabled.getAttributeName(), key, ex);
        }
    }

    /**
     * Returns a value of boolean.
     */
    public boolean getDefDs1AisvEnabled(
        eEqType eqType, 
        eEqType portType
        ) throws Exception {

        boolean result = false;
        Object[] key = new Object[] {eqType, portType};

        try {
            result = ((Boolean) defDs1AisvEnabled.get(key)).booleanValue();
        } catch (UserException ex) {
            doException(defDs1AisvEnabled.getAttributeName(), key, ex);
        }
        return result;
    }


    public void setDefDs1AisvEnabled(
        eEqType eqType, 
        eEqType portType, 
        boolean value
        ) throws Exception {

        // Same AnnotatedBoolean-at-index-2 layout for the DS1 AISV flag.
        AnnotatedBoolean annoValue = new AnnotatedBoolean("Enabled", value, "");
       
        Object[] key = new Object[] {eqType, portType, annoValue};
        try {
            defDs1AisvEnabled.set(key);
        } catch (UserException ex) {
            doException(defDs1AisvEnabled.getAttributeName(), key, ex);
        }
    }

    /**
     * Returns a value of boolean.
     */
    public boolean getDefDs1AisOnLofEnabled(
        eEqType eqType, 
        eEqType portType
        ) throws Exception {

        boolean result = false;
        
        Object[] key = new Object[] {eqType, portType};

        try {
            result = ((Boolean) defDs1AisOnLofEnabled.get(key)).booleanValue();
        } catch (UserException ex) {
            doException(defDs1AisOnLofEnabled.getAttributeName(), key, ex);
        }
        return result;
    }

    public void setDefDs1AisOnLofEnabled(
        eEqType eqType, 
        eEqType portType, 
        boolean value
        ) throws Exception {
         
        // Same layout for AIS on LOF.
        AnnotatedBoolean annoValue = new AnnotatedBoolean("Enabled", value, "");
        Object[] key = new Object[] {eqType, portType, annoValue};
        try {
            defDs1AisOnLofEnabled.set(key);
        } catch (UserException ex) {
            doException(defDs1AisOnLofEnabled.getAttributeName(), key, ex);
        }
    }


    /**
     * Returns a value of eDs1Mapping.
     */
    public eDs1Mapping getDefDs1Mapping(
        eEqType cardEqType, 
        eEqType portType
        ) throws Exception {

        Object[] key = new Object[] {cardEqType, portType};

        try {
            // Unlike most accessors, this one builds its own messages instead of calling
            // doException, so the error text has no attribute name.
            return (eDs1Mapping) defDs1Mapping.get(key);
        } catch (xUnsupportedOperation e) {
            throw new Exception("Unsupported operation");
        } catch (xNoSuchEquipment e) {
            throw new Exception("Invalid equipment");
        } catch (UserException e) {
            // Any other user exception is reported with both equipment names plus the exception's
            // string form.
            throw new Exception("getDefDs1Mapping: " +
                "cardEqType=" + eqType2Name(cardEqType) + ", " +
                "portType=" + eqType2Name(portType) + ", " +
                e);
        }
    }

    public void setDefDs1Mapping(
        eEqType cardEqType, 
        eEqType portEqType, 
        eDs1Mapping value
        ) throws Exception {

        Object[] key = new Object[] {cardEqType, portEqType, value};
        try {
            defDs1Mapping.set(key);
        } catch (xUnsupportedOperation e) {
            throw new Exception("Unsupported operation");
        } catch (xNoSuchEquipment e) {
            throw new Exception("Invalid equipment");
        } catch (UserException e) {
            throw new Exception("setDefDs1Mapping: " +
                "cardEqType=" + eqType2Name(cardEqType) + ", " +
                "portEqType=" + eqType2Name(portEqType) + ", " +
                e);
        }
    }

    /**
     * Returns a value of eSaBit.
     */
    public eSaBit getDefE1SaBit(
        eEqType cardEqType, 
        eEqType portType
        ) throws Exception {

        Object[] key = new Object[] {cardEqType, portType};
        try {
            // The getter has no xNoSuchEquipment branch, so that case falls to the UserException
            // branch and its text includes both equipment names.
            return (eSaBit) defE1SaBit.get(key);
        } catch (xUnsupportedOperation e) {
            throw new Exception("Unsupported operation");
        } catch (UserException e) {
            throw new Exception("getDefE1SaBit: " +
                "cardEqType=" + eqType2Name(cardEqType) + ", " +
                "portType=" + eqType2Name(portType) + ", " +
                e);
        }
    }

    public void setDefE1SaBit(
        eEqType cardEqType,
        eEqType portEqType,
        eSaBit value
        ) throws Exception {

        Object[] key = new Object[] {cardEqType, portEqType, value};

        try {
            // Set maps xUnsupportedOperation and xNoSuchEquipment to short fixed messages and
            // everything else to a message with both names.
            defE1SaBit.set(key);
        } catch (xUnsupportedOperation e) {
            throw new Exception("Unsupported operation");
        } catch (xNoSuchEquipment e) {
            throw new Exception("Invalid equipment");
        } catch (UserException e) {
            throw new Exception("setDefE1SaBit: " +
                "cardEqType=" + eqType2Name(cardEqType) + ", " +
                "portEqType=" + eqType2Name(portEqType) + ", " + 
                e);
        }
    }

    /**
     * ML2MapperEtherLineAdminInfo
     */
    public sML2MapperEtherLineAdminInfo getDefML2MapperEtherLineAdminInfo(
        eEqType cardEqType, 
        eEqType portType
        ) throws Exception {

        Object[] key = new Object[] {cardEqType, portType};
        try {
            // Returns the struct on success; the trailing null is not reached at run time because
            // doException throws.
            return (sML2MapperEtherLineAdminInfo) defML2MapperEtherLineAdminInfo.get(key);
        } catch (UserException e) {
            doException(defML2MapperEtherLineAdminInfo.getAttributeName(), key, e);
        }
        return null;
    }

    public void setDefML2MapperEtherLineAdminInfo(
        eEqType cardEqType,
        eEqType portEqType,
        sML2MapperEtherLineAdminInfo value
        ) throws Exception {

        Object[] key = new Object[] {cardEqType, portEqType, value};

        try {
            // Card type, port type, then the struct, as DefML2MapperEtherLineAdminInfo.setValue
            // reads them.
            defML2MapperEtherLineAdminInfo.set(key);
        } catch (UserException e) {
            doException(defML2MapperEtherLineAdminInfo.getAttributeName(), key, e);
        }
    }

    /**
     * CE1000EtherLineAdminInfo
     */
    public sCE1000EtherLineAdminInfo getDefCE1000EtherLineAdminInfo(
        eEqType cardEqType, 
        eEqType portType
        ) throws Exception {

        Object[] key = new Object[] {cardEqType, portType};
        try {
            // Same pattern as the ML2 mapper getter, with the CE1000 Ethernet line struct.
            return (sCE1000EtherLineAdminInfo) defCE1000EtherLineAdminInfo.get(key);
        } catch (UserException e) {
            doException(defCE1000EtherLineAdminInfo.getAttributeName(), key, e);
        }
        return null;
    }

    public void setDefCE1000EtherLineAdminInfo(
        eEqType cardEqType,
        eEqType portEqType,
        sCE1000EtherLineAdminInfo value
        ) throws Exception {

        Object[] key = new Object[] {cardEqType, portEqType, value};

        try {
            defCE1000EtherLineAdminInfo.set(key);
        } catch (UserException e) {
            doException(defCE1000EtherLineAdminInfo.getAttributeName(), key, e);
        }
    }

    /**
     * CE1000PosPortAdminInfo
     */
    public sML2PosPortAdminInfo getDefCE1000PosPortAdminInfo(
        eEqType cardEqType, 
        eEqType portType
        ) throws Exception {

        Object[] key = new Object[] {cardEqType, portType};
        try {
            // The CE1000 POS port default is typed sML2PosPortAdminInfo.
            return (sML2PosPortAdminInfo) defCE1000PosPortAdminInfo.get(key);
        } catch (UserException e) {
            doException(defCE1000PosPortAdminInfo.getAttributeName(), key, e);
        }
        return null;
    }

    public void setDefCE1000PosPortAdminInfo(
        eEqType cardEqType,
        eEqType portEqType,
        sML2PosPortAdminInfo value
        ) throws Exception {

        Object[] key = new Object[] {cardEqType, portEqType, value};
        try {
            defCE1000PosPortAdminInfo.set(key);
        } catch (UserException e) {
            doException(defCE1000PosPortAdminInfo.getAttributeName(), key, e);
        }
    }

    public boolean getDefLoopbackAis(
        eEqType cardEqType,
        eEqType portEqType,
        eLoopback lbType
        ) throws Exception {

        Object[] key = new Object[] {cardEqType, portEqType, lbType};
        try {
            // Three-slot key; the loopback type picks which default is read.
            return ((Boolean) defLoopbackAis.get(key)).booleanValue();
        } catch (UserException e) {
            doException(defLoopbackAis.getAttributeName(), key, e);
        }
        return false;
    }

    public void setDefLoopbackAis(
        eEqType cardEqType,
        eEqType portEqType,
        eLoopback lbType,
        boolean enabled
        ) throws Exception {

        AnnotatedBoolean annoEnabled = new AnnotatedBoolean("Enabled", enabled, "");
        // The flag goes last, at index 3, after the loopback type.
        Object[] key = new Object[] {cardEqType, portEqType, lbType, annoEnabled};

        try {
            defLoopbackAis.set(key);
        } catch (UserException e) {
            doException(defLoopbackAis.getAttributeName(), key, e);
        }
    }

 
    public boolean getDefIosConsolePortAccess(eEqType cardType) throws Exception {
      Object[] key = new Object[] {cardType};
      try {
        // Keyed by card type only.
        return ((Boolean) defIosConsolePortAccess.get(key)).booleanValue();
      } catch (UserException e) {
        doException(defIosConsolePortAccess.getAttributeName(), key, e);
      }
      return false;
    }

    public void setDefIosConsolePortAccess(eEqType cardType, boolean enabled) throws Exception {
      AnnotatedBoolean annoEnabled = new AnnotatedBoolean("Enabled", enabled, "");
      // Two-slot array with the AnnotatedBoolean at index 1, as DefIosConsolePortAccess.setValue
      // reads it.
      Object[] key = new Object[] {cardType, annoEnabled};

      try {
        defIosConsolePortAccess.set(key);
      } catch (UserException e) {
        doException(defIosConsolePortAccess.getAttributeName(), key, e);
      }
    }

    public boolean getDefIosRadiusRelayAccess(eEqType cardType) throws Exception {
      Object[] key = new Object[] {cardType};
      try {
        return ((Boolean) defIosRadiusRelayAccess.get(key)).booleanValue();
      } catch (UserException e) {
        doException(defIosRadiusRelayAccess.getAttributeName(), key, e);
      }
      return false;
    }

    public void setDefIosRadiusRelayAccess(eEqType cardType, boolean enabled) throws Exception {
      AnnotatedBoolean annoEnabled = new AnnotatedBoolean("Enabled", enabled, "");
      // Same two-slot layout for the RADIUS relay flag.
      Object[] key = new Object[] {cardType, annoEnabled};

      try {
        defIosRadiusRelayAccess.set(key);
      } catch (UserException e) {
        doException(defIosRadiusRelayAccess.getAttributeName(), key, e);
      }
    }

    // update and init methods

    public void updateLocal() {
        // Adds nothing to the base refresh; update calls it after marking the model changed.
        super.updateLocal();
    }

    /**
     * Only messages from a CmsObservable are acted on, and their transient data must be an
     * IObjectMessageInfo or the cast fails.
     */
    public void update(Observable observable, Object transientData) {
        if (observable instanceof CmsObservable) {
            IObjectMessageInfo info = (IObjectMessageInfo) transientData;
            int updateType = info.getUpdateType();
            switch (updateType) {
                case 0: {
                    db.info(getClass().getName() + "::update():" +
                        "    " +  "this DELETED");
                    // Update type 0 deletes this model, which disposes its cache, registry and
                    // OSI/TARP references.
                    delete();
                    break;
                }
                case 1: {
                    db.info(getClass().getName() + " update():" +
                        "    " +  "thisCHANGED");
                    // Type 1 marks the model changed before refreshing so observers are told.
                    setChanged();
                    updateLocal();
                    break;
                }
                case 2: {
                    db.info(getClass().getName() + " update():" +
                        "    " + "STRUCTURE CHANGED");
                    // Type 2 is only logged; nothing is refreshed.
                    break;
                }
                default: {
                    db.info(getClass().getName() + "update():" +
                        "    " +  "UNKNOWN NE UPDATE TYPE" + updateType);
                }
            }
        }
    }

    /**
     * Call once after construction and before the client-default or registry methods. Repeat calls
     * keep the existing cache and map but register with OSI and TARP again.
     */
    public void init() {
        super.init0();
        if (clientDefaultsCachedValues == null) {
            // Built lazily so a second init does not throw away cached client defaults.
            clientDefaultsCachedValues = new ClientDefaultsCachedValues(nmd, db);
        }
        if (nonCachedValues == null) {
            nonCachedValues = new HashMap();
        }
        // Fetched from the delegate on each init; both must be non-null because the registration
        // calls below dereference them.
        osiModel = nmd.getOsiModel();
        tarpModel = nmd.getTarpModel();
        // register with the osi and tarp models
        osiModel.registerWithDefaults(this);
        // TARP gets the same registration as OSI, so both models hold a reference back to this
        // one.
        tarpModel.registerWithDefaults(this);
    }
    /**
     * delete is just dispose; no remote default is changed.
     */
    public void delete() {
        dispose();
    }

	/**
	 * Clears and nulls the registry and client cache, and drops the OSI and TARP references,
	 * before the base class disposes. A later init would rebuild the map and cache.
	 */
	public void dispose()
	{
		if ( nonCachedValues != null )
			nonCachedValues.clear();
		nonCachedValues = null;

		if ( clientDefaultsCachedValues != null )
		{
			clientDefaultsCachedValues.clear();
			clientDefaultsCachedValues = null;
		}

		osiModel = null;
		tarpModel = null;

		super.dispose();
	}

	/**
	 * The base destroy runs first while db is still set; afterwards db is disposed and nulled, so
	 * no logging method here may run after destroy.
	 */
	public void destroy()
	{
		super.destroy();

		if ( db != null ) {
			db.dispose();
			db = null;
		}
	}

// refs stuff --
	protected General getDs123Ref()
	{
		// Each ref getter asks the delegate's IOR repository on every call rather than holding a
		// reference.
		return nmd.getIorRepository().getDs123Ref();
	}

	protected sellatix.cms.idl.SonetMedia.General getSonetRef()
	{
		return nmd.getIorRepository().getSonetRef();
	}

	protected sellatix.cms.idl.Dwdm.General getDwdmGenRef()
	{
		return nmd.getIorRepository().getDwdmCliRef();
	}

	protected Client getDwdmCliRef()
	{
		return nmd.getIorRepository().getDwdmCliRef();
	}

	protected Trunk getDwdmTrkRef()
	{
		return nmd.getIorRepository().getDwdmTrkRef();
	}

	private SonetFactory getSonetFactoryRef()
	{
		return nmd.getIorRepository().getSonetFactoryRef();
	}

	private sellatix.cms.idl.Node.General getNodeRef()
	{
		return nmd.getIorRepository().getNodeRef();
	}

	private Defaults getNodeDefaultsRef()
	{
		return nmd.getIorRepository().getNodeDefaultsRef();
	}

	private sellatix.cms.idl.If.General getIfRef()
	{
		return nmd.getIorRepository().getIfRef();
	}

	private sellatix.cms.idl.FCMedia.General getFCMediaRef()
	{
		return nmd.getIorRepository().getFCMediaRef();
	}

	private EntityTable getEntityTableRef()
	{
		return nmd.getIorRepository().getEntityTableRef();
	}

	private sellatix.cms.idl.EtherMedia.General getEtherMediaRef()
	{
		return nmd.getIorRepository().getEtherMediaRef();
	}

	private ChassisModule getChassisRef()
	{
		// Narrows the chassis entity's CORBA reference to ChassisModule on each call; the cast
		// requires getNcChassis to return an EntityModel.
		return ChassisModuleHelper.narrow( ((EntityModel)nmd.getNcChassis()).getEntityRef() );
	}

	/**
	 * Exposes the delegate under its INodeModel interface.
	 */
	public 	INodeModel getNodeModel()
	{
		return nmd;
	}

	/**
	 * Returns the TreeMap's values in ascending key order, except the entries keyed by
	 * NodeDefaults, CTC and shelf, which go last in that order. For example, keys A, CTC,
	 * NodeDefaults, Z, shelf give [A, Z, NodeDefaults, CTC, shelf].
	 */
	public static Object [] orderDefaultsLists(TreeMap rawOrdered)
	{
		Set keys = rawOrdered.keySet();
		Object sorted [] = new Object[keys.size()];

		int insertAt = 0;
		Object ndLots = null;
		Object ctcLots = null;
		Object shelfLots = null;

		Iterator iter = keys.iterator();
		while ( iter.hasNext() )
		{
			Object name = iter.next();
			// Keys are compared by reference (==) with the three literals rather than with equals.
			if ( name == "NodeDefaults" )
			{
				ndLots = rawOrdered.get(name);
			}
			else if ( name == "CTC" )
			{
				ctcLots = rawOrdered.get(name);
			}
			else if ( name == "shelf" )
			{
				shelfLots = rawOrdered.get(name);
			}
			else
			{
				// Ordinary entries fill from the front in key order; the held-back ones are
				// appended after the loop.
				sorted[insertAt++] = rawOrdered.get(name);
			}
		}

		// Each held-back entry is added only if present, so the array is full when all keys were
		// visited.
		if ( ndLots != null )
			sorted[insertAt++] = ndLots;

		if ( ctcLots != null )
			sorted[insertAt++] = ctcLots;

		if ( shelfLots != null )
			sorted[insertAt++] = shelfLots;

		return sorted;
	}

	/**
	 * Shorthand with no compound message; the four-argument form treats the empty string as no
	 * extra text.
	 */
	private void doException(String debugInfo, Object [] infoObjs, Exception e) throws Exception
	{
		doException(debugInfo, infoObjs, e, "");
	}

	/**
	 * Builds "name: key1, key2, ..." and then always throws. Every catch below ends in a throw, so
	 * callers' code after doException runs only when their try succeeded.
	 */
	private void doException(String debugInfo, Object [] infoObjs, Exception e, String compoundFaultMsg) throws Exception
	{
		StringBuffer buf = new StringBuffer(256);

// for now display the stack trace
		if ( db.isSevereEnabled() ) SDebug.printStackTrace(e);

		// Example: attribute X with keys [card, port, nearEnd:true] gives "X: <card name>, <port
		// name>, nearEnd: true".
		buf.append(debugInfo);
		// A null array gives just the attribute name, and an empty array gives the name with no
		// colon.
		if ( infoObjs != null )
			for ( int k = 0; k < infoObjs.length; k++ )
			{
				if ( k > 0 )
					buf.append(", ");
				else
					buf.append(": ");
				// Equipment types print by terminology name through eqType2Name; everything else
				// goes through obj2String(Object).
				if ( infoObjs[k] instanceof eEqType )
					buf.append(eqType2Name((eEqType)infoObjs[k]));
				else
					buf.append(obj2String(infoObjs[k]));
			}

		// Turns "text" into ": text " so it can follow a base message directly; empty stays empty.
		if ( compoundFaultMsg.length() > 0 )
		{
			compoundFaultMsg = ": " + compoundFaultMsg + " ";
		}

		try
		{
			// Rethrows e so the catch clauses below can select the message by its exact CORBA
			// exception type.
			throw e;
		}
		catch (sellatix.cms.idl.Node.xConfigError xConfigErr1)
		{
			throw new Exception(buf + ": Invalid node configuration" + compoundFaultMsg);
		}
		catch (sellatix.cms.idl.If.xConfigError xConfigErr2)
		{
			throw new Exception(buf + ": Invalid interface configuration" + compoundFaultMsg);
		}
		catch (sellatix.cms.idl.Common.xInvalidUpperBound inval)
		{
			throw new Exception(buf + ": Text cannot be longer than " + inval.upperBound + " characters");
		}
		catch (sellatix.cms.idl.Node.xNoSuchDefault xnsd)
		{
			throw new NoSuchDefault(buf + ": No such default" + compoundFaultMsg);
		}
		catch (sellatix.cms.idl.Equipment.xNoSuchEquipment xnse1)
		{
			throw new Exception(buf + ": Invalid equipment" + compoundFaultMsg);
		}
		catch (sellatix.cms.idl.Equipment.xNotSupportedOnEquipment xnse2)
		{
			throw new Exception(buf + ": Operation  not supported on equipment" + compoundFaultMsg);
		}
		catch (sellatix.cms.idl.OnsError.xProvisionError xmcpe)
		{
			// Provision errors keep their original exception and the node's platform in an
			// EMCProvisionError instead of a plain Exception.
			throw new EMCProvisionError(xmcpe, buf + compoundFaultMsg, nmd.getPlatform());
		}
// power monitoring
		catch (sellatix.cms.idl.Node.xPwrMonOrderError xorder)
		{
			throw new Exception(buf + ": Power monitor ordering error." );
		}
		catch (sellatix.cms.idl.Node.xPwrMonInvalidHi xhi)
		{
			throw new Exception(buf + ": Change extremely high threshold instead of high threshold.");
		}
		catch (sellatix.cms.idl.Node.xPwrMonInvalidLo xlo)
		{
			throw new Exception(buf + ": Change extremely low threshold instead of low threshold.");
		}
		catch (sellatix.cms.idl.Node.xPwrMonInvalidInc xinc)
		{
			throw new Exception(buf + ": Invalid increment.");
		}
		catch (sellatix.cms.idl.Node.xPwrMonSavLimits xlimit)
		{
			throw new Exception(buf + ": Value out of range.");
		}
		catch (sellatix.cms.idl.Node.xInvalidOperation xerr1)
		{
			throw new Exception(buf + ": Unsupported node operation" + compoundFaultMsg);
		}
		catch (sellatix.cms.idl.If.xInvalidState xerr2)
		{
			throw new Exception(buf + "Invalid configuration" + compoundFaultMsg);
		}
		catch (sellatix.cms.idl.If.xUnsupportedOperation xerr3)
		{
			throw new Exception(buf + ": Unsupported interface operation" + compoundFaultMsg);
		}
		catch (sellatix.cms.idl.Equipment.xUnsupportedOperMode xerr4)
		{
			throw new Exception(buf + ": Unsupported card operating mode" + compoundFaultMsg);
		}
		catch (org.omg.CORBA.UserException xue)
		{
			// Any CORBA user exception not matched above gets a generic message with its
			// pretty-printed form.
			throw new Exception(buf + ": Provision error: unexpected exception" + " (" + AnnotatedException.prettyString(xue) + ")");
		}
		catch (Exception e0)
		{
			// Non-CORBA exceptions, as from getDefDescription, end here with the same generic
			// wording.
			throw new Exception(buf + ": Provision error: unexpected exception" + " (" + AnnotatedException.prettyString(e0) + ")");
		}
	}

	/**
	 * Maps interval codes 0 to 3 to short labels; any other code gives an empty string.
	 */
	private String obj2String(eIntervalType obj)
	{
		String str = "";

		switch (obj.value())
		{
			case 0:
				str = "15min";
				break;

			case 1:
				str = "1day";
				break;

			case 2:
				str = "1min";
				break;

			case 3:
				str = "1hour";
				break;
		}

		return str;
	}

	/**
	 * Threshold type 0 or 1 gives the same labels as the interval types; other codes give an empty
	 * string.
	 */
	private String objString(eThresholdType obj)
	{
		String str = "";

		switch (obj.value())
		{
			case 0:
				str = "15min";
				break;
			case 1:
				str = "1day";
				break;
		}

		return str;
	}

	/**
	 * Monitor-type codes 0 to 3 become section, path and the two tandem-connection names; other
	 * codes give an empty string.
	 */
	private String obj2String(eMonitorType obj)
	{
		String str = "";

		switch ( obj.value() )
		{
			case 0:
				str = "section";
				break;
			case 1:
				str = "path";
				break;
			case 2:
				str = "tandemConnection1";
				break;
			case 3:
				str = "tandemConnection2";
				break;
		}

		return str;
	}

	/**
	 * FEC mode codes 0 to 2 become Disabled, Standard and Enhanced; others give an empty string.
	 */
	private String obj2String(eDwdmFecMode obj)
	{
		String str = "";

		switch ( obj.value() )
		{
			case 0:
				str = "Disabled";
				break;
			case 1:
				str = "Standard";
				break;
			case 2:
				str = "Enhanced";
				break;
		}

		return str;
	}

	/**
	 * Line type 0 is client and 1 is trunk; anything else keeps the "Unknown line type" text.
	 */
	private String obj2String(eDwdmLineType obj)
	{
		String str = "Unknown line type";

		switch ( obj.value() )
		{
			case 0:
				str = "client";
				break;

			case 1:
				str = "trunk";
				break;
		}

		return str;
	}

	/**
	 * Code 4 has no case, so it falls to default and keeps "Unknown media type", as any unlisted
	 * code does.
	 */
	private String obj2String(eFCMediaType obj)
	{
		String str = "Unknown media type";

		switch ( obj.value() )
		{
			case 0:
				str = "Fibre Channel - 1 Gbps ISL";
				break;

			case 1:
				str = "Fibre Channel - 2 Gbps ISL";
				break;

			case 2:
				str = "FICON - 1 Gbps ISL";
				break;

			case 3:
				str = "FICON - 2 Gbps ISL";
				break;

			case 5:
				str = "Undefined";
				break;

			default:
				break;
		}

		return str;
	}

	/**
	 * Example: a 48V record prints as "48V LWBATVG: <low> Vdc HIBATVG: <high> Vdc" and so on for
	 * the two extreme limits.
	 */
	private String obj2String(sPwrMonVoltage obj)
	{
		StringBuffer buf = new StringBuffer();

		buf.append(chassisVoltageType2String(obj.voltage_type)).append(" ");
		buf.append(new AnnotatedLong("LWBATVG", obj.low_voltage, "Vdc")).append(" ");
		buf.append(new AnnotatedLong("HIBATVG", obj.high_voltage, "Vdc")).append(" ");
		buf.append(new AnnotatedLong("ELWBATVG", obj.ex_low_voltage, "Vdc")).append(" ");
		buf.append(new AnnotatedLong("EHIBATVG", obj.ex_high_voltage, "Vdc"));

		return buf.toString();
	}

	/**
	 * Codes 3 and 6 both print ESCON; unlisted codes keep the "Unknown operating mode" text.
	 */
	private String obj2String(eCardOperMode obj)
	{
		String str = "Unknown operating mode";

		switch (obj.value())
		{
			case 0:
				str = "UNDEFINED";
				break;
			case 1:
				str = "FC_GE";
				break;
			case 2:
				str = "MIXED";
				break;
			case 3:
				str = "ESCON";
				break;
			case 4:
				str = "Fibre Channel Line Rate";
				break;
			case 5:
				str = "Fibre Channel/FICON Enhanced";
				break;
			case 6:
				str = "ESCON";
				break;
			case 7:
				str = "HDLC";
				break;
			case 8:
				str = "GFP_F";
				break;
			case 9:
				str = "MAPPER";
				break;
			case 10:
				str = "L2L3";
				break;
			case 11:
				str = "DS1 Only";
				break;
			case 12:
				str = "E1 Only";
				break;
			case 17:
				str = "RPR 802.17";
				break;
		}

		return str;
	}

	/**
	 * Dispatch point for doException's info entries. Each listed type goes to its own formatter,
	 * and the order of the instanceof tests decides which one applies.
	 */
	private String obj2String(Object obj)
	{
		String str = null;

		if (obj instanceof eIntervalType) {
			str = obj2String((eIntervalType) obj);
		}
		else if (obj instanceof eThresholdType) {
			str = objString((eThresholdType) obj);
		}
		else if (obj instanceof eDataRate) {
			str = "PayloadDataType=" + ((eDataRate) obj).value();
		}
		else if (obj instanceof eMonitorType) {
			str = obj2String((eMonitorType) obj);
		}
		else if (obj instanceof eDwdmFecMode) {
			str = obj2String((eDwdmFecMode) obj);
		}
		else if (obj instanceof eCardOperMode) {
			str = obj2String((eCardOperMode) obj);
		}
		else if (obj instanceof sConfig) {
			str = obj2String((sConfig) obj);
		}
		else if (obj instanceof sLineSyncConfig) {
			str = obj2String((sLineSyncConfig) obj);
		}
		else if (obj instanceof sFCLineAdminInfo) {
			str = obj2String((sFCLineAdminInfo) obj);
		}
		else if (obj instanceof sPwrMonVoltage) {
			str = obj2String((sPwrMonVoltage) obj);
		}
		else if (obj instanceof AnnotatedBoolean || obj
				instanceof AnnotatedShort || obj instanceof AnnotatedInteger || obj instanceof Boolean || obj instanceof Short || obj
				instanceof Integer || obj instanceof String) {
			// Annotated wrappers, boxed primitives and strings print through toString, so labels
			// and units appear as built by the accessors.
			str = obj.toString();
		}
		else {
			// Any other type is logged at severe and shown only by its class name.
			db.severe("Unhandled " + obj.getClass().getName());
			str = "data for " + obj.getClass().getName();
		}

		return str;
	}

	/**
	 * Prints each enum field as its numeric code with a label, for example "Clock Source: 1, Line
	 * Type: 0, ...".
	 */
	private String obj2String(sConfig obj)
	{
		StringBuffer buf = new StringBuffer();

		buf.append(new AnnotatedInteger("Clock Source", obj.clockSource.value())).append(", ");
		buf.append(new AnnotatedInteger("Line Type", obj.lineType.value())).append(", ");
		buf.append(new AnnotatedInteger("Line Coding", obj.lineCoding.value())).append(", ");
		buf.append(new AnnotatedInteger("Signal Mode", obj.signalMode.value())).append(", ");
		buf.append(new AnnotatedInteger("Line Length", obj.lineLength)).append(", ");
		buf.append(new AnnotatedInteger("FDL Mode Mask", obj.fdlModeMask));

		return buf.toString();
	}

	/**
	 * The media type goes through the eFCMediaType formatter; the other fields print as labelled
	 * booleans and shorts.
	 */
	private String obj2String(sFCLineAdminInfo obj)
	{
		StringBuffer buf = new StringBuffer();

		buf.append(obj2String(obj.portMediaType)).append(", ");
		buf.append(new AnnotatedBoolean("LinkRecovery", obj.portLinkRecovery)).append(", ");
		buf.append(new AnnotatedBoolean("DistanceExtension", obj.portDistanceExtension)).append(", ");
		buf.append(new AnnotatedBoolean("AutoDetect", obj.creditAutoDetect)).append(", ");
		buf.append(new AnnotatedShort("NumCredits", obj.numCredits)).append(", ");
		buf.append(new AnnotatedShort("MaxFrameSize", obj.maxFrameSize)).append(", ");
		buf.append(new AnnotatedBoolean("AutoadjustGFPBufferThreshold", obj.gfpBufferAutoThreshold)).append(", ");
		buf.append(new AnnotatedShort("NumGFPBuffers", obj.gfpNumBuffers)).append(", ");
		buf.append(new AnnotatedBoolean("IngressIdleFiltering", obj.ingressFiltering));

		return buf.toString();
	}

	/**
	 * The admin SSM prints as its numeric code labelled "Quality Level".
	 */
	private String obj2String(sLineSyncConfig obj)
	{
		StringBuffer buf = new StringBuffer();

		buf.append(new AnnotatedBoolean("Provides sync from card", obj.providesSyncFromCard)).append(", ");
		buf.append(new AnnotatedBoolean("Sync message In", obj.syncMessageIn)).append(", ");
		buf.append(new AnnotatedBoolean("Send Do Not Use", obj.sendDoNotUse)).append(", ");
		buf.append(new AnnotatedInteger("Quality Level", obj.adminSSM.value(), "")).append(", ");
		buf.append(new AnnotatedBoolean("Send Do Not Use FF", obj.sendDoNotUseFF));

		return buf.toString();
	}

	/**
	 * Voltage codes 1 and 2 print as 48V and 60V; any other code prints "Unknown Voltage".
	 */
	private String chassisVoltageType2String(eChassisVoltageType obj)
	{
		String str = "Unknown Voltage";

		switch (obj.value())
		{
			case 1:
				str = "48V";
				break;
			case 2:
				str = "60V";
				break;
		}
		return str;
	}

	/**
	 * Falls back to "unknown equipment: N", with N the raw code, when the terminology lookup
	 * throws.
	 */
	public String eqType2Name(eEqType type)
	{
		int value = type.value();

		try
		{
			return EntityModel.eqType2Name(nmd.getTDMTerminology(), value);
		}
		catch (Exception e)
		{}

		return "unknown equipment: " + String.valueOf(value);
	}

	/**
	 * Base for the labelled wrappers: a value with an optional prefix and postfix, used for remote
	 * arguments and for error text.
	 */
	private abstract class AnnotatedType
	{
		protected String prefix;
		protected Object value;
		protected String postfix;

		AnnotatedType(String prefix, Object value, String postfix)
		{
			// Null prefix or postfix becomes empty, so toString never prints the word null for
			// them.
			this.prefix = prefix == null ? "" : prefix;
			this.value = value;
			this.postfix = postfix == null ? "" : postfix;
		}

		/**
		 * Format is "prefix: value postfix". An empty prefix drops the colon and an empty postfix
		 * drops the space, so ("LBO", 5, "feet") gives "LBO: 5 feet".
		 */
		public String toString()
		{
			StringBuffer buf = new StringBuffer();

			buf.append( (prefix == null || prefix.length() == 0) ? "" : prefix + ": " );
			buf.append(value);
			buf.append( (postfix == null || postfix.length() == 0) ? "" : " " + postfix );

			return buf.toString();
		}
	}

	/**
	 * Long variant, used only to print power-monitor voltages in Vdc.
	 */
	private class AnnotatedLong extends AnnotatedType
	{
		AnnotatedLong(String prefix, long value, String postfix)
		{
			super(prefix, new Long(value), postfix);
		}

		public long longValue()
		{
			return ((Long)value).longValue();
		}
	}

	/**
	 * Keyed by the value's attribute name, so adding a second value with the same name replaces
	 * the first.
	 */
	public void addNonCachedValue(NonCachedValue ncv)
	{
		if (nonCachedValues != null && ncv != null)
		{
			db.fine("Adding " + ncv.getAttributeName());
			nonCachedValues.put(ncv.getAttributeName(), ncv);
		}
		else
			db.severe("Unconstructed nonCachedValues map or value");
	}

	/**
	 * Returns null, with a severe log, both when the name is unknown and when init has not built
	 * the map.
	 */
	protected NonCachedValue getNonCachedValue(String nonCachedValueAttributeName)
	{
		NonCachedValue ncv = null;
		if (nonCachedValues != null)
		{
			ncv = (NonCachedValue) nonCachedValues.get(nonCachedValueAttributeName);
			if (ncv == null)
				db.severe("Unknown nonCachedValueAttributeName " + nonCachedValueAttributeName);
		}
		else
			db.severe("Unconstructed nonCachedValues map or value");
		return ncv;
	}

	/**
	 * Removes by the value's attribute name, so any value registered under that name is dropped.
	 */
	public void removeNonCachedValue(NonCachedValue ncv)
	{
		if (nonCachedValues != null && ncv != null)
		{
			db.fine("Removing " + ncv.getAttributeName());
			nonCachedValues.remove(ncv.getAttributeName());
		}
		else
			db.severe("Unconstructed nonCachedValues map or value");
	}
  }
