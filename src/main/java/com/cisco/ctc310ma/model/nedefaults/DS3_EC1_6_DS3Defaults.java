package com.cisco.ctc310ma.model.nedefaults;

import sellatix.cms.model.nedefaults.CoreDS3Defaults;

import java.util.ArrayList;
import java.util.Arrays;

public class DS3_EC1_6_DS3Defaults extends CoreDS3Defaults {

    // e_n_g_i_n_e_e_r n_o_t_e---- keep this identical to value in the
    // NodeDefaults class
	public static String getEquipmentIdentification() {
        // A literal rather than a prefix built from a card class. It must equal the key
        // NodeDefaults would look up for this port.
        return "DS3-EC1-6.DS3-PORT";
    }
    private static Object[][] defaultsList = null;

    /// ================ HELPER METHODS =====================
    /**
     * Contains the common DS3 defaults for two cards, and adds the unique
     * defaults for this card, in particular a line type default.
	 * @param defaults the core defaults
	 * @return all the end result defaults
	 */
	private static Object[][] expandCoreDefaults(Object[][] defaults) {
        // Copies into a growable list so the line type entry can be appended after the core DS3
        // defaults.
        ArrayList defaultsList = new ArrayList(Arrays.asList(defaults));
        // add the optional line type default.
        defaultsList.add(getOptionalLineType(getEquipmentIdentification(),
                "DS3E_LINE_CARD.", ".15310"));
        //return the new list
        return (Object[][]) defaultsList.toArray(new Object[defaultsList.size()][]);
    }

    /** 
     *  Calls the DS3 defaults for two cards, adds the remaining card specific one.
	 * @return
	 */
	public static Object[][] getDefaultsList() {
        if (defaultsList == null) {
            // Built once on first call, then the cached array is returned.
            defaultsList = expandCoreDefaults(getDefaultsList(getEquipmentIdentification()));
        }
        return defaultsList;
    }
}
