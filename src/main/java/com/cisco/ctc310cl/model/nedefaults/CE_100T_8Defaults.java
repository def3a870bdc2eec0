/*
 * Defines the CE-100T-8 card's default settings as one constant table and pairs it with a name and
 * with the equipment type ML2_MAPPER_LINE_CARD. Each row holds a key, a flag, a value type, a unit
 * label and then the allowed values.
 */
package com.cisco.ctc310cl.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

public class CE_100T_8Defaults implements INodeDefaults
{
    /**
     * Every key is built by prefixing getName(), so the first key is "CE-100T-8.config.State".
     * getName() only returns a literal, so calling it while this static initializer runs already
     * gives the full name.
     */
    public static final Object [][] defaultsList =
    {

        { getName() + ".config.State", "FALSE", IDefaultsElement.S_NAMED_ENUM, "",
                ElementDefaults.FULL_SET_ADMIN_STATE },
        { getName() + ".config.AINSSoakTime", "FALSE", IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", "0", "2880", "15" },
        // 802-1Q-VlanCoS
        // and IP-ToS
        { getName() + ".etherPortConfig.802-1Q-VlanCoS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
                "count", "0", "7" },

        { getName() + ".etherPortConfig.IP-ToS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
                "count", "0", "255" },

    };

    public static String getName()
    {
        return "CE-100T-8";
    }

    public static eEqType getEqType()
    {
        return eEqType.ML2_MAPPER_LINE_CARD;
    }

}
