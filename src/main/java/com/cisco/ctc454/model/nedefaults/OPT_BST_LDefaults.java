/*
 * Defines the defaults for the OPT-BST-L card: its name, its equipment type, and a single AlsMode
 * row keyed under that name that uses the named enum AlsModeSafetyRange.
 */
package com.cisco.ctc454.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

public class OPT_BST_LDefaults implements INodeDefaults {

	public static String getName() {
		return "OPT-BST-L";
	}
	
	public static eEqType getEqType() {
		return eEqType.OPT_BST_L;
	}

//	These are the default entries this card has.  
	public static final Object[][] defaultsList={

		{"OPT-BST-L.config.card.AlsMode", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "AlsModeSafetyRange"}	
	};

}
