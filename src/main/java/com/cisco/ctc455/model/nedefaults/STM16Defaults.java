/*
 * Declares the default settings of an STM16 line card as one static table. Each row names a
 * settings key under "STM16.", the kind of value it holds and the values allowed. The rows cover
 * line configuration (admin state, soak time, BER levels, sync messages, DoNotUse sending, ALS), a
 * VC4 IPPM switch, and PM thresholds for the ms, rs and path layers, near and far end, over 15min
 * and 1day periods. getName and getEqType identify the card by a label and an IDL equipment type.
 * No code in this class reads the table back.
 */
package com.cisco.ctc455.model.nedefaults;

import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * All members are static, so callers reach them through the class name rather than an instance,
 * and neither static method overrides an interface method. Rows refer to
 * STM16Defaults.S_secIn15min, S_secIn1day, S_pj15min, S_pj1day, S_pjd15min, S_pjd1day, S_psc15min
 * and S_psc1day. None of these is declared in this class body, so by Java's lookup rules they are
 * inherited from INodeDefaults. Changing them there shifts the upper values of many threshold rows
 * at once.
 */
public class STM16Defaults implements INodeDefaults {
	/**
	 * Returns the fixed label "STM16", the same text that begins every key in defaultsList, so
	 * renaming one without the other leaves the label and the keys out of step.
	 */
	public static String getName() {
		return "STM16";
	}

	/**
	 * Returns the OC48_LINE_CARD constant of the IDL eEqType enum, binding this STM16 table to
	 * that equipment type; the result is the same on every call.
	 */
	public static sellatix.cms.idl.Equipment.eEqType getEqType() {
		return sellatix.cms.idl.Equipment.eEqType.OC48_LINE_CARD;
	}

	/**
	 * Every row starts with a dotted key, a flag ("FALSE" except on AdminSSMIn, which uses
	 * S_NO_SIDE_EFFECTS), an IDefaultsElement kind and a unit label that may be empty; the entries
	 * after those depend on the kind. MASTER and SLAVE rows name each other by key suffix:
	 * SendDoNotUse and Send<FF>DoNotUse point at each other, and AlsMode names
	 * AlsRecoveryPulseDuration. That slave row names AlsMode back and lists AlsModeFullRange (20,
	 * 1000, 1, 10) and AlsModeRestrictedRange (800, 1000, 1, 10). Renaming either side leaves a
	 * dangling name. Each literal 1day count value is 96 times its 15min partner, e.g. 2212200 ×
	 * 96 = 212371200.
	 */
	public static final Object[][] defaultsList = {
		{"STM16.config.line.State", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", ElementDefaults.FULL_SET_ADMIN_STATE},
		{"STM16.config.line.AINSSoakTime", "FALSE", IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", "0", "2880", "15"},
		{"STM16.config.line.SFBER", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSfBerLevel"},
		{"STM16.config.line.SDBER", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSdBerLevel"},
		{"STM16.config.line.SyncMsgIn", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "boolean"},
		{"STM16.config.line.AdminSSMIn", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM, "",
			"G811", "STU", "G812T", "G812L", "SETS", "DUS"},
		{"STM16.config.line.SendDoNotUse", "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "", "Send<FF>DoNotUse", "boolean"},
		{"STM16.config.line.Send<FF>DoNotUse", "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE,
			"", "SendDoNotUse", "booleanTRUE", "booleanFALSE", "booleanFALSE", "boolean"},
		{"STM16.config.line.PJVC4Mon#", "FALSE", IDefaultsElement.S_STRING, "VC4 #", "0", "16"},
		{"STM16.config.line.AlsMode", "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER,
			"", "AlsRecoveryPulseDuration", "AlsMode"},
		{"STM16.config.line.AlsRecoveryPulseInterval", "FALSE", IDefaultsElement.S_STRING, "seconds", "60", "300"},
		{"STM16.config.line.AlsRecoveryPulseDuration", "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM_SLAVE,
			"seconds", "AlsMode", "AlsModeFullRange", "20", "1000", "1", "10", "AlsModeRestrictedRange", "800", "1000", "1", "10"},
		{"STM16.config.vc4.IPPMEnabled", "FALSE", IDefaultsElement.S_ENUM, "", "TRUE", "FALSE"},
		{"STM16.pmthresholds.ms.nearend.15min.EB",	"FALSE",IDefaultsElement.S_STRING, "count", "0", "2212200"},
		{"STM16.pmthresholds.ms.nearend.15min.ES",	"FALSE",IDefaultsElement.S_STRING, "seconds","0", STM16Defaults.S_secIn15min},
		{"STM16.pmthresholds.ms.nearend.15min.SES",	"FALSE",IDefaultsElement.S_STRING, "seconds","0", STM16Defaults.S_secIn15min},
		{"STM16.pmthresholds.ms.nearend.15min.BBE",	"FALSE",IDefaultsElement.S_STRING, "count","0", "2212200"},
		{"STM16.pmthresholds.ms.nearend.15min.UAS",	"FALSE",IDefaultsElement.S_STRING, "seconds","0", STM16Defaults.S_secIn15min},
		{"STM16.pmthresholds.path.nearend.15min.PPJC-PDET",	"FALSE",IDefaultsElement.S_STRING, "count","0", STM16Defaults.S_pj15min},
		{"STM16.pmthresholds.path.nearend.15min.NPJC-PDET",	"FALSE",IDefaultsElement.S_STRING, "count","0", STM16Defaults.S_pj15min},
		{"STM16.pmthresholds.path.nearend.15min.PPJC-PGEN",	"FALSE",IDefaultsElement.S_STRING, "count","0", STM16Defaults.S_pj15min},
		{"STM16.pmthresholds.path.nearend.15min.NPJC-PGEN",	"FALSE",IDefaultsElement.S_STRING, "count","0", STM16Defaults.S_pj15min},
		{"STM16.pmthresholds.path.nearend.15min.PJCDIFF",	"FALSE",IDefaultsElement.S_STRING, "count","0", STM16Defaults.S_pjd15min},
		{"STM16.pmthresholds.path.nearend.15min.PJCS-PGEN",	"FALSE",IDefaultsElement.S_STRING, "seconds","0", STM16Defaults.S_secIn15min},
		{"STM16.pmthresholds.path.nearend.15min.PJCS-PDET",	"FALSE",IDefaultsElement.S_STRING, "seconds","0", STM16Defaults.S_secIn15min},
		{"STM16.pmthresholds.ms.nearend.15min.PSC",	"FALSE",IDefaultsElement.S_STRING, "count","0", STM16Defaults.S_psc15min},
		{"STM16.pmthresholds.ms.nearend.15min.PSD",	"FALSE",IDefaultsElement.S_STRING, "seconds","0", STM16Defaults.S_secIn15min},
		{"STM16.pmthresholds.ms.nearend.15min.PSC-W",	"FALSE",IDefaultsElement.S_STRING, "count","0", STM16Defaults.S_psc15min},
		{"STM16.pmthresholds.ms.nearend.15min.PSD-W",	"FALSE",IDefaultsElement.S_STRING, "seconds","0", STM16Defaults.S_secIn15min},
		{"STM16.pmthresholds.ms.nearend.15min.PSC-S",	"FALSE",IDefaultsElement.S_STRING, "count","0", STM16Defaults.S_psc15min},
		{"STM16.pmthresholds.ms.nearend.15min.PSD-S",	"FALSE",IDefaultsElement.S_STRING, "seconds","0", STM16Defaults.S_secIn15min},
		{"STM16.pmthresholds.ms.nearend.15min.PSC-R",	"FALSE",IDefaultsElement.S_STRING, "count","0", STM16Defaults.S_psc15min},
		{"STM16.pmthresholds.ms.nearend.15min.PSD-R",	"FALSE",IDefaultsElement.S_STRING, "seconds","0", STM16Defaults.S_secIn15min},
		{"STM16.pmthresholds.ms.nearend.1day.EB",	"FALSE",IDefaultsElement.S_STRING, "count", "0", "212371200"},
		{"STM16.pmthresholds.ms.nearend.1day.ES",	"FALSE",IDefaultsElement.S_STRING, "seconds","0", STM16Defaults.S_secIn1day},
		{"STM16.pmthresholds.ms.nearend.1day.SES",	"FALSE",IDefaultsElement.S_STRING, "seconds", "0", STM16Defaults.S_secIn1day},
		{"STM16.pmthresholds.ms.nearend.1day.BBE",	"FALSE",IDefaultsElement.S_STRING, "count", "0", "212371200"},
		{"STM16.pmthresholds.ms.nearend.1day.UAS",	"FALSE",IDefaultsElement.S_STRING, "seconds", "0", STM16Defaults.S_secIn1day},
		{"STM16.pmthresholds.path.nearend.1day.PPJC-PDET",	"FALSE",IDefaultsElement.S_STRING, "count", "0", STM16Defaults.S_pj1day},
		{"STM16.pmthresholds.path.nearend.1day.NPJC-PDET",	"FALSE",IDefaultsElement.S_STRING, "count", "0", STM16Defaults.S_pj1day},
		{"STM16.pmthresholds.path.nearend.1day.PPJC-PGEN",	"FALSE",IDefaultsElement.S_STRING, "count", "0", STM16Defaults.S_pj1day},
		{"STM16.pmthresholds.path.nearend.1day.NPJC-PGEN",	"FALSE",IDefaultsElement.S_STRING, "count", "0", STM16Defaults.S_pj1day},
		{"STM16.pmthresholds.path.nearend.1day.PJCDIFF",	"FALSE",IDefaultsElement.S_STRING, "count", "0", STM16Defaults.S_pjd1day},
		{"STM16.pmthresholds.path.nearend.1day.PJCS-PGEN",	"FALSE",IDefaultsElement.S_STRING, "seconds", "0", STM16Defaults.S_secIn1day},
		{"STM16.pmthresholds.path.nearend.1day.PJCS-PDET",	"FALSE",IDefaultsElement.S_STRING, "seconds", "0", STM16Defaults.S_secIn1day},
		{"STM16.pmthresholds.ms.nearend.1day.PSC",	"FALSE",IDefaultsElement.S_STRING, "count", "0", STM16Defaults.S_psc1day},
		{"STM16.pmthresholds.ms.nearend.1day.PSD",	"FALSE",IDefaultsElement.S_STRING, "seconds", "0", STM16Defaults.S_secIn1day},
		{"STM16.pmthresholds.ms.nearend.1day.PSC-W",	"FALSE",IDefaultsElement.S_STRING, "count", "0", STM16Defaults.S_psc1day},
		{"STM16.pmthresholds.ms.nearend.1day.PSD-W",	"FALSE",IDefaultsElement.S_STRING, "seconds", "0", STM16Defaults.S_secIn1day},
		{"STM16.pmthresholds.ms.nearend.1day.PSC-S",	"FALSE",IDefaultsElement.S_STRING, "count", "0", STM16Defaults.S_psc1day},
		{"STM16.pmthresholds.ms.nearend.1day.PSD-S",	"FALSE",IDefaultsElement.S_STRING, "seconds", "0", STM16Defaults.S_secIn1day},
		{"STM16.pmthresholds.ms.nearend.1day.PSC-R",	"FALSE",IDefaultsElement.S_STRING, "count", "0", STM16Defaults.S_psc1day},
		{"STM16.pmthresholds.ms.nearend.1day.PSD-R",	"FALSE",IDefaultsElement.S_STRING, "seconds", "0", STM16Defaults.S_secIn1day},
		{"STM16.pmthresholds.ms.farend.15min.EB",	"FALSE",IDefaultsElement.S_STRING, "count", "0", "2212200"},
		{"STM16.pmthresholds.ms.farend.15min.ES",	"FALSE",IDefaultsElement.S_STRING, "seconds", "0", STM16Defaults.S_secIn15min},
		{"STM16.pmthresholds.ms.farend.15min.SES",	"FALSE",IDefaultsElement.S_STRING, "seconds", "0", STM16Defaults.S_secIn15min},
		{"STM16.pmthresholds.ms.farend.15min.BBE",	"FALSE",IDefaultsElement.S_STRING, "count", "0","2212200"},
		{"STM16.pmthresholds.ms.farend.15min.UAS",	"FALSE",IDefaultsElement.S_STRING, "seconds", "0", STM16Defaults.S_secIn15min},
		{"STM16.pmthresholds.ms.farend.1day.EB",	"FALSE",IDefaultsElement.S_STRING, "count", "0", "212371200"},
		{"STM16.pmthresholds.ms.farend.1day.ES",	"FALSE",IDefaultsElement.S_STRING, "seconds", "0", STM16Defaults.S_secIn1day},
		{"STM16.pmthresholds.ms.farend.1day.SES",	"FALSE",IDefaultsElement.S_STRING, "seconds", "0", STM16Defaults.S_secIn1day},
		{"STM16.pmthresholds.ms.farend.1day.BBE",	"FALSE",IDefaultsElement.S_STRING, "count", "0", "212371200"},
		{"STM16.pmthresholds.ms.farend.1day.UAS",	"FALSE",IDefaultsElement.S_STRING, "seconds", "0", STM16Defaults.S_secIn1day},
		{"STM16.pmthresholds.rs.nearend.15min.EB",	"FALSE", IDefaultsElement.S_STRING,"count", "0", "2151900" },
		{"STM16.pmthresholds.rs.nearend.15min.ES",	"FALSE", IDefaultsElement.S_STRING,"seconds", "0", STM16Defaults.S_secIn15min },
		{"STM16.pmthresholds.rs.nearend.15min.SES",	"FALSE", IDefaultsElement.S_STRING,"seconds", "0", STM16Defaults.S_secIn15min },
		{"STM16.pmthresholds.rs.nearend.15min.SEFS","FALSE", IDefaultsElement.S_STRING,"seconds", "0", STM16Defaults.S_secIn15min },
		{"STM16.pmthresholds.rs.nearend.15min.BBE",	"FALSE", IDefaultsElement.S_STRING,"count", "0", "2151900" },
		{"STM16.pmthresholds.rs.nearend.15min.UAS",	"FALSE", IDefaultsElement.S_STRING,"seconds", "0", STM16Defaults.S_secIn15min },
		{"STM16.pmthresholds.rs.nearend.1day.EB",	"FALSE", IDefaultsElement.S_STRING,"count", "0", "206582400" },
		{"STM16.pmthresholds.rs.nearend.1day.ES",	"FALSE", IDefaultsElement.S_STRING,"seconds", "0", STM16Defaults.S_secIn1day },
		{"STM16.pmthresholds.rs.nearend.1day.SES",	"FALSE", IDefaultsElement.S_STRING,"seconds", "0", STM16Defaults.S_secIn1day },
		{"STM16.pmthresholds.rs.nearend.1day.SEFS",	"FALSE", IDefaultsElement.S_STRING,"seconds", "0", STM16Defaults.S_secIn1day },
		{"STM16.pmthresholds.rs.nearend.1day.BBE",	"FALSE", IDefaultsElement.S_STRING,"count", "0", "206582400" },
		{"STM16.pmthresholds.rs.nearend.1day.UAS",	"FALSE", IDefaultsElement.S_STRING,"seconds", "0", STM16Defaults.S_secIn1day },
		{"STM16.pmthresholds.path.nearend.15min.EB",	"FALSE", IDefaultsElement.S_STRING,"count", "0", "7200000" },
		{"STM16.pmthresholds.path.nearend.15min.ES",	"FALSE",IDefaultsElement.S_STRING, "seconds", "0", STM16Defaults.S_secIn15min },
		{"STM16.pmthresholds.path.nearend.15min.BBE",	"FALSE",IDefaultsElement.S_STRING, "count", "0", "2159100" },
		{"STM16.pmthresholds.path.nearend.15min.SES",	"FALSE",IDefaultsElement.S_STRING, "seconds", "0", STM16Defaults.S_secIn15min },
		{"STM16.pmthresholds.path.nearend.15min.UAS",	"FALSE",IDefaultsElement.S_STRING, "seconds", "0", STM16Defaults.S_secIn15min },
		{"STM16.pmthresholds.path.nearend.1day.EB",	"FALSE",IDefaultsElement.S_STRING, "count", "0", "691200000" },
		{"STM16.pmthresholds.path.nearend.1day.ES",	"FALSE",IDefaultsElement.S_STRING, "seconds", "0", STM16Defaults.S_secIn1day },
		{"STM16.pmthresholds.path.nearend.1day.BBE",	"FALSE",IDefaultsElement.S_STRING, "count", "0", "207273600" },
		{"STM16.pmthresholds.path.nearend.1day.SES",	"FALSE",IDefaultsElement.S_STRING, "seconds", "0", STM16Defaults.S_secIn1day },
		{"STM16.pmthresholds.path.nearend.1day.UAS",	"FALSE",IDefaultsElement.S_STRING, "seconds", "0", STM16Defaults.S_secIn1day }
	};
}
