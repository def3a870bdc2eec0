package sellatix.cms.ui.alarmExt;

import sellatix.cms.idl.Equipment.eEnvCtrlMode;
import sellatix.cms.idl.Equipment.eVirtWire;
import sellatix.cms.model.ElAttributeMaps;
import sellatix.cms.model.ElementDefaults;
import sellatix.util.SONETTDMTerminology;

/**
 * Static-only holder for the AlarmExt value maps; the private constructor and abstract modifier
 * prevent instances.
 */
public abstract class ElementDefaultsAlarmExt extends ElementDefaults {

    private ElementDefaultsAlarmExt() {
    }


    /**
     * Set once the AlarmExt maps have been added.
     */
    private static boolean initialized = false;

    /**
     * Index 0 is "None" and index n is "Wire n", so list position lines up with virtual wire
     * number for wires 1-16.
     */
    private static final String[] virtualWires600 = {"None", "Wire 1", "Wire 2", "Wire 3", "Wire 4", "Wire 5", "Wire 6", "Wire 7", "Wire 8", "Wire 9", "Wire 10", "Wire 11", "Wire 12", "Wire 13", "Wire 14", "Wire 15", "Wire 16"};
    private static String[] ctrlModes600 = {"Auto ", "Manual Open", "Manual Closed"};


    /**
     * Adds the virtual wire and control mode value maps
     */
    public static void initializeAlarmExt() {
        // Guard makes repeated calls a no-op; it is not synchronized, so concurrent first calls
        // could add the maps twice.
        if (!initialized) {
            // Both maps go only into the SONET attribute map obtained with the first argument
            // true.
            ElAttributeMaps sonetMap = getAttributeMap(true, SONETTDMTerminology.instance());
            // Keys are a prefix plus the fully qualified enum class name, e.g. "AICEnvAlarm."
            // followed by the eVirtWire class name.
            addMap(sonetMap, "AICEnvAlarm." + eVirtWire.class.getName(), virtualWires600);
            addMap(sonetMap, "AICControl." + eEnvCtrlMode.class.getName(), ctrlModes600);
                
            // Set only after both maps are added; if adding a map throws, initialized stays false
            // and the next call retries.
            initialized = true;
        }
    }


}
