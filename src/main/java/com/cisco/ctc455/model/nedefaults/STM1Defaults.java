/*
 * Defines static defaults for an STM1 line: a table of setting rows plus two lookups that pair the
 * table with the name "STM1" and the equipment type OC3_LINE_CARD. Each row in defaultsList is an
 * Object array laid out as key, a second column that is "FALSE" or S_NO_SIDE_EFFECTS, an
 * IDefaultsElement type tag, a unit label such as "count", "seconds" or "hours:mins", then values
 * whose number depends on the tag. Keys are dotted paths grouped into config settings and into
 * pmthresholds by layer (ms, rs, path), end (nearend, farend) and interval (15min, 1day). All
 * members are static and nothing in the class writes them, so no call order applies.
 */
package com.cisco.ctc455.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * Declares no constants besides defaultsList, so the unqualified names S_secIn15min, S_secIn1day,
 * S_pj15min, S_pj1day, S_pjd15min, S_pjd1day, S_psc15min and S_psc1day used in the table must
 * resolve through INodeDefaults or its supertypes. Both lookups are static, so they cannot
 * implement or override any INodeDefaults instance method and are reached through the class
 * itself.
 */
public class STM1Defaults implements INodeDefaults {
    
    /**
     * The SendDoNotUse row, tagged S_VARIABLE_NAMED_ENUM_MASTER, names "Send<FF>DoNotUse", the key
     * of the next row, and that S_VARIABLE_NAMED_ENUM_SLAVE row names "SendDoNotUse" back, so
     * renaming either key means editing both rows. AdminSSMIn is the only row with
     * S_NO_SIDE_EFFECTS in place of "FALSE". Every S_STRING row ends in "0" and a second value;
     * for ms, rs and nearend path EB and BBE, the 1day value is 96 times the 15min one, matching
     * the 96 fifteen-minute intervals in a day: 137700 × 96 = 13219200, 138600 × 96 = 13305600,
     * 7200000 × 96 = 691200000.
     */
    public static final Object [][] defaultsList = 
    {
        {"STM1.config.line.State", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", ElementDefaults.FULL_SET_ADMIN_STATE},
        {"STM1.config.line.AINSSoakTime", "FALSE", IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", "0", "2880", "15"},
        {"STM1.config.line.SFBER", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSfBerLevel"},
        {"STM1.config.line.SDBER", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSdBerLevel"},
        {"STM1.config.line.SyncMsgIn", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "boolean"},
        {"STM1.config.line.AdminSSMIn", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM, "", "G811", "STU", "G812T", "G812L", "SETS", "DUS"},
        {"STM1.config.line.SendDoNotUse", "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "", "Send<FF>DoNotUse", "boolean"},
        {"STM1.config.line.Send<FF>DoNotUse", "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE, "", "SendDoNotUse", "booleanTRUE", "booleanFALSE", "booleanFALSE", "boolean"},
        {"STM1.config.line.PJVC4Mon#", "FALSE", IDefaultsElement.S_STRING, "VC4 #", "0", "1"},
        {"STM1.config.vc4.IPPMEnabled", "FALSE", IDefaultsElement.S_ENUM, "", "TRUE", "FALSE"},
        {"STM1.pmthresholds.ms.nearend.15min.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", "137700"},
        {"STM1.pmthresholds.ms.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
        {"STM1.pmthresholds.ms.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
        {"STM1.pmthresholds.ms.nearend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "137700"},
        {"STM1.pmthresholds.ms.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
        {"STM1.pmthresholds.path.nearend.15min.PPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min},
        {"STM1.pmthresholds.path.nearend.15min.NPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min},
        {"STM1.pmthresholds.path.nearend.15min.PPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min},
        {"STM1.pmthresholds.path.nearend.15min.NPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min},
        {"STM1.pmthresholds.path.nearend.15min.PJCDIFF", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pjd15min},
        {"STM1.pmthresholds.path.nearend.15min.PJCS-PGEN", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
        {"STM1.pmthresholds.path.nearend.15min.PJCS-PDET", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
        {"STM1.pmthresholds.ms.nearend.15min.PSC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_psc15min},
        {"STM1.pmthresholds.ms.nearend.15min.PSD", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
        {"STM1.pmthresholds.ms.nearend.1day.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", "13219200"},
        {"STM1.pmthresholds.ms.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        {"STM1.pmthresholds.ms.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        {"STM1.pmthresholds.ms.nearend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "13219200"},
        {"STM1.pmthresholds.ms.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        {"STM1.pmthresholds.path.nearend.1day.PPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day},
        {"STM1.pmthresholds.path.nearend.1day.NPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day},
        {"STM1.pmthresholds.path.nearend.1day.PPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day},
        {"STM1.pmthresholds.path.nearend.1day.NPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day},
        {"STM1.pmthresholds.path.nearend.1day.PJCDIFF", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pjd1day},
        {"STM1.pmthresholds.path.nearend.1day.PJCS-PGEN", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        {"STM1.pmthresholds.path.nearend.1day.PJCS-PDET", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        {"STM1.pmthresholds.ms.nearend.1day.PSC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_psc1day},
        {"STM1.pmthresholds.ms.nearend.1day.PSD", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        {"STM1.pmthresholds.ms.farend.15min.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", "137700"},
        {"STM1.pmthresholds.ms.farend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
        {"STM1.pmthresholds.ms.farend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
        {"STM1.pmthresholds.ms.farend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "137700"},
        {"STM1.pmthresholds.ms.farend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
        {"STM1.pmthresholds.ms.farend.1day.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", "13219200"},
        {"STM1.pmthresholds.ms.farend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        {"STM1.pmthresholds.ms.farend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        {"STM1.pmthresholds.ms.farend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "13219200"},
        {"STM1.pmthresholds.ms.farend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        {"STM1.pmthresholds.rs.nearend.15min.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", "138600"},
        {"STM1.pmthresholds.rs.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
        {"STM1.pmthresholds.rs.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
        {"STM1.pmthresholds.rs.nearend.15min.SEFS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
        {"STM1.pmthresholds.rs.nearend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "138600"},
        {"STM1.pmthresholds.rs.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
        {"STM1.pmthresholds.rs.nearend.1day.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", "13305600"},
        {"STM1.pmthresholds.rs.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        {"STM1.pmthresholds.rs.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        {"STM1.pmthresholds.rs.nearend.1day.SEFS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        {"STM1.pmthresholds.rs.nearend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "13305600"},
        {"STM1.pmthresholds.rs.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        {"STM1.pmthresholds.path.nearend.15min.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", "7200000"},
        {"STM1.pmthresholds.path.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
        {"STM1.pmthresholds.path.nearend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "2159100"},
        {"STM1.pmthresholds.path.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
        {"STM1.pmthresholds.path.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
        {"STM1.pmthresholds.path.nearend.1day.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", "691200000"},
        {"STM1.pmthresholds.path.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        {"STM1.pmthresholds.path.nearend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "207273600"},
        {"STM1.pmthresholds.path.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        {"STM1.pmthresholds.path.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        {"STM1.pmthresholds.path.farend.15min.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", "13305600"},
        {"STM1.pmthresholds.path.farend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "2159100"},
        {"STM1.pmthresholds.path.farend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
        {"STM1.pmthresholds.path.farend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
        {"STM1.pmthresholds.path.farend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
        {"STM1.pmthresholds.path.farend.1day.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", "691200000"},
        {"STM1.pmthresholds.path.farend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "207273600"},
        {"STM1.pmthresholds.path.farend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        {"STM1.pmthresholds.path.farend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        {"STM1.pmthresholds.path.farend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day}
    };        
    
    /**
     * Returns the fixed string "STM1", the same prefix that every key in defaultsList starts with,
     * so changing the name without renaming the keys leaves the two out of step.
     */
    public static String getName() {
        // A literal with no lookup or state, so every call yields an equal string.
        return "STM1";
    }

    /**
     * Gives the eEqType constant from the Equipment IDL enum that goes with this table, alongside
     * the name from getName().
     */
    public static eEqType getEqType() {
        // The same constant on every call; the class has no branch or field that could select
        // another equipment type.
        return eEqType.OC3_LINE_CARD;
    }

}
