/*
 * Holds the default settings for the OC48 line card as one static table of string rows, one row
 * per dotted setting key. Each row pairs a key with a kind constant from IDefaultsElement,
 * followed by whatever that kind needs, such as a unit label with a minimum and maximum, a fixed
 * list of choices, or a single further name. The two static accessors give the text that every key
 * starts with and the eEqType value that goes with the table. The table reference is final and is
 * built once, when the class is initialised; no method here reads or changes it.
 */
package com.cisco.ctc327.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * Implements INodeDefaults but declares only static members, so everything it adds is reached
 * through the class name. Names such as S_secIn15min, S_fc1day, S_psc15min, S_pj15min and
 * S_pjd1day are neither declared in this class nor imported, so Java resolves them as constants
 * inherited through INodeDefaults. Each threshold row that uses one takes that shared value as its
 * maximum. The three STS path groups, sts1, sts3c-9c and sts12c-48c, list the same twelve measures
 * per interval with the same limits, and their rows differ only in the group segment of the key.
 */
public class OC48Defaults implements INodeDefaults
{
    /**
     * Returns the name that prefixes the table's keys: every key in defaultsList begins with this
     * text followed by a dot, as in "OC48.config.line.State". Changing either the name or the key
     * prefixes alone leaves the two out of step.
     */
    public static String getName()
    {
        // A literal, so each call returns an equal string without looking anything up; the name
        // itself carries no dot, and the keys add one after it.
        return "OC48";
    }

    /**
     * Static, like getName, so it is called on the class itself and cannot be reached
     * polymorphically through an INodeDefaults reference. It gives the equipment type that goes
     * with this table, taken from the IDL-generated Equipment.eEqType enumeration.
     */
    public static eEqType getEqType()
    {
        // A fixed enum constant, so every call returns the same value and the method has no
        // failure case.
        return eEqType.OC48_LINE_CARD;
    }

    /**
     * Rows are ragged arrays read by position: key, then "FALSE" or S_NO_SIDE_EFFECTS, then the
     * kind, then a unit label ("" when there is none), then values that depend on the kind.
     * S_STRING rows give a minimum and a maximum, such as "0" to "48" for PJStsMon#. S_ENUM rows
     * list literal choices, and S_NAMED_ENUM rows carry one further name, such as "boolean". The
     * SendDoNotUse master row and the Send<FF>DoNotUse slave row each name the other's key, so
     * renaming one means editing the other. Each 1day CV limit is 96 times its 15min limit,
     * matching the 96 quarter hours in a day: 2212200 × 96 = 212371200.
     */
    public static final String[][] defaultsList = {
        // attributes
        { "OC48.config.line.State", "FALSE", IDefaultsElement.S_NAMED_ENUM, "",        ElementDefaults.FULL_SET_ADMIN_STATE },
        { "OC48.config.line.SFBER", "FALSE", IDefaultsElement.S_NAMED_ENUM, "",        "declareSfBerLevel" },
        { "OC48.config.line.SDBER", "FALSE", IDefaultsElement.S_NAMED_ENUM, "",        "declareSdBerLevel" },
        { "OC48.config.line.SyncMsgIn",      "FALSE", IDefaultsElement.S_NAMED_ENUM,                       "",        "boolean" },
        { "OC48.config.line.AdminSSMIn",     IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM,                                 "",
            "PRS", "STU", "ST2", "TNC", "ST3E", "ST3", "SMC", "ST4", "DUS", "RES" },
        { "OC48.config.line.SendDoNotUse",                   "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER,       "",
            "Send<FF>DoNotUse", "boolean" },
        { "OC48.config.line.Send<FF>DoNotUse", "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE, "",
            "SendDoNotUse", "booleanTRUE", "booleanFALSE", "booleanFALSE", "boolean" },
        { "OC48.config.line.PJStsMon#", "FALSE", IDefaultsElement.S_STRING, "STS #", "0", "48" },
        { "OC48.config.sts.IPPMEnabled", "FALSE", IDefaultsElement.S_ENUM, "", "TRUE", "FALSE" },
        { "OC48.config.line.AINSSoakTime", "FALSE", IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", "0", "2880", "15" },
        // pm thresholds
        // line near end
        { "OC48.pmthresholds.line.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "B2 count", "0", "2212200" },
        { "OC48.pmthresholds.line.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
        { "OC48.pmthresholds.line.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
        { "OC48.pmthresholds.line.nearend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min },
        { "OC48.pmthresholds.line.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
        { "OC48.pmthresholds.line.nearend.15min.PSC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_psc15min },
        { "OC48.pmthresholds.line.nearend.15min.PSD", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
        { "OC48.pmthresholds.line.nearend.15min.PSC-W", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_psc15min },
        { "OC48.pmthresholds.line.nearend.15min.PSD-W", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
        { "OC48.pmthresholds.line.nearend.15min.PSC-S", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_psc15min },
        { "OC48.pmthresholds.line.nearend.15min.PSD-S", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
        { "OC48.pmthresholds.line.nearend.15min.PSC-R", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_psc15min },
        { "OC48.pmthresholds.line.nearend.15min.PSD-R", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
        { "OC48.pmthresholds.line.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "B2 count", "0", "212371200" },
        { "OC48.pmthresholds.line.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
        { "OC48.pmthresholds.line.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
        { "OC48.pmthresholds.line.nearend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day },
        { "OC48.pmthresholds.line.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
        { "OC48.pmthresholds.line.nearend.1day.PSC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_psc1day },
        { "OC48.pmthresholds.line.nearend.1day.PSD", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
        { "OC48.pmthresholds.line.nearend.1day.PSC-W", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_psc1day },
        { "OC48.pmthresholds.line.nearend.1day.PSD-W", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
        { "OC48.pmthresholds.line.nearend.1day.PSC-S", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_psc1day },
        { "OC48.pmthresholds.line.nearend.1day.PSD-S", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
        { "OC48.pmthresholds.line.nearend.1day.PSC-R", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_psc1day },
        { "OC48.pmthresholds.line.nearend.1day.PSD-R", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
        // line far end
        { "OC48.pmthresholds.line.farend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "B2 count", "0", "2212200" },
        { "OC48.pmthresholds.line.farend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
        { "OC48.pmthresholds.line.farend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
        { "OC48.pmthresholds.line.farend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min },
        { "OC48.pmthresholds.line.farend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
        { "OC48.pmthresholds.line.farend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "B2 count", "0", "212371200" },
        { "OC48.pmthresholds.line.farend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
        { "OC48.pmthresholds.line.farend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
        { "OC48.pmthresholds.line.farend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day },
        { "OC48.pmthresholds.line.farend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
        // section near end
        { "OC48.pmthresholds.section.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "B1 count", "0", "2151900" },
        { "OC48.pmthresholds.section.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
        { "OC48.pmthresholds.section.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
        { "OC48.pmthresholds.section.nearend.15min.SEFS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
        { "OC48.pmthresholds.section.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "B1 count", "0", "206582400" },
        { "OC48.pmthresholds.section.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
        { "OC48.pmthresholds.section.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
        { "OC48.pmthresholds.section.nearend.1day.SEFS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
        // sts1 near end
        { "OC48.pmthresholds.sts1.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "B3 count", "0", "2160000" },
        { "OC48.pmthresholds.sts1.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
        { "OC48.pmthresholds.sts1.nearend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min },
        { "OC48.pmthresholds.sts1.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
        { "OC48.pmthresholds.sts1.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
        { "OC48.pmthresholds.sts1.nearend.15min.PPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min },
        { "OC48.pmthresholds.sts1.nearend.15min.NPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min },
        { "OC48.pmthresholds.sts1.nearend.15min.PPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min },
        { "OC48.pmthresholds.sts1.nearend.15min.NPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min },
        { "OC48.pmthresholds.sts1.nearend.15min.PJCDIFF", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pjd15min },
        { "OC48.pmthresholds.sts1.nearend.15min.PJCS-PGEN", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
        { "OC48.pmthresholds.sts1.nearend.15min.PJCS-PDET", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
        { "OC48.pmthresholds.sts1.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "B3 count", "0", "207360000" },
        { "OC48.pmthresholds.sts1.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
        { "OC48.pmthresholds.sts1.nearend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day },
        { "OC48.pmthresholds.sts1.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
        { "OC48.pmthresholds.sts1.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
        { "OC48.pmthresholds.sts1.nearend.1day.PPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day },
        { "OC48.pmthresholds.sts1.nearend.1day.NPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day },
        { "OC48.pmthresholds.sts1.nearend.1day.PPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day },
        { "OC48.pmthresholds.sts1.nearend.1day.NPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day },
        { "OC48.pmthresholds.sts1.nearend.1day.PJCDIFF", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pjd1day },
        { "OC48.pmthresholds.sts1.nearend.1day.PJCS-PGEN", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
        { "OC48.pmthresholds.sts1.nearend.1day.PJCS-PDET", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
        // sts3c-9c nearend
        { "OC48.pmthresholds.sts3c-9c.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "B3 count", "0", "2160000" },
        { "OC48.pmthresholds.sts3c-9c.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
        { "OC48.pmthresholds.sts3c-9c.nearend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min },
        { "OC48.pmthresholds.sts3c-9c.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
        { "OC48.pmthresholds.sts3c-9c.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
        { "OC48.pmthresholds.sts3c-9c.nearend.15min.PPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min },
        { "OC48.pmthresholds.sts3c-9c.nearend.15min.NPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min },
        { "OC48.pmthresholds.sts3c-9c.nearend.15min.PPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min },
        { "OC48.pmthresholds.sts3c-9c.nearend.15min.NPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min },
        { "OC48.pmthresholds.sts3c-9c.nearend.15min.PJCDIFF", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pjd15min },
        { "OC48.pmthresholds.sts3c-9c.nearend.15min.PJCS-PGEN", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
        { "OC48.pmthresholds.sts3c-9c.nearend.15min.PJCS-PDET", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
        { "OC48.pmthresholds.sts3c-9c.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "B3 count", "0", "207360000" },
        { "OC48.pmthresholds.sts3c-9c.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
        { "OC48.pmthresholds.sts3c-9c.nearend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day },
        { "OC48.pmthresholds.sts3c-9c.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
        { "OC48.pmthresholds.sts3c-9c.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
        { "OC48.pmthresholds.sts3c-9c.nearend.1day.PPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day },
        { "OC48.pmthresholds.sts3c-9c.nearend.1day.NPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day },
        { "OC48.pmthresholds.sts3c-9c.nearend.1day.PPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day },
        { "OC48.pmthresholds.sts3c-9c.nearend.1day.NPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day },
        { "OC48.pmthresholds.sts3c-9c.nearend.1day.PJCDIFF", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pjd1day },
        { "OC48.pmthresholds.sts3c-9c.nearend.1day.PJCS-PGEN", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
        { "OC48.pmthresholds.sts3c-9c.nearend.1day.PJCS-PDET", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
        // sts12c-48c nearend
        { "OC48.pmthresholds.sts12c-48c.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "B3 count", "0", "2160000" },
        { "OC48.pmthresholds.sts12c-48c.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
        { "OC48.pmthresholds.sts12c-48c.nearend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min },
        { "OC48.pmthresholds.sts12c-48c.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
        { "OC48.pmthresholds.sts12c-48c.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
        { "OC48.pmthresholds.sts12c-48c.nearend.15min.PPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min },
        { "OC48.pmthresholds.sts12c-48c.nearend.15min.NPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min },
        { "OC48.pmthresholds.sts12c-48c.nearend.15min.PPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min },
        { "OC48.pmthresholds.sts12c-48c.nearend.15min.NPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min },
        { "OC48.pmthresholds.sts12c-48c.nearend.15min.PJCDIFF", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pjd15min },
        { "OC48.pmthresholds.sts12c-48c.nearend.15min.PJCS-PGEN", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
        { "OC48.pmthresholds.sts12c-48c.nearend.15min.PJCS-PDET", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
        { "OC48.pmthresholds.sts12c-48c.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "B3 count", "0", "207360000" },
        { "OC48.pmthresholds.sts12c-48c.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
        { "OC48.pmthresholds.sts12c-48c.nearend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day },
        { "OC48.pmthresholds.sts12c-48c.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
        { "OC48.pmthresholds.sts12c-48c.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
        { "OC48.pmthresholds.sts12c-48c.nearend.1day.PPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day },
        { "OC48.pmthresholds.sts12c-48c.nearend.1day.NPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day },
        { "OC48.pmthresholds.sts12c-48c.nearend.1day.PPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day },
        { "OC48.pmthresholds.sts12c-48c.nearend.1day.NPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day },
        { "OC48.pmthresholds.sts12c-48c.nearend.1day.PJCDIFF", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pjd1day },
        { "OC48.pmthresholds.sts12c-48c.nearend.1day.PJCS-PGEN", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
        { "OC48.pmthresholds.sts12c-48c.nearend.1day.PJCS-PDET", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
    };
}
