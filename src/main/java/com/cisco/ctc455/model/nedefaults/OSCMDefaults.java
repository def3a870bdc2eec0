/*
 * Supplies the factory default table for the OSCM equipment type as three static members: a name
 * string, an equipment type constant, and an array of default entries whose keys all begin with
 * that name and a dot. Nothing needs an instance, so callers reach everything through the class
 * itself. Threshold rows come in pairs for each counter, one for the 15-minute interval and one
 * for the day, and each one-day count limit is exactly 96 times its 15-minute limit, the number of
 * quarter hours in a day.
 */
package com.cisco.ctc455.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * S_secIn15min and S_secIn1day are neither declared nor imported here, so they resolve as
 * constants inherited through INodeDefaults; implementing it is what lets the table use them
 * unqualified.
 */
public class OSCMDefaults implements INodeDefaults
{
    /**
     * Keep this equal to the text before the first dot of each key in defaultsList, since every
     * entry is named under this prefix.
     */
    public static String getName() {
        return "OSCM";
    }

    /**
     * Ties the table to OSCM_CARD; being static, this is a class-level lookup and cannot override
     * an instance method of the interface.
     */
    public static eEqType getEqType() {
        return eEqType.OSCM_CARD;
    }

    /**
     * Holds 33 rows read by position: key, the string "FALSE" in every row, an IDefaultsElement
     * type tag, a unit, "0", then an upper value. The ms rows cover near and far end with EB, ES,
     * SES, BBE and UAS (20 rows); the rs rows are near end only and add SEFS (12 rows). Seconds
     * counters cap at the interval constants, counts at fixed numbers, e.g. ms EB 137700 × 96 =
     * 13219200. The final AlsMode row has five elements, an empty unit and a range name, so index
     * 5 does not exist there.
     */
    public final static Object[][] defaultsList = {
            {"OSCM.pmthresholds.ms.nearend.15min.EB", "FALSE", IDefaultsElement.S_STRING,
             "count", "0", "137700"},
            {"OSCM.pmthresholds.ms.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING,
             "seconds", "0", S_secIn15min},
            {"OSCM.pmthresholds.ms.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING,
             "seconds", "0", S_secIn15min},
            {"OSCM.pmthresholds.ms.nearend.15min.BBE", "FALSE", IDefaultsElement.S_STRING,
             "count", "0", "137700"},
            {"OSCM.pmthresholds.ms.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING,
             "seconds", "0", S_secIn15min},
            {"OSCM.pmthresholds.ms.nearend.1day.EB", "FALSE", IDefaultsElement.S_STRING,
             "count", "0", "13219200"},
            {"OSCM.pmthresholds.ms.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING,
             "seconds", "0", S_secIn1day},
            {"OSCM.pmthresholds.ms.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING,
             "seconds", "0", S_secIn1day},
            {"OSCM.pmthresholds.ms.nearend.1day.BBE", "FALSE", IDefaultsElement.S_STRING,
             "count", "0", "13219200"},
            {"OSCM.pmthresholds.ms.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING,
             "seconds", "0", S_secIn1day},
            {"OSCM.pmthresholds.ms.farend.15min.EB", "FALSE", IDefaultsElement.S_STRING,
             "count", "0", "137700"},
            {"OSCM.pmthresholds.ms.farend.15min.ES", "FALSE", IDefaultsElement.S_STRING,
             "seconds", "0", S_secIn15min},
            {"OSCM.pmthresholds.ms.farend.15min.SES", "FALSE", IDefaultsElement.S_STRING,
             "seconds", "0", S_secIn15min},
            {"OSCM.pmthresholds.ms.farend.15min.BBE", "FALSE", IDefaultsElement.S_STRING,
             "count", "0", "137700"},
            {"OSCM.pmthresholds.ms.farend.15min.UAS", "FALSE", IDefaultsElement.S_STRING,
             "seconds", "0", S_secIn15min},
            {"OSCM.pmthresholds.ms.farend.1day.EB", "FALSE", IDefaultsElement.S_STRING,
             "count", "0", "13219200"},
            {"OSCM.pmthresholds.ms.farend.1day.ES", "FALSE", IDefaultsElement.S_STRING,
             "seconds", "0", S_secIn1day},
            {"OSCM.pmthresholds.ms.farend.1day.SES", "FALSE", IDefaultsElement.S_STRING,
             "seconds", "0", S_secIn1day},
            {"OSCM.pmthresholds.ms.farend.1day.BBE", "FALSE", IDefaultsElement.S_STRING,
             "count", "0", "13219200"},
            {"OSCM.pmthresholds.ms.farend.1day.UAS", "FALSE", IDefaultsElement.S_STRING,
             "seconds", "0", S_secIn1day},
            {"OSCM.pmthresholds.rs.nearend.15min.EB", "FALSE", IDefaultsElement.S_STRING,
             "count", "0", "138600"},
            {"OSCM.pmthresholds.rs.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING,
             "seconds", "0", S_secIn15min},
            {"OSCM.pmthresholds.rs.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING,
             "seconds", "0", S_secIn15min},
            {"OSCM.pmthresholds.rs.nearend.15min.SEFS", "FALSE", IDefaultsElement.S_STRING,
             "seconds", "0", S_secIn15min},
            {"OSCM.pmthresholds.rs.nearend.15min.BBE", "FALSE", IDefaultsElement.S_STRING,
             "count", "0", "138600"},
            {"OSCM.pmthresholds.rs.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING,
             "seconds", "0", S_secIn15min},
            {"OSCM.pmthresholds.rs.nearend.1day.EB", "FALSE", IDefaultsElement.S_STRING,
             "count", "0", "13305600"},
            {"OSCM.pmthresholds.rs.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING,
             "seconds", "0", S_secIn1day},
            {"OSCM.pmthresholds.rs.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING,
             "seconds", "0", S_secIn1day},
            {"OSCM.pmthresholds.rs.nearend.1day.SEFS", "FALSE", IDefaultsElement.S_STRING,
             "seconds", "0", S_secIn1day},
            {"OSCM.pmthresholds.rs.nearend.1day.BBE", "FALSE", IDefaultsElement.S_STRING,
             "count", "0", "13305600"},
            {"OSCM.pmthresholds.rs.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING,
             "seconds", "0", S_secIn1day},
            {"OSCM.config.card.AlsMode", "FALSE", IDefaultsElement.S_NAMED_ENUM,
             "", "AlsModeSafetyRange"}
    };
}
