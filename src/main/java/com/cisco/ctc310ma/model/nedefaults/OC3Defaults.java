package com.cisco.ctc310ma.model.nedefaults;

import sellatix.cms.model.nedefaults.CoreOC3Defaults;

import java.util.ArrayList;
import java.util.Arrays;

public class OC3Defaults extends CoreOC3Defaults {

    // e_n_g_i_n_e_e_r n_o_t_e---- keep this identical to value in the
    // NodeDefaults class
	public static String getEquipmentIdentification() {
        // Must match the "CTX-2500" name and the "OC3-PORT" port registered in NodeDefaults.
        return "CTX-2500" + ".OC3-PORT";
    }
    private static Object[][] defaultsList = null;


    /** 
     *     Takes the CORE defaults and adds some unique to this card
	 * @param defaults
	 * @return
	 */
	private static Object[][] expandCoreDefaults(Object[][] defaults){
        // Adds STS-1 and STS-3 far-end thresholds against line rate 3, then physical, VT and
        // loopback AISV defaults. toArray with a zero-length array allocates a result of the right
        // size.
        ArrayList defaultsList = new ArrayList(Arrays.asList(defaults));
        //add in optional STS-1 far end threshold defaults
        defaultsList.addAll(Arrays.asList(getOptionalStsFarEndPmThresholds(getEquipmentIdentification(), 1, 3)));
        //add in optional STS-3 far end threshold defaults
        defaultsList.addAll(Arrays.asList(getOptionalStsFarEndPmThresholds(getEquipmentIdentification(), 3, 3)));
        //add physical pm thresholds
        defaultsList.addAll(Arrays.asList(getPhysicalPmThresholds(getEquipmentIdentification())));
        //add in VT thresholds
        defaultsList.addAll(Arrays.asList(getOptionalSonetVtThresholds(getEquipmentIdentification())));
        //add in send AISV when in loopback state
        defaultsList.addAll(Arrays.asList(getOptionalSendAisvOnLoopback(getEquipmentIdentification())));
        //return the new list
        return (Object[][])defaultsList.toArray(new Object[0][]);
    }


    /** 
     *  Calls the (module, port, sts3) defaults
	 * @return
	 */
	public static Object[][] getDefaultsList(){
        if(defaultsList==null){
            // Built once on first call and cached; the check is not synchronized.
            defaultsList = expandCoreDefaults(getDefaultsList(getEquipmentIdentification()));
        }
        return defaultsList;
    }
}
