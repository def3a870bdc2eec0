package com.cisco.ctc310ma.model.nedefaults;

import sellatix.cms.model.nedefaults.CoreEC1Defaults;

public class DS3_EC1_6_EC1Defaults extends CoreEC1Defaults {

    // e_n_g_i_n_e_e_r n_o_t_e---- keep this identical to the value in the
    // NodeDefaults class.
	public static String getEquipmentIdentification() {
        // A literal string; it must equal the lookup key for this port in NodeDefaults.
        return "DS3-EC1-6.EC1-PORT";
    }
    private static Object[][] defaultsList = null;

    /** 
     *  Gets the EC1 defaults for two cards
	 * @return
	 */
	public static Object[][] getDefaultsList() {
        if (defaultsList == null) {
            // Uses the core EC1 defaults unchanged and caches them after the first call.
            defaultsList = getDefaultsList(getEquipmentIdentification());
        }
        return defaultsList;
    }
}
