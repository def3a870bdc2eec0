/*
 * Holds the default-settings table for the DS3E line card, with static accessors for its name and
 * equipment type. Rows use the same layout as the DS3 table: a key, the string "FALSE", an
 * IDefaultsElement type constant, a unit label, then values specific to that type. Compared with
 * DS3, it adds LineType and FeInhibitLpbk config rows and threshold groups for the pbitpath and
 * cpbitpath layers, with cpbitpath at both near and far end. Everything is static and built once
 * at class load, and the class keeps no per-instance state.
 */
package com.cisco.ctc454.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * Implementing INodeDefaults is what brings S_secIn15min, S_secIn1day, S_fc15min and S_fc1day into
 * scope for the rows below, since none of them is declared or imported here.
 */
public class DS3EDefaults implements INodeDefaults {

    /**
     * Rows run config first, then thresholds for the line, pbitpath, cpbitpath and sts layers,
     * each split into 15-minute and 1-day rows. The LineType value is not a literal: it joins
     * "DS3E_LINE_CARD." with eLineType.class.getName(), so renaming or moving that class changes
     * the stored string. FeInhibitLpbk is the only S_ENUM row and lists "TRUE" and "FALSE"
     * directly, while each S_NAMED_ENUM row gives a single name instead. Each 1-day count limit is
     * 96 times its 15-minute one: 287100 × 96 = 27561600 for BIP CV, and 2160000 × 96 = 207360000
     * for B3 and G1 CV.
     */
    public static final Object[][] defaultsList = new Object[][]{

            {"DS3E.config.State","FALSE", IDefaultsElement.S_NAMED_ENUM , "", ElementDefaults.FULL_SET_ADMIN_STATE},
            {"DS3E.config.AINSSoakTime","FALSE", IDefaultsElement.S_TIME_RANGE_ENUM , "hours:mins", "0", "2880", "15"},
            {"DS3E.config.SFBER","FALSE",IDefaultsElement.S_NAMED_ENUM,"", "declareSfBerLevel"},
            {"DS3E.config.SDBER","FALSE",IDefaultsElement.S_NAMED_ENUM,"", "declareSdBerLevel"},
            {"DS3E.config.LineLength","FALSE",IDefaultsElement.S_NAMED_ENUM,"", "DS3E_LINE_CARD.Line Length"},
            {"DS3E.config.LineType","FALSE",IDefaultsElement.S_NAMED_ENUM,"", "DS3E_LINE_CARD." + sellatix.cms.idl.Ds123Media.eLineType.class.getName()},
            {"DS3E.config.FeInhibitLpbk","FALSE",IDefaultsElement.S_ENUM,"", "TRUE", "FALSE"},

            {"DS3E.pmthresholds.line.nearend.15min.CV","FALSE",IDefaultsElement.S_STRING,"BPV count","0","38700"},
            {"DS3E.pmthresholds.line.nearend.15min.ES","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn15min},
            {"DS3E.pmthresholds.line.nearend.15min.SES","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn15min},
            {"DS3E.pmthresholds.line.nearend.15min.LOSS","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn15min},

            {"DS3E.pmthresholds.line.nearend.1day.CV","FALSE",IDefaultsElement.S_STRING,"BPV count","0","3715200"},
            {"DS3E.pmthresholds.line.nearend.1day.ES","FALSE",IDefaultsElement.S_STRING,"seconds", "0", S_secIn1day},
            {"DS3E.pmthresholds.line.nearend.1day.SES","FALSE",IDefaultsElement.S_STRING,"seconds", "0", S_secIn1day},
            {"DS3E.pmthresholds.line.nearend.1day.LOSS","FALSE",IDefaultsElement.S_STRING,"seconds", "0", S_secIn1day},

            {"DS3E.pmthresholds.pbitpath.nearend.15min.AISS","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn15min},
            {"DS3E.pmthresholds.pbitpath.nearend.15min.CV","FALSE",IDefaultsElement.S_STRING,"BIP count","0","287100"},
            {"DS3E.pmthresholds.pbitpath.nearend.15min.ES","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn15min},
            {"DS3E.pmthresholds.pbitpath.nearend.15min.SAS","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn15min},
            {"DS3E.pmthresholds.pbitpath.nearend.15min.SES","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn15min},
            {"DS3E.pmthresholds.pbitpath.nearend.15min.UAS","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn15min},

            {"DS3E.pmthresholds.pbitpath.nearend.1day.AISS","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn1day},
            {"DS3E.pmthresholds.pbitpath.nearend.1day.CV","FALSE",IDefaultsElement.S_STRING,"BIP count","0","27561600"},
            {"DS3E.pmthresholds.pbitpath.nearend.1day.ES","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn1day},
            {"DS3E.pmthresholds.pbitpath.nearend.1day.SAS","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn1day},
            {"DS3E.pmthresholds.pbitpath.nearend.1day.SES","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn1day},
            {"DS3E.pmthresholds.pbitpath.nearend.1day.UAS","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn1day},

            {"DS3E.pmthresholds.cpbitpath.nearend.15min.AISS","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn15min},
            {"DS3E.pmthresholds.cpbitpath.nearend.15min.CV","FALSE",IDefaultsElement.S_STRING,"BIP count","0","287100"},
            {"DS3E.pmthresholds.cpbitpath.nearend.15min.ES","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn15min},
            {"DS3E.pmthresholds.cpbitpath.nearend.15min.SAS","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn15min},
            {"DS3E.pmthresholds.cpbitpath.nearend.15min.SES","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn15min},
            {"DS3E.pmthresholds.cpbitpath.nearend.15min.UAS","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn15min},

            {"DS3E.pmthresholds.cpbitpath.nearend.1day.AISS","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn1day},
            {"DS3E.pmthresholds.cpbitpath.nearend.1day.CV","FALSE",IDefaultsElement.S_STRING,"BIP count","0","27561600"},
            {"DS3E.pmthresholds.cpbitpath.nearend.1day.ES","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn1day},
            {"DS3E.pmthresholds.cpbitpath.nearend.1day.SAS","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn1day},
            {"DS3E.pmthresholds.cpbitpath.nearend.1day.SES","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn1day},
            {"DS3E.pmthresholds.cpbitpath.nearend.1day.UAS","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn1day},

            {"DS3E.pmthresholds.cpbitpath.farend.15min.AISS","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn15min},
            {"DS3E.pmthresholds.cpbitpath.farend.15min.CV","FALSE",IDefaultsElement.S_STRING,"BIP count","0","287100"},
            {"DS3E.pmthresholds.cpbitpath.farend.15min.ES","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn15min},
            {"DS3E.pmthresholds.cpbitpath.farend.15min.SAS","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn15min},
            {"DS3E.pmthresholds.cpbitpath.farend.15min.SES","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn15min},
            {"DS3E.pmthresholds.cpbitpath.farend.15min.UAS","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn15min},

            {"DS3E.pmthresholds.cpbitpath.farend.1day.AISS","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn1day},
            {"DS3E.pmthresholds.cpbitpath.farend.1day.CV","FALSE",IDefaultsElement.S_STRING,"BIP count","0","27561600"},
            {"DS3E.pmthresholds.cpbitpath.farend.1day.ES","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn1day},
            {"DS3E.pmthresholds.cpbitpath.farend.1day.SAS","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn1day},
            {"DS3E.pmthresholds.cpbitpath.farend.1day.SES","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn1day},
            {"DS3E.pmthresholds.cpbitpath.farend.1day.UAS","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn1day},

            {"DS3E.pmthresholds.sts.nearend.15min.CV","FALSE",IDefaultsElement.S_STRING,"B3 count","0","2160000"},
            {"DS3E.pmthresholds.sts.nearend.15min.ES","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn15min},
            {"DS3E.pmthresholds.sts.nearend.15min.FC","FALSE",IDefaultsElement.S_STRING,"count","0", S_fc15min},
            {"DS3E.pmthresholds.sts.nearend.15min.SES","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn15min},
            {"DS3E.pmthresholds.sts.nearend.15min.UAS","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn15min},

            {"DS3E.pmthresholds.sts.nearend.1day.CV","FALSE",IDefaultsElement.S_STRING,"B3 count","0","207360000"},
            {"DS3E.pmthresholds.sts.nearend.1day.ES","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn1day},
            {"DS3E.pmthresholds.sts.nearend.1day.FC","FALSE",IDefaultsElement.S_STRING,"count","0", S_fc1day},
            {"DS3E.pmthresholds.sts.nearend.1day.SES","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn1day},
            {"DS3E.pmthresholds.sts.nearend.1day.UAS","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn1day},

            {"DS3E.pmthresholds.sts.farend.15min.CV","FALSE",IDefaultsElement.S_STRING,"G1 count","0","2160000"},
            {"DS3E.pmthresholds.sts.farend.15min.ES","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn15min},
            {"DS3E.pmthresholds.sts.farend.15min.FC","FALSE",IDefaultsElement.S_STRING,"count","0", S_fc15min},
            {"DS3E.pmthresholds.sts.farend.15min.SES","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn15min},
            {"DS3E.pmthresholds.sts.farend.15min.UAS","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn15min},

            {"DS3E.pmthresholds.sts.farend.1day.CV","FALSE",IDefaultsElement.S_STRING,"G1 count","0","207360000"},
            {"DS3E.pmthresholds.sts.farend.1day.ES","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn1day},
            {"DS3E.pmthresholds.sts.farend.1day.FC","FALSE",IDefaultsElement.S_STRING,"count","0", S_fc1day},
            {"DS3E.pmthresholds.sts.farend.1day.SES","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn1day},
            {"DS3E.pmthresholds.sts.farend.1day.UAS","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn1day},
    };


    /**
     * Returns the prefix that every key in defaultsList starts with. All DS3 keys start with
     * "DS3." and all DS3E keys start with "DS3E.", so no key appears in both tables.
     */
    public static String getName() {
        // The keys repeat this literal rather than build it from getName, so editing one leaves
        // the other unchanged and the two can drift apart.
        return "DS3E";
    }

    /**
     * Static like getName, so callers reach it through the class itself. A static method cannot
     * implement an INodeDefaults method, so this one is not reached through an interface
     * reference.
     */
    public static eEqType getEqType() {
        // The enum constant carries the same name as the DS3E_LINE_CARD prefix written into the
        // LineLength and LineType values.
        return eEqType.DS3E_LINE_CARD;
    }
}
