package com.cisco.ctc327.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.nedefaults.CtcDefaults;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

import java.util.TreeMap;

/**
 * Defaults for the DS3 lines. Each row of defaultsList is read by position: key, side-effect flag,
 * value type, unit label, then the type-specific values.
 */
public class DS3Defaults implements INodeDefaults {

    /**
     * Prefix shared by every key in defaultsList. Changing it renames every DS3 default key.
     */
    public static String getName() {
        return "XTCDS3";
    }
    public static eEqType getEqType() {
        return eEqType.DS3;
    }

    /**
     * Line rows use S_REPROVISIONS and STS path rows use S_NO_SIDE_EFFECTS, so only line-level
     * changes carry the reprovision flag.
     */
    public static final Object[][] defaultsList = {
            {
                    DS3Defaults.getName() + ".config.State",
                    IDefaultsElement.S_REPROVISIONS,
                    IDefaultsElement.S_NAMED_ENUM,
                    "",
                    ElementDefaults.FULL_SET_ADMIN_STATE
            },
            {
                    DS3Defaults.getName() + ".config.LineLength",
                    IDefaultsElement.S_REPROVISIONS,
                    IDefaultsElement.S_NAMED_ENUM,
                    "feet",
                    "DS3_LINE_CARD.Line Length"
            },
            {
                    DS3Defaults.getName() + ".config.AINSSoakTime",
                    IDefaultsElement.S_REPROVISIONS,
                    IDefaultsElement.S_TIME_RANGE_ENUM,
                    "hours:mins",
                    "0", "2880", "15"
            },
            {
                    DS3Defaults.getName() + ".config.SFBER",
                    IDefaultsElement.S_REPROVISIONS,
                    IDefaultsElement.S_NAMED_ENUM,
                    "",
                    "declareSfBerLevel"
            },
            {
                    DS3Defaults.getName() + ".config.SDBER",
                    IDefaultsElement.S_REPROVISIONS,
                    IDefaultsElement.S_NAMED_ENUM,
                    "",
                    "declareSdBerLevel"
            },
            {
                    DS3Defaults.getName() + ".pmthresholds.line.nearend.15min.CV",
                    IDefaultsElement.S_REPROVISIONS,
                    IDefaultsElement.S_STRING,
                    "BPV count","0", "38700"
            },
            {
                    DS3Defaults.getName() + ".pmthresholds.line.nearend.15min.ES",
                    IDefaultsElement.S_REPROVISIONS,
                    IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn15min
            },
            {
                    DS3Defaults.getName() + ".pmthresholds.line.nearend.15min.SES",
                    IDefaultsElement.S_REPROVISIONS,
                    IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn15min
            },
            {
                    DS3Defaults.getName() + ".pmthresholds.line.nearend.15min.LOSS",
                    IDefaultsElement.S_REPROVISIONS,
                    IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn15min
            },
            {
                    DS3Defaults.getName() + ".pmthresholds.line.nearend.1day.CV",
                    IDefaultsElement.S_REPROVISIONS,
                    IDefaultsElement.S_STRING,
                    "BPV count","0", "3715200"
            },
            {
                    DS3Defaults.getName() + ".pmthresholds.line.nearend.1day.ES",
                    IDefaultsElement.S_REPROVISIONS,
                    IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn1day
            },
            {
                    DS3Defaults.getName() + ".pmthresholds.line.nearend.1day.SES",
                    IDefaultsElement.S_REPROVISIONS,
                    IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn1day
            },
            {
                    DS3Defaults.getName() + ".pmthresholds.line.nearend.1day.LOSS",
                    IDefaultsElement.S_REPROVISIONS,
                    IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn1day
            },

            {
                    DS3Defaults.getName() + ".pmthresholds.sts.nearend.15min.CV",
                    IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING,
                    "B3 count","0", "2160000"
            },
            {
                    DS3Defaults.getName() + ".pmthresholds.sts.nearend.15min.ES",
                    IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn15min
            },
            {
                    DS3Defaults.getName() + ".pmthresholds.sts.nearend.15min.FC",
                    IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING,
                    "count", "0", S_fc15min
            },
            {
                    DS3Defaults.getName() + ".pmthresholds.sts.nearend.15min.SES",
                    IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn15min
            },
            {
                    DS3Defaults.getName() + ".pmthresholds.sts.nearend.15min.UAS",
                    IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn15min
            },
            {
                    DS3Defaults.getName() + ".pmthresholds.sts.nearend.1day.CV",
                    IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING,
                    "B3 count","0", "207360000"
            },
            {
                    DS3Defaults.getName() + ".pmthresholds.sts.nearend.1day.ES",
                    IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn1day
            },
            {
                    DS3Defaults.getName() + ".pmthresholds.sts.nearend.1day.FC",
                    IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING,
                    "count", "0", S_fc1day
            },
            {
                    DS3Defaults.getName() + ".pmthresholds.sts.nearend.1day.SES",
                    IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn1day
            },
            {
                    DS3Defaults.getName() + ".pmthresholds.sts.nearend.1day.UAS",
                    IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn1day
            },

            {
                    DS3Defaults.getName() + ".pmthresholds.sts.farend.15min.CV",
                    IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING,
                    "G1 count","0", "2160000"
            },
            {
                    DS3Defaults.getName() + ".pmthresholds.sts.farend.15min.ES",
                    IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn15min
            },
            {
                    DS3Defaults.getName() + ".pmthresholds.sts.farend.15min.FC",
                    IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING,
                    "count", "0", S_fc15min
            },
            {
                    DS3Defaults.getName() + ".pmthresholds.sts.farend.15min.SES",
                    IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn15min
            },
            {
                    DS3Defaults.getName() + ".pmthresholds.sts.farend.15min.UAS",
                    IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn15min
            },
            {
                    DS3Defaults.getName() + ".pmthresholds.sts.farend.1day.CV",
                    IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING,
                    "G1 count","0", "207360000"
            },
            {
                    DS3Defaults.getName() + ".pmthresholds.sts.farend.1day.ES",
                    IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn1day
            },
            {
                    DS3Defaults.getName() + ".pmthresholds.sts.farend.1day.FC",
                    IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING,
                    "count", "0", S_fc1day
            },
            {
                    DS3Defaults.getName() + ".pmthresholds.sts.farend.1day.SES",
                    IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn1day
            },
            {
                    DS3Defaults.getName() + ".pmthresholds.sts.farend.1day.UAS",
                    IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn1day
            }
    };

    /**
     * Groups defaults lists by name. The TreeMap keeps its keys in sorted order.
     */
    private static final TreeMap mapOfDefaultsLists;
    static {
        mapOfDefaultsLists = new TreeMap();
        mapOfDefaultsLists.put("OC3", OC3Defaults.defaultsList);
        mapOfDefaultsLists.put("OC12", OC12Defaults.defaultsList);
        mapOfDefaultsLists.put("OC48", OC48Defaults.defaultsList);
        // The key here is NodeDefaults.getName(), not DS3Defaults.getName(), while the value is
        // this class's list.
        mapOfDefaultsLists.put(NodeDefaults.getName(), DS3Defaults.defaultsList);
        mapOfDefaultsLists.put(CtcDefaults.getName(),CtcDefaults.defaultsList);
    }
}
