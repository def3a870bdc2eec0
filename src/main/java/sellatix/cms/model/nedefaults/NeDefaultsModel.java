package sellatix.cms.model.nedefaults;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.idl.Ds123Media.sConfig;
import sellatix.cms.idl.Ds123Media.sNetworkPmPathThresholds;
import sellatix.cms.idl.Ds123Media.sThresholds;
import sellatix.cms.idl.Ds123Media.sThresholdsHolder;
import sellatix.cms.idl.Dwdm.eDataRate;
import sellatix.cms.idl.Dwdm.s8B10BPmThresholds;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.If.eALSMode;
import sellatix.cms.idl.If.xAlsConfigError;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xInvalidSoakTime;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.model.Model;
import sellatix.cms.model.ModelSingletonCollection;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.NonCachedValue;
import sellatix.cms.model.OsiModel;
import sellatix.cms.model.TarpModel;
import java.util.Map;

import org.omg.CORBA.UserException;

/**
 * Node defaults model. Its nested adapters read and write default settings
 * for equipment types through the interface and service references.
 */
public abstract class NeDefaultsModel extends Model {
    
    private Map nonCachedValues;
    private static ModelSingletonCollection neDefaultsModelSingletons;
    
    private ClientDefaultsCachedValues clientDefaultsCachedValues;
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
    
    private DefDs1RetimingEnabled defDs1RetimingEnabled;
    private DefDs1AisvEnabled defDs1AisvEnabled;
    private DefDs1AisOnLofEnabled defDs1AisOnLofEnabled;

    private DefML2MapperEtherLineAdminInfo defML2MapperEtherLineAdminInfo;
    private DefCE1000EtherLineAdminInfo defCE1000EtherLineAdminInfo;
    private DefCE1000PosPortAdminInfo defCE1000PosPortAdminInfo;
    
    private DefLoopbackAis defLoopbackAis;
    private DefIosConsolePortAccess defIosConsolePortAccess;
    private DefIosRadiusRelayAccess defIosRadiusRelayAccess;
    
    // node model delegate this model belongs to
    protected NodeModelDelegate nmd;
    
    // models holding the OSI and TARP configuration
    protected OsiModel osiModel;
    protected TarpModel tarpModel;
  
    
    private class DefConfig extends NonCachedValue {
        
        public DefConfig(NodeModelDelegate nodeModelDelegate) {
            super(nodeModelDelegate);
        }

        /**
         * The discriminator is an Object[] whose slots are cast by position: two eEqType values
         * first, in the order the service call takes them. A shorter array fails with
         * ArrayIndexOutOfBoundsException, a wrong type with ClassCastException.
         */
        protected Object getValue(Object discriminator) throws xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) discriminator;
            return getDs123Ref().getDefaultConfig((eEqType) params[0], (eEqType) params[1]);           
        }

        /**
         * The new value packs the same two eEqType keys as the read, followed by the sConfig to
         * store in slot 2.
         */
        protected void setValue(Object newValue) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) newValue;
            getDs123Ref().changeDefaultConfig((eEqType) params[0], (eEqType) params[1], (sConfig) params[2]);
        }
    }
    
    private class DefInhibitLpbk extends NonCachedValue {
        
        public DefInhibitLpbk(NodeModelDelegate nodeModelDelegate) {
            super(nodeModelDelegate);
        }

        protected Object getValue(Object discriminator) throws xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) discriminator;
            // The primitive result is boxed so it fits the Object return type of getValue.
            return new Boolean(getDs123Ref().getDefaultInhibitLpbk((eEqType) params[0], (eEqType) params[1]));           
        }

        protected void setValue(Object newValue) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) newValue;
            // Slot 2 must be an AnnotatedBoolean, not a plain Boolean, because it is cast and
            // unwrapped with booleanValue() before the call.
            getDs123Ref().setDefaultInhibitLpbk((eEqType) params[0], (eEqType) params[1], ((AnnotatedBoolean) params[2]).booleanValue());
        }
    }

    private class DefPmThr extends NonCachedValue {
        
        public DefPmThr(NodeModelDelegate nodeModelDelegate) {
            super(nodeModelDelegate);
        }

        /**
         * Slots 0 and 1 are eEqType, slot 2 an AnnotatedBoolean flag unwrapped to a boolean, slot
         * 3 the eThresholdType selecting which threshold set is read.
         */
        protected Object getValue(Object discriminator) throws xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) discriminator;
            return getDs123Ref().getDefaultPmThresholds((eEqType) params[0], (eEqType) params[1], ((AnnotatedBoolean) params[2]).booleanValue(), (eThresholdType) params[3]);           
        }

        /**
         * The write array repeats the four read keys in the same order and adds the sThresholds to
         * store as slot 4, five elements in all.
         */
        protected void setValue(Object newValue) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) newValue;
            getDs123Ref().setDefaultPmThresholds((eEqType) params[0], (eEqType) params[1], ((AnnotatedBoolean) params[2]).booleanValue(), (eThresholdType) params[3], (sThresholds) params[4]);
        }
    }
    
    private class Def8B10BPmThr extends NonCachedValue {
        
        public Def8B10BPmThr(NodeModelDelegate nodeModelDelegate) {
            super(nodeModelDelegate);
        }

        /**
         * Unlike the DS1/DS3 threshold adapters this one goes through the DWDM reference and is
         * keyed by data rate and interval type instead of a flag and threshold type.
         */
        protected Object getValue(Object discriminator) throws xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) discriminator;
            return getDwdmGenRef().getDefault8B10BPmThresholds((eEqType) params[0], (eEqType) params[1], (eDataRate) params[2], (eIntervalType) params[3]);           
        }

        /**
         * Slot 4 carries the s8B10BPmThresholds; slots 0 to 3 must match the keys used for
         * reading.
         */
        protected void setValue(Object newValue) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) newValue;
            getDwdmGenRef().setDefault8B10BPmThresholds((eEqType) params[0], (eEqType) params[1], (eDataRate) params[2], (eIntervalType) params[3], (s8B10BPmThresholds) params[4]);
        }
    }
    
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

        /**
         * The DS3XM call returns two threshold sets through holders instead of a return value, so
         * both holders must exist before the call.
         */
        protected Object getValue(Object discriminator) throws xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) discriminator;
            sThresholdsHolder tc5mHolder = new sThresholdsHolder();
            sThresholdsHolder td1dHolder = new sThresholdsHolder();
            getDs123Ref().getDefaultPmPathThresholdsDS3XM((eEqType) params[0], (eEqType) params[1], ((AnnotatedBoolean) params[2]).booleanValue(), (eThresholdType) params[3], tc5mHolder, td1dHolder);           
            // The result is a two-element array with the holder filled first at index 0 and the
            // second at index 1; callers must read it in that order.
            return new sThresholds[] {tc5mHolder.value, td1dHolder.value};
        }

        /**
         * The write needs six slots: the four keys, then the two sThresholds in the same order as
         * the array returned by getValue.
         */
        protected void setValue(Object newValue) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) newValue;
            getDs123Ref().setDefaultPmPathThresholdsDS3XM((eEqType) params[0], (eEqType) params[1], ((AnnotatedBoolean) params[2]).booleanValue(), 
                                               (eThresholdType) params[3], (sThresholds) params[4], (sThresholds) params[5]);
        }
    }
    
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
    
    private class DefNetworkPmPathThr extends NonCachedValue {
        
        public DefNetworkPmPathThr(NodeModelDelegate nodeModelDelegate) {
            super(nodeModelDelegate);
        }

        /**
         * This adapter is keyed by a single eEqType followed by an eThresholdType, so its arrays
         * are shorter than the path threshold adapters that take two equipment types.
         */
        protected Object getValue(Object discriminator) throws xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) discriminator;
            return getDs123Ref().getDefaultNetworkPmPathThresholds((eEqType) params[0], (eThresholdType) params[1]);           
        }

        /**
         * Slot 2 must be an sNetworkPmPathThresholds, a different type from the sThresholds used
         * by the other threshold adapters.
         */
        protected void setValue(Object newValue) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) newValue;
            getDs123Ref().setDefaultNetworkPmPathThresholds((eEqType) params[0], (eThresholdType) params[1], (sNetworkPmPathThresholds) params[2]);
        }
    }
    
    private class DefLineBuildout extends NonCachedValue {
        
        public DefLineBuildout(NodeModelDelegate nodeModelDelegate) {
            super(nodeModelDelegate);
        }

        protected Object getValue(Object discriminator) throws xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) discriminator;
            // The line buildout is returned boxed as an Integer, while writes expect an
            // AnnotatedInteger in slot 2.
            return new Integer(getSonetRef().getDefaultLineBuildout((eEqType) params[0], (eEqType) params[1]));           
        }

        protected void setValue(Object newValue) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) newValue;
            getSonetRef().setDefaultLineBuildout((eEqType) params[0], (eEqType) params[1], ((AnnotatedInteger) params[2]).intValue());
        }
    }
    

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
    
    private class DefDeclareSfBerLevel extends NonCachedValue {
        
        public DefDeclareSfBerLevel(NodeModelDelegate nodeModelDelegate) {
            super(nodeModelDelegate);
        }

        protected Object getValue(Object discriminator) throws xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) discriminator;
            // SF BER levels are shorts: reads return a Short and writes need an AnnotatedShort in
            // slot 2, which is narrowed with shortValue().
            return new Short(getSonetRef().getDefaultLineDeclareSfBerLevel((eEqType) params[0], (eEqType) params[1]));           
        }

        protected void setValue(Object newValue) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) newValue;
            getSonetRef().setDefaultLineDeclareSfBerLevel((eEqType) params[0], (eEqType) params[1], ((AnnotatedShort) params[2]).shortValue());
        }
    }
    
    private class DefDeclareDSnSfBerLevel extends NonCachedValue {
        
        public DefDeclareDSnSfBerLevel(NodeModelDelegate nodeModelDelegate) {
            super(nodeModelDelegate);
        }

        /**
         * Same shape as DefDeclareSfBerLevel but served by the DS1/DS3 reference instead of the
         * SONET reference.
         */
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
     * Node-wide setting with no discriminator: the value is not keyed by equipment type, so
     * getValue takes no argument and setValue receives the bare AnnotatedBoolean, not an array.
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
     * Node-wide like DefAisvOnSdp: the new value itself is the AnnotatedShort, with no key array
     * around it.
     */
    class DefAisvOnSdpBerLevel extends NonCachedValue
      {
      public DefAisvOnSdpBerLevel(final NodeModelDelegate nodeModelDelegate) { super(nodeModelDelegate); }
      protected void setValue(final Object newValue) throws UserException        
          { getNodeRef().setDefaultAisvOnSdpBerLevel(((AnnotatedShort) newValue).shortValue()); }

      protected Object getValue() throws UserException
        { return new Short(getNodeRef().getDefaultAisvOnSdpBerLevel()); }
      }
    
    private class DefAdminState extends NonCachedValue {
        
        public DefAdminState(NodeModelDelegate nodeModelDelegate) {
            super(nodeModelDelegate);
        }

        /**
         * Reads yield an eAdminState enum object directly, so no boxing is needed here.
         */
        protected Object getValue(Object discriminator) throws UserException {
            Object [] params = (Object []) discriminator;
            return getIfRef().getDefaultAdminState((eEqType) params[0], (eEqType) params[1]);           
        }

        /**
         * Slot 2 holds the eAdminState to apply to the equipment-type pair in slots 0 and 1.
         */
        protected void setValue(Object newValue) throws UserException {
            Object [] params = (Object []) newValue;
            getIfRef().setDefaultAdminState((eEqType) params[0], (eEqType) params[1], (eAdminState) params[2]);
        }
    }
    
    private class DefAlsMode extends NonCachedValue {
        
        public DefAlsMode(NodeModelDelegate nodeModelDelegate) {
            super(nodeModelDelegate);
        }

        /**
         * The result is the eALSMode object from the interface reference, returned without
         * conversion.
         */
        protected Object getValue(Object discriminator) throws xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) discriminator;
            return getIfRef().getDefaultALSMode((eEqType) params[0], (eEqType) params[1]);           
        }

        protected void setValue(Object newValue) throws UserException {
            Object [] params = (Object []) newValue;
            getIfRef().setDefaultALSMode((eEqType) params[0], (eEqType) params[1], (eALSMode) params[2]);
        }
    }
    
    private class DefAlsRecoveryInterval extends NonCachedValue {
        
        public DefAlsRecoveryInterval(NodeModelDelegate nodeModelDelegate) {
            super(nodeModelDelegate);
        }

        protected Object getValue(Object discriminator) throws xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) discriminator;
            return new Short(getIfRef().getDefaultALSRecoveryInterval((eEqType) params[0], (eEqType) params[1]));           
        }

        /**
         * Writes may fail with xAlsConfigError from the interface call, which is declared here so
         * it reaches the caller unchanged.
         */
        protected void setValue(Object newValue) throws xAlsConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) newValue;
            getIfRef().setDefaultALSRecoveryInterval((eEqType) params[0], (eEqType) params[1], ((AnnotatedShort) params[2]).shortValue());
        }
    }
    
    private class DefAlsRecoveryPulseWidth extends NonCachedValue {
        
        public DefAlsRecoveryPulseWidth(NodeModelDelegate nodeModelDelegate) {
            super(nodeModelDelegate);
        }

        protected Object getValue(Object discriminator) throws xUnsupportedOperation, xNoSuchEquipment {
            Object [] params = (Object []) discriminator;
            return new Short(getIfRef().getDefaultALSRecoveryPulseWidth((eEqType) params[0], (eEqType) params[1]));           
        }

        /**
         * Besides ALS configuration errors this write declares xInvalidSoakTime, so an
         * out-of-range pulse width can surface under that exception.
         */
        protected void setValue(Object newValue) throws xInvalidSoakTime, xUnsupportedOperation, xAlsConfigError,  xNoSuchEquipment {
            Object [] params = (Object []) newValue;
            getIfRef().setDefaultALSRecoveryPulseWidth((eEqType) params[0], (eEqType) params[1], ((AnnotatedShort) params[2]).shortValue());
        }
    }   
    
    private class DefAinsSoakTime extends NonCachedValue {
        
        public DefAinsSoakTime(NodeModelDelegate nodeModelDelegate) {
            super(nodeModelDelegate);
        }

        /**
         * The soak time is returned as a Short; the write side expects the new value as an
         * AnnotatedShort in slot 2.
         */
        protected Object getValue(Object discriminator) throws UserException {
            Object [] params = (Object []) discriminator;
            return new Short(getIfRef().getDefaultAinsSoakTime((eEqType) params[0], (eEqType) params[1]));           
        }

        protected void setValue(Object newValue) throws UserException {
            Object [] params = (Object []) newValue;
            getIfRef().setDefaultAinsSoakTime((eEqType) params[0], (eEqType) params[1], ((AnnotatedShort) params[2]).shortValue());
        }
    }
    
  }
