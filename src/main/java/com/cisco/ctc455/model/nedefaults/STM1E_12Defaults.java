/*
 * Holds the STM1E-12 card's defaults as one static table, defaultsList, plus two static methods
 * that identify the card by name and by eEqType. Each row is an Object array whose first four
 * slots are a dotted key, a flag, an IDefaultsElement kind constant and a unit label, with
 * kind-specific values after them. The flag is "FALSE" in every row except AdminSSMIn, which uses
 * IDefaultsElement.S_NO_SIDE_EFFECTS. The class keeps no instance state. Each 1day count bound is
 * 96 times its 15min bound, one per quarter hour: 137700 × 96 = 13219200 for ms EB and BBE, and
 * 7200000 × 96 = 691200000 for path EB.
 */
package com.cisco.ctc455.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * Default values for card STM1E-12.
 */
public class STM1E_12Defaults implements INodeDefaults {

    /**
     * S_ENUM rows list their values inline, S_NAMED_ENUM rows give one set name instead, and
     * AINSSoakTime gives three numbers after its "hours:mins" unit. The master row SendDoNotUse
     * names "Send<FF>DoNotUse", the key suffix of the slave row, which names "SendDoNotUse" back,
     * so renaming either key means editing both rows. Every pmthresholds row is S_STRING with a
     * "count" or "seconds" unit, then "0" and an upper bound. Seconds bounds use S_secIn15min or
     * S_secIn1day, and PJC bounds use S_pj15min, S_pjd15min and their 1day forms. These names are
     * inherited through INodeDefaults, since the class neither declares nor imports them.
     */
    public static final Object[][] defaultsList = {
            {
                    "STM1E-12.config.line.State", "FALSE", IDefaultsElement.S_NAMED_ENUM, "",
                    ElementDefaults.FULL_SET_ADMIN_STATE
            },
            {
                    "STM1E-12.config.line.AINSSoakTime", "FALSE", IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins",
                    "0", "2880", "15"
            },
            {
                    "STM1E-12.config.line.SFBER", "FALSE", IDefaultsElement.S_NAMED_ENUM, "",
                    "declareSfBerLevel"
            },
            {
                    "STM1E-12.config.line.SDBER", "FALSE", IDefaultsElement.S_NAMED_ENUM, "",
                    "declareSdBerLevel"
            },
            {
                    "STM1E-12.config.line.SyncMsgIn", "FALSE", IDefaultsElement.S_NAMED_ENUM, "",
                    "boolean"
            },
            {
                    "STM1E-12.config.line.AdminSSMIn", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM, "",
                    "G811", "STU", "G812T", "G812L", "SETS", "DUS"
            },
            {
                    "STM1E-12.config.line.SendDoNotUse", "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "",
                    "Send<FF>DoNotUse", "boolean"
            },
            {
                    "STM1E-12.config.line.Send<FF>DoNotUse", "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE, "",
                    "SendDoNotUse", "booleanTRUE", "booleanFALSE", "booleanFALSE", "boolean"
            },
            {
                    "STM1E-12.config.line.PJVC4Mon#", "FALSE", IDefaultsElement.S_STRING, "VC4 #", "0", "1"
            },
            {
                    "STM1E-12.config.vc4.IPPMEnabled", "FALSE", IDefaultsElement.S_ENUM, "", "TRUE", "FALSE"
            },
            {
                    "STM1E-12.pmthresholds.ms.nearend.15min.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0",
                    "137700"
            },
            {
                    "STM1E-12.pmthresholds.ms.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0",
                    S_secIn15min
            },
            {
                    "STM1E-12.pmthresholds.ms.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0",
                    S_secIn15min
            },
            {
                    "STM1E-12.pmthresholds.ms.nearend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0",
                    "137700"
            },
            {
                    "STM1E-12.pmthresholds.ms.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0",
                    S_secIn15min
            },
            {
                    "STM1E-12.pmthresholds.ms.nearend.1day.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0",
                    "13219200"
            },
            {
                    "STM1E-12.pmthresholds.ms.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0",
                    S_secIn1day
            },
            {
                    "STM1E-12.pmthresholds.ms.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0",
                    S_secIn1day
            },
            {
                    "STM1E-12.pmthresholds.ms.nearend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0",
                    "13219200"
            },
            {
                    "STM1E-12.pmthresholds.ms.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0",
                    S_secIn1day
            },
            {
                    "STM1E-12.pmthresholds.ms.farend.15min.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0",
                    "137700"
            },
            {
                    "STM1E-12.pmthresholds.ms.farend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0",
                    S_secIn15min
            },
            {
                    "STM1E-12.pmthresholds.ms.farend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0",
                    S_secIn15min
            },
            {
                    "STM1E-12.pmthresholds.ms.farend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0",
                    "137700"
            },
            {
                    "STM1E-12.pmthresholds.ms.farend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0",
                    S_secIn15min
            },
            {
                    "STM1E-12.pmthresholds.ms.farend.1day.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0",
                    "13219200"
            },
            {
                    "STM1E-12.pmthresholds.ms.farend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0",
                    S_secIn1day
            },
            {
                    "STM1E-12.pmthresholds.ms.farend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0",
                    S_secIn1day
            },
            {
                    "STM1E-12.pmthresholds.ms.farend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0",
                    "13219200"
            },
            {
                    "STM1E-12.pmthresholds.ms.farend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0",
                    S_secIn1day
            },
            {
                    "STM1E-12.pmthresholds.rs.nearend.15min.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0",
                    "138600"
            },
            {
                    "STM1E-12.pmthresholds.rs.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0",
                    S_secIn15min
            },
            {
                    "STM1E-12.pmthresholds.rs.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0",
                    S_secIn15min
            },
            {
                    "STM1E-12.pmthresholds.rs.nearend.15min.SEFS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0",
                    S_secIn15min
            },
            {
                    "STM1E-12.pmthresholds.rs.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0",
                    S_secIn15min
            },
            {
                    "STM1E-12.pmthresholds.rs.nearend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0",
                    "138600"
            },
            {
                    "STM1E-12.pmthresholds.rs.nearend.1day.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0",
                    "13305600"
            },
            {
                    "STM1E-12.pmthresholds.rs.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0",
                    S_secIn1day
            },
            {
                    "STM1E-12.pmthresholds.rs.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0",
                    S_secIn1day
            },
            {
                    "STM1E-12.pmthresholds.rs.nearend.1day.SEFS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0",
                    S_secIn1day
            },
            {
                    "STM1E-12.pmthresholds.rs.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0",
                    S_secIn1day
            },
            {
                    "STM1E-12.pmthresholds.rs.nearend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0",
                    "13305600"
            },
            {
                    "STM1E-12.pmthresholds.path.nearend.15min.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0",
                    "7200000"
            },
            {
                    "STM1E-12.pmthresholds.path.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0",
                    S_secIn15min
            },
            {
                    "STM1E-12.pmthresholds.path.nearend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0",
                    "2159100"
            },
            {
                    "STM1E-12.pmthresholds.path.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0",
                    S_secIn15min
            },
            {
                    "STM1E-12.pmthresholds.path.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0",
                    S_secIn15min
            },
            {
                    "STM1E-12.pmthresholds.path.nearend.15min.PPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count",
                    "0", S_pj15min
            },
            {
                    "STM1E-12.pmthresholds.path.nearend.15min.NPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count",
                    "0", S_pj15min
            },
            {
                    "STM1E-12.pmthresholds.path.nearend.15min.PPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count",
                    "0", S_pj15min
            },
            {
                    "STM1E-12.pmthresholds.path.nearend.15min.NPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count",
                    "0", S_pj15min
            },
            {
                    "STM1E-12.pmthresholds.path.nearend.15min.PJCDIFF", "FALSE", IDefaultsElement.S_STRING, "count",
                    "0", S_pjd15min
            },
            {
                    "STM1E-12.pmthresholds.path.nearend.15min.PJCS-PGEN", "FALSE", IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn15min
            },
            {
                    "STM1E-12.pmthresholds.path.nearend.15min.PJCS-PDET", "FALSE", IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn15min
            },
            {
                    "STM1E-12.pmthresholds.path.nearend.1day.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0",
                    "691200000"
            },
            {
                    "STM1E-12.pmthresholds.path.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0",
                    S_secIn1day
            },
            {
                    "STM1E-12.pmthresholds.path.nearend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0",
                    "207273600"
            },
            {
                    "STM1E-12.pmthresholds.path.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0",
                    S_secIn1day
            },
            {
                    "STM1E-12.pmthresholds.path.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0",
                    S_secIn1day
            },
            {
                    "STM1E-12.pmthresholds.path.nearend.1day.PPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count",
                    "0", S_pj1day
            },
            {
                    "STM1E-12.pmthresholds.path.nearend.1day.NPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count",
                    "0", S_pj1day
            },
            {
                    "STM1E-12.pmthresholds.path.nearend.1day.PPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count",
                    "0", S_pj1day
            },
            {
                    "STM1E-12.pmthresholds.path.nearend.1day.NPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count",
                    "0", S_pj1day
            },
            {
                    "STM1E-12.pmthresholds.path.nearend.1day.PJCDIFF", "FALSE", IDefaultsElement.S_STRING, "count", "0",
                    S_pjd1day
            },
            {
                    "STM1E-12.pmthresholds.path.nearend.1day.PJCS-PGEN", "FALSE", IDefaultsElement.S_STRING, "seconds",
                    "0", S_secIn1day
            },
            {
                    "STM1E-12.pmthresholds.path.nearend.1day.PJCS-PDET", "FALSE", IDefaultsElement.S_STRING, "seconds",
                    "0", S_secIn1day
            }
    };

    /**
     * Returns a fixed literal with no lookup, and it does not read defaultsList. That literal
     * equals the text before the first dot of every key in the table, so changing the card name
     * here without rewriting those keys leaves the two out of step. Being static, it is called on
     * the class itself and needs no instance.
     */
    public static String getName() {
        // The name keeps a hyphen, while the class name and the enum constant use an underscore,
        // because a hyphen cannot appear in a Java identifier.
        return "STM1E-12";
    }

    /**
     * Returns the equipment enum constant for this card, fixed like getName, so the two static
     * methods pair the key prefix "STM1E-12" with eEqType.STM1E_12_LINE_CARD. Neither method reads
     * or checks defaultsList, so the table, the name and this constant agree only as long as they
     * are edited together.
     */
    public static eEqType getEqType() {
        return eEqType.STM1E_12_LINE_CARD;
    }
}
