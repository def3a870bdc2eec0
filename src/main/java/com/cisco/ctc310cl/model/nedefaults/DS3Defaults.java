/*
 * Builds the DS3 port defaults from the core DS3 rows for "CTX.DS3-PORT" plus one optional line
 * type row, and caches the result in defaultsList on the first getDefaultsList call.
 */
package com.cisco.ctc310cl.model.nedefaults;

import sellatix.cms.model.nedefaults.CoreDS3Defaults;

import java.util.ArrayList;
import java.util.Arrays;

public class DS3Defaults extends CoreDS3Defaults
{

    private static Object [][] defaultsList = null;

    public static String getEquipmentIdentification()
    {
        return "CTX.DS3-PORT";
    }

    private static Object [][] expandCoreDefaults(Object [][] rawCoreDefaults)
    {
        ArrayList list = new ArrayList(Arrays.asList(rawCoreDefaults));
        // Appends exactly one row after all the core rows, so the core rows keep their order at
        // the front.
        list.add(getOptionalLineType(getEquipmentIdentification(), "DS3E_LINE_CARD.", ".15310"));

        Object [][] ret = (Object [][]) list.toArray(new Object[list.size()][]);

        return (ret);
    }

    public static Object [][] getDefaultsList()
    {
        if (defaultsList == null)
        {
            defaultsList = expandCoreDefaults(CoreDS3Defaults.getDefaultsList(getEquipmentIdentification()));
        }
        return defaultsList;
    }

}
