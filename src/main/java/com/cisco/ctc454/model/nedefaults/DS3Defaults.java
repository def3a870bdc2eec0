/*
 * Holds a static table of default settings for the DS3 line card and two static accessors that
 * return the table's name and equipment type. Each row of defaultsList is a flat Object array: a
 * dotted key, the string "FALSE", an element-type constant from IDefaultsElement, a unit label,
 * then values that depend on that type constant. The array and both getters are public static, so
 * they are set once at class load and hold no per-instance state.
 */
package com.cisco.ctc454.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * Implementing INodeDefaults brings the unqualified S_secIn15min, S_secIn1day, S_fc15min and
 * S_fc1day constants used in the rows into scope, since this class neither declares nor imports
 * them.
 */
public class DS3Defaults implements INodeDefaults {

    /**
     * Rows run config settings first, then performance thresholds for the line and sts layers,
     * with sts at both near and far end, each split into 15-minute and 1-day rows. Every S_STRING
     * threshold row gives "0" followed by an upper value. Each 1-day count limit is 96 times its
     * 15-minute one: 38700 × 96 = 3715200 for line CV, and 2160000 × 96 = 207360000 for sts CV.
     * The array reference is final, but its rows are not, so a write to any row changes the
     * defaults for every reader.
     */
    public static final Object[][] defaultsList = new Object[][]{

            {"DS3.config.State","FALSE", IDefaultsElement.S_NAMED_ENUM , "", ElementDefaults.FULL_SET_ADMIN_STATE},
            {"DS3.config.AINSSoakTime","FALSE", IDefaultsElement.S_TIME_RANGE_ENUM , "hours:mins", "0", "2880", "15"},
            {"DS3.config.SFBER","FALSE",IDefaultsElement.S_NAMED_ENUM,"", "declareSfBerLevel"},
            {"DS3.config.SDBER","FALSE",IDefaultsElement.S_NAMED_ENUM,"", "declareSdBerLevel"},
            {"DS3.config.LineLength","FALSE",IDefaultsElement.S_NAMED_ENUM,"", "DS3_LINE_CARD.Line Length"},
            {"DS3.pmthresholds.line.nearend.15min.CV","FALSE",IDefaultsElement.S_STRING,"BPV count","0","38700"},
            {"DS3.pmthresholds.line.nearend.15min.ES","FALSE",IDefaultsElement.S_STRING,"seconds", "0", S_secIn15min},
            {"DS3.pmthresholds.line.nearend.15min.SES","FALSE",IDefaultsElement.S_STRING,"seconds", "0", S_secIn15min},
            {"DS3.pmthresholds.line.nearend.15min.LOSS","FALSE",IDefaultsElement.S_STRING,"seconds", "0", S_secIn15min},

            {"DS3.pmthresholds.line.nearend.1day.CV","FALSE",IDefaultsElement.S_STRING,"BPV count","0","3715200"},
            {"DS3.pmthresholds.line.nearend.1day.ES","FALSE",IDefaultsElement.S_STRING,"seconds", "0", S_secIn1day},
            {"DS3.pmthresholds.line.nearend.1day.SES","FALSE",IDefaultsElement.S_STRING,"seconds", "0", S_secIn1day},
            {"DS3.pmthresholds.line.nearend.1day.LOSS","FALSE",IDefaultsElement.S_STRING,"seconds", "0", S_secIn1day},


            {"DS3.pmthresholds.sts.nearend.15min.CV","FALSE",IDefaultsElement.S_STRING,"B3 count","0","2160000"},
            {"DS3.pmthresholds.sts.nearend.15min.ES","FALSE",IDefaultsElement.S_STRING,"seconds", "0", S_secIn15min},
            {"DS3.pmthresholds.sts.nearend.15min.FC","FALSE",IDefaultsElement.S_STRING,"count", "0", S_fc15min},
            {"DS3.pmthresholds.sts.nearend.15min.SES","FALSE",IDefaultsElement.S_STRING,"seconds", "0", S_secIn15min},
            {"DS3.pmthresholds.sts.nearend.15min.UAS","FALSE",IDefaultsElement.S_STRING,"seconds", "0", S_secIn15min},

            {"DS3.pmthresholds.sts.nearend.1day.CV","FALSE",IDefaultsElement.S_STRING,"B3 count","0","207360000"},
            {"DS3.pmthresholds.sts.nearend.1day.ES","FALSE",IDefaultsElement.S_STRING,"seconds", "0", S_secIn1day},
            {"DS3.pmthresholds.sts.nearend.1day.FC","FALSE",IDefaultsElement.S_STRING,"count", "0", S_fc1day},
            {"DS3.pmthresholds.sts.nearend.1day.SES","FALSE",IDefaultsElement.S_STRING,"seconds", "0", S_secIn1day},
            {"DS3.pmthresholds.sts.nearend.1day.UAS","FALSE",IDefaultsElement.S_STRING,"seconds", "0", S_secIn1day},

            {"DS3.pmthresholds.sts.farend.15min.CV","FALSE",IDefaultsElement.S_STRING,"G1 count","0","2160000"},
            {"DS3.pmthresholds.sts.farend.15min.ES","FALSE",IDefaultsElement.S_STRING,"seconds", "0", S_secIn15min},
            {"DS3.pmthresholds.sts.farend.15min.FC","FALSE",IDefaultsElement.S_STRING,"count", "0", S_fc15min},
            {"DS3.pmthresholds.sts.farend.15min.SES","FALSE",IDefaultsElement.S_STRING,"seconds", "0", S_secIn15min},
            {"DS3.pmthresholds.sts.farend.15min.UAS","FALSE",IDefaultsElement.S_STRING,"seconds", "0", S_secIn15min},

            {"DS3.pmthresholds.sts.farend.1day.CV","FALSE",IDefaultsElement.S_STRING,"G1 count","0","207360000"},
            {"DS3.pmthresholds.sts.farend.1day.ES","FALSE",IDefaultsElement.S_STRING,"seconds", "0", S_secIn1day},
            {"DS3.pmthresholds.sts.farend.1day.FC","FALSE",IDefaultsElement.S_STRING,"count", "0", S_fc1day},
            {"DS3.pmthresholds.sts.farend.1day.SES","FALSE",IDefaultsElement.S_STRING,"seconds", "0", S_secIn1day},
            {"DS3.pmthresholds.sts.farend.1day.UAS","FALSE",IDefaultsElement.S_STRING,"seconds", "0", S_secIn1day},

    };


    /**
     * Returns the literal that every key in defaultsList begins with; the keys spell it out rather
     * than call this method.
     */
    public static String getName() {
        return "DS3";
    }

    /**
     * Static, so it is called on the class; a static method cannot implement an interface method.
     */
    public static eEqType getEqType() {
        // The same name appears as the prefix of the LineLength row's value.
        return eEqType.DS3_LINE_CARD;
    }
}
