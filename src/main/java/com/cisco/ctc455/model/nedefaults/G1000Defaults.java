/*
 * Declares the node defaults for the G1000 line card: a two-row table for the admin state and the
 * AINS soak time, read through static accessors.
 */
package com.cisco.ctc455.model.nedefaults;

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
     * Keys are built from getName(), so renaming the card changes both keys at once, and the state
     * row takes its enum set from ElementDefaults.FULL_SET_ADMIN_STATE.
     */
    public static final Object[][] defaultsList = {
            {    getName() + ".config.State",
                "FALSE",
                IDefaultsElement.S_NAMED_ENUM,
                "",
                ElementDefaults.FULL_SET_ADMIN_STATE},
            {    getName() + ".config.AINSSoakTime",
                "FALSE",
                IDefaultsElement.S_TIME_RANGE_ENUM,
                "hours:mins",
                "0",
                "2880",
                "15"},
    };

}
