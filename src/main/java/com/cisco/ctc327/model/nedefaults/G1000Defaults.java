package com.cisco.ctc327.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * Defaults for G1000 cards: only admin state and AINS soak time are listed.
 */
public class G1000Defaults implements INodeDefaults {

    public static String getName() {
        return "G1000";
    }
    public static eEqType getEqType() {
        return eEqType.G1000_LINE_CARD;
    }

    /**
     * Rows keep the DS3 column order. Here the second column is the literal "FALSE" rather than an
     * IDefaultsElement constant, so any change to that column must keep the same order.
     */
    public static final Object[][] defaultsList = {
            {
                    G1000Defaults.getName() + ".config.State",
                    "FALSE",
                    IDefaultsElement.S_NAMED_ENUM,
                    "",
                    ElementDefaults.FULL_SET_ADMIN_STATE
            },
            {
                    G1000Defaults.getName() + ".config.AINSSoakTime",
                    "FALSE",
                    IDefaultsElement.S_TIME_RANGE_ENUM,
                    "hours:mins",
                    "0", "2880", "15"
            },
    };

}
