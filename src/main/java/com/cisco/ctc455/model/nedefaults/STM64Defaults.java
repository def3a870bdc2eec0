/*
 * Holds the default-value table for one equipment type: a public static two-dimensional array in
 * which each row describes one setting, plus two static methods that return a name string and an
 * equipment-type constant. The class has no instance state, so callers read defaultsList straight
 * from the class and must interpret each row by its third element, a type constant. Some rows name
 * others by key suffix: SendDoNotUse and Send<FF>DoNotUse point at each other, as AlsMode and
 * AlsRecoveryPulseDuration do. Renaming either key of such a pair means editing its partner too.
 */
package com.cisco.ctc455.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * The unqualified constants in the table, such as S_STRING, S_TIME_RANGE_ENUM, S_secIn15min and
 * S_psc1day, resolve through the implemented INodeDefaults interface, because the file has no
 * static imports and no superclass.
 */
public class STM64Defaults implements INodeDefaults 
{
	/**
	 * Each row is read by position: key, a flag string ("FALSE" everywhere but AdminSSMIn, which
	 * uses S_NO_SIDE_EFFECTS), a type constant, a unit label that may be empty, then values whose
	 * number and meaning depend on the type, so rows differ in length. The
	 * AlsRecoveryPulseDuration row adds one labelled group of four numbers per mode. Each daily
	 * count limit is 96 times its 15-minute one, one per quarter hour: 8850600 × 96 = 849657600
	 * and 2159100 × 96 = 207273600. Paired LOW and HIGH rows each name their partner, leaving the
	 * other slot empty; OPR rows start at "-1", the others at "0".
	 */
	public static final Object[][] defaultsList = 
	{
			{ "STM64.config.line.State", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", ElementDefaults.FULL_SET_ADMIN_STATE },
			{ "STM64.config.line.AINSSoakTime", "FALSE", S_TIME_RANGE_ENUM, "hours:mins", "0", "2880", "15" },
			{ "STM64.config.line.SFBER", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSfBerLevel" },
			{ "STM64.config.line.SDBER", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSdBerLevel" },
			{ "STM64.config.line.SyncMsgIn", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "boolean" },
			{ "STM64.config.line.AdminSSMIn", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM, "", "G811", "STU", "G812T", "G812L", "SETS", "DUS" },
			{ "STM64.config.line.SendDoNotUse", "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "",	"Send<FF>DoNotUse", "boolean" },
			{ "STM64.config.line.Send<FF>DoNotUse", "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE, "",	"SendDoNotUse", "booleanTRUE", "booleanFALSE", "booleanFALSE", "boolean" },
			{ "STM64.config.line.PJVC4Mon#", "FALSE", IDefaultsElement.S_STRING, "VC4 #", "0", "64" },
			{ "STM64.config.line.AlsMode", "FALSE", S_VARIABLE_NAMED_ENUM_MASTER, "", "AlsRecoveryPulseDuration", "AlsMode" },
			{ "STM64.config.line.AlsRecoveryPulseInterval", "FALSE", S_STRING, "seconds", "60", "300" },
			{ "STM64.config.line.AlsRecoveryPulseDuration", "FALSE", S_VARIABLE_RANGE_ENUM_SLAVE, "seconds", "AlsMode",
					"AlsModeFullRange", "20", "1000", "1", "10", 
					"AlsModeRestrictedRange", "800", "1000", "1", "10" },
			{ "STM64.config.vc4.IPPMEnabled", "FALSE", S_ENUM, "", "TRUE", "FALSE" },
						
			{ "STM64.pmthresholds.ms.nearend.15min.EB", "FALSE", S_STRING, "count", "0", "8850600" },
			{ "STM64.pmthresholds.ms.nearend.15min.ES", "FALSE", S_STRING, "seconds", "0", S_secIn15min },
			{ "STM64.pmthresholds.ms.nearend.15min.SES", "FALSE", S_STRING, "seconds", "0", S_secIn15min },
			{ "STM64.pmthresholds.ms.nearend.15min.BBE", "FALSE", S_STRING, "count", "0", "8850600" },
			{ "STM64.pmthresholds.ms.nearend.15min.UAS", "FALSE", S_STRING, "seconds", "0", S_secIn15min },
			{ "STM64.pmthresholds.path.nearend.15min.PPJC-PDET", "FALSE", S_STRING, "count", "0", S_pj15min },
			{ "STM64.pmthresholds.path.nearend.15min.NPJC-PDET", "FALSE", S_STRING, "count", "0", S_pj15min },
			{ "STM64.pmthresholds.path.nearend.15min.PPJC-PGEN", "FALSE", S_STRING, "count", "0", S_pj15min },
			{ "STM64.pmthresholds.path.nearend.15min.NPJC-PGEN", "FALSE", S_STRING, "count", "0", S_pj15min },
			{ "STM64.pmthresholds.path.nearend.15min.PJCDIFF", "FALSE", S_STRING, "count", "0", S_pjd15min },
			{ "STM64.pmthresholds.path.nearend.15min.PJCS-PGEN", "FALSE", S_STRING, "seconds", "0", S_secIn15min },
			{ "STM64.pmthresholds.path.nearend.15min.PJCS-PDET", "FALSE", S_STRING, "seconds", "0", S_secIn15min },
			{ "STM64.pmthresholds.ms.nearend.15min.PSC", "FALSE", S_STRING, "count", "0", S_psc15min},
			{ "STM64.pmthresholds.ms.nearend.15min.PSD", "FALSE", S_STRING, "seconds", "0", S_secIn15min },
			{ "STM64.pmthresholds.ms.nearend.15min.PSC-W", "FALSE", S_STRING, "count", "0", S_psc15min},
			{ "STM64.pmthresholds.ms.nearend.15min.PSD-W", "FALSE", S_STRING, "seconds", "0", S_secIn15min },
			{ "STM64.pmthresholds.ms.nearend.15min.PSC-S", "FALSE", S_STRING, "count", "0", S_psc15min},
			{ "STM64.pmthresholds.ms.nearend.15min.PSD-S", "FALSE", S_STRING, "seconds", "0", S_secIn15min },
			{ "STM64.pmthresholds.ms.nearend.15min.PSC-R", "FALSE", S_STRING, "count", "0", S_psc15min},
			{ "STM64.pmthresholds.ms.nearend.15min.PSD-R", "FALSE", S_STRING, "seconds", "0", S_secIn15min },
			
			{ "STM64.pmthresholds.ms.nearend.1day.EB", "FALSE", S_STRING, "count", "0", "849657600" },
			{ "STM64.pmthresholds.ms.nearend.1day.ES", "FALSE", S_STRING, "seconds", "0", S_secIn1day },
			{ "STM64.pmthresholds.ms.nearend.1day.SES", "FALSE", S_STRING, "seconds", "0", S_secIn1day },
			{ "STM64.pmthresholds.ms.nearend.1day.BBE", "FALSE", S_STRING, "count", "0", "849657600" },
			{ "STM64.pmthresholds.ms.nearend.1day.UAS", "FALSE", S_STRING, "seconds", "0", S_secIn1day },
			{ "STM64.pmthresholds.path.nearend.1day.PPJC-PDET", "FALSE", S_STRING, "count", "0", S_pj1day },
			{ "STM64.pmthresholds.path.nearend.1day.NPJC-PDET", "FALSE", S_STRING, "count", "0", S_pj1day },
			{ "STM64.pmthresholds.path.nearend.1day.PPJC-PGEN", "FALSE", S_STRING, "count", "0", S_pj1day },
			{ "STM64.pmthresholds.path.nearend.1day.NPJC-PGEN", "FALSE", S_STRING, "count", "0", S_pj1day },
			{ "STM64.pmthresholds.path.nearend.1day.PJCDIFF", "FALSE", S_STRING, "count", "0", S_pjd1day },
			{ "STM64.pmthresholds.path.nearend.1day.PJCS-PGEN", "FALSE", S_STRING, "seconds", "0", S_secIn1day },
			{ "STM64.pmthresholds.path.nearend.1day.PJCS-PDET", "FALSE", S_STRING, "seconds", "0", S_secIn1day },
			{ "STM64.pmthresholds.ms.nearend.1day.PSC", "FALSE", S_STRING, "count", "0", S_psc1day},
			{ "STM64.pmthresholds.ms.nearend.1day.PSD", "FALSE", S_STRING, "seconds", "0", S_secIn1day },
			{ "STM64.pmthresholds.ms.nearend.1day.PSC-W", "FALSE", S_STRING, "count", "0", S_psc1day},
			{ "STM64.pmthresholds.ms.nearend.1day.PSD-W", "FALSE", S_STRING, "seconds", "0", S_secIn1day },
			{ "STM64.pmthresholds.ms.nearend.1day.PSC-S", "FALSE", S_STRING, "count", "0", S_psc1day},
			{ "STM64.pmthresholds.ms.nearend.1day.PSD-S", "FALSE", S_STRING, "seconds", "0", S_secIn1day },
			{ "STM64.pmthresholds.ms.nearend.1day.PSC-R", "FALSE", S_STRING, "count", "0", S_psc1day},
			{ "STM64.pmthresholds.ms.nearend.1day.PSD-R", "FALSE", S_STRING, "seconds", "0", S_secIn1day },
			
			{ "STM64.pmthresholds.ms.farend.15min.EB", "FALSE", S_STRING, "count", "0", "8850600" },
			{ "STM64.pmthresholds.ms.farend.15min.ES", "FALSE", S_STRING, "seconds", "0", S_secIn15min },
			{ "STM64.pmthresholds.ms.farend.15min.SES", "FALSE", S_STRING, "seconds", "0", S_secIn15min },
			{ "STM64.pmthresholds.ms.farend.15min.BBE", "FALSE", S_STRING, "count", "0", "8850600" },
			{ "STM64.pmthresholds.ms.farend.15min.UAS", "FALSE", S_STRING, "seconds", "0", S_secIn15min },
			{ "STM64.pmthresholds.ms.farend.1day.EB", "FALSE", S_STRING, "count", "0", "849657600" },
			{ "STM64.pmthresholds.ms.farend.1day.ES", "FALSE", S_STRING, "seconds", "0", S_secIn1day },
			{ "STM64.pmthresholds.ms.farend.1day.SES", "FALSE", S_STRING, "seconds", "0", S_secIn1day },
			{ "STM64.pmthresholds.ms.farend.1day.BBE", "FALSE", S_STRING, "count", "0", "849657600" },
			{ "STM64.pmthresholds.ms.farend.1day.UAS", "FALSE", S_STRING, "seconds", "0", S_secIn1day },
			{ "STM64.pmthresholds.rs.nearend.15min.EB", "FALSE", S_STRING, "count", "0", "7967700" },
			{ "STM64.pmthresholds.rs.nearend.15min.ES", "FALSE", S_STRING, "seconds", "0", S_secIn15min },
			{ "STM64.pmthresholds.rs.nearend.15min.SES", "FALSE", S_STRING, "seconds", "0", S_secIn15min },
			{ "STM64.pmthresholds.rs.nearend.15min.SEFS", "FALSE", S_STRING, "seconds", "0", S_secIn15min },
			{ "STM64.pmthresholds.rs.nearend.15min.BBE", "FALSE", S_STRING, "count", "0", "7967700" },
			{ "STM64.pmthresholds.rs.nearend.15min.UAS", "FALSE", S_STRING, "seconds", "0", S_secIn15min },
			{ "STM64.pmthresholds.rs.nearend.1day.EB", "FALSE", S_STRING, "count", "0", "764899200" },
			{ "STM64.pmthresholds.rs.nearend.1day.ES", "FALSE", S_STRING, "seconds", "0", S_secIn1day },
			{ "STM64.pmthresholds.rs.nearend.1day.SES", "FALSE", S_STRING, "seconds", "0", S_secIn1day },
			{ "STM64.pmthresholds.rs.nearend.1day.SEFS", "FALSE", S_STRING, "seconds", "0", S_secIn1day },
			{ "STM64.pmthresholds.rs.nearend.1day.BBE", "FALSE", S_STRING, "count", "0", "764899200" },
			{ "STM64.pmthresholds.rs.nearend.1day.UAS", "FALSE", S_STRING, "seconds", "0", S_secIn1day },
			{ "STM64.pmthresholds.path.nearend.15min.EB", "FALSE", S_STRING, "count", "0", "7200000" },
			{ "STM64.pmthresholds.path.nearend.15min.ES", "FALSE", S_STRING, "seconds", "0", S_secIn15min },
			{ "STM64.pmthresholds.path.nearend.15min.BBE", "FALSE", S_STRING, "count", "0", "2159100" },
			{ "STM64.pmthresholds.path.nearend.15min.SES", "FALSE", S_STRING, "seconds", "0", S_secIn15min },
			{ "STM64.pmthresholds.path.nearend.15min.UAS", "FALSE", S_STRING, "seconds", "0", S_secIn15min },
			{ "STM64.pmthresholds.path.nearend.1day.EB", "FALSE", S_STRING, "count", "0", "691200000" },
			{ "STM64.pmthresholds.path.nearend.1day.ES", "FALSE", S_STRING, "seconds", "0", S_secIn1day },
			{ "STM64.pmthresholds.path.nearend.1day.BBE", "FALSE", S_STRING, "count", "0", "207273600" },
			{ "STM64.pmthresholds.path.nearend.1day.SES", "FALSE", S_STRING, "seconds", "0", S_secIn1day },
			{ "STM64.pmthresholds.path.nearend.1day.UAS", "FALSE", S_STRING, "seconds", "0", S_secIn1day },
			
			{ "STM64.physicalthresholds.warning.15min.LBC-LOW", "FALSE", S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "", "LBC-HIGH" },
			{ "STM64.physicalthresholds.warning.15min.LBC-HIGH", "FALSE", S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "LBC-LOW", "" },
			{ "STM64.physicalthresholds.warning.15min.OPT-LOW", "FALSE", S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "", "OPT-HIGH"},
			{ "STM64.physicalthresholds.warning.15min.OPT-HIGH", "FALSE", S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "OPT-LOW", "" },
			{ "STM64.physicalthresholds.warning.15min.OPR-LOW", "FALSE", S_VARIABLE_RANGE, "%", "-1", "255", "1", "1", "", "OPR-HIGH" },
			{ "STM64.physicalthresholds.warning.15min.OPR-HIGH", "FALSE", S_VARIABLE_RANGE, "%", "-1", "255", "1", "1", "OPR-LOW", "" },
			
			{ "STM64.physicalthresholds.warning.1day.LBC-LOW", "FALSE", S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "", "LBC-HIGH" },
			{ "STM64.physicalthresholds.warning.1day.LBC-HIGH", "FALSE", S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "LBC-LOW", "" },
			{ "STM64.physicalthresholds.warning.1day.OPT-LOW", "FALSE", S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "", "OPT-HIGH"},
			{ "STM64.physicalthresholds.warning.1day.OPT-HIGH", "FALSE", S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "OPT-LOW", "" },
			{ "STM64.physicalthresholds.warning.1day.OPR-LOW", "FALSE", S_VARIABLE_RANGE, "%", "-1", "255", "1", "1", "", "OPR-HIGH" },
			{ "STM64.physicalthresholds.warning.1day.OPR-HIGH", "FALSE", S_VARIABLE_RANGE, "%", "-1", "255", "1", "1", "OPR-LOW", "" },
			
			{ "STM64.physicalthresholds.alarm.LBC-LOW", "FALSE", S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "", "LBC-HIGH" },
			{ "STM64.physicalthresholds.alarm.LBC-HIGH", "FALSE", S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "LBC-LOW", "" },
			{ "STM64.physicalthresholds.alarm.OPT-LOW", "FALSE", S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "", "OPT-HIGH"},
			{ "STM64.physicalthresholds.alarm.OPT-HIGH", "FALSE", S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "OPT-LOW", "" },
			{ "STM64.physicalthresholds.alarm.OPR-LOW", "FALSE", S_VARIABLE_RANGE, "%", "-1", "255", "1", "1", "", "OPR-HIGH" },
			{ "STM64.physicalthresholds.alarm.OPR-HIGH", "FALSE", S_VARIABLE_RANGE, "%", "-1", "255", "1", "1", "OPR-LOW", "" } };

	/**
	 * Returns a fixed string equal to the "STM64." prefix that begins every key in defaultsList,
	 * so the name and the table's keys only stay in step if both are changed together.
	 */
	public static String getName() {
		return "STM64";
	}

	/**
	 * Returns a fixed constant from the eEqType enum. Being static, like getName, it is called on
	 * the class itself and needs no instance of STM64Defaults.
	 */
	public static eEqType getEqType() {
		return eEqType.OC192_LINE_CARD;
	}

}
