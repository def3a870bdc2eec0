/*
 * Supplies a fixed table of default-setting descriptors for the equipment named "STM1-8", along
 * with that name and a matching equipment-type constant. Each row of defaultsList is an Object
 * array. The first cell is a dotted key that starts with the string getName returns. Next come a
 * flag cell, a type tag from IDefaultsElement and a unit label. The remaining cells vary in number
 * and meaning with the tag. Some rows refer to other rows by the last segment of their key, so
 * renaming one key means editing every row that names it.
 */
package com.cisco.ctc455.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * Implements INodeDefaults but declares only static members, so callers reach them through the
 * class itself. The unqualified constants in the table, such as S_secIn15min, S_secIn1day,
 * S_pj15min, S_pjd15min and S_psc15min, are not declared here. The class extends only Object and
 * has no static imports, so these names resolve to fields inherited through INodeDefaults. They
 * fill the last cell of many threshold rows, and a change to their values in that interface
 * changes those rows with no edit here.
 */
public class STM1_8Defaults implements INodeDefaults {
    /**
     * Returns the literal "STM1-8". Every key in defaultsList also begins with "STM1-8" followed
     * by a dot. The two are written out separately rather than one being built from the other, so
     * changing this name does not change the keys. Each would have to be edited to keep the prefix
     * and the name in agreement.
     */
    public static String getName() {
        return "STM1-8";
    }

    /**
     * Returns OC3_8_LINE_CARD from the imported eEqType enumeration, the type constant this class
     * pairs with its name and table. Like getName, it is static and takes no arguments. It gives
     * the same value on every call and touches no state.
     */
    public static eEqType getEqType() {
        return eEqType.OC3_8_LINE_CARD;
    }

    /**
     * After the unit, an S_NAMED_ENUM row names one value set, an S_ENUM row lists its choices,
     * and an S_STRING row gives two values starting with "0". The flag cell is "FALSE" in all rows
     * except AdminSSMIn, which uses S_NO_SIDE_EFFECTS. Master and slave rows name each other, as
     * SendDoNotUse and Send<FF>DoNotUse do. AlsRecoveryPulseDuration holds two groups keyed by
     * AlsModeFullRange and AlsModeRestrictedRange, which differ only in their first number, 20
     * against 800. In the ms, rs and near-end path rows, each 1-day count is 96 times its
     * 15-minute count; for example, 137700 times 96 is 13219200. S_VARIABLE_RANGE rows pair each
     * LOW key with its HIGH key.
     */
    public static final Object[][] defaultsList = {
            {"STM1-8.config.line.State", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", ElementDefaults.FULL_SET_ADMIN_STATE},
            {"STM1-8.config.line.AINSSoakTime", "FALSE", IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", "0", "2880", "15"},
            {"STM1-8.config.line.SFBER", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSfBerLevel"},
            {"STM1-8.config.line.SDBER", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSdBerLevel"},
            {"STM1-8.config.line.SyncMsgIn", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "boolean"},
            {"STM1-8.config.line.AdminSSMIn", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM, "", "G811", "STU", "G812T", "G812L", "SETS", "DUS"},
            {"STM1-8.config.line.SendDoNotUse", "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "", "Send<FF>DoNotUse", "boolean"},
            {"STM1-8.config.line.Send<FF>DoNotUse", "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE, "", "SendDoNotUse", "booleanTRUE", "booleanFALSE", "booleanFALSE", "boolean"},
            {"STM1-8.config.line.PJVC4Mon#", "FALSE", IDefaultsElement.S_STRING, "VC4 #", "0", "1"},
            {"STM1-8.config.line.AlsMode", "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "", "AlsRecoveryPulseDuration", "AlsMode"},
            {"STM1-8.config.line.AlsRecoveryPulseInterval", "FALSE", IDefaultsElement.S_STRING, "seconds", "60", "300"},
            {"STM1-8.config.line.AlsRecoveryPulseDuration", "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM_SLAVE, "seconds", "AlsMode", "AlsModeFullRange", "20", "1000", "1", "10", "AlsModeRestrictedRange", "800", "1000", "1", "10"},
            {"STM1-8.config.vc4.IPPMEnabled", "FALSE", IDefaultsElement.S_ENUM, "", "TRUE", "FALSE"},
            {"STM1-8.pmthresholds.ms.nearend.15min.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", "137700"},
            {"STM1-8.pmthresholds.ms.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
            {"STM1-8.pmthresholds.ms.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
            {"STM1-8.pmthresholds.ms.nearend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "137700"},
            {"STM1-8.pmthresholds.ms.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
            {"STM1-8.pmthresholds.path.nearend.15min.PPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min},
            {"STM1-8.pmthresholds.path.nearend.15min.NPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min},
            {"STM1-8.pmthresholds.path.nearend.15min.PPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min},
            {"STM1-8.pmthresholds.path.nearend.15min.NPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min},
            {"STM1-8.pmthresholds.path.nearend.15min.PJCDIFF", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pjd15min},
            {"STM1-8.pmthresholds.path.nearend.15min.PJCS-PGEN", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
            {"STM1-8.pmthresholds.path.nearend.15min.PJCS-PDET", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
            {"STM1-8.pmthresholds.ms.nearend.15min.PSC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_psc15min},
            {"STM1-8.pmthresholds.ms.nearend.15min.PSD", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
            {"STM1-8.pmthresholds.ms.nearend.1day.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", "13219200"},
            {"STM1-8.pmthresholds.ms.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
            {"STM1-8.pmthresholds.ms.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
            {"STM1-8.pmthresholds.ms.nearend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "13219200"},
            {"STM1-8.pmthresholds.ms.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
            {"STM1-8.pmthresholds.path.nearend.1day.PPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day},
            {"STM1-8.pmthresholds.path.nearend.1day.NPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day},
            {"STM1-8.pmthresholds.path.nearend.1day.PPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day},
            {"STM1-8.pmthresholds.path.nearend.1day.NPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day},
            {"STM1-8.pmthresholds.path.nearend.1day.PJCDIFF", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pjd1day},
            {"STM1-8.pmthresholds.path.nearend.1day.PJCS-PGEN", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
            {"STM1-8.pmthresholds.path.nearend.1day.PJCS-PDET", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
            {"STM1-8.pmthresholds.ms.nearend.1day.PSC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_psc1day},
            {"STM1-8.pmthresholds.ms.nearend.1day.PSD", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
            {"STM1-8.pmthresholds.ms.farend.15min.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", "137700"},
            {"STM1-8.pmthresholds.ms.farend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
            {"STM1-8.pmthresholds.ms.farend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
            {"STM1-8.pmthresholds.ms.farend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "137700"},
            {"STM1-8.pmthresholds.ms.farend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
            {"STM1-8.pmthresholds.ms.farend.1day.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", "13219200"},
            {"STM1-8.pmthresholds.ms.farend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
            {"STM1-8.pmthresholds.ms.farend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
            {"STM1-8.pmthresholds.ms.farend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "13219200"},
            {"STM1-8.pmthresholds.ms.farend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
            {"STM1-8.pmthresholds.rs.nearend.15min.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", "138600"},
            {"STM1-8.pmthresholds.rs.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
            {"STM1-8.pmthresholds.rs.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
            {"STM1-8.pmthresholds.rs.nearend.15min.SEFS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
            {"STM1-8.pmthresholds.rs.nearend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "138600"},
            {"STM1-8.pmthresholds.rs.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
            {"STM1-8.pmthresholds.rs.nearend.1day.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", "13305600"},
            {"STM1-8.pmthresholds.rs.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
            {"STM1-8.pmthresholds.rs.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
            {"STM1-8.pmthresholds.rs.nearend.1day.SEFS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
            {"STM1-8.pmthresholds.rs.nearend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "13305600"},
            {"STM1-8.pmthresholds.rs.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
            {"STM1-8.pmthresholds.path.nearend.15min.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", "7200000"},
            {"STM1-8.pmthresholds.path.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
            {"STM1-8.pmthresholds.path.nearend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "2159100"},
            {"STM1-8.pmthresholds.path.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
            {"STM1-8.pmthresholds.path.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
            {"STM1-8.pmthresholds.path.nearend.1day.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", "691200000"},
            {"STM1-8.pmthresholds.path.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
            {"STM1-8.pmthresholds.path.nearend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "207273600"},
            {"STM1-8.pmthresholds.path.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
            {"STM1-8.pmthresholds.path.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
            {"STM1-8.pmthresholds.path.farend.15min.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", "13305600"},
            {"STM1-8.pmthresholds.path.farend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "2159100"},
            {"STM1-8.pmthresholds.path.farend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
            {"STM1-8.pmthresholds.path.farend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
            {"STM1-8.pmthresholds.path.farend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
            {"STM1-8.pmthresholds.path.farend.1day.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", "691200000"},
            {"STM1-8.pmthresholds.path.farend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "207273600"},
            {"STM1-8.pmthresholds.path.farend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
            {"STM1-8.pmthresholds.path.farend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
            {"STM1-8.pmthresholds.path.farend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
            {"STM1-8.physicalthresholds.warning.15min.LBC-LOW", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "", "LBC-HIGH"},
            {"STM1-8.physicalthresholds.warning.15min.LBC-HIGH", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "LBC-LOW", ""},
            {"STM1-8.physicalthresholds.warning.15min.OPT-LOW", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "", "OPT-HIGH"},
            {"STM1-8.physicalthresholds.warning.15min.OPT-HIGH", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "OPT-LOW", ""},
            {"STM1-8.physicalthresholds.warning.15min.OPR-LOW", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1", "1", "", "OPR-HIGH"},
            {"STM1-8.physicalthresholds.warning.15min.OPR-HIGH", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1", "1", "OPR-LOW", ""},
            {"STM1-8.physicalthresholds.warning.1day.LBC-LOW", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "", "LBC-HIGH"},
            {"STM1-8.physicalthresholds.warning.1day.LBC-HIGH", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "LBC-LOW", ""},
            {"STM1-8.physicalthresholds.warning.1day.OPT-LOW", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "", "OPT-HIGH"},
            {"STM1-8.physicalthresholds.warning.1day.OPT-HIGH", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "OPT-LOW", ""},
            {"STM1-8.physicalthresholds.warning.1day.OPR-LOW", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1", "1", "", "OPR-HIGH"},
            {"STM1-8.physicalthresholds.warning.1day.OPR-HIGH", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1", "1", "OPR-LOW", ""},
            {"STM1-8.physicalthresholds.alarm.LBC-LOW", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "", "LBC-HIGH"},
            {"STM1-8.physicalthresholds.alarm.LBC-HIGH", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "LBC-LOW", ""},
            {"STM1-8.physicalthresholds.alarm.OPT-LOW", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "", "OPT-HIGH"},
            {"STM1-8.physicalthresholds.alarm.OPT-HIGH", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "OPT-LOW", ""},
            {"STM1-8.physicalthresholds.alarm.OPR-LOW", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1", "1", "", "OPR-HIGH"},
            {"STM1-8.physicalthresholds.alarm.OPR-HIGH", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1", "1", "OPR-LOW", ""},
    };
}
