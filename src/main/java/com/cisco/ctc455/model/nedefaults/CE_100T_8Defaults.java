/*
 * Supplies the default-settings table for the CE-100T-8 card and names its equipment type. Every
 * row key is prefixed with getName().
 */
package com.cisco.ctc455.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

public class CE_100T_8Defaults implements INodeDefaults
{
    /**
     * The two count rows differ from the rows above them. They carry S_NO_SIDE_EFFECTS in the flag
     * column and S_STRING as the type, followed by a "0" lower bound and an upper bound, such as
     * "0" to "7" for 802-1Q-VlanCoS.
     */
    public static final Object[][] defaultsList = new Object[][] {
        {getName() + ".config.State", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", ElementDefaults.FULL_SET_ADMIN_STATE, },
        {getName() + ".config.AINSSoakTime", "FALSE", IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", "0", "2880", "15", },
        {getName() + ".etherPortConfig.802-1Q-VlanCoS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count", "0", "7", },
        {getName() + ".etherPortConfig.IP-ToS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count", "0", "255", },
    };
    
    
    public static String getName()
    {
        return "CE-100T-8";
    }
    
    
    public static eEqType getEqType()
    {
        return eEqType.ML2_EXIGE_MAPPER_CARD;
    }
}
