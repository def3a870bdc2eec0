/*
 * Builds the DS1 port defaults by taking the core DS1 rows for "CTX.DS1-PORT" and appending
 * port-specific rows. The combined table is built on the first getDefaultsList call and then
 * cached.
 */
package com.cisco.ctc310cl.model.nedefaults;

import sellatix.cms.model.nedefaults.CoreDS1Defaults;

import java.util.ArrayList;
import java.util.Arrays;

public class DS1Defaults extends CoreDS1Defaults
{

    private static Object [][] defaultsList = null;

    public static String getEquipmentIdentification()
    {
        return "CTX.DS1-PORT";
    }

    private static Object [][] expandCoreDefaults(Object [][] rawCoreDefaults)
    {
        ArrayList list = new ArrayList(Arrays.asList(rawCoreDefaults));
        list.addAll(Arrays.asList(getLineTypeSuiteExcludingAdminStateAsDependency(getEquipmentIdentification())));
        list.add(getVariablyDefinedDs1AisvEnabled(getEquipmentIdentification(), "boolean"));
        list.add(getOptionalDs1AisOnLofEnabled(getEquipmentIdentification()));
        list.add(getOptionalRetimingEnabled(getEquipmentIdentification()));

        // The typed Object[size][] argument makes toArray return an Object[][]. A plain toArray()
        // would return Object[], and this cast would then fail at runtime.
        Object [][] ret = (Object [][]) list.toArray(new Object[list.size()][]);

        return (ret);
    }

    public static Object [][] getDefaultsList()
    {
        // A null value means the table has not been built yet. Later calls return the same array.
        if (defaultsList == null)
        {
            defaultsList = expandCoreDefaults(CoreDS1Defaults.getDefaultsList(getEquipmentIdentification()));
        }
        return defaultsList;
    }

}
