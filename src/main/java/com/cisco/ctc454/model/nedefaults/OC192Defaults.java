/*
 * Declares the default settings that a node holds for OC192 line cards, as a fixed table with no
 * logic of its own. Each row of the table gives a setting key, a flag, a type constant from
 * IDefaultsElement, a unit label and then arguments whose count and meaning depend on that type
 * constant. The key prefix is tied to the "OC192" name returned here, and the card kind comes from
 * the equipment-type accessor. Code that reads the table has to look at the type constant in the
 * third slot before it reads the rest of that row.
 */
package com.cisco.ctc454.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * Node defaults for OC192 line cards.
 **/

public class OC192Defaults implements INodeDefaults
{
    /**
     * The table is jagged: row lengths range from five entries (named enums) to fifteen
     * (AlsRecoveryPulseDuration), so code that reads it must branch on index 2 before indexing
     * further. The bare S_ limit constants, such as S_secIn15min and S_pj1day, must be inherited
     * from INodeDefaults, because nothing imports them. Pairs of rows refer to each other by key
     * suffix. SendDoNotUse names "Send<FF>DoNotUse" and that row names "SendDoNotUse" back.
     * AlsMode names "AlsRecoveryPulseDuration", which names "AlsMode" before its two labelled sets
     * of four numbers. Each LOW/HIGH physical row names its partner, with "" in the unused slot.
     * Renaming any such key means editing its partner row too. The 1day CV limits are exactly 96
     * times the 15min ones: 8850600 × 96 = 849657600 for line, 7967700 × 96 = 764899200 for
     * section, and 2160000 × 96 = 207360000 for each STS group.
     */
    static public final Object[][] defaultsList =
        {
            { "OC192.config.line.State", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", ElementDefaults.FULL_SET_ADMIN_STATE },
            { "OC192.config.line.AINSSoakTime", "FALSE", IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", "0", "2880", "15" },
            { "OC192.config.line.SFBER", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSfBerLevel" },
            { "OC192.config.line.SDBER", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSdBerLevel" },
            { "OC192.config.line.SyncMsgIn", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "boolean" },
            { "OC192.config.line.AdminSSMIn", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM, "", "PRS", "STU", "ST2", "TNC", "ST3E", "ST3", "SMC", "ST4", "DUS", "RES" },
            { "OC192.config.line.SendDoNotUse", "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "", "Send<FF>DoNotUse", "boolean" },
            { "OC192.config.line.Send<FF>DoNotUse", "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE, "", "SendDoNotUse", "booleanTRUE",
                    "booleanFALSE", "booleanFALSE", "boolean" },
            { "OC192.config.line.PJStsMon#", "FALSE", IDefaultsElement.S_STRING, "STS #", "0", "192" },
            { "OC192.config.line.AlsMode", "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "",
                    "AlsRecoveryPulseDuration", "AlsMode" },
            { "OC192.config.line.AlsRecoveryPulseInterval", "FALSE", IDefaultsElement.S_STRING, "seconds", "60", "300" },
            { "OC192.config.line.AlsRecoveryPulseDuration", "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM_SLAVE, "seconds",
                    "AlsMode", "AlsModeFullRange", "20", "1000", "1", "10",
                    "AlsModeRestrictedRange", "800", "1000", "1", "10" },
            { "OC192.config.sts.IPPMEnabled", "FALSE", IDefaultsElement.S_ENUM, "", "TRUE", "FALSE" },


            { "OC192.pmthresholds.line.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "B2 count", "0", "8850600" },
            { "OC192.pmthresholds.line.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            { "OC192.pmthresholds.line.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            { "OC192.pmthresholds.line.nearend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min },
            { "OC192.pmthresholds.line.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            { "OC192.pmthresholds.line.nearend.15min.PSC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_psc15min },
            { "OC192.pmthresholds.line.nearend.15min.PSD", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            { "OC192.pmthresholds.line.nearend.15min.PSC-W", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_psc15min },
            { "OC192.pmthresholds.line.nearend.15min.PSD-W", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            { "OC192.pmthresholds.line.nearend.15min.PSC-S", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_psc15min },
            { "OC192.pmthresholds.line.nearend.15min.PSD-S", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            { "OC192.pmthresholds.line.nearend.15min.PSC-R", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_psc15min },
            { "OC192.pmthresholds.line.nearend.15min.PSD-R", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "OC192.pmthresholds.line.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "B2 count", "0", "849657600" },
            { "OC192.pmthresholds.line.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
            { "OC192.pmthresholds.line.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
            { "OC192.pmthresholds.line.nearend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day },
            { "OC192.pmthresholds.line.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
            { "OC192.pmthresholds.line.nearend.1day.PSC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_psc1day },
            { "OC192.pmthresholds.line.nearend.1day.PSD", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
            { "OC192.pmthresholds.line.nearend.1day.PSC-W", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_psc1day },
            { "OC192.pmthresholds.line.nearend.1day.PSD-W", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
            { "OC192.pmthresholds.line.nearend.1day.PSC-S", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_psc1day },
            { "OC192.pmthresholds.line.nearend.1day.PSD-S", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
            { "OC192.pmthresholds.line.nearend.1day.PSC-R", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_psc1day },
            { "OC192.pmthresholds.line.nearend.1day.PSD-R", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },


            { "OC192.pmthresholds.line.farend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "B2 count", "0", "8850600" },
            { "OC192.pmthresholds.line.farend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            { "OC192.pmthresholds.line.farend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            { "OC192.pmthresholds.line.farend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min },
            { "OC192.pmthresholds.line.farend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "OC192.pmthresholds.line.farend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "B2 count", "0", "849657600" },
            { "OC192.pmthresholds.line.farend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
            { "OC192.pmthresholds.line.farend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
            { "OC192.pmthresholds.line.farend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day },
            { "OC192.pmthresholds.line.farend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },


            { "OC192.pmthresholds.section.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "B1 count", "0", "7967700" },
            { "OC192.pmthresholds.section.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            { "OC192.pmthresholds.section.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            { "OC192.pmthresholds.section.nearend.15min.SEFS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "OC192.pmthresholds.section.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "B1 count", "0", "764899200" },
            { "OC192.pmthresholds.section.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
            { "OC192.pmthresholds.section.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
            { "OC192.pmthresholds.section.nearend.1day.SEFS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },


            { "OC192.pmthresholds.sts1.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "B3 count", "0", "2160000" },
            { "OC192.pmthresholds.sts1.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            { "OC192.pmthresholds.sts1.nearend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min },
            { "OC192.pmthresholds.sts1.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            { "OC192.pmthresholds.sts1.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            { "OC192.pmthresholds.sts1.nearend.15min.PPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min },
            { "OC192.pmthresholds.sts1.nearend.15min.NPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min },
            { "OC192.pmthresholds.sts1.nearend.15min.PPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min },
            { "OC192.pmthresholds.sts1.nearend.15min.NPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min },
            { "OC192.pmthresholds.sts1.nearend.15min.PJCDIFF", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pjd15min },
            { "OC192.pmthresholds.sts1.nearend.15min.PJCS-PGEN", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            { "OC192.pmthresholds.sts1.nearend.15min.PJCS-PDET", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "OC192.pmthresholds.sts1.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "B3 count", "0", "207360000" },
            { "OC192.pmthresholds.sts1.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
            { "OC192.pmthresholds.sts1.nearend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day },
            { "OC192.pmthresholds.sts1.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
            { "OC192.pmthresholds.sts1.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
            { "OC192.pmthresholds.sts1.nearend.1day.PPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day },
            { "OC192.pmthresholds.sts1.nearend.1day.NPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day },
            { "OC192.pmthresholds.sts1.nearend.1day.PPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day },
            { "OC192.pmthresholds.sts1.nearend.1day.NPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day },
            { "OC192.pmthresholds.sts1.nearend.1day.PJCDIFF", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pjd1day },
            { "OC192.pmthresholds.sts1.nearend.1day.PJCS-PGEN", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
            { "OC192.pmthresholds.sts1.nearend.1day.PJCS-PDET", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },


            { "OC192.pmthresholds.sts3c-9c.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "B3 count", "0", "2160000" },
            { "OC192.pmthresholds.sts3c-9c.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            { "OC192.pmthresholds.sts3c-9c.nearend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min },
            { "OC192.pmthresholds.sts3c-9c.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            { "OC192.pmthresholds.sts3c-9c.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            { "OC192.pmthresholds.sts3c-9c.nearend.15min.PPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min },
            { "OC192.pmthresholds.sts3c-9c.nearend.15min.NPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min },
            { "OC192.pmthresholds.sts3c-9c.nearend.15min.PPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min },
            { "OC192.pmthresholds.sts3c-9c.nearend.15min.NPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min },
            { "OC192.pmthresholds.sts3c-9c.nearend.15min.PJCDIFF", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pjd15min },
            { "OC192.pmthresholds.sts3c-9c.nearend.15min.PJCS-PGEN", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            { "OC192.pmthresholds.sts3c-9c.nearend.15min.PJCS-PDET", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "OC192.pmthresholds.sts3c-9c.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "B3 count", "0", "207360000" },
            { "OC192.pmthresholds.sts3c-9c.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
            { "OC192.pmthresholds.sts3c-9c.nearend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day },
            { "OC192.pmthresholds.sts3c-9c.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
            { "OC192.pmthresholds.sts3c-9c.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
            { "OC192.pmthresholds.sts3c-9c.nearend.1day.PPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day },
            { "OC192.pmthresholds.sts3c-9c.nearend.1day.NPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day },
            { "OC192.pmthresholds.sts3c-9c.nearend.1day.PPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day },
            { "OC192.pmthresholds.sts3c-9c.nearend.1day.NPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day },
            { "OC192.pmthresholds.sts3c-9c.nearend.1day.PJCDIFF", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pjd1day },
            { "OC192.pmthresholds.sts3c-9c.nearend.1day.PJCS-PGEN", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
            { "OC192.pmthresholds.sts3c-9c.nearend.1day.PJCS-PDET", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            { "OC192.pmthresholds.sts12c-192c.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "B3 count", "0", "2160000" },
            { "OC192.pmthresholds.sts12c-192c.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            { "OC192.pmthresholds.sts12c-192c.nearend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min },
            { "OC192.pmthresholds.sts12c-192c.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            { "OC192.pmthresholds.sts12c-192c.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            { "OC192.pmthresholds.sts12c-192c.nearend.15min.PPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min },
            { "OC192.pmthresholds.sts12c-192c.nearend.15min.NPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min },
            { "OC192.pmthresholds.sts12c-192c.nearend.15min.PPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min },
            { "OC192.pmthresholds.sts12c-192c.nearend.15min.NPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min },
            { "OC192.pmthresholds.sts12c-192c.nearend.15min.PJCDIFF", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pjd15min },
            { "OC192.pmthresholds.sts12c-192c.nearend.15min.PJCS-PGEN", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            { "OC192.pmthresholds.sts12c-192c.nearend.15min.PJCS-PDET", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "OC192.pmthresholds.sts12c-192c.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "B3 count", "0", "207360000" },
            { "OC192.pmthresholds.sts12c-192c.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
            { "OC192.pmthresholds.sts12c-192c.nearend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day },
            { "OC192.pmthresholds.sts12c-192c.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
            { "OC192.pmthresholds.sts12c-192c.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
            { "OC192.pmthresholds.sts12c-192c.nearend.1day.PPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day },
            { "OC192.pmthresholds.sts12c-192c.nearend.1day.NPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day },
            { "OC192.pmthresholds.sts12c-192c.nearend.1day.PPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day },
            { "OC192.pmthresholds.sts12c-192c.nearend.1day.NPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day },
            { "OC192.pmthresholds.sts12c-192c.nearend.1day.PJCDIFF", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pjd1day },
            { "OC192.pmthresholds.sts12c-192c.nearend.1day.PJCS-PGEN", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
            { "OC192.pmthresholds.sts12c-192c.nearend.1day.PJCS-PDET", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            { "OC192.physicalthresholds.warning.15min.LBC-LOW", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "", "LBC-HIGH" },
            { "OC192.physicalthresholds.warning.15min.LBC-HIGH", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "LBC-LOW", "" },
            { "OC192.physicalthresholds.warning.15min.OPT-LOW", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "", "OPT-HIGH" },
            { "OC192.physicalthresholds.warning.15min.OPT-HIGH", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "OPT-LOW", "" },
            { "OC192.physicalthresholds.warning.15min.OPR-LOW", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1", "1", "", "OPR-HIGH" },
            { "OC192.physicalthresholds.warning.15min.OPR-HIGH", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1", "1", "OPR-LOW", "" },

            { "OC192.physicalthresholds.warning.1day.LBC-LOW", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "", "LBC-HIGH" },
            { "OC192.physicalthresholds.warning.1day.LBC-HIGH", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "LBC-LOW", "" },
            { "OC192.physicalthresholds.warning.1day.OPT-LOW", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "", "OPT-HIGH" },
            { "OC192.physicalthresholds.warning.1day.OPT-HIGH", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "OPT-LOW", "" },
            { "OC192.physicalthresholds.warning.1day.OPR-LOW", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1", "1", "", "OPR-HIGH" },
            { "OC192.physicalthresholds.warning.1day.OPR-HIGH", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1", "1", "OPR-LOW", "" },

            { "OC192.physicalthresholds.alarm.LBC-LOW", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "", "LBC-HIGH" },
            { "OC192.physicalthresholds.alarm.LBC-HIGH", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "LBC-LOW", "" },
            { "OC192.physicalthresholds.alarm.OPT-LOW", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "", "OPT-HIGH" },
            { "OC192.physicalthresholds.alarm.OPT-HIGH", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "OPT-LOW", "" },
            { "OC192.physicalthresholds.alarm.OPR-LOW", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1", "1", "", "OPR-HIGH" },
            { "OC192.physicalthresholds.alarm.OPR-HIGH", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1", "1", "OPR-LOW", "" },
        };

    /**
     * Because this method is static, it is not reached through an INodeDefaults reference. Callers
     * must name the class directly, as OC192Defaults.getName().
     */
    public static String getName()
    {
        // Every key in defaultsList starts with this string followed by a dot. If this value
        // changes, each key string has to change with it, or lookups that build keys from the name
        // will no longer match.
        return "OC192";
    }

    /**
     * Like getName, this is a static accessor called on the class itself. It ties this table of
     * defaults to one equipment type, so the OC192 rows apply to that card kind alone.
     */
    public static eEqType getEqType()
    {
        // This is the only equipment type that this class returns. No branching or lookup decides
        // the result.
        return eEqType.OC192_LINE_CARD;
    }
}
