/*
 * Builds and caches the OC3 port defaults for the CTX card: the inherited base rows for the key
 * "CTX.OC3-PORT", then physical PM-threshold rows and optional send-AIS-V-on-loopback rows under
 * the same key.
 */
package com.cisco.ctc310cl.model.nedefaults;

import sellatix.cms.model.nedefaults.CoreOC3Defaults;

import java.util.ArrayList;
import java.util.Arrays;

public class OC3Defaults extends CoreOC3Defaults {
    public static String getEquipmentIdentification() {
        return "CTX.OC3-PORT";
    }
//---------------------------------------------------------------

    private static Object[][] expandCoreDefaults(Object[][] listCoreDefaults) {
        ArrayList list = new ArrayList(Arrays.asList(listCoreDefaults));

        list.addAll(Arrays.asList(getPhysicalPmThresholds(getEquipmentIdentification())));
        list.addAll(Arrays.asList(getOptionalSendAisvOnFacilityLoopback(getEquipmentIdentification())));

        // A zero-length array argument makes toArray allocate one of the list's size, so the
        // result matches the presized call used for OC12.
        return (Object[][]) list.toArray(new Object[0][]);
    }

    private static Object[][] defaultsList = null;


    public static Object[][] getDefaultsList() {
        if (defaultsList == null)
            defaultsList = expandCoreDefaults(getDefaultsList(OC3Defaults.getEquipmentIdentification()));

        return defaultsList;
    }
}
