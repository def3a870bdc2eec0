/*
 * Declares the default settings for the DS3XM line card as one static table of rows, plus two
 * static lookups that identify the card by name and by equipment type. Each row pairs a dotted key
 * with a kind tag from IDefaultsElement and the values that kind needs, so code that reads the
 * table can tell how to present or check each setting. The table is built once when the class
 * initialises, and nothing in this class changes it afterwards. Keys are grouped first as
 * configuration settings and then as performance-monitoring thresholds, split by layer, by near or
 * far end, and by 15-minute or 1-day interval. Each 1-day count limit is 96 times its 15-minute
 * partner, one for each 15-minute interval in a day: 38700 × 96 = 3715200 for line CV, 287100 × 96
 * = 27561600 for the path CV rows, and 2160000 × 96 = 207360000 for the vt and sts CV rows, so
 * editing one side of a pair alone breaks that relation.
 */
package com.cisco.ctc454.model.nedefaults;

import sellatix.cms.idl.Ds123Media.eLineType;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * Only static members are declared, so callers read the table and the two lookups without creating
 * an instance. S_secIn15min, S_secIn1day, S_fc15min and S_fc1day are not declared in this class
 * and resolve through INodeDefaults. Every seconds row takes S_secIn15min or S_secIn1day to match
 * the 15min or 1day segment of its key, and the sts FC rows take S_fc15min or S_fc1day the same
 * way. Changing one of those constants therefore moves the upper value of every row that uses it.
 */
public class DS3XMDefaults implements INodeDefaults {
    /**
     * Each row holds a dotted key, then a second entry that is "FALSE" in every row, then a kind
     * tag from IDefaultsElement and a unit label, which is empty for the S_NAMED_ENUM and S_ENUM
     * rows. The values after that depend on the kind: an enum name for S_NAMED_ENUM, the literal
     * choices for S_ENUM, three numeric strings for S_TIME_RANGE_ENUM, and 0 followed by an upper
     * value for S_STRING. Rows run from five to seven entries, so a reader must check the kind tag
     * before indexing past the fourth entry.
     */
    public static final Object[][] defaultsList = new Object[][] {
       { "DS3XM.config.State", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", ElementDefaults.FULL_SET_ADMIN_STATE },
       { "DS3XM.config.AINSSoakTime", "FALSE", IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", "0", "2880", "15" },
       { "DS3XM.config.SFBER", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSfBerLevel" },
       { "DS3XM.config.SDBER", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSdBerLevel" },
       { "DS3XM.config.LineLength", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "DS3XM_LINE_CARD.Line Length"  },
       { "DS3XM.config.LineType", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "DS3XM_LINE_CARD." + eLineType.class.getName() },
       { "DS3XM.config.FeInhibitLpbk", "FALSE", IDefaultsElement.S_ENUM, "", "TRUE", "FALSE" },

       { "DS3XM.pmthresholds.line.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "BPV count", "0", "38700" },
       { "DS3XM.pmthresholds.line.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
       { "DS3XM.pmthresholds.line.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
       { "DS3XM.pmthresholds.line.nearend.15min.LOSS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

       { "DS3XM.pmthresholds.line.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "BPV count", "0", "3715200" },
       { "DS3XM.pmthresholds.line.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
       { "DS3XM.pmthresholds.line.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
       { "DS3XM.pmthresholds.line.nearend.1day.LOSS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

       { "DS3XM.pmthresholds.pbitpath.nearend.15min.AISS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
       { "DS3XM.pmthresholds.pbitpath.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "BIP count", "0", "287100" },
       { "DS3XM.pmthresholds.pbitpath.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
       { "DS3XM.pmthresholds.pbitpath.nearend.15min.SAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
       { "DS3XM.pmthresholds.pbitpath.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
       { "DS3XM.pmthresholds.pbitpath.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

       { "DS3XM.pmthresholds.pbitpath.nearend.1day.AISS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
       { "DS3XM.pmthresholds.pbitpath.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "BIP count", "0", "27561600" },
       { "DS3XM.pmthresholds.pbitpath.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
       { "DS3XM.pmthresholds.pbitpath.nearend.1day.SAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
       { "DS3XM.pmthresholds.pbitpath.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
       { "DS3XM.pmthresholds.pbitpath.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

       { "DS3XM.pmthresholds.cpbitpath.nearend.15min.AISS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
       { "DS3XM.pmthresholds.cpbitpath.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "BIP count", "0", "287100" },
       { "DS3XM.pmthresholds.cpbitpath.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
       { "DS3XM.pmthresholds.cpbitpath.nearend.15min.SAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
       { "DS3XM.pmthresholds.cpbitpath.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
       { "DS3XM.pmthresholds.cpbitpath.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

       { "DS3XM.pmthresholds.cpbitpath.nearend.1day.AISS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
       { "DS3XM.pmthresholds.cpbitpath.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "BIP count", "0", "27561600" },
       { "DS3XM.pmthresholds.cpbitpath.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
       { "DS3XM.pmthresholds.cpbitpath.nearend.1day.SAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
       { "DS3XM.pmthresholds.cpbitpath.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
       { "DS3XM.pmthresholds.cpbitpath.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

       { "DS3XM.pmthresholds.cpbitpath.farend.15min.AISS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
       { "DS3XM.pmthresholds.cpbitpath.farend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "BIP count", "0", "287100" },
       { "DS3XM.pmthresholds.cpbitpath.farend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
       { "DS3XM.pmthresholds.cpbitpath.farend.15min.SAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
       { "DS3XM.pmthresholds.cpbitpath.farend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
       { "DS3XM.pmthresholds.cpbitpath.farend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

       { "DS3XM.pmthresholds.cpbitpath.farend.1day.AISS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
       { "DS3XM.pmthresholds.cpbitpath.farend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "BIP count", "0", "27561600" },
       { "DS3XM.pmthresholds.cpbitpath.farend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
       { "DS3XM.pmthresholds.cpbitpath.farend.1day.SAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
       { "DS3XM.pmthresholds.cpbitpath.farend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
       { "DS3XM.pmthresholds.cpbitpath.farend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

       { "DS3XM.pmthresholds.ds1path.nearend.15min.AISS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
       { "DS3XM.pmthresholds.ds1path.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
       { "DS3XM.pmthresholds.ds1path.nearend.15min.SAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
       { "DS3XM.pmthresholds.ds1path.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
       { "DS3XM.pmthresholds.ds1path.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

       { "DS3XM.pmthresholds.ds1path.nearend.1day.AISS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
       { "DS3XM.pmthresholds.ds1path.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
       { "DS3XM.pmthresholds.ds1path.nearend.1day.SAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
       { "DS3XM.pmthresholds.ds1path.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
       { "DS3XM.pmthresholds.ds1path.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

       { "DS3XM.pmthresholds.vt.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "BIP8 count", "0", "2160000" },
       { "DS3XM.pmthresholds.vt.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
       { "DS3XM.pmthresholds.vt.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
       { "DS3XM.pmthresholds.vt.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

       { "DS3XM.pmthresholds.vt.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "BIP8 count", "0", "207360000" },
       { "DS3XM.pmthresholds.vt.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
       { "DS3XM.pmthresholds.vt.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
       { "DS3XM.pmthresholds.vt.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

       { "DS3XM.pmthresholds.vt.farend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "BIP8 count", "0", "2160000" },
       { "DS3XM.pmthresholds.vt.farend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
       { "DS3XM.pmthresholds.vt.farend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
       { "DS3XM.pmthresholds.vt.farend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

       { "DS3XM.pmthresholds.vt.farend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "BIP8 count", "0", "207360000" },
       { "DS3XM.pmthresholds.vt.farend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
       { "DS3XM.pmthresholds.vt.farend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
       { "DS3XM.pmthresholds.vt.farend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

       { "DS3XM.pmthresholds.sts.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "B3 count", "0", "2160000" },
       { "DS3XM.pmthresholds.sts.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
       { "DS3XM.pmthresholds.sts.nearend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min },
       { "DS3XM.pmthresholds.sts.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
       { "DS3XM.pmthresholds.sts.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

       { "DS3XM.pmthresholds.sts.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "B3 count", "0", "207360000" },
       { "DS3XM.pmthresholds.sts.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
       { "DS3XM.pmthresholds.sts.nearend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day },
       { "DS3XM.pmthresholds.sts.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
       { "DS3XM.pmthresholds.sts.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

       { "DS3XM.pmthresholds.sts.farend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "B3 count", "0", "2160000" },
       { "DS3XM.pmthresholds.sts.farend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
       { "DS3XM.pmthresholds.sts.farend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min },
       { "DS3XM.pmthresholds.sts.farend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
       { "DS3XM.pmthresholds.sts.farend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

       { "DS3XM.pmthresholds.sts.farend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "B3 count", "0", "207360000" },
       { "DS3XM.pmthresholds.sts.farend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
       { "DS3XM.pmthresholds.sts.farend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day },
       { "DS3XM.pmthresholds.sts.farend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
       { "DS3XM.pmthresholds.sts.farend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day }
    };

    /**
     * Gives the text that every key in defaultsList begins with, before its first dot. Code that
     * builds or looks up keys from this name relies on the two staying identical.
     */
    public static String getName() {
        // The name is a literal and is not derived from the table, so renaming the card means
        // changing this string and every key prefix together.
        return "DS3XM";
    }

    /**
     * Gives the equipment type that this table of defaults belongs to. Because the method is
     * static, the type can be matched against a card without creating an instance of this class.
     */
    public static eEqType getEqType() {
        // The name of this enum constant is the same text that prefixes the enum names in the
        // LineLength and LineType rows. The LineType name is "DS3XM_LINE_CARD." joined to the
        // fully qualified name of eLineType, so it is built when the class initialises rather than
        // written as a literal. Renaming either this constant or that prefix separates them.
        return eEqType.DS3XM_LINE_CARD;
    }
}
