package com.cisco.ctc310ma.model.nedefaults;

import sellatix.cms.model.nedefaults.CoreEC1Defaults;

public class DS1_28_DS3_EC1_3_EC1Defaults extends CoreEC1Defaults {

	// e_n_g_i_n_e_e_r n_o_t_e---- keep this identical to the value in the
	// NodeDefaults class.
	public static String getEquipmentIdentification() {
		// Yields "DS1-28-DS3-EC1-3.EC1-PORT", which is the registration key used in NodeDefaults.
		return DS1_28_DS3_EC1_3Defaults.getEquipmentIdentification() + ".EC1-PORT";
	}
	private static Object[][] defaultsList = null;

	/** 
	 *  Gets the EC1 defaults for two cards
	 * @return
	 */
	public static Object[][] getDefaultsList() {
		if (defaultsList == null) {
			// Uses the core EC1 defaults unchanged and caches the array after the first call.
			defaultsList = getDefaultsList(getEquipmentIdentification());
		}
		return defaultsList;
	}
}
