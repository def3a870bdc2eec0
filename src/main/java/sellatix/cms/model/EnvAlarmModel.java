/*
 * Port model for an environmental alarm input. The generic entity reference is narrowed to
 * EnvironAlarmInput. Its configuration is read and written through the Settings inner class on
 * every call. Admin state, service state type and virtual-wire output are all derived from that
 * configuration. A failed read yields -1 states and VIRT_WIRE_NONE. A failed write is thrown as an
 * unknown error.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.EnvironAlarmInput;
import sellatix.cms.idl.Equipment.EnvironAlarmInputHelper;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.eVirtWire;
import sellatix.cms.idl.Equipment.sEnvAlrmInputConfig;
import sellatix.util.SDebug;

import org.omg.CORBA.UserException;

/* environmental alarm input port */
public class EnvAlarmModel extends PortModel {
    /**
     * Narrowed once in the constructor; Settings uses it for every read and write.
     */
    private EnvironAlarmInput envAlarmRef;
    private Settings settings;
    /**
     * toString's text, built on the first successful call and then reused.
     */
    private String myString;

    public EnvAlarmModel(NodeModelDelegate node, Entity entity,
            int index, eEqType phys, eClass body, int slot) {
        super(node, entity, index, phys, body,slot, node.getChildDebug(EnvAlarmModel.class));
        envAlarmRef = EnvironAlarmInputHelper.narrow(entity);
        settings = new Settings(node, "EnvAlarmModel.settings");

        myString = null;
    }
   
    public void init(){
        super.init();
    }

    public IInterfaceModel getInterfaceModel(){
        // Alarm input ports have no interface model here; callers must allow for null.
        return null;
    }
        
    /**
     * Returns null after printing the trace when the read fails. Callers below treat null as an
     * unknown state.
     */
    public sEnvAlrmInputConfig settings() {
        try {
            return (sEnvAlrmInputConfig) settings.get();
        } catch (UserException ex) {
            db.printStackTrace(ex);
        }
        return null;
    }
    
    /**
     * Unlike reads, a failed write is wrapped by doUnknown and thrown.
     */
    public void settings(sEnvAlrmInputConfig arg) {
        try {
            settings.set(arg);
        } catch (UserException ex) {
            throw doUnknown("settings", ex);
        }
    }
    
    public int getAdminState() throws NoSuchInterface {
        sEnvAlrmInputConfig confRef = settings();
        // An enabled input gives 0 and a disabled one gives 1. When settings cannot be read the
        // result stays -1.
        int st = -1; // unknown/invalid
        if (confRef != null)
            st = confRef.enabled ? 0 : 1;
        return st;
    }

    public int getServiceStateType() throws NoSuchInterface {
        int st = -1;
        int adminState = getAdminState();
        // Admin state 0 maps to 102 and 1 maps to 104. An unknown admin state, -1, stays -1.
        if (adminState == 0)
            st = 102;
        else if (adminState == 1)
            st = 104;
        return st;
    }
    
    public String toString() {
        // The text is cached only after a successful build. If the position or base text throws,
        // the plain "EnvAlarm" is returned uncached, so the next call tries again.
        if (myString == null) {
            try {
                myString = "EnvAlarm " + getPositionInParent() +
                    "["+ super.toString() + "]";
            } catch (Exception ex) {
                return "EnvAlarm";
            }
        }
        return myString;
    }

    public int getVirtWire() {
        // Falls back to VIRT_WIRE_NONE's value when the settings cannot be read.
        eVirtWire vwOut = eVirtWire.VIRT_WIRE_NONE;
        sEnvAlrmInputConfig confRef = settings();
        if (confRef != null)
            vwOut = confRef.virtualWireOutput;
        return vwOut.value();
    }

      /*****************************************************************/
      /************************ NONCACHED SETS *************************/
      /*****************************************************************/

    class Settings extends NonCachedValue {

        /**
         * Reads and writes go through getValue and setValue straight to envAlarmRef's settings
         * accessors.
         */
        public Settings(NodeModelDelegate node, String cacheKey) {
            super(node, cacheKey);
        }
        public Object outer() {
            return (Object) EnvAlarmModel.this;
        }
        protected void setValue(Object anObject) throws UserException {
            envAlarmRef.settings((sEnvAlrmInputConfig) anObject);
        }
        protected Object getValue() throws UserException {
            return envAlarmRef.settings();
        }
    }
}    // EnvAlarmModel
