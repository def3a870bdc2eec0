/*
 * Defines the defaults for the OPT-BST card: its name, its equipment type, and a single AlsMode
 * row that uses the named enum AlsModeSafetyRange.
 */
package com.cisco.ctc454.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

public class OPT_BSTDefaults implements INodeDefaults {

	public static String getName() {
		return "OPT-BST";
	}
	
	public static eEqType getEqType() {
		return eEqType.OPT_BST;
	}

//	These are the default entries this card has.  
	public static final Object[][] defaultsList={

		{"OPT-BST.config.card.AlsMode", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "AlsModeSafetyRange"}	
	};

}
