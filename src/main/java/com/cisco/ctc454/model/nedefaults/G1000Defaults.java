/*
 * Defines G1000 card defaults for administrative state and AINS soak time in a static table whose
 * keys are built from getName(), so changing that name changes every key.
 */
package com.cisco.ctc454.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

public class G1000Defaults implements INodeDefaults {
    
    public static String getName() {
        return "G1000";
    }
    
    public static eEqType getEqType() {
        return eEqType.G1000_LINE_CARD;
    }
    
    /**
     * getName() is called here during static initialization; this works because it is a static
     * method that reads no fields.
     */
    public static final Object[][] defaultsList = {
        
        // Administrative State setting
        { getName() + ".config.State", "FALSE", IDefaultsElement.S_NAMED_ENUM,
        "",
        ElementDefaults.FULL_SET_ADMIN_STATE },
        // AINS Administrative State soak period
        { getName() + ".config.AINSSoakTime", "FALSE", IDefaultsElement.S_TIME_RANGE_ENUM,
        "hours:mins", "0", "2880", "15" },
    };
}
