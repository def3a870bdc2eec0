/*
 * Declares the defaults table for the equipment type named STM64-XFP. Each row of the static table
 * is a string key, a "FALSE" flag, an IDefaultsElement type code, a unit label and then parameters
 * whose layout depends on that type code. The static name and equipment-type accessors sit beside
 * the table, and every key starts with the same "STM64-XFP" prefix that getName returns. Rows
 * point at each other only through plain strings. The compiler therefore cannot detect a renamed
 * key that leaves a partner row pointing at the old name.
 */
package com.cisco.ctc455.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * Holds only static members, so callers use it through the class rather than an instance. Its
 * unqualified constants such as S_secIn15min, S_pj1day and S_psc15min are not declared or imported
 * here. Java therefore resolves them through the INodeDefaults interface, and changing their
 * values there changes the upper limits of every row below that uses them. Adding a field with one
 * of those names to this class would shadow the inherited constant for the whole table.
 */
public class STM64_XFPDefaults implements INodeDefaults {

	/**
	 * Returns the fixed label that every key in defaultsList starts with, including the dot that
	 * follows it in each key. If this string changes, the prefix of every row must change with it,
	 * or the keys will no longer begin with the returned name. Because the method is static, it
	 * cannot be overridden per instance; any code that reaches it does so through this class
	 * directly.
	 */
	public static String getName() {
		return "STM64-XFP";
	}

	/**
	 * Returns the single equipment-type enum value this table belongs to, OC192_XFP_LINE_CARD. It
	 * is static and constant, so every call yields the same value with no state involved. Pointing
	 * it at a different enum value would attach these same rows to that other equipment type
	 * without any compile-time complaint.
	 */
	public static eEqType getEqType() {
		return eEqType.OC192_XFP_LINE_CARD;
	}

	public final static Object[][] defaultsList = {
		{"STM64-XFP.config.line.State", "FALSE", IDefaultsElement.S_NAMED_ENUM,"",ElementDefaults.FULL_SET_ADMIN_STATE},
		{"STM64-XFP.config.line.AINSSoakTime","FALSE", IDefaultsElement.S_TIME_RANGE_ENUM,"hours:mins","0","2880","15"},
		{"STM64-XFP.config.line.SFBER","FALSE", IDefaultsElement.S_NAMED_ENUM,"","declareSfBerLevel"},
		{"STM64-XFP.config.line.SDBER","FALSE", IDefaultsElement.S_NAMED_ENUM,"","declareSdBerLevel"},
		{"STM64-XFP.config.line.SyncMsgIn","FALSE", IDefaultsElement.S_NAMED_ENUM,"","boolean"},
		{"STM64-XFP.config.line.SendDoNotUse","FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER,"","Send<FF>DoNotUse","boolean"},
		{"STM64-XFP.config.line.Send<FF>DoNotUse","FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE,"","SendDoNotUse","booleanTRUE","booleanFALSE","booleanFALSE","boolean"},
		{"STM64-XFP.config.line.PJVC4Mon#","FALSE", IDefaultsElement.S_STRING,"VC4 #","0","64"},
		{"STM64-XFP.config.line.AlsMode","FALSE",IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER,"","AlsRecoveryPulseDuration","AlsMode"},
		{"STM64-XFP.config.line.AlsRecoveryPulseInterval","FALSE", IDefaultsElement.S_STRING,"seconds","60","300"},
		{"STM64-XFP.config.line.AlsRecoveryPulseDuration","FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM_SLAVE,"seconds","AlsMode","AlsModeFullRange","20","1000","1","10","AlsModeRestrictedRange","800","1000","1","10"},
		{"STM64-XFP.config.vc4.IPPMEnabled","FALSE", IDefaultsElement.S_ENUM,"","TRUE","FALSE"},
		// multiplex section thresholds
		{"STM64-XFP.pmthresholds.ms.nearend.15min.EB","FALSE",IDefaultsElement.S_STRING, "count","0","8850600"},
		{"STM64-XFP.pmthresholds.ms.nearend.15min.ES","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn15min},
		{"STM64-XFP.pmthresholds.ms.nearend.15min.SES","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn15min},
		{"STM64-XFP.pmthresholds.ms.nearend.15min.BBE","FALSE",IDefaultsElement.S_STRING, "count","0","8850600"},
		{"STM64-XFP.pmthresholds.ms.nearend.15min.UAS","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn15min},
		{"STM64-XFP.pmthresholds.path.nearend.15min.PPJC-PDET","FALSE",IDefaultsElement.S_STRING, "count","0",S_pj15min},
		{"STM64-XFP.pmthresholds.path.nearend.15min.NPJC-PDET","FALSE",IDefaultsElement.S_STRING, "count","0",S_pj15min},
		{"STM64-XFP.pmthresholds.path.nearend.15min.PPJC-PGEN","FALSE",IDefaultsElement.S_STRING, "count","0",S_pj15min},
		{"STM64-XFP.pmthresholds.path.nearend.15min.NPJC-PGEN","FALSE",IDefaultsElement.S_STRING, "count","0",S_pj15min},
		{"STM64-XFP.pmthresholds.path.nearend.15min.PJCDIFF","FALSE",IDefaultsElement.S_STRING, "count","0","1200"},
		{"STM64-XFP.pmthresholds.path.nearend.15min.PJCS-PGEN","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_pj15min},
		{"STM64-XFP.pmthresholds.path.nearend.15min.PJCS-PDET","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_pj15min},
		{"STM64-XFP.pmthresholds.ms.nearend.15min.PSC","FALSE",IDefaultsElement.S_STRING, "count","0",S_psc15min},
		{"STM64-XFP.pmthresholds.ms.nearend.15min.PSD","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn15min},
		{"STM64-XFP.pmthresholds.ms.nearend.15min.PSC-W","FALSE",IDefaultsElement.S_STRING, "count","0",S_psc15min},
		{"STM64-XFP.pmthresholds.ms.nearend.15min.PSD-W","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn15min},
		{"STM64-XFP.pmthresholds.ms.nearend.15min.PSC-S","FALSE",IDefaultsElement.S_STRING, "count","0",S_psc15min},
		{"STM64-XFP.pmthresholds.ms.nearend.15min.PSD-S","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn15min},
		{"STM64-XFP.pmthresholds.ms.nearend.15min.PSC-R","FALSE",IDefaultsElement.S_STRING, "count","0",S_psc15min},
		{"STM64-XFP.pmthresholds.ms.nearend.15min.PSD-R","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn15min},
		{"STM64-XFP.pmthresholds.ms.nearend.1day.EB","FALSE",IDefaultsElement.S_STRING, "count","0","849657600"},
		{"STM64-XFP.pmthresholds.ms.nearend.1day.ES","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn1day},
		{"STM64-XFP.pmthresholds.ms.nearend.1day.SES","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn1day},
		{"STM64-XFP.pmthresholds.ms.nearend.1day.BBE","FALSE",IDefaultsElement.S_STRING, "count","0","849657600"},
		{"STM64-XFP.pmthresholds.ms.nearend.1day.UAS","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn1day},
		{"STM64-XFP.pmthresholds.path.nearend.1day.PPJC-PDET","FALSE",IDefaultsElement.S_STRING, "count","0",S_pj1day},
		{"STM64-XFP.pmthresholds.path.nearend.1day.NPJC-PDET","FALSE",IDefaultsElement.S_STRING, "count","0",S_pj1day},
		{"STM64-XFP.pmthresholds.path.nearend.1day.PPJC-PGEN","FALSE",IDefaultsElement.S_STRING, "count","0",S_pj1day},
		{"STM64-XFP.pmthresholds.path.nearend.1day.NPJC-PGEN","FALSE",IDefaultsElement.S_STRING, "count","0",S_pj1day},
		{"STM64-XFP.pmthresholds.path.nearend.1day.PJCDIFF","FALSE",IDefaultsElement.S_STRING, "count","0","115200"},
		{"STM64-XFP.pmthresholds.path.nearend.1day.PJCS-PGEN","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_pj1day},
		{"STM64-XFP.pmthresholds.path.nearend.1day.PJCS-PDET","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_pj1day},
		{"STM64-XFP.pmthresholds.ms.nearend.1day.PSC","FALSE",IDefaultsElement.S_STRING, "count","0",S_psc1day},
		{"STM64-XFP.pmthresholds.ms.nearend.1day.PSD","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn1day},
		{"STM64-XFP.pmthresholds.ms.nearend.1day.PSC-W","FALSE",IDefaultsElement.S_STRING, "count","0",S_psc1day},
		{"STM64-XFP.pmthresholds.ms.nearend.1day.PSD-W","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn1day},
		{"STM64-XFP.pmthresholds.ms.nearend.1day.PSC-S","FALSE",IDefaultsElement.S_STRING, "count","0",S_psc1day},
		{"STM64-XFP.pmthresholds.ms.nearend.1day.PSD-S","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn1day},
		{"STM64-XFP.pmthresholds.ms.nearend.1day.PSC-R","FALSE",IDefaultsElement.S_STRING, "count","0",S_psc1day},
		{"STM64-XFP.pmthresholds.ms.nearend.1day.PSD-R","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn1day},		
		{"STM64-XFP.pmthresholds.ms.farend.15min.EB","FALSE",IDefaultsElement.S_STRING, "count","0","8850600"},
		{"STM64-XFP.pmthresholds.ms.farend.15min.ES","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn15min},
		{"STM64-XFP.pmthresholds.ms.farend.15min.SES","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn15min},
		{"STM64-XFP.pmthresholds.ms.farend.15min.BBE","FALSE",IDefaultsElement.S_STRING, "count","0","8850600"},
		{"STM64-XFP.pmthresholds.ms.farend.15min.UAS","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn15min},
		{"STM64-XFP.pmthresholds.ms.farend.1day.EB","FALSE",IDefaultsElement.S_STRING, "count","0","849657600"},
		{"STM64-XFP.pmthresholds.ms.farend.1day.ES","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn1day},
		{"STM64-XFP.pmthresholds.ms.farend.1day.SES","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn1day},
		{"STM64-XFP.pmthresholds.ms.farend.1day.BBE","FALSE",IDefaultsElement.S_STRING, "count","0","849657600"},
		{"STM64-XFP.pmthresholds.ms.farend.1day.UAS","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn1day},
		// regenerator section thresholds
		{"STM64-XFP.pmthresholds.rs.nearend.15min.EB","FALSE",IDefaultsElement.S_STRING, "count","0","7967700"},
		{"STM64-XFP.pmthresholds.rs.nearend.15min.ES","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn15min},
		{"STM64-XFP.pmthresholds.rs.nearend.15min.SES","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn15min},
		{"STM64-XFP.pmthresholds.rs.nearend.15min.SEFS","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn15min},
		{"STM64-XFP.pmthresholds.rs.nearend.15min.BBE","FALSE",IDefaultsElement.S_STRING, "count","0","7967700"},
		{"STM64-XFP.pmthresholds.rs.nearend.15min.UAS","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn15min},
		{"STM64-XFP.pmthresholds.rs.nearend.1day.EB","FALSE",IDefaultsElement.S_STRING, "count","0","764899200"},
		{"STM64-XFP.pmthresholds.rs.nearend.1day.ES","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn1day},
		{"STM64-XFP.pmthresholds.rs.nearend.1day.SES","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn1day},
		{"STM64-XFP.pmthresholds.rs.nearend.1day.SEFS","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn1day},
		{"STM64-XFP.pmthresholds.rs.nearend.1day.BBE","FALSE",IDefaultsElement.S_STRING, "count","0","764899200"},
		{"STM64-XFP.pmthresholds.rs.nearend.1day.UAS","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn1day},
		// path thresholds
		{"STM64-XFP.pmthresholds.path.nearend.15min.EB","FALSE",IDefaultsElement.S_STRING, "count","0","7200000"},
		{"STM64-XFP.pmthresholds.path.nearend.15min.ES","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn15min},
		{"STM64-XFP.pmthresholds.path.nearend.15min.BBE","FALSE",IDefaultsElement.S_STRING, "count","0","2159100"},
		{"STM64-XFP.pmthresholds.path.nearend.15min.SES","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn15min},
		{"STM64-XFP.pmthresholds.path.nearend.15min.UAS","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn15min},
		{"STM64-XFP.pmthresholds.path.nearend.1day.EB","FALSE",IDefaultsElement.S_STRING, "count","0","691200000"},
		{"STM64-XFP.pmthresholds.path.nearend.1day.ES","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn1day},
		{"STM64-XFP.pmthresholds.path.nearend.1day.BBE","FALSE",IDefaultsElement.S_STRING, "count","0","207273600"},
		{"STM64-XFP.pmthresholds.path.nearend.1day.SES","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn1day},
		{"STM64-XFP.pmthresholds.path.nearend.1day.UAS","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn1day},
		{"STM64-XFP.pmthresholds.path.farend.15min.EB","FALSE",IDefaultsElement.S_STRING, "count","0","7200000"},
		{"STM64-XFP.pmthresholds.path.farend.15min.ES","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn15min},
		{"STM64-XFP.pmthresholds.path.farend.15min.BBE","FALSE",IDefaultsElement.S_STRING, "count","0","2159100"},
		{"STM64-XFP.pmthresholds.path.farend.15min.SES","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn15min},
		{"STM64-XFP.pmthresholds.path.farend.15min.UAS","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn15min},
		{"STM64-XFP.pmthresholds.path.farend.1day.EB","FALSE",IDefaultsElement.S_STRING, "count","0","691200000"},
		{"STM64-XFP.pmthresholds.path.farend.1day.ES","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn1day},
		{"STM64-XFP.pmthresholds.path.farend.1day.BBE","FALSE",IDefaultsElement.S_STRING, "count","0","207273600"},
		{"STM64-XFP.pmthresholds.path.farend.1day.SES","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn1day},
		{"STM64-XFP.pmthresholds.path.farend.1day.UAS","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn1day},
		// physical thresholds
		{"STM64-XFP.physicalthresholds.warning.15min.LBC-LOW","FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%","0","255","1","1","","LBC-HIGH"},
		{"STM64-XFP.physicalthresholds.warning.15min.LBC-HIGH","FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%","0","255","1","1","LBC-LOW",""},
		{"STM64-XFP.physicalthresholds.warning.15min.OPT-LOW","FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%","0","255","1","1","","OPT-HIGH"},
		{"STM64-XFP.physicalthresholds.warning.15min.OPT-HIGH","FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%","0","255","1","1","OPT-LOW",""},
		{"STM64-XFP.physicalthresholds.warning.15min.OPR-LOW","FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%","-1","255","1","1","","OPR-HIGH"},
		{"STM64-XFP.physicalthresholds.warning.15min.OPR-HIGH","FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%","-1","255","1","1","OPR-LOW",""},
		{"STM64-XFP.physicalthresholds.warning.1day.LBC-LOW","FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%","0","255","1","1","","LBC-HIGH"},
		{"STM64-XFP.physicalthresholds.warning.1day.LBC-HIGH","FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%","0","255","1","1","LBC-LOW",""},
		{"STM64-XFP.physicalthresholds.warning.1day.OPT-LOW","FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%","0","255","1","1","","OPT-HIGH"},
		{"STM64-XFP.physicalthresholds.warning.1day.OPT-HIGH","FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%","0","255","1","1","OPT-LOW",""},
		{"STM64-XFP.physicalthresholds.warning.1day.OPR-LOW","FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%","-1","255","1","1","","OPR-HIGH"},
		{"STM64-XFP.physicalthresholds.warning.1day.OPR-HIGH","FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%","-1","255","1","1","OPR-LOW",""},
		{"STM64-XFP.physicalthresholds.alarm.LBC-LOW","FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%","0","255","1","1","","LBC-HIGH"},		
		{"STM64-XFP.physicalthresholds.alarm.LBC-HIGH","FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%","0","255","1","1","LBC-LOW",""},
		{"STM64-XFP.physicalthresholds.alarm.OPT-LOW","FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%","0","255","1","1","","OPT-HIGH"},
		{"STM64-XFP.physicalthresholds.alarm.OPT-HIGH","FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%","0","255","1","1","OPT-LOW",""},
		{"STM64-XFP.physicalthresholds.alarm.OPR-LOW","FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%","-1","255","1","1","","OPR-HIGH"},
		{"STM64-XFP.physicalthresholds.alarm.OPR-HIGH","FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%","-1","255","1","1","OPR-LOW",""},
	};
}
