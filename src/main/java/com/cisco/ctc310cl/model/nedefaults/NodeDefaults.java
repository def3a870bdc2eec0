/*
 * Assembles the 15310-CL node defaults and a registry of per-module defaults lists. A static block
 * fills a name-sorted map of lists plus two maps linking names and equipment types, drawing lists
 * from the card and port defaults classes and two local tables; callers then look lists up by name
 * or take all of them as NeDefaultsModel orders them.
 */
package com.cisco.ctc310cl.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.nedefaults.CoreNodeDefaults;
import sellatix.cms.model.nedefaults.CtcDefaults;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.NeDefaultsModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.TreeMap;

public class NodeDefaults extends CoreNodeDefaults {
    /**
     * Each row: key, side-effect flag, value kind, an empty string, then the allowed enum values.
     */
    private static final Object[][] ml100tList = {
            // service parameters
            {"ML100T.ios.consolePortAccess", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM, "",
                    "TRUE", "FALSE", },
            {"ML100T.ios.radiusServerAccess", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM, "",
                    "TRUE", "FALSE", },
    };

    /**
     * Same row layout; the port choices here are names also registered below with their equipment
     * types.
     */
    private static final String[][] ctxList = {
            {"CTX.Wideband.portAssignment", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM,
                    "", "DS1-PORT"},
            {"CTX.Broadband.portAssignment", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM,
                    "", "UNASSIGNED", "DS3-PORT", "EC1-PORT"},
            {"CTX.PPM.slotAssignment", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM,
                    "", "UNASSIGNED", "PPM (1 Port)"},
            {"CTX.PPM.portAssignment", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM,
                    "", "UNASSIGNED", "OC3-PORT", "OC12-PORT"},
    };

    /**
     * Returns a new array of the core rows, then this chassis's variable LAN-access rows, then the
     * optional send-PDIP rows.
     */
    private static Object[][] expandCoreDefaults(Object[][] listCoreDefaults) {
        ArrayList list = new ArrayList(Arrays.asList(listCoreDefaults));

        list.addAll(Arrays.asList(getVariableLANAccess(getEqType())));
        list.addAll(Arrays.asList(getOptionalSendPDIP()));

        return (Object[][]) list.toArray(new Object[list.size()][]);
    }

    /**
     * Built on the first call and cached; the static block below makes that call, so later callers
     * get the same array that was registered.
     */
    public static Object[][] getDefaultsList() {
        if (defaultsList == null)
            defaultsList = expandCoreDefaults(getCoreNodeDefaults());

        return defaultsList;
    }

    public static eEqType getEqType() {
        return eEqType.CHASSIS_15310_CL;
    }

//--------------------------------------------------------------------

    private static Object[][] defaultsList = null;

    private static final TreeMap mapOfDefaultsLists = new TreeMap();
    private static final HashMap eqTypeNameTypeMap = new HashMap();
    private static final HashMap eqTypeTypeNameMap = new HashMap();

    private static void register(String name, eEqType type, Object list) {
        mapOfDefaultsLists.put(name, list);
        register(name, type);
    }

    /**
     * A null type skips both maps, so those entries carry a list but no type mapping; a type
     * registered under two names keeps only the later name.
     */
    private static void register(String name, eEqType type) {
        if (type != null) {
            eqTypeNameTypeMap.put(name, type);
            eqTypeTypeNameMap.put(type, name);
        }
    }

    static {
        // !!! update list below when adding another module model here
        register("CTX", eEqType.CTX_CARD, ctxList);
        // Type-only names: getDefaultsList(name) returns null for them.
        register("DS1-PORT", eEqType.DS1_VT_MAPPED);
        register("EC1-PORT", eEqType.EC1_PORT);
        register("DS3-PORT", eEqType.DS3);
        register("OC3-PORT", eEqType.OC3_PORT);
        register("OC12-PORT", eEqType.OC12_PORT);
        register("OC48-PORT", eEqType.OC48_PORT);
        register(CE_100T_8Defaults.getName(), CE_100T_8Defaults.getEqType(),
                CE_100T_8Defaults.defaultsList);
        register(DS1Defaults.getEquipmentIdentification(), null, DS1Defaults.getDefaultsList());
        register(DS3Defaults.getEquipmentIdentification(), null, DS3Defaults.getDefaultsList());
        register(EC1Defaults.getName(), EC1Defaults.getEqType(), EC1Defaults.defaultsList);
        register("ML100T", eEqType.ML2_L2L3_LINE_CARD, ml100tList);
        register(OC3Defaults.getEquipmentIdentification(), null, OC3Defaults.getDefaultsList());
        register(OC12Defaults.getEquipmentIdentification(), null, OC12Defaults.getDefaultsList());
        // This call runs during class initialization; it relies on defaultsList and the maps being
        // declared above this block, because static initializers run in textual order and ones
        // placed later would reset what this block stored.
        register(NodeDefaults.getName(), NodeDefaults.getEqType(), NodeDefaults.getDefaultsList());
        register(CtcDefaults.getName(), null, CtcDefaults.defaultsList);
    }

    /**
     * Index 0 maps name to type, index 1 maps type to name; the live maps are returned, not
     * copies.
     */
    public static HashMap[] getEqTypeNameMaps() {
        return new HashMap[]{eqTypeNameTypeMap, eqTypeTypeNameMap};
    }

    /**
     * could be null
     */
    public static Object[][] getDefaultsList(String name) {
        // Null also for the type-only names registered without a list.
        return (Object[][]) mapOfDefaultsLists.get(name);
    }

    public static Object[] getListOfDefaultsLists() {
        return NeDefaultsModel.orderDefaultsLists(mapOfDefaultsLists);
    }

}
