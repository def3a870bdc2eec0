/*
 * Holds the selectable defaults for one card type as a static table keyed by the card name, with
 * getEqType supplying the equipment type that goes with it.
 */
package com.cisco.ctc454.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

public class CE_1000_4Defaults implements INodeDefaults {

    public static eEqType getEqType(){
        return eEqType.CE1000_4_CARD;
    }

    public static String getName(){
        // Every key in defaultsList begins with this string followed by a dot.
        return "CE-1000-4";
    }

	/**
	 * Each row holds the key, a "FALSE" flag, an IDefaultsElement type tag, a unit string left
	 * empty when none applies, and then the values, so rows differ in length; the trailing comma
	 * in the State row adds no element. Keys are built from getName(), so renaming the card
	 * changes every key.
	 */
	public static final Object[][] defaultsList = {
        {
            CE_1000_4Defaults.getName()+".config.State",
            "FALSE",
            IDefaultsElement.S_NAMED_ENUM, 
            "",
            ElementDefaults.FULL_SET_ADMIN_STATE,
        },
        {
            CE_1000_4Defaults.getName()+".config.AINSSoakTime",
            "FALSE",
            IDefaultsElement.S_TIME_RANGE_ENUM,
            "hours:mins",
            "0", "2880", "15"
        },
        {
            CE_1000_4Defaults.getName()+".etherPortConfig.FlowControl", 
            "FALSE",
            IDefaultsElement.S_ENUM, 
             "", // no measure unit required
            "None", 
            "Symmetric", 
            "Pass Through"
            },
            {
            CE_1000_4Defaults.getName()+".etherPortConfig.AutoNegotiation",
            "FALSE",
            IDefaultsElement.S_ENUM, 
             "", // no measure unit required
            "TRUE", 
            "FALSE"
        },
        {
            CE_1000_4Defaults.getName()+".etherPortConfig.MTU",
            "FALSE",
            IDefaultsElement.S_ENUM, 
            "bytes",
            "1548",
            "10004"
        },
        {
            CE_1000_4Defaults.getName()+".posPortConfig.FramingType",
            "FALSE",
            IDefaultsElement.S_ENUM, 
            "",
            "HDLC",
            "GFP-F"
        },
    };
}
