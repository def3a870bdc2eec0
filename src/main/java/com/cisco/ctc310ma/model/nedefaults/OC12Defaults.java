package com.cisco.ctc310ma.model.nedefaults;

import sellatix.cms.model.nedefaults.CoreOC12Defaults;

import java.util.ArrayList;
import java.util.Arrays;

public class OC12Defaults extends CoreOC12Defaults {

	// e_n_g_i_n_e_e_r n_o_t_e---- keep this identical to value in the
	// NodeDefaults class
	public static String getEquipmentIdentification() {
		// Must match the "CTX-2500" name and the "OC12-PORT" port registered in NodeDefaults.
		return "CTX-2500" + ".OC12-PORT";
	}
	private static Object[][] defaultsList = null;

	/** 
	 *  Takes the CORE defaults and adds some unique to this card
	 * @param defaults
	 * @return
	 */
	private static Object[][] expandCoreDefaults(Object[][] defaults) {
		// Adds far-end thresholds for STS-1, STS-3 and STS-12 against line rate 12, then physical,
		// VT and loopback AISV defaults, in that order.
		ArrayList defaultsList = new ArrayList(Arrays.asList(defaults));
		//add in optional STS-1 far end threshold defaults
		defaultsList.addAll(Arrays.asList(getOptionalStsFarEndPmThresholds(getEquipmentIdentification(), 1, 12)));
		//add in optional STS-3 far end threshold defaults
		defaultsList.addAll(Arrays.asList(getOptionalStsFarEndPmThresholds(getEquipmentIdentification(), 3, 12)));
		//add in optional STS-12 far end threshold defaults
		defaultsList.addAll(Arrays.asList(getOptionalStsFarEndPmThresholds(getEquipmentIdentification(), 12, 12)));
		//add physical pm thresholds
		defaultsList.addAll(Arrays.asList(getPhysicalPmThresholds(getEquipmentIdentification())));
		//add in VT thresholds
		defaultsList.addAll(Arrays.asList(getOptionalSonetVtThresholds(getEquipmentIdentification())));
		//add in send AISV when in loopback state
		defaultsList.addAll(Arrays.asList(getOptionalSendAisvOnLoopback(getEquipmentIdentification())));
		//return the new list
		return (Object[][]) defaultsList.toArray(new Object[defaultsList.size()][]);
	}

	/** 
	 *  Calls the (module, port, sts12) defaults
	 * @return
	 */
	public static Object[][] getDefaultsList() {
		if (defaultsList == null) {
			// Built once on first call and cached afterwards; there is no locking.
			defaultsList = expandCoreDefaults(getDefaultsList(getEquipmentIdentification()));
		}
		return defaultsList;
	}
}
