package sellatix.cms.model.nedefaults;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Ds123Media.eDs1Mapping;
import sellatix.cms.idl.Ds123Media.eSaBit;
import sellatix.cms.idl.Equipment.eCardOperMode;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.ePortToVtMappingMode;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.EtherMedia.sCE1000EtherLineAdminInfo;
import sellatix.cms.idl.EtherMedia.sML2MapperEtherLineAdminInfo;
import sellatix.cms.idl.EtherMedia.sML2PosPortAdminInfo;
import sellatix.cms.idl.If.eALSMode;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.Node.eChassisVoltageType;
import sellatix.cms.idl.Node.sPwrMonVoltage;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.Model;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OsiModel;
import sellatix.cms.model.TarpModel;
import sellatix.cms.model.event.IObjectMessageInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

import org.omg.CORBA.UserException;

public abstract class NeDefaultsModel extends Model {

    private Map nonCachedValues;
    private ClientDefaultsCachedValues clientDefaultsCachedValues;

    // default settings values
    private DefAdminState defAdminState;
    private DefAinsSoakTime defAinsSoakTime;
    private DefAisvOnSdp defAisvOnSdp;
    private DefAisvOnSdpBerLevel defAisvOnSdpBerLevel;
    private DefAlsMode defAlsMode;
    private DefAlsRecoveryInterval defAlsRecoveryInterval;
    private DefAlsRecoveryPulseWidth defAlsRecoveryPulseWidth;
    private DefAllowUpsrOverOnePlusOne defAllowUpsrOverOnePlusOne;
    private DefDs1Mapping defDs1Mapping;
    private DefE1SaBit defE1SaBit;
    private DefPowerMonitor defPowerMonitor;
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

    protected NodeModelDelegate nmd;
    protected OsiModel osiModel;
    protected TarpModel tarpModel;

    /**
     * A boolean value with a label and a unit annotation.
     */
    private class AnnotatedBoolean extends AnnotatedType {
        AnnotatedBoolean(String label, boolean flag, String units) {
            super(label, new Boolean(flag), units);
        }

        AnnotatedBoolean(String label, boolean flag) {
            this(label, flag, "");
        }

        public boolean booleanValue() {
            return ((Boolean) value).booleanValue();
        }
    }

    /**
     * A short value with a label and a unit annotation.
     */
    private class AnnotatedShort extends AnnotatedType {
        AnnotatedShort(String label, short number, String units) {
            super(label, new Short(number), units);
        }

        AnnotatedShort(String label, short number) {
            this(label, number, "");
        }

        public short shortValue() {
            return ((Short) value).shortValue();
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
        
        // Getters key on equipment type and port type. The matching setter adds the new value as a
        // third element, so a setter key is always the getter key plus the value.
        Object[] key = new Object[] {eqType, portType};
        // If the defaults lookup throws a UserException, doException handles it and, when it
        // returns, this fallback is what the caller gets. Without it the method would return no
        // value on failure.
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
        // A failed lookup returns 0 only if doException returns normally. A null from get is not
        // caught here and would throw on shortValue().
        short result = 0; 

        try {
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
            doException(defAllowUpsrOverOnePlusOne.getAttributeName(), null, ex);
        }
        return result;
    }

    public void allowUpsrOverOnePlusOne(
        boolean value
        ) throws Exception {

        try {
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
            result = (eCardOperMode) defCardOperMode.get(eqType);
        } catch (UserException ex) {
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
            return (eDs1Mapping) defDs1Mapping.get(key);
        } catch (xUnsupportedOperation e) {
            throw new Exception("Unsupported operation");
        } catch (xNoSuchEquipment e) {
            throw new Exception("Invalid equipment");
        } catch (UserException e) {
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
        return ((Boolean) defIosConsolePortAccess.get(key)).booleanValue();
      } catch (UserException e) {
        doException(defIosConsolePortAccess.getAttributeName(), key, e);
      }
      return false;
    }

    public void setDefIosConsolePortAccess(eEqType cardType, boolean enabled) throws Exception {
      AnnotatedBoolean annoEnabled = new AnnotatedBoolean("Enabled", enabled, "");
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
      Object[] key = new Object[] {cardType, annoEnabled};

      try {
        defIosRadiusRelayAccess.set(key);
      } catch (UserException e) {
        doException(defIosRadiusRelayAccess.getAttributeName(), key, e);
      }
    }

    // update and init methods

    public void updateLocal() {
        super.updateLocal();
    }

    public void update(Observable observable, Object transientData) {
        if (observable instanceof CmsObservable) {
            IObjectMessageInfo info = (IObjectMessageInfo) transientData;
            int updateType = info.getUpdateType();
            switch (updateType) {
                // Type 0 means this object was deleted, so the model disposes itself.
                case 0: {
                    db.info(getClass().getName() + "::update():" +
                        "    " +  "this DELETED");
                    delete();
                    break;
                }
                // Type 1 means the object changed. It is marked changed before updateLocal so
                // observers are told of the refresh.
                case 1: {
                    db.info(getClass().getName() + " update():" +
                        "    " +  "thisCHANGED");
                    setChanged();
                    updateLocal();
                    break;
                }
                // A structure change is logged only and triggers no refresh.
                case 2: {
                    db.info(getClass().getName() + " update():" +
                        "    " + "STRUCTURE CHANGED");
                    break;
                }
                default: {
                    db.info(getClass().getName() + "update():" +
                        "    " +  "UNKNOWN NE UPDATE TYPE" + updateType);
                }
            }
        }
    }

    public void init() {
        super.init0();
        if (clientDefaultsCachedValues == null) {
            clientDefaultsCachedValues = new ClientDefaultsCachedValues(nmd, db);
        }
        if (nonCachedValues == null) {
            nonCachedValues = new HashMap();
        }
        osiModel = nmd.getOsiModel();
        tarpModel = nmd.getTarpModel();
        // register with the osi and tarp models
        osiModel.registerWithDefaults(this);
        tarpModel.registerWithDefaults(this);
    }
    /**
     * Deletion does nothing beyond dispose(). The update handler calls this when it receives type
     * 0.
     */
    public void delete() {
        dispose();
    }

}
