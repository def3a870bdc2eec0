package com.cisco.ctc310ma.model.nedefaults;

import sellatix.cms.model.nedefaults.CoreDS1Defaults;

import java.util.ArrayList;
import java.util.Arrays;

public class DS1_28_DS3_EC1_3_DS1Defaults extends CoreDS1Defaults {

	// e_n_g_i_n_e_e_r n_o_t_e---- keep this identical to value in the
	// NodeDefaults class
	public static String getEquipmentIdentification() {
		// Yields "DS1-28-DS3-EC1-3.DS1-PORT", which is the key NodeDefaults registers this list
		// under.
		return DS1_28_DS3_EC1_3Defaults.getEquipmentIdentification() + ".DS1-PORT";
	}
	private static Object[][] defaultsList = null;

	/** 
	 * Uses the DS1_PORT core defaults, and adds the remaining defaults specific
	 * to this card.
	 * @param defaults the core defaults
	 * @return the defaults for two card, in an OrderKeyNameValuesList
	 */
	private static Object[][] expandCoreDefaults(Object[][] defaults) {
		// Copies into an ArrayList because the list returned by Arrays.asList cannot grow; the
		// appends below keep their order in the result.
		ArrayList defaultsList = new ArrayList(Arrays.asList(defaults));
		//add the SONET_LINE_TYPE_SUITE/admin state dependency
		defaultsList.addAll(Arrays.asList(getLineTypeSuiteIncludingAdminStateAsDependency(getEquipmentIdentification())));
		// add the AISVEnabled default for the ds1 ports
		defaultsList.add(getVariablyDefinedDs1AisvEnabled(getEquipmentIdentification(), "boolean"));
		//add optional DS1 AISV on LOF enable
		defaultsList.add(getOptionalDs1AisOnLofEnabled(getEquipmentIdentification()));
		//add optional retiming enable
		defaultsList.add(getOptionalRetimingEnabled(getEquipmentIdentification()));
		//add in network-end thresholds
		defaultsList.addAll(Arrays.asList(getOptionalDs1NetworkThresholds(getEquipmentIdentification())));
		//add in VT thresholds
		defaultsList.addAll(Arrays.asList(getOptionalSonetVtThresholds(getEquipmentIdentification())));
		//return the new list
		return (Object[][]) defaultsList.toArray(new Object[defaultsList.size()][]);
	}

	/** 
	 * Returns the core DS1 defaults for one port of the card, adds on the extra
	 * unique defaults for this card.
	 * @return
	 */
	public static Object[][] getDefaultsList() {
		if (defaultsList == null) {
			// Built once on first call and cached; later calls return the same array. The check is
			// not synchronized.
			defaultsList = expandCoreDefaults(getDefaultsList(getEquipmentIdentification()));
		}
		return defaultsList;
	}
}
