/*
 * Lists the selectable defaults for one card type as a static table whose keys start with
 * getName(), paired with the equipment type returned by getEqType.
 */
package com.cisco.ctc454.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

public class CE_100T_8Defaults implements INodeDefaults {

    public static eEqType getEqType(){
        return eEqType.ML2_EXIGE_MAPPER_CARD;
    }

    public static String getName(){
        return "CE-100T-8";
    }

	/**
	 * Rows use the same layout as the other card tables: key, flag, type tag, unit, values. The
	 * two etherPortConfig rows put IDefaultsElement.S_NO_SIDE_EFFECTS in the flag column instead
	 * of "FALSE", and each gives two numeric strings after the "count" unit.
	 */
	public static final Object[][] defaultsList = {
        {
            CE_100T_8Defaults.getName()+".config.State",
            "FALSE",
            IDefaultsElement.S_NAMED_ENUM, 
            "",
            ElementDefaults.FULL_SET_ADMIN_STATE,
        },
        {
            CE_100T_8Defaults.getName()+".config.AINSSoakTime",
            "FALSE",
            IDefaultsElement.S_TIME_RANGE_ENUM,
            "hours:mins",
            "0", "2880", "15"
        },
        {
            CE_100T_8Defaults.getName()+".etherPortConfig.802-1Q-VlanCoS",
            IDefaultsElement.S_NO_SIDE_EFFECTS,
            IDefaultsElement.S_STRING, 
            "count",
            "0", 
            "7"
        },
        {
            CE_100T_8Defaults.getName()+".etherPortConfig.IP-ToS",
            IDefaultsElement.S_NO_SIDE_EFFECTS,
            IDefaultsElement.S_STRING, 
            "count",
            "0", 
            "255"
        },
    };
}
