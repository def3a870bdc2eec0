/*
 * Holds the default-value table for the OSCM card type as a fixed array of rows whose dotted keys
 * all start with the name getName returns. Each threshold row has a key, a "FALSE" string, an
 * IDefaultsElement type constant, a unit label, "0" and an upper figure. The table covers line and
 * section counters over 15-minute and one-day periods, plus one card configuration entry.
 */
package com.cisco.ctc454.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * All members are static and the class holds no instance state; S_secIn15min, S_secIn1day,
 * S_fc15min and S_fc1day are declared nowhere here, so they are reached unqualified through this
 * implements clause.
 */
public class OSCMDefaults implements INodeDefaults
{
    /**
     * Every key in defaultsList begins with this prefix, so renaming it means renaming all 29 keys
     * to match.
     */
    public static String getName() { return "OSCM"; }

    /**
     * Binds this table to the OSCM_CARD equipment type; static, so it is read from the class.
     */
    public static eEqType getEqType() { return eEqType.OSCM_CARD; }

    /**
     * Rows run near-end line, far-end line, near-end section, then one config row; line rows cover
     * CV, ES, SES, FC and UAS, and section rows cover CV, ES, SES and SEFS. The one-day CV figures
     * are 96 times the 15-minute ones, 96 being the quarter hours in a day: 137700 × 96 = 13219200
     * and 138600 × 96 = 13305600. The final S_NAMED_ENUM row has five entries, naming
     * AlsModeSafetyRange, so code reading the array cannot assume six columns.
     */
    public static final Object [][] defaultsList = new Object[][] {
            { "OSCM.pmthresholds.line.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "B2 count", "0", "137700" },
            { "OSCM.pmthresholds.line.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            { "OSCM.pmthresholds.line.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            { "OSCM.pmthresholds.line.nearend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min },
            { "OSCM.pmthresholds.line.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            { "OSCM.pmthresholds.line.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "B2 count", "0", "13219200" },
            { "OSCM.pmthresholds.line.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
            { "OSCM.pmthresholds.line.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
            { "OSCM.pmthresholds.line.nearend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day },
            { "OSCM.pmthresholds.line.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            { "OSCM.pmthresholds.line.farend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "B2 count", "0", "137700" },
            { "OSCM.pmthresholds.line.farend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            { "OSCM.pmthresholds.line.farend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            { "OSCM.pmthresholds.line.farend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min },
            { "OSCM.pmthresholds.line.farend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            { "OSCM.pmthresholds.line.farend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "B2 count", "0", "13219200" },
            { "OSCM.pmthresholds.line.farend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
            { "OSCM.pmthresholds.line.farend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
            { "OSCM.pmthresholds.line.farend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day },
            { "OSCM.pmthresholds.line.farend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            { "OSCM.pmthresholds.section.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "B1 count", "0", "138600" },
            { "OSCM.pmthresholds.section.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            { "OSCM.pmthresholds.section.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            { "OSCM.pmthresholds.section.nearend.15min.SEFS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            { "OSCM.pmthresholds.section.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "B1 count", "0", "13305600" },
            { "OSCM.pmthresholds.section.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
            { "OSCM.pmthresholds.section.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
            { "OSCM.pmthresholds.section.nearend.1day.SEFS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            { "OSCM.config.card.AlsMode", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "AlsModeSafetyRange" },
    };
}
