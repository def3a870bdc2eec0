/*
 * Supplies the default-settings table for the CE-1000-4 card and names that card's equipment type.
 * Every row key is built from getName(), so the card name in the keys always matches getName().
 */
package com.cisco.ctc455.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

public class CE_1000_4Defaults implements INodeDefaults
{
    /**
     * Each row holds a key, a "FALSE" flag, a value-type tag and a unit label, followed by the
     * allowed values. In enum rows the trailing values are the choices; for example, MTU offers
     * "1548" or "10004" with the unit "bytes".
     */
    public static final Object[][] defaultsList = new Object[][] {
        {getName() + ".config.State", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", ElementDefaults.FULL_SET_ADMIN_STATE, },
        {getName() + ".config.AINSSoakTime", "FALSE", IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", "0", "2880", "15", },
        {getName() + ".etherPortConfig.FlowControl", "FALSE", IDefaultsElement.S_ENUM, "", "None", "Symmetric", "Pass Through", },
        {getName() + ".etherPortConfig.AutoNegotiation", "FALSE", IDefaultsElement.S_ENUM, "", "TRUE", "FALSE", },
        {getName() + ".etherPortConfig.MTU", "FALSE", IDefaultsElement.S_ENUM, "bytes", "1548", "10004", },
        {getName() + ".posPortConfig.FramingType", "FALSE", IDefaultsElement.S_ENUM, "", "HDLC", "GFP-F", },
    };
    
    
    public static String getName()
    {
        return "CE-1000-4";
    }
    
    
    public static eEqType getEqType()
    {
        return eEqType.CE1000_4_CARD;
    }
}
