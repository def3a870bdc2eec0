/*
 * Declares the default settings for an EC1 port as one constant table. Each row holds a setting
 * key, a side-effect flag, a value type, a unit label and then the allowed values or bounds. Every
 * key starts with "CTX.EC1-PORT" and falls into one of two groups. The config rows cover port
 * options: admin state, soak time, SF and SD BER, line length, PJ monitoring, IPPM and AIS on
 * loopback. The pmthresholds rows give a range for each performance counter. The static getName
 * and getEqType pair this table with the name "EC1-PORT" and the equipment type EC1_PORT. Nothing
 * is computed per call; the array is built once, when the class initializes.
 */
package com.cisco.ctc310cl.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * The config rows use several value types. State is an S_NAMED_ENUM whose value is
 * ElementDefaults.FULL_SET_ADMIN_STATE. SFBER, SDBER and LineLength are S_NAMED_ENUM rows, each
 * with one name string. AINSSoakTime is an S_TIME_RANGE_ENUM that carries three values after its
 * "hours:mins" label. PJStsMon# is an S_STRING ranging from "0" to "1". The IPPM and loopback AIS
 * flags are S_ENUM rows listing "TRUE" then "FALSE". Every row in the table, config or threshold,
 * carries S_NO_SIDE_EFFECTS in its second slot.
 */
public class EC1Defaults implements INodeDefaults
{

    public static final Object [][] defaultsList =
    {
      // Admin State
            { "CTX.EC1-PORT.config.line.State", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_NAMED_ENUM, "",
                    ElementDefaults.FULL_SET_ADMIN_STATE },
            { "CTX.EC1-PORT.config.line.AINSSoakTime", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_TIME_RANGE_ENUM,
                    "hours:mins", "0", "2880", "15" },

            // Signal Fail BER
            { "CTX.EC1-PORT.config.line.SFBER", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_NAMED_ENUM, "",
                    "declareSfBerLevel" },

            // Signal Degrade BER
            { "CTX.EC1-PORT.config.line.SDBER", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_NAMED_ENUM, "",
                    "declareSdBerLevel" },

            { "CTX.EC1-PORT.config.line.LineLength", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_NAMED_ENUM, "",
                    "DS3_EC1_48_LINE_CARD.Line Length" },

            { "CTX.EC1-PORT.config.line.PJStsMon#", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "STS #",
                    "0", "1" },

            { "CTX.EC1-PORT.config.sts.IPPMEnabled", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM, "",
                    "TRUE", "FALSE" },

            { "CTX.EC1-PORT.config.line.SendAISOnFacilityLoopback", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM,
                    "", "TRUE", "FALSE" },

            { "CTX.EC1-PORT.config.line.SendAISOnTerminalLoopback", IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_ENUM, "", "TRUE", "FALSE" },

            // Nearend Rate Line
            // ---------------------------------------------------------------------------

            // Nearend 15 min
            { "CTX.EC1-PORT.pmthresholds.line.nearend.15min.CV", IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING, "B2 count", "0", "137700" },

            { "CTX.EC1-PORT.pmthresholds.line.nearend.15min.ES", IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "CTX.EC1-PORT.pmthresholds.line.nearend.15min.SES", IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "CTX.EC1-PORT.pmthresholds.line.nearend.15min.FC", IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING, "count", "0", S_fc15min },

            { "CTX.EC1-PORT.pmthresholds.line.nearend.15min.UAS", IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            // Nearend 1 day
            { "CTX.EC1-PORT.pmthresholds.line.nearend.1day.CV", IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING, "B2 count", "0", "13219200" },

            { "CTX.EC1-PORT.pmthresholds.line.nearend.1day.ES", IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            { "CTX.EC1-PORT.pmthresholds.line.nearend.1day.SES", IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            { "CTX.EC1-PORT.pmthresholds.line.nearend.1day.FC", IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING, "count", "0", S_fc1day },

            // UAS.Near1day.Line
            // Threshold
            { "CTX.EC1-PORT.pmthresholds.line.nearend.1day.UAS", IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            // ---------------------------------------------------------------------------
            // Farend
            // ---------------------------------------------------------------------------

            // Farend 15min
            { "CTX.EC1-PORT.pmthresholds.line.farend.15min.CV", IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING, "B2 count", "0", "137700" },

            { "CTX.EC1-PORT.pmthresholds.line.farend.15min.ES", IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "CTX.EC1-PORT.pmthresholds.line.farend.15min.SES", IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "CTX.EC1-PORT.pmthresholds.line.farend.15min.FC", IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING, "count", "0", S_fc15min },

            { "CTX.EC1-PORT.pmthresholds.line.farend.15min.UAS", IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            // Farend 1 day
            { "CTX.EC1-PORT.pmthresholds.line.farend.1day.CV", IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING, "B2 count", "0", "8850600" },

            { "CTX.EC1-PORT.pmthresholds.line.farend.1day.ES", IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            { "CTX.EC1-PORT.pmthresholds.line.farend.1day.SES", IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            { "CTX.EC1-PORT.pmthresholds.line.farend.1day.FC", IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING, "count", "0", S_fc1day },

            { "CTX.EC1-PORT.pmthresholds.line.farend.1day.UAS", IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            // Rate Section --------------------------------------------------------------------------

            // Rate Section, Nearend, 15min
            { "CTX.EC1-PORT.pmthresholds.section.nearend.15min.CV", IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING, "B1 count", "0", "138600" },

            { "CTX.EC1-PORT.pmthresholds.section.nearend.15min.ES", IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "CTX.EC1-PORT.pmthresholds.section.nearend.15min.SES", IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            // SEFS.Near.Section.15min Threshold
            { "CTX.EC1-PORT.pmthresholds.section.nearend.15min.SEFS", IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            // Rate Section Near Day
            { "CTX.EC1-PORT.pmthresholds.section.nearend.1day.CV", IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING, "B1 count", "0", "13305600" },

            { "CTX.EC1-PORT.pmthresholds.section.nearend.1day.ES", IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            { "CTX.EC1-PORT.pmthresholds.section.nearend.1day.SES", IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            { "CTX.EC1-PORT.pmthresholds.section.nearend.1day.SEFS", IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            // STS1-Nearend 15min
            { "CTX.EC1-PORT.pmthresholds.sts1.nearend.15min.CV", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
                    "B3 count", "0", "2160000" },

            { "CTX.EC1-PORT.pmthresholds.sts1.nearend.15min.ES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn15min },

            { "CTX.EC1-PORT.pmthresholds.sts1.nearend.15min.FC", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
                    "count", "0", S_fc15min },

            { "CTX.EC1-PORT.pmthresholds.sts1.nearend.15min.SES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn15min },

            { "CTX.EC1-PORT.pmthresholds.sts1.nearend.15min.UAS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn15min },

            { "CTX.EC1-PORT.pmthresholds.sts1.nearend.15min.PPJC-PDET", IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING, "count", "0", S_pj15min },

            { "CTX.EC1-PORT.pmthresholds.sts1.nearend.15min.NPJC-PDET", IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING, "count", "0", S_pj15min },

            { "CTX.EC1-PORT.pmthresholds.sts1.nearend.15min.PPJC-PGEN", IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING, "count", "0", S_pj15min },

            { "CTX.EC1-PORT.pmthresholds.sts1.nearend.15min.NPJC-PGEN", IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING, "count", "0", S_pj15min },

            // PJCDIFF.Near15min Threshold
            { "CTX.EC1-PORT.pmthresholds.sts1.nearend.15min.PJCDIFF", IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING, "count", "0", S_pjd15min },

            // PJCS-PGEN.Near.STS1.15min Threshold
            { "CTX.EC1-PORT.pmthresholds.sts1.nearend.15min.PJCS-PGEN", IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            // PJCS-PDET.Near.STS1.15min Threshold
            { "CTX.EC1-PORT.pmthresholds.sts1.nearend.15min.PJCS-PDET", IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            // STS1-Nearend 1 day
            { "CTX.EC1-PORT.pmthresholds.sts1.nearend.1day.CV", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
                    "B3 count", "0", "207360000" },

            // . Nearend.STS1.1Day.ES
            { "CTX.EC1-PORT.pmthresholds.sts1.nearend.1day.ES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn1day },

            { "CTX.EC1-PORT.pmthresholds.sts1.nearend.1day.FC", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
                    "count", "0", S_fc1day },

            // .SES.Near.STS1.1Day Threshold
            { "CTX.EC1-PORT.pmthresholds.sts1.nearend.1day.SES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn1day },

            // .UAS.Near.STS1.1Day Threshold
            { "CTX.EC1-PORT.pmthresholds.sts1.nearend.1day.UAS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn1day },

            // PPJC-PDET.Near.1Day
            { "CTX.EC1-PORT.pmthresholds.sts1.nearend.1day.PPJC-PDET", IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING, "count", "0", S_pj1day },

            // NPJC-PDET.Near.1Day
            { "CTX.EC1-PORT.pmthresholds.sts1.nearend.1day.NPJC-PDET", IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING, "count", "0", S_pj1day },

            // PPJC-PGEN.Near.1Day
            { "CTX.EC1-PORT.pmthresholds.sts1.nearend.1day.PPJC-PGEN", IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING, "count", "0", S_pj1day },

            // NPJC-PGEN.Near.1Day
            { "CTX.EC1-PORT.pmthresholds.sts1.nearend.1day.NPJC-PGEN", IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING, "count", "0", S_pj1day },

            // PJCDIFF.Near.1D
            { "CTX.EC1-PORT.pmthresholds.sts1.nearend.1day.PJCDIFF", IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING, "count", "0", S_pjd1day },

            // PJCS-PGEN.Near1Day
            { "CTX.EC1-PORT.pmthresholds.sts1.nearend.1day.PJCS-PGEN", IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            // PJCS-PDET.Near.1Day
            { "CTX.EC1-PORT.pmthresholds.sts1.nearend.1day.PJCS-PDET", IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

    };

    /**
     * Unlike CE_100T_8Defaults, whose keys are built from getName(), this table writes the
     * "CTX.EC1-PORT" prefix literally into every key. Changing the name returned here therefore
     * leaves all the keys unchanged, so the two must be edited together if they are to keep
     * matching.
     */
    public static String getName()
    {
        // "EC1-PORT" is the middle segment of each key's "CTX.EC1-PORT" prefix. CE_100T_8 keys
        // have no "CTX." part, so the two tables use different key shapes:
        // "CTX.EC1-PORT.config.line.State" here against "CE-100T-8.config.State" there.
        return "EC1-PORT";
    }

    /**
     * Being static, this method is called through the class and sits beside getName as the pairing
     * for the table above. It cannot implement an instance method of INodeDefaults.
     */
    public static eEqType getEqType()
    {
        // EC1_PORT is a constant of eEqType. CE_100T_8Defaults returns ML2_MAPPER_LINE_CARD in the
        // same way, so each of these two tables names its type through its own static getEqType.
        return eEqType.EC1_PORT;
    }

}
