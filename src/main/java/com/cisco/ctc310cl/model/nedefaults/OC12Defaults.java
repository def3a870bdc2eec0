/*
 * Builds and caches the OC12 port defaults for the CTX card: the inherited base rows for the key
 * "CTX.OC12-PORT", then physical PM-threshold rows and optional send-AIS-V-on-loopback rows under
 * the same key.
 */
package com.cisco.ctc310cl.model.nedefaults;

import sellatix.cms.model.nedefaults.CoreOC12Defaults;

import java.util.ArrayList;
import java.util.Arrays;

public class OC12Defaults extends CoreOC12Defaults {
    public static String getEquipmentIdentification() {
        return "CTX.OC12-PORT";
    }
//------------------------------------------------------------

    private static Object[][] expandCoreDefaults(Object[][] listCoreDefaults) {
        ArrayList list = new ArrayList(Arrays.asList(listCoreDefaults));

        list.addAll(Arrays.asList(getPhysicalPmThresholds(getEquipmentIdentification())));
        list.addAll(Arrays.asList(getOptionalSendAisvOnFacilityLoopback(getEquipmentIdentification())));

        return (Object[][]) list.toArray(new Object[list.size()][]);
    }

    private static Object[][] defaultsList = null;


    /**
     * Built once on the first call; NodeDefaults' static block makes that call, so the array it
     * registers is the one later returned.
     */
    public static Object[][] getDefaultsList() {
        if (defaultsList == null)
            defaultsList = expandCoreDefaults(getDefaultsList(OC12Defaults.getEquipmentIdentification()));

        return defaultsList;
    }
}
