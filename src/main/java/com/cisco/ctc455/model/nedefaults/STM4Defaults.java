/*
 * Holds the fixed default settings for the STM4 element type as static data: a name, an equipment
 * type and the public array defaultsList. Each row of defaultsList begins with a dotted key
 * prefixed "STM4.", then a "FALSE" flag or IDefaultsElement.S_NO_SIDE_EFFECTS, then an
 * IDefaultsElement kind constant and a unit label such as "count", "seconds" or "hours:mins". The
 * rest of the row depends on the kind: a named enum identifier, a list of enum choices, or a
 * minimum and maximum kept as strings. Rows therefore differ in length, so code reading them must
 * check the kind before indexing past the fourth column. Limits such as S_secIn15min and S_pj1day
 * are not declared in this class and carry no qualifier, so they resolve through INodeDefaults.
 * The rows for "SendDoNotUse" and "Send<FF>DoNotUse" name each other as master and slave, so
 * renaming either key means updating the other row too.
 */
package com.cisco.ctc455.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * Table with default data for STM4 composite type element.
 */
public class STM4Defaults implements INodeDefaults {
    /**
     * Returns the constant "STM4", which is the same text that begins every key in defaultsList,
     * for example "STM4.config.line.State". The method is static and uses no state, so it can be
     * called without an instance and gives the same result on every call. If this string changes,
     * the key prefixes in the table no longer match it unless they are edited as well.
     */
    public static String getName() {
        return "STM4";
    }


    /**
     * Returns the fixed eEqType.OC12_LINE_CARD constant that goes with the STM4 defaults. Like
     * getName, it is static, takes no input and reads no state, so the result never varies between
     * calls and needs no instance of the class. Changing the constant here changes the equipment
     * type paired with this whole defaults table, not any single row.
     */
    public static eEqType getEqType() {
        return eEqType.OC12_LINE_CARD;
    }


    // root node for all STM4 defaults
    public static final Object[][] defaultsList = {

            // **************************************
            // * line element
            // **************************************
            {"STM4.config.line.State", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", ElementDefaults.FULL_SET_ADMIN_STATE},
            {"STM4.config.line.AINSSoakTime", "FALSE", IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", "0", "2880", "15"},
            {"STM4.config.line.SFBER", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSfBerLevel"},
            {"STM4.config.line.SDBER", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSdBerLevel"},
            {"STM4.config.line.SyncMsgIn", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "boolean"},
            {"STM4.config.line.AdminSSMIn", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM, "", "G811", "STU", "G812T", "G812L", "SETS", "DUS"},
            {"STM4.config.line.SendDoNotUse", "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "", "Send<FF>DoNotUse", "boolean"},
            {"STM4.config.line.Send<FF>DoNotUse", "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE, "", "SendDoNotUse", "booleanTRUE", "booleanFALSE", "booleanFALSE", "boolean"},

            {"STM4.config.line.PJVC4Mon#", "FALSE", IDefaultsElement.S_STRING, "VC4 #", "0", "4"},
            {"STM4.config.vc4.IPPMEnabled", "FALSE", IDefaultsElement.S_ENUM, "", "TRUE", "FALSE"},

            // ********************
            // Near End Performance tables. 15 min and 1 day
            // ********************

            {"STM4.pmthresholds.ms.nearend.15min.EB",      "FALSE", IDefaultsElement.S_STRING, "count", "0", "552600"},

            {"STM4.pmthresholds.ms.nearend.15min.ES",      "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
            {"STM4.pmthresholds.ms.nearend.15min.SES",     "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},

            {"STM4.pmthresholds.ms.nearend.15min.BBE",     "FALSE", IDefaultsElement.S_STRING, "count", "0", "552600"},
            {"STM4.pmthresholds.ms.nearend.15min.UAS",     "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},

            {"STM4.pmthresholds.path.nearend.15min.PPJC-PDET",  "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min},
            {"STM4.pmthresholds.path.nearend.15min.NPJC-PDET",  "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min},
            {"STM4.pmthresholds.path.nearend.15min.PPJC-PGEN",  "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min},
            {"STM4.pmthresholds.path.nearend.15min.NPJC-PGEN",  "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min},
            {"STM4.pmthresholds.path.nearend.15min.PJCDIFF",    "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pjd15min},

            {"STM4.pmthresholds.path.nearend.15min.PJCS-PGEN",  "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
            {"STM4.pmthresholds.path.nearend.15min.PJCS-PDET",  "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},

            {"STM4.pmthresholds.ms.nearend.15min.PSC",     "FALSE", IDefaultsElement.S_STRING, "count", "0", S_psc15min},
            {"STM4.pmthresholds.ms.nearend.15min.PSD",     "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
            // same limit as PSC
            {"STM4.pmthresholds.ms.nearend.15min.PSC-W",   "FALSE", IDefaultsElement.S_STRING, "count", "0", S_psc15min},
            {"STM4.pmthresholds.ms.nearend.15min.PSD-W",   "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},



            // legal limit range is 0..53049600
            {"STM4.pmthresholds.ms.nearend.1day.EB",             "FALSE", IDefaultsElement.S_STRING, "count", "0", "53049600"},

            {"STM4.pmthresholds.ms.nearend.1day.ES",             "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
            {"STM4.pmthresholds.ms.nearend.1day.SES",            "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},

            // legal limit range is 0..53049600
            {"STM4.pmthresholds.ms.nearend.1day.BBE",            "FALSE", IDefaultsElement.S_STRING, "count", "0", "53049600"},
            {"STM4.pmthresholds.ms.nearend.1day.UAS",            "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},

            {"STM4.pmthresholds.path.nearend.1day.PPJC-PDET",  "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day},
            {"STM4.pmthresholds.path.nearend.1day.NPJC-PDET",  "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day},
            {"STM4.pmthresholds.path.nearend.1day.PPJC-PGEN",  "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day},
            {"STM4.pmthresholds.path.nearend.1day.NPJC-PGEN",  "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day},
            {"STM4.pmthresholds.path.nearend.1day.PJCDIFF",    "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pjd1day},

            {"STM4.pmthresholds.path.nearend.1day.PJCS-PGEN",  "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
            {"STM4.pmthresholds.path.nearend.1day.PJCS-PDET",  "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},

            {"STM4.pmthresholds.ms.nearend.1day.PSC",     "FALSE", IDefaultsElement.S_STRING, "count", "0", S_psc1day},
            {"STM4.pmthresholds.ms.nearend.1day.PSD",     "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
            // same limit as PSC
            {"STM4.pmthresholds.ms.nearend.1day.PSC-W",  "FALSE", IDefaultsElement.S_STRING, "count", "0", S_psc1day},
            {"STM4.pmthresholds.ms.nearend.1day.PSD-W",  "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},


            // ********************
            // Far End Performance tables. 15 min and 1 day
            // ********************

            // MS
            {"STM4.pmthresholds.ms.farend.15min.EB",      "FALSE", IDefaultsElement.S_STRING, "count", "0", "552600"},
            {"STM4.pmthresholds.ms.farend.15min.ES",      "FALSE", IDefaultsElement.S_STRING, "seconds", "0",  S_secIn15min},
            {"STM4.pmthresholds.ms.farend.15min.SES",     "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
            {"STM4.pmthresholds.ms.farend.15min.BBE",     "FALSE", IDefaultsElement.S_STRING, "count", "0", "552600"},
            {"STM4.pmthresholds.ms.farend.15min.UAS",     "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},

            // legal limit range is 0..53049600
            {"STM4.pmthresholds.ms.farend.1day.EB",             "FALSE", IDefaultsElement.S_STRING, "count", "0", "53049600"},
            {"STM4.pmthresholds.ms.farend.1day.ES",             "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
            {"STM4.pmthresholds.ms.farend.1day.SES",            "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
            // legal limit range is 0..53049600
            {"STM4.pmthresholds.ms.farend.1day.BBE",            "FALSE", IDefaultsElement.S_STRING, "count", "0", "53049600"},
            {"STM4.pmthresholds.ms.farend.1day.UAS",            "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},


            // ********************
            // Regenerator Section Performance tables. 15 min and 1 day
            // ********************
            // RS: no PSC, PSD.
            // legal limit range is 0..553500
            {"STM4.pmthresholds.rs.nearend.15min.EB",         "FALSE", IDefaultsElement.S_STRING, "count", "0", "553500"},
            {"STM4.pmthresholds.rs.nearend.15min.ES",         "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
            {"STM4.pmthresholds.rs.nearend.15min.SES",        "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
            {"STM4.pmthresholds.rs.nearend.15min.SEFS",       "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
            // legal limit range is 0..553500
            {"STM4.pmthresholds.rs.nearend.15min.BBE",        "FALSE", IDefaultsElement.S_STRING, "count", "0", "553500"},
            {"STM4.pmthresholds.rs.nearend.15min.UAS",        "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},

            // legal limit range is 0..53136000
            {"STM4.pmthresholds.rs.nearend.1day.EB",             "FALSE", IDefaultsElement.S_STRING, "count", "0", "53136000"},
            {"STM4.pmthresholds.rs.nearend.1day.ES",             "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
            {"STM4.pmthresholds.rs.nearend.1day.SES",            "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
            {"STM4.pmthresholds.rs.nearend.1day.SEFS",           "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
            // legal limit range is 0..53136000
            {"STM4.pmthresholds.rs.nearend.1day.BBE",            "FALSE", IDefaultsElement.S_STRING, "count", "0", "53136000"},
            {"STM4.pmthresholds.rs.nearend.1day.UAS",            "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},

            // ********************
            // Near End Path Performance tables. 15 min and 1 day
            // ********************

            {"STM4.pmthresholds.path.nearend.15min.EB",                         "FALSE", IDefaultsElement.S_STRING, "count", "0", "7200000"},
            {"STM4.pmthresholds.path.nearend.15min.ES",                         "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
            {"STM4.pmthresholds.path.nearend.15min.BBE",                        "FALSE", IDefaultsElement.S_STRING, "count", "0", "2159100"},
            {"STM4.pmthresholds.path.nearend.15min.SES",                        "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
            {"STM4.pmthresholds.path.nearend.15min.UAS",                        "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},

            {"STM4.pmthresholds.path.nearend.1day.EB",             "FALSE", IDefaultsElement.S_STRING, "count", "0", "691200000"},
            {"STM4.pmthresholds.path.nearend.1day.ES",             "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
            {"STM4.pmthresholds.path.nearend.1day.BBE",            "FALSE", IDefaultsElement.S_STRING, "count", "0", "207273600"},
            {"STM4.pmthresholds.path.nearend.1day.SES",            "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
            {"STM4.pmthresholds.path.nearend.1day.UAS",            "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},

    };


}
