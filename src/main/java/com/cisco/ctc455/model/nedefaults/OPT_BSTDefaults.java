/*
 * Declares the defaults of the OPT-BST card as a one-row table whose single setting,
 * config.card.AlsMode, is a named enum holding "AlsModeSafetyRange", with getName and getEqType
 * identifying the card.
 */
package com.cisco.ctc455.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

public class OPT_BSTDefaults implements INodeDefaults
{
    public static String getName()
    {
        return "OPT-BST";
    }
    
    public static eEqType getEqType()
    {
        return eEqType.OPT_BST;
    }
    
    /**
     * The key starts with getName plus a dot and follows the key, side-effects, type, unit, values
     * layout; the array is public, and final fixes only its reference.
     */
    public static final Object[][] defaultsList = new Object[][] { 
        // Key, side effects, type, unit, values...
        { "OPT-BST.config.card.AlsMode", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "AlsModeSafetyRange" },   // config.card.AlsMode
    };
}
