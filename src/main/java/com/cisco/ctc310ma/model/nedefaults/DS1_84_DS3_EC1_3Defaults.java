package com.cisco.ctc310ma.model.nedefaults;

import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

public class DS1_84_DS3_EC1_3Defaults implements INodeDefaults {

    //e_n_g_i_n_e_e_r__n_o_t_e--- match with values in NodeDefaults
    // uniquely identifies this card.
	public static String getEquipmentIdentification() {
        // Every key in defaultsList starts with this string, and the DS1, DS3 and EC1 port classes
        // build their identifications from it.
        return "DS1-84-DS3-EC1-3";
    }

    //DEFAULTS DEFINITIONS
    private static Object[][] defaultsList = {
            // Wideband Port Assignment
            { getEquipmentIdentification() + ".Wideband.portAssignment",
              IDefaultsElement.S_NO_SIDE_EFFECTS,
              IDefaultsElement.S_ENUM, "", "DS1-PORT" },
            // Broadband Port Assignment
            { getEquipmentIdentification() + ".Broadband.portAssignment",
              IDefaultsElement.S_NO_SIDE_EFFECTS,
              IDefaultsElement.S_ENUM, "", "UNASSIGNED", "DS3-PORT", "EC1-PORT" },
        }; // end defaults definitions

    /** 
     *  Gets the part of the orderKeyNameValueList for this card
	 * @return
	 */
	public static Object[][] getDefaultsList() {
        // Returns the shared static array, so changes made by a caller are seen by everyone.
        return defaultsList;
    }

} // end class
