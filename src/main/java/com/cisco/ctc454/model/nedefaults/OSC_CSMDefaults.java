/*
 * Defines the default settings for the OSC_CSM card as a static table whose keys are prefixed with
 * the name getName returns. Each threshold row holds a key, a "FALSE" string, an IDefaultsElement
 * type, a unit label, "0" and an upper figure. The rows cover line and section counters over
 * 15-minute and one-day periods, plus one configuration entry for the card.
 */
package com.cisco.ctc454.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * Has no instance state; the unqualified constants S_secIn15min, S_secIn1day, S_fc15min and
 * S_fc1day used below are not declared in this class and come through the INodeDefaults interface
 * it implements.
 */
public class OSC_CSMDefaults implements INodeDefaults
{
    /**
     * Must stay equal to the leading segment of each key in defaultsList, such as OSC_CSM in
     * OSC_CSM.config.card.AlsMode.
     */
    public static String getName() { return "OSC_CSM"; }

    /**
     * Maps this table to OSC_CSM_CARD; it is static, so callers use the class rather than an
     * instance.
     */
    public static eEqType getEqType() { return eEqType.OSC_CSM_CARD; }

    /**
     * The groups are near-end line, far-end line and near-end section, each split into 15-minute
     * and one-day rows, followed by the AlsMode config row, 29 rows in all. Each literal one-day
     * CV bound is 96 times its 15-minute bound, as in 137700 × 96 = 13219200 for line and 138600 ×
     * 96 = 13305600 for section. The named-enum row stops after five entries with
     * AlsModeSafetyRange, so readers of the array must check the type before indexing past it.
     */
    public static final Object [][] defaultsList = new Object[][] {
            { "OSC_CSM.pmthresholds.line.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "B2 count", "0", "137700" },
            { "OSC_CSM.pmthresholds.line.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            { "OSC_CSM.pmthresholds.line.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            { "OSC_CSM.pmthresholds.line.nearend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min },
            { "OSC_CSM.pmthresholds.line.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            { "OSC_CSM.pmthresholds.line.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "B2 count", "0", "13219200" },
            { "OSC_CSM.pmthresholds.line.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
            { "OSC_CSM.pmthresholds.line.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
            { "OSC_CSM.pmthresholds.line.nearend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day },
            { "OSC_CSM.pmthresholds.line.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            { "OSC_CSM.pmthresholds.line.farend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "B2 count", "0", "137700" },
            { "OSC_CSM.pmthresholds.line.farend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            { "OSC_CSM.pmthresholds.line.farend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            { "OSC_CSM.pmthresholds.line.farend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min },
            { "OSC_CSM.pmthresholds.line.farend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            { "OSC_CSM.pmthresholds.line.farend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "B2 count", "0", "13219200" },
            { "OSC_CSM.pmthresholds.line.farend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
            { "OSC_CSM.pmthresholds.line.farend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
            { "OSC_CSM.pmthresholds.line.farend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day },
            { "OSC_CSM.pmthresholds.line.farend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            { "OSC_CSM.pmthresholds.section.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "B1 count", "0", "138600" },
            { "OSC_CSM.pmthresholds.section.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            { "OSC_CSM.pmthresholds.section.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            { "OSC_CSM.pmthresholds.section.nearend.15min.SEFS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            { "OSC_CSM.pmthresholds.section.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "B1 count", "0", "13305600" },
            { "OSC_CSM.pmthresholds.section.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
            { "OSC_CSM.pmthresholds.section.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
            { "OSC_CSM.pmthresholds.section.nearend.1day.SEFS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            { "OSC_CSM.config.card.AlsMode", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "AlsModeSafetyRange" },
    };
}
