/*
 * Declares the EC1 line card's provisioning defaults as a single static table, defaultsList, with
 * no instance state. Each row is an Object array: a dotted key, a flag slot, an IDefaultsElement
 * type constant, a unit label, and then values whose meaning depends on that type. getName and
 * getEqType tie the table to the "EC1" key prefix and to eEqType.EC1_LINE_CARD. The rows run from
 * port configuration to PM thresholds, grouped by layer (line, section, STS1), then by end, then
 * by 15-minute or 1-day interval.
 */
package com.cisco.ctc454.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * Names such as S_secIn15min, S_fc1day and S_pj15min are not declared in this class, so they come
 * in through INodeDefaults by inheritance and serve as upper limits for many threshold rows.
 */
public class EC1Defaults implements INodeDefaults {
    
    /**
     * Returns the string that opens every key in defaultsList. The keys spell "EC1." as a literal
     * instead of calling this method, so changing the return value alone would leave the name and
     * the keys out of step.
     */
    public static String getName() { 
        // G1000Defaults builds its keys by concatenating getName(), so this is the one table in
        // this group where the name and the key prefix must be kept equal by hand.
        return "EC1";
    }
    
    /**
     * Links this table to an equipment kind; the keys themselves carry no equipment type, so this
     * accessor is the only place where that link is made.
     */
    public static eEqType getEqType() {
        // FCMRDefaults and G1000Defaults expose the same pair of static accessors, each returning
        // their own card's eEqType constant.
        return eEqType.EC1_LINE_CARD;
    }
    
    /**
     * The flag slot holds "FALSE" in every row except LineLength, which uses
     * IDefaultsElement.S_NO_SIDE_EFFECTS. Every S_STRING threshold gives "0" as its lower bound,
     * and its upper bound is either a literal or an inherited S_ constant. The limits are not
     * symmetric across ends: near-end 1-day line CV allows up to 13219200 while far-end allows
     * 8850600, so rows should not be copied between ends unchanged. Section rows have SEFS in
     * place of FC and UAS and have no far-end group. STS1 rows add PJ counts and seconds. Because
     * consumers index into this array, inserting a row shifts every later row.
     */
    public static final Object[][] defaultsList = {

        // Administrative State setting
        { "EC1.config.line.State", "FALSE", IDefaultsElement.S_NAMED_ENUM,
          "",
          ElementDefaults.FULL_SET_ADMIN_STATE },
        // AINS Administrative State soak period
        { "EC1.config.line.AINSSoakTime", "FALSE", IDefaultsElement.S_TIME_RANGE_ENUM,
          "hours:mins", "0", "2880", "15" },
        // DSn B2 BIT ERROR RATE FAIL threshold
        { "EC1.config.line.SFBER", "FALSE", IDefaultsElement.S_NAMED_ENUM,
          "", "declareSfBerLevel" },
        // DSn B2 BIT ERROR RATE DEGRADING threshold
        { "EC1.config.line.SDBER", "FALSE", IDefaultsElement.S_NAMED_ENUM,
          "", "declareSdBerLevel" },
        // Line Length
        { "EC1.config.line.LineLength", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_NAMED_ENUM,
          "", "DS3_EC1_48_LINE_CARD.Line Length" },
        // STS Number where the PJ Monitor will be placed
        { "EC1.config.line.PJStsMon#", "FALSE", IDefaultsElement.S_STRING,
          "STS #", "0", "1" },
        // IPPM enabled
        { "EC1.config.sts.IPPMEnabled","FALSE",IDefaultsElement.S_ENUM,
          "", "TRUE", "FALSE"},
        // Receive equalization
        { "EC1.config.line.RxEqualization", "FALSE", IDefaultsElement.S_ENUM,
          "", "TRUE", "FALSE"},
        //---------------------------------------------------------------------
        // EC1 PM thresholds
        //---------------------------------------------------------------------

        // NEAR END 15-MINUTE Threshold values
        { "EC1.pmthresholds.line.nearend.15min.CV", "FALSE", 
          IDefaultsElement.S_STRING, "B2 count", "0", "137700" },
        { "EC1.pmthresholds.line.nearend.15min.ES", "FALSE", 
          IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
        { "EC1.pmthresholds.line.nearend.15min.SES", "FALSE", 
          IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
        { "EC1.pmthresholds.line.nearend.15min.FC", "FALSE", 
          IDefaultsElement.S_STRING, "count", "0", S_fc15min },
        { "EC1.pmthresholds.line.nearend.15min.UAS", "FALSE", 
          IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

        // NEAR END 1DAY Threshold values
        { "EC1.pmthresholds.line.nearend.1day.CV", "FALSE", 
          IDefaultsElement.S_STRING, "B2 count", "0", "13219200" },
        { "EC1.pmthresholds.line.nearend.1day.ES", "FALSE", 
          IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
        { "EC1.pmthresholds.line.nearend.1day.SES", "FALSE", 
          IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
        { "EC1.pmthresholds.line.nearend.1day.FC", "FALSE", 
          IDefaultsElement.S_STRING, "count", "0", S_fc1day },
        { "EC1.pmthresholds.line.nearend.1day.UAS", "FALSE", 
          IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

        // FAR END 15-MINUTE Threshold values
        { "EC1.pmthresholds.line.farend.15min.CV", "FALSE", 
          IDefaultsElement.S_STRING, "B2 count", "0", "137700" },
        { "EC1.pmthresholds.line.farend.15min.ES", "FALSE", 
          IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
        { "EC1.pmthresholds.line.farend.15min.SES", "FALSE", 
          IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
        { "EC1.pmthresholds.line.farend.15min.FC", "FALSE", 
          IDefaultsElement.S_STRING, "count", "0", S_fc15min },
        { "EC1.pmthresholds.line.farend.15min.UAS", "FALSE", 
          IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

        // FAR END 1DAY Threshold values
        { "EC1.pmthresholds.line.farend.1day.CV", "FALSE", 
          IDefaultsElement.S_STRING, "B2 count", "0", "8850600" },
        { "EC1.pmthresholds.line.farend.1day.ES", "FALSE", 
          IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
        { "EC1.pmthresholds.line.farend.1day.SES", "FALSE", 
          IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
        { "EC1.pmthresholds.line.farend.1day.FC", "FALSE", 
          IDefaultsElement.S_STRING, "count", "0", S_fc1day },
        { "EC1.pmthresholds.line.farend.1day.UAS", "FALSE", 
          IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

        //---------------------------------------------------------------------
        // EC1 section PM thresholds
        //---------------------------------------------------------------------

        //
        // NEAR END 15-MINUTE Threshold values
        // Section
        { "EC1.pmthresholds.section.nearend.15min.CV", "FALSE", 
          IDefaultsElement.S_STRING, "B1 count", "0", "138600" },
        { "EC1.pmthresholds.section.nearend.15min.ES", "FALSE", 
          IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
        { "EC1.pmthresholds.section.nearend.15min.SES", "FALSE", 
          IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
        { "EC1.pmthresholds.section.nearend.15min.SEFS", "FALSE", 
          IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

        //---------------------------------------------------------------------
        // NEAR END 1DAY Threshold values
        // Section
        { "EC1.pmthresholds.section.nearend.1day.CV", "FALSE", 
          IDefaultsElement.S_STRING, "B1 count", "0", "13305600" },
        { "EC1.pmthresholds.section.nearend.1day.ES", "FALSE", 
          IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
        { "EC1.pmthresholds.section.nearend.1day.SES", "FALSE", 
          IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
        { "EC1.pmthresholds.section.nearend.1day.SEFS", "FALSE", 
          IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

        //---------------------------------------------------------------------
        // EC1 STS1 PM thresholds
        //---------------------------------------------------------------------

        //
        // NEAR END 15-MINUTE Threshold values
        // STS1
        { "EC1.pmthresholds.sts1.nearend.15min.CV", "FALSE", 
          IDefaultsElement.S_STRING, "B3 count", "0", "2160000" },
        { "EC1.pmthresholds.sts1.nearend.15min.ES", "FALSE", 
          IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
        { "EC1.pmthresholds.sts1.nearend.15min.FC", "FALSE", 
          IDefaultsElement.S_STRING, "count", "0", S_fc15min },
        { "EC1.pmthresholds.sts1.nearend.15min.SES", "FALSE", 
          IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
        { "EC1.pmthresholds.sts1.nearend.15min.UAS", "FALSE", 
          IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
        { "EC1.pmthresholds.sts1.nearend.15min.PPJC-PDET", "FALSE", 
          IDefaultsElement.S_STRING, "count", "0", S_pj15min },
        { "EC1.pmthresholds.sts1.nearend.15min.NPJC-PDET", "FALSE", 
          IDefaultsElement.S_STRING, "count", "0", S_pj15min },
        { "EC1.pmthresholds.sts1.nearend.15min.PPJC-PGEN", "FALSE", 
          IDefaultsElement.S_STRING, "count", "0", S_pj15min },
        { "EC1.pmthresholds.sts1.nearend.15min.NPJC-PGEN", "FALSE", 
          IDefaultsElement.S_STRING, "count", "0", S_pj15min },
        { "EC1.pmthresholds.sts1.nearend.15min.PJCDIFF", "FALSE", 
          IDefaultsElement.S_STRING, "count", "0", S_pjd15min },
        { "EC1.pmthresholds.sts1.nearend.15min.PJCS-PGEN", "FALSE", 
          IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
        { "EC1.pmthresholds.sts1.nearend.15min.PJCS-PDET", "FALSE", 
          IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

        // NEAR END 1DAY Threshold values
        // STS1
        { "EC1.pmthresholds.sts1.nearend.1day.CV", "FALSE", 
          IDefaultsElement.S_STRING, "B3 count", "0", "207360000" },
        { "EC1.pmthresholds.sts1.nearend.1day.ES", "FALSE", 
          IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
        { "EC1.pmthresholds.sts1.nearend.1day.FC", "FALSE", 
          IDefaultsElement.S_STRING, "count", "0", S_fc1day },
        { "EC1.pmthresholds.sts1.nearend.1day.SES", "FALSE", 
          IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
        { "EC1.pmthresholds.sts1.nearend.1day.UAS", "FALSE", 
          IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
        { "EC1.pmthresholds.sts1.nearend.1day.PPJC-PDET", "FALSE", 
          IDefaultsElement.S_STRING, "count", "0", S_pj1day },
        { "EC1.pmthresholds.sts1.nearend.1day.NPJC-PDET", "FALSE", 
          IDefaultsElement.S_STRING, "count", "0", S_pj1day },
        { "EC1.pmthresholds.sts1.nearend.1day.PPJC-PGEN", "FALSE", 
          IDefaultsElement.S_STRING, "count", "0", S_pj1day  },
        { "EC1.pmthresholds.sts1.nearend.1day.NPJC-PGEN", "FALSE", 
          IDefaultsElement.S_STRING, "count", "0", S_pj1day },
        { "EC1.pmthresholds.sts1.nearend.1day.PJCDIFF", "FALSE", 
          IDefaultsElement.S_STRING, "count", "0", S_pjd1day },
        { "EC1.pmthresholds.sts1.nearend.1day.PJCS-PGEN", "FALSE", 
          IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
        { "EC1.pmthresholds.sts1.nearend.1day.PJCS-PDET", "FALSE", 
          IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
    };
}
