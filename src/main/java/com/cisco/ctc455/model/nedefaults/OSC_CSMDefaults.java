/*
 * Declares the default values for the OSC_CSM equipment type using the same layout as
 * OSCMDefaults: a static name, a static equipment type and a static table of rows keyed by that
 * name plus a dot. Every number in the table equals the one in the matching OSCMDefaults row; only
 * the key prefix and the equipment type differ. The table mixes 15-minute and one-day performance
 * thresholds with one card configuration entry, and daily count limits are 96 times the
 * quarter-hour limits.
 */
package com.cisco.ctc455.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * The unqualified S_secIn15min and S_secIn1day used below have no declaration or import in this
 * class, so they come from INodeDefaults as inherited constants.
 */
public class OSC_CSMDefaults implements INodeDefaults
{
    /**
     * Every key in defaultsList starts with this string followed by a dot, so the two have to
     * change together.
     */
    public static String getName() {
        return "OSC_CSM";
    }

    /**
     * Associates the table with OSC_CSM_CARD; as a static method it is called on the class, not
     * dispatched through the interface.
     */
    public static eEqType getEqType() {
        return eEqType.OSC_CSM_CARD;
    }

    /**
     * Each row is positional: key, "FALSE", an IDefaultsElement type tag, a unit ("count",
     * "seconds" or empty), "0", then an upper value. There are 33 rows: 20 for ms (near and far
     * end, EB, ES, SES, BBE, UAS, both intervals) and 12 for rs (near end only, with SEFS added).
     * For rs BBE the 15-minute value 138600 times 96 gives the one-day 13305600. The closing
     * S_NAMED_ENUM row has only five elements, ending in the name AlsModeSafetyRange rather than a
     * "0" and an upper value.
     */
    public final static Object[][] defaultsList = {
            {"OSC_CSM.pmthresholds.ms.nearend.15min.EB", "FALSE", IDefaultsElement.S_STRING,
             "count", "0", "137700"},
            {"OSC_CSM.pmthresholds.ms.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING,
             "seconds", "0", S_secIn15min},
            {"OSC_CSM.pmthresholds.ms.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING,
             "seconds", "0", S_secIn15min},
            {"OSC_CSM.pmthresholds.ms.nearend.15min.BBE", "FALSE", IDefaultsElement.S_STRING,
             "count", "0", "137700"},
            {"OSC_CSM.pmthresholds.ms.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING,
             "seconds", "0", S_secIn15min},
            {"OSC_CSM.pmthresholds.ms.nearend.1day.EB", "FALSE", IDefaultsElement.S_STRING,
             "count", "0", "13219200"},
            {"OSC_CSM.pmthresholds.ms.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING,
             "seconds", "0", S_secIn1day},
            {"OSC_CSM.pmthresholds.ms.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING,
             "seconds", "0", S_secIn1day},
            {"OSC_CSM.pmthresholds.ms.nearend.1day.BBE", "FALSE", IDefaultsElement.S_STRING,
             "count", "0", "13219200"},
            {"OSC_CSM.pmthresholds.ms.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING,
             "seconds", "0", S_secIn1day},
            {"OSC_CSM.pmthresholds.ms.farend.15min.EB", "FALSE", IDefaultsElement.S_STRING,
             "count", "0", "137700"},
            {"OSC_CSM.pmthresholds.ms.farend.15min.ES", "FALSE", IDefaultsElement.S_STRING,
             "seconds", "0", S_secIn15min},
            {"OSC_CSM.pmthresholds.ms.farend.15min.SES", "FALSE", IDefaultsElement.S_STRING,
             "seconds", "0", S_secIn15min},
            {"OSC_CSM.pmthresholds.ms.farend.15min.BBE", "FALSE", IDefaultsElement.S_STRING,
             "count", "0", "137700"},
            {"OSC_CSM.pmthresholds.ms.farend.15min.UAS", "FALSE", IDefaultsElement.S_STRING,
             "seconds", "0", S_secIn15min},
            {"OSC_CSM.pmthresholds.ms.farend.1day.EB", "FALSE", IDefaultsElement.S_STRING,
             "count", "0", "13219200"},
            {"OSC_CSM.pmthresholds.ms.farend.1day.ES", "FALSE", IDefaultsElement.S_STRING,
             "seconds", "0", S_secIn1day},
            {"OSC_CSM.pmthresholds.ms.farend.1day.SES", "FALSE", IDefaultsElement.S_STRING,
             "seconds", "0", S_secIn1day},
            {"OSC_CSM.pmthresholds.ms.farend.1day.BBE", "FALSE", IDefaultsElement.S_STRING,
             "count", "0", "13219200"},
            {"OSC_CSM.pmthresholds.ms.farend.1day.UAS", "FALSE", IDefaultsElement.S_STRING,
             "seconds", "0", S_secIn1day},
            {"OSC_CSM.pmthresholds.rs.nearend.15min.EB", "FALSE", IDefaultsElement.S_STRING,
             "count", "0", "138600"},
            {"OSC_CSM.pmthresholds.rs.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING,
             "seconds", "0", S_secIn15min},
            {"OSC_CSM.pmthresholds.rs.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING,
             "seconds", "0", S_secIn15min},
            {"OSC_CSM.pmthresholds.rs.nearend.15min.SEFS", "FALSE", IDefaultsElement.S_STRING,
             "seconds", "0", S_secIn15min},
            {"OSC_CSM.pmthresholds.rs.nearend.15min.BBE", "FALSE", IDefaultsElement.S_STRING,
             "count", "0", "138600"},
            {"OSC_CSM.pmthresholds.rs.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING,
             "seconds", "0", S_secIn15min},
            {"OSC_CSM.pmthresholds.rs.nearend.1day.EB", "FALSE", IDefaultsElement.S_STRING,
             "count", "0", "13305600"},
            {"OSC_CSM.pmthresholds.rs.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING,
             "seconds", "0", S_secIn1day},
            {"OSC_CSM.pmthresholds.rs.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING,
             "seconds", "0", S_secIn1day},
            {"OSC_CSM.pmthresholds.rs.nearend.1day.SEFS", "FALSE", IDefaultsElement.S_STRING,
             "seconds", "0", S_secIn1day},
            {"OSC_CSM.pmthresholds.rs.nearend.1day.BBE", "FALSE", IDefaultsElement.S_STRING,
             "count", "0", "13305600"},
            {"OSC_CSM.pmthresholds.rs.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING,
             "seconds", "0", S_secIn1day},
            {"OSC_CSM.config.card.AlsMode", "FALSE", IDefaultsElement.S_NAMED_ENUM,
             "", "AlsModeSafetyRange"}
    };
}
