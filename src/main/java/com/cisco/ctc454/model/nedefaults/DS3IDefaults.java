/*
 * Supplies the DS3I card's default-setting descriptors as one static table, plus two accessors
 * that name the card and its equipment type. Each row of defaultsList holds a path, the flag
 * "FALSE", an IDefaultsElement type and a units label, then its values. Those values are the
 * choices for S_ENUM, a key into a named set for S_NAMED_ENUM, or range strings starting at "0"
 * for S_STRING and S_TIME_RANGE_ENUM. Constants such as S_secIn1day are not declared here, so they
 * arrive through INodeDefaults. Each one-day count limit is 96 times its 15-minute limit, one per
 * quarter hour: 38700 × 96 = 3715200 and 2160000 × 96 = 207360000.
 */
package com.cisco.ctc454.model.nedefaults;

import sellatix.cms.idl.Ds123Media.eLineType;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * Holds the static list defaultsList with default
 * range/value strings for the DS3I card.
 */
public class DS3IDefaults implements INodeDefaults {
    /** Format: {path, flag, type, units, values...} */
    public static final Object[][] defaultsList = new Object[][] {
        {"DS3I.config.State", "FALSE", IDefaultsElement.S_NAMED_ENUM, "",                                 ElementDefaults.FULL_SET_ADMIN_STATE},
        {"DS3I.config.LineLength", "FALSE", IDefaultsElement.S_NAMED_ENUM, "",                           "DS3I_LINE_CARD.Line Length"},
        {"DS3I.config.LineType", "FALSE", IDefaultsElement.S_NAMED_ENUM, "",                             "DS3I_LINE_CARD." + eLineType.class.getName() },
        {"DS3I.config.FeInhibitLpbk", "FALSE", IDefaultsElement.S_ENUM, "",                              "TRUE", "FALSE"},
        {"DS3I.config.AINSSoakTime", "FALSE", IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins",          "0", "2880", "15"},
        {"DS3I.config.SFBER", "FALSE", IDefaultsElement.S_NAMED_ENUM, "",                                "declareSfBerLevel"},
        {"DS3I.config.SDBER", "FALSE", IDefaultsElement.S_NAMED_ENUM, "",                                "declareSdBerLevel"},
        {"DS3I.pmthresholds.line.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "BPV count",     "0", "38700"},
        {"DS3I.pmthresholds.line.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds",       "0", S_secIn15min},
        {"DS3I.pmthresholds.line.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds",      "0", S_secIn15min},
        {"DS3I.pmthresholds.line.nearend.15min.LOSS", "FALSE", IDefaultsElement.S_STRING, "seconds",     "0", S_secIn15min},
        {"DS3I.pmthresholds.line.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "BPV count",      "0", "3715200"},
        {"DS3I.pmthresholds.line.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds",        "0", S_secIn1day},
        {"DS3I.pmthresholds.line.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds",       "0", S_secIn1day},
        {"DS3I.pmthresholds.line.nearend.1day.LOSS", "FALSE", IDefaultsElement.S_STRING, "seconds",      "0", S_secIn1day},
        {"DS3I.pmthresholds.pbitpath.nearend.15min.CVP", "FALSE", IDefaultsElement.S_STRING, "count",    "0", "287100"},
        {"DS3I.pmthresholds.pbitpath.nearend.15min.ESP", "FALSE", IDefaultsElement.S_STRING, "seconds",  "0", S_secIn15min},
        {"DS3I.pmthresholds.pbitpath.nearend.15min.SASP", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
        {"DS3I.pmthresholds.pbitpath.nearend.15min.SESP", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
        {"DS3I.pmthresholds.pbitpath.nearend.15min.UASP", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
        {"DS3I.pmthresholds.pbitpath.nearend.15min.AISSP", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
        {"DS3I.pmthresholds.pbitpath.nearend.1day.CVP", "FALSE", IDefaultsElement.S_STRING, "count",     "0", "27561600"},
        {"DS3I.pmthresholds.pbitpath.nearend.1day.ESP", "FALSE", IDefaultsElement.S_STRING, "seconds",   "0", S_secIn1day},
        {"DS3I.pmthresholds.pbitpath.nearend.1day.SASP", "FALSE", IDefaultsElement.S_STRING, "seconds",  "0", S_secIn1day},
        {"DS3I.pmthresholds.pbitpath.nearend.1day.SESP", "FALSE", IDefaultsElement.S_STRING, "seconds",  "0", S_secIn1day},
        {"DS3I.pmthresholds.pbitpath.nearend.1day.UASP", "FALSE", IDefaultsElement.S_STRING, "seconds",  "0", S_secIn1day},
        {"DS3I.pmthresholds.pbitpath.nearend.1day.AISSP", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        {"DS3I.pmthresholds.cpbitpath.nearend.15min.CVCP", "FALSE", IDefaultsElement.S_STRING, "count",   "0", "287100"},
        {"DS3I.pmthresholds.cpbitpath.nearend.15min.ESCP", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
        {"DS3I.pmthresholds.cpbitpath.nearend.15min.SESCP", "FALSE", IDefaultsElement.S_STRING, "seconds","0", S_secIn15min},
        {"DS3I.pmthresholds.cpbitpath.nearend.15min.UASCP", "FALSE", IDefaultsElement.S_STRING, "seconds","0", S_secIn15min},
        {"DS3I.pmthresholds.cpbitpath.nearend.1day.CVCP", "FALSE", IDefaultsElement.S_STRING, "count",    "0", "27561600"},
        {"DS3I.pmthresholds.cpbitpath.nearend.1day.ESCP", "FALSE", IDefaultsElement.S_STRING, "seconds",  "0", S_secIn1day},
        {"DS3I.pmthresholds.cpbitpath.nearend.1day.SESCP", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        {"DS3I.pmthresholds.cpbitpath.nearend.1day.UASCP", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        {"DS3I.pmthresholds.cpbitpath.farend.15min.CVCP", "FALSE", IDefaultsElement.S_STRING, "count",    "0", "287100"},
        {"DS3I.pmthresholds.cpbitpath.farend.15min.ESCP", "FALSE", IDefaultsElement.S_STRING, "seconds",  "0", S_secIn15min},
        {"DS3I.pmthresholds.cpbitpath.farend.15min.SASCP", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
        {"DS3I.pmthresholds.cpbitpath.farend.15min.SESCP", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
        {"DS3I.pmthresholds.cpbitpath.farend.15min.UASCP", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
        {"DS3I.pmthresholds.cpbitpath.farend.1day.CVCP", "FALSE", IDefaultsElement.S_STRING, "count",     "0", "27561600"},
        {"DS3I.pmthresholds.cpbitpath.farend.1day.ESCP", "FALSE", IDefaultsElement.S_STRING, "seconds",   "0", S_secIn1day},
        {"DS3I.pmthresholds.cpbitpath.farend.1day.SASCP", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        {"DS3I.pmthresholds.cpbitpath.farend.1day.SESCP", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        {"DS3I.pmthresholds.cpbitpath.farend.1day.UASCP", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        {"DS3I.pmthresholds.sts.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "B3 count",       "0", "2160000"},
        {"DS3I.pmthresholds.sts.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds",        "0", S_secIn15min},
        {"DS3I.pmthresholds.sts.nearend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count",          "0", S_fc15min},
        {"DS3I.pmthresholds.sts.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds",       "0", S_secIn15min},
        {"DS3I.pmthresholds.sts.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds",       "0", S_secIn15min},
        {"DS3I.pmthresholds.sts.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "B3 count",        "0", "207360000"},
        {"DS3I.pmthresholds.sts.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds",         "0", S_secIn1day},
        {"DS3I.pmthresholds.sts.nearend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count",           "0", S_fc1day},
        {"DS3I.pmthresholds.sts.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds",        "0", S_secIn1day},
        {"DS3I.pmthresholds.sts.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds",        "0", S_secIn1day},
        {"DS3I.pmthresholds.sts.farend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "G1 count",        "0", "2160000"},
        {"DS3I.pmthresholds.sts.farend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds",         "0", S_secIn15min},
        {"DS3I.pmthresholds.sts.farend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count",           "0", S_fc15min},
        {"DS3I.pmthresholds.sts.farend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds",        "0", S_secIn15min},
        {"DS3I.pmthresholds.sts.farend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds",        "0", S_secIn15min},
        {"DS3I.pmthresholds.sts.farend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "G1 count",         "0", "207360000"},
        {"DS3I.pmthresholds.sts.farend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds",          "0", S_secIn1day},
        {"DS3I.pmthresholds.sts.farend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count",            "0", S_fc1day},
        {"DS3I.pmthresholds.sts.farend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds",         "0", S_secIn1day},
        {"DS3I.pmthresholds.sts.farend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds",         "0", S_secIn1day}
    };

    /**
     * Every path in defaultsList begins with this same text followed by a dot. Renaming the card
     * therefore means editing the prefix of every row as well as the return value. The method is
     * static, so callers reach it through the class name rather than through an INodeDefaults
     * instance, and no object of this class needs to exist.
     */
    public static String getName() {
        // The literal is returned as is, without reading defaultsList, so nothing in the code ties
        // it to the row prefixes; the two texts must be kept equal by hand.
        return "DS3I";
    }

    /**
     * Reports the equipment type that the table describes, again as a static call on the class.
     * The constant's name, DS3I_LINE_CARD, is the same text that prefixes the LineLength and
     * LineType named-enum keys in defaultsList. LineType's key is that prefix joined with a dot to
     * the fully qualified class name of eLineType.
     */
    public static eEqType getEqType() {
        // Returns the enum constant itself rather than a string, so a caller can compare it
        // directly against other eEqType values.
        return eEqType.DS3I_LINE_CARD;
    }
}
