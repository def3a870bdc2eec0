/*
 * Defines the defaults table for the OC3-8 line card as a card name, an equipment type and one
 * static array of rows. Each row is a flat Object array: a dotted key prefixed with the card name,
 * a flag, an IDefaultsElement type constant, a unit label, and then parameters whose number and
 * meaning depend on that type. Some rows refer to other rows by the last part of their key. This
 * links master rows to slave rows and LOW thresholds to HIGH thresholds. All of it is static and
 * is fixed once the class is loaded.
 */
package com.cisco.ctc454.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

	/**
	 * Every member is static, so callers reach getName, getEqType and defaultsList through the
	 * class, not through an INodeDefaults reference. The bounds such as S_secIn15min, S_fc1day or
	 * S_pjd15min are not declared here, and the class only implements INodeDefaults, so they must
	 * be constants inherited through that interface. Linked rows name each other by key suffix:
	 * SendDoNotUse and Send<FF>DoNotUse point at each other, and AlsRecoveryPulseDuration names
	 * AlsMode before its two groups. Each group is a label and four values; AlsModeFullRange
	 * starts at 20, AlsModeRestrictedRange at 800, and both end at 1000.
	 */
	public class OC3_8Defaults implements INodeDefaults {

	/**
	 * Returns the card name. Every key in defaultsList begins with this string plus a dot, so
	 * changing it without rewriting the keys leaves rows whose prefix no longer matches the name.
	 */
	public static String getName() {
		return "OC3-8";
	}
	
	/**
	 * Returns the equipment enum for this table, the typed counterpart of the string from getName.
	 */
	public static eEqType getEqType() {
		return eEqType.OC3_8_LINE_CARD;
	}
	
	/**
	 * S_STRING rows carry two values after the unit, a floor and a ceiling, for example 0 to
	 * 137700 for line CV. Each 1day count ceiling is the 15min one times 96, the number of
	 * 15-minute periods in a day: 137700 × 96 = 13219200 for line CV, 138600 × 96 = 13305600 for
	 * section CV, and 2160000 × 96 = 207360000 for STS CV. The STS1 and STS3c blocks repeat the
	 * same bounds. OPR thresholds start at -1, where LBC and OPT start at 0. Renaming any key
	 * suffix means updating every row that names it.
	 */
	public static final Object[][] defaultsList={
		
		//Card Level (config.line)
		{"OC3-8.config.line.State", "FALSE", IDefaultsElement.S_NAMED_ENUM, "",  ElementDefaults.FULL_SET_ADMIN_STATE},
		
		{"OC3-8.config.line.AINSSoakTime", "FALSE", IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", "0", "2880", "15"},
		{"OC3-8.config.line.SFBER", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSfBerLevel"},
		{"OC3-8.config.line.SDBER", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSdBerLevel"},
		{"OC3-8.config.line.SyncMsgIn", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "boolean"},
		{"OC3-8.config.line.AdminSSMIn", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM, "", 
			"PRS", "STU", "ST2", "TNC", "ST3E", "ST3", "SMC", "ST4", "DUS", "RES"},
		{"OC3-8.config.line.SendDoNotUse", "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "", "Send<FF>DoNotUse", "boolean"},
		{"OC3-8.config.line.Send<FF>DoNotUse", "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE, "", "SendDoNotUse", "booleanTRUE", "booleanFALSE", "booleanFALSE", "boolean"},		
		{"OC3-8.config.line.PJStsMon#", "FALSE", IDefaultsElement.S_STRING, "STS #", "0", "3"},
		
		{"OC3-8.config.line.AlsMode", "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "", "AlsRecoveryPulseDuration" , "AlsMode"},
		{"OC3-8.config.line.AlsRecoveryPulseInterval", "FALSE", IDefaultsElement.S_STRING, "seconds", "60", "300"},
		
		// range depends on the selected AlsMode
		{"OC3-8.config.line.AlsRecoveryPulseDuration", "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM_SLAVE, "seconds", "AlsMode",	
																														"AlsModeFullRange",	"20", "1000", "1", "10",
																														"AlsModeRestrictedRange", "800", "1000", "1", "10" },

		{"OC3-8.config.sts.IPPMEnabled", "FALSE", IDefaultsElement.S_ENUM, "", "TRUE", "FALSE"},

		
		
		///pmthreshold//near end//line/15min
	
		{"OC3-8.pmthresholds.line.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "B2 count", "0", "137700"},
		{"OC3-8.pmthresholds.line.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", OC3_8Defaults.S_secIn15min},
		{"OC3-8.pmthresholds.line.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", OC3_8Defaults.S_secIn15min},
		{"OC3-8.pmthresholds.line.nearend.15min.FC","FALSE", IDefaultsElement.S_STRING, "count", "0", OC3_8Defaults.S_fc15min},
		{"OC3-8.pmthresholds.line.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", OC3_8Defaults.S_secIn15min},
		{"OC3-8.pmthresholds.line.nearend.15min.PSC","FALSE", IDefaultsElement.S_STRING, "count", "0", OC3_8Defaults.S_psc15min},
		{"OC3-8.pmthresholds.line.nearend.15min.PSD", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", OC3_8Defaults.S_secIn15min},

		///pmthreshold//near end//line/1day
		{"OC3-8.pmthresholds.line.nearend.1day.CV","FALSE", IDefaultsElement.S_STRING, "B2 count", "0", "13219200"},
		{"OC3-8.pmthresholds.line.nearend.1day.ES","FALSE", IDefaultsElement.S_STRING, "seconds", "0", OC3_8Defaults.S_secIn1day},
		{"OC3-8.pmthresholds.line.nearend.1day.SES","FALSE", IDefaultsElement.S_STRING, "seconds", "0", OC3_8Defaults.S_secIn1day},
		{"OC3-8.pmthresholds.line.nearend.1day.FC","FALSE", IDefaultsElement.S_STRING, "count", "0", OC3_8Defaults.S_fc1day},
		{"OC3-8.pmthresholds.line.nearend.1day.UAS","FALSE", IDefaultsElement.S_STRING, "seconds", "0", OC3_8Defaults.S_secIn1day},
		{"OC3-8.pmthresholds.line.nearend.1day.PSC","FALSE", IDefaultsElement.S_STRING, "count", "0", OC3_8Defaults.S_psc1day},
		{"OC3-8.pmthresholds.line.nearend.1day.PSD","FALSE", IDefaultsElement.S_STRING, "seconds", "0", OC3_8Defaults.S_secIn1day}, 
		
		///pmthreshold//far end//line/15min
	
		{"OC3-8.pmthresholds.line.farend.15min.CV","FALSE", IDefaultsElement.S_STRING, "B2 count", "0", "137700"},
		{"OC3-8.pmthresholds.line.farend.15min.ES","FALSE", IDefaultsElement.S_STRING, "seconds", "0", OC3_8Defaults.S_secIn15min},
		{"OC3-8.pmthresholds.line.farend.15min.SES","FALSE", IDefaultsElement.S_STRING, "seconds", "0", OC3_8Defaults.S_secIn15min},
		{"OC3-8.pmthresholds.line.farend.15min.FC","FALSE", IDefaultsElement.S_STRING, "count", "0", OC3_8Defaults.S_fc15min},
		{"OC3-8.pmthresholds.line.farend.15min.UAS","FALSE", IDefaultsElement.S_STRING, "seconds", "0", OC3_8Defaults.S_secIn15min},
		
		///pmthreshold//far end//line/1day
		{"OC3-8.pmthresholds.line.farend.1day.CV","FALSE", IDefaultsElement.S_STRING, "B2 count", "0", "13219200"},
		{"OC3-8.pmthresholds.line.farend.1day.ES","FALSE", IDefaultsElement.S_STRING, "seconds", "0", OC3_8Defaults.S_secIn1day},
		{"OC3-8.pmthresholds.line.farend.1day.SES","FALSE", IDefaultsElement.S_STRING, "seconds", "0", OC3_8Defaults.S_secIn1day},
		{"OC3-8.pmthresholds.line.farend.1day.FC","FALSE", IDefaultsElement.S_STRING, "count", "0", OC3_8Defaults.S_fc1day},
		{"OC3-8.pmthresholds.line.farend.1day.UAS","FALSE", IDefaultsElement.S_STRING, "seconds", "0", OC3_8Defaults.S_secIn1day},		
		
		///pmthreshold//near end//section/15min
	
		{"OC3-8.pmthresholds.section.nearend.15min.CV","FALSE", IDefaultsElement.S_STRING, "B1 count", "0", "138600"},
		{"OC3-8.pmthresholds.section.nearend.15min.ES","FALSE", IDefaultsElement.S_STRING, "seconds", "0", OC3_8Defaults.S_secIn15min},
		{"OC3-8.pmthresholds.section.nearend.15min.SES","FALSE", IDefaultsElement.S_STRING, "seconds", "0", OC3_8Defaults.S_secIn15min},
		{"OC3-8.pmthresholds.section.nearend.15min.SEFS","FALSE", IDefaultsElement.S_STRING, "seconds", "0", OC3_8Defaults.S_secIn15min},

		
		///pmthreshold//near end//section/1day
		{"OC3-8.pmthresholds.section.nearend.1day.CV","FALSE", IDefaultsElement.S_STRING, "B1 count", "0", "13305600"},
		{"OC3-8.pmthresholds.section.nearend.1day.ES","FALSE", IDefaultsElement.S_STRING, "seconds", "0", OC3_8Defaults.S_secIn1day},
		{"OC3-8.pmthresholds.section.nearend.1day.SES","FALSE", IDefaultsElement.S_STRING, "seconds", "0", OC3_8Defaults.S_secIn1day},
		{"OC3-8.pmthresholds.section.nearend.1day.SEFS","FALSE", IDefaultsElement.S_STRING, "seconds", "0", OC3_8Defaults.S_secIn1day},
			
		///pmthreshold//near end//sts1/15min
	
		{"OC3-8.pmthresholds.sts1.nearend.15min.CV","FALSE", IDefaultsElement.S_STRING, "B3 count", "0", "2160000"},
		{"OC3-8.pmthresholds.sts1.nearend.15min.ES","FALSE", IDefaultsElement.S_STRING, "seconds", "0", OC3_8Defaults.S_secIn15min},
		{"OC3-8.pmthresholds.sts1.nearend.15min.FC","FALSE", IDefaultsElement.S_STRING, "count", "0", OC3_8Defaults.S_fc15min},
		{"OC3-8.pmthresholds.sts1.nearend.15min.SES","FALSE", IDefaultsElement.S_STRING, "seconds", "0", OC3_8Defaults.S_secIn15min},
		{"OC3-8.pmthresholds.sts1.nearend.15min.UAS","FALSE", IDefaultsElement.S_STRING, "seconds", "0", OC3_8Defaults.S_secIn15min},
		
		
		{"OC3-8.pmthresholds.sts1.nearend.15min.PPJC-PDET","FALSE", IDefaultsElement.S_STRING, "count", "0", OC3_8Defaults.S_pj15min},
		{"OC3-8.pmthresholds.sts1.nearend.15min.NPJC-PDET","FALSE", IDefaultsElement.S_STRING, "count", "0", OC3_8Defaults.S_pj15min},
		{"OC3-8.pmthresholds.sts1.nearend.15min.PPJC-PGEN","FALSE", IDefaultsElement.S_STRING, "count", "0", OC3_8Defaults.S_pj15min},
		{"OC3-8.pmthresholds.sts1.nearend.15min.NPJC-PGEN","FALSE", IDefaultsElement.S_STRING, "count", "0", OC3_8Defaults.S_pj15min},
		{"OC3-8.pmthresholds.sts1.nearend.15min.PJCDIFF","FALSE", IDefaultsElement.S_STRING, "count", "0", OC3_8Defaults.S_pjd15min},
		{"OC3-8.pmthresholds.sts1.nearend.15min.PJCS-PGEN","FALSE", IDefaultsElement.S_STRING, "seconds", "0", OC3_8Defaults.S_secIn15min},
		{"OC3-8.pmthresholds.sts1.nearend.15min.PJCS-PDET","FALSE", IDefaultsElement.S_STRING, "seconds", "0", OC3_8Defaults.S_secIn15min},
		
		///pmthreshold//near end//sts1/1day
	
		{"OC3-8.pmthresholds.sts1.nearend.1day.CV","FALSE", IDefaultsElement.S_STRING, "B3 count", "0", "207360000"},
		{"OC3-8.pmthresholds.sts1.nearend.1day.ES","FALSE", IDefaultsElement.S_STRING, "seconds", "0", OC3_8Defaults.S_secIn1day},
		{"OC3-8.pmthresholds.sts1.nearend.1day.FC","FALSE", IDefaultsElement.S_STRING, "count", "0", OC3_8Defaults.S_fc1day},
		{"OC3-8.pmthresholds.sts1.nearend.1day.SES","FALSE", IDefaultsElement.S_STRING, "seconds", "0", OC3_8Defaults.S_secIn1day},
		{"OC3-8.pmthresholds.sts1.nearend.1day.UAS","FALSE", IDefaultsElement.S_STRING, "seconds", "0", OC3_8Defaults.S_secIn1day},
		
		{"OC3-8.pmthresholds.sts1.nearend.1day.PPJC-PDET","FALSE", IDefaultsElement.S_STRING, "count", "0", OC3_8Defaults.S_pj1day},
		{"OC3-8.pmthresholds.sts1.nearend.1day.NPJC-PDET","FALSE", IDefaultsElement.S_STRING, "count", "0", OC3_8Defaults.S_pj1day},
		{"OC3-8.pmthresholds.sts1.nearend.1day.PPJC-PGEN","FALSE", IDefaultsElement.S_STRING, "count", "0", OC3_8Defaults.S_pj1day},
		{"OC3-8.pmthresholds.sts1.nearend.1day.NPJC-PGEN","FALSE", IDefaultsElement.S_STRING, "count", "0", OC3_8Defaults.S_pj1day},
		{"OC3-8.pmthresholds.sts1.nearend.1day.PJCDIFF","FALSE", IDefaultsElement.S_STRING, "count", "0", OC3_8Defaults.S_pjd1day},
		{"OC3-8.pmthresholds.sts1.nearend.1day.PJCS-PGEN","FALSE", IDefaultsElement.S_STRING, "seconds", "0", OC3_8Defaults.S_secIn1day},
		{"OC3-8.pmthresholds.sts1.nearend.1day.PJCS-PDET","FALSE", IDefaultsElement.S_STRING, "seconds", "0", OC3_8Defaults.S_secIn1day},
		
		///pmthreshold//near end//STS3c/15min
	
		{"OC3-8.pmthresholds.sts3c.nearend.15min.CV","FALSE", IDefaultsElement.S_STRING, "B3 count", "0", "2160000"},
		{"OC3-8.pmthresholds.sts3c.nearend.15min.ES","FALSE", IDefaultsElement.S_STRING, "seconds", "0", OC3_8Defaults.S_secIn15min},
		{"OC3-8.pmthresholds.sts3c.nearend.15min.FC","FALSE", IDefaultsElement.S_STRING, "count", "0", OC3_8Defaults.S_fc15min},
		{"OC3-8.pmthresholds.sts3c.nearend.15min.SES","FALSE", IDefaultsElement.S_STRING, "seconds", "0", OC3_8Defaults.S_secIn15min},
		{"OC3-8.pmthresholds.sts3c.nearend.15min.UAS","FALSE", IDefaultsElement.S_STRING, "seconds", "0", OC3_8Defaults.S_secIn15min},
		
		
		{"OC3-8.pmthresholds.sts3c.nearend.15min.PPJC-PDET","FALSE", IDefaultsElement.S_STRING, "count", "0", OC3_8Defaults.S_pj15min},
		{"OC3-8.pmthresholds.sts3c.nearend.15min.NPJC-PDET","FALSE", IDefaultsElement.S_STRING, "count", "0", OC3_8Defaults.S_pj15min},
		{"OC3-8.pmthresholds.sts3c.nearend.15min.PPJC-PGEN","FALSE", IDefaultsElement.S_STRING, "count", "0", OC3_8Defaults.S_pj15min},
		{"OC3-8.pmthresholds.sts3c.nearend.15min.NPJC-PGEN","FALSE", IDefaultsElement.S_STRING, "count", "0", OC3_8Defaults.S_pj15min},
		{"OC3-8.pmthresholds.sts3c.nearend.15min.PJCDIFF","FALSE", IDefaultsElement.S_STRING, "count", "0", OC3_8Defaults.S_pjd15min},
		{"OC3-8.pmthresholds.sts3c.nearend.15min.PJCS-PGEN","FALSE", IDefaultsElement.S_STRING, "seconds", "0", OC3_8Defaults.S_secIn15min},
		{"OC3-8.pmthresholds.sts3c.nearend.15min.PJCS-PDET","FALSE", IDefaultsElement.S_STRING, "seconds", "0", OC3_8Defaults.S_secIn15min},
		
		
		///pmthreshold//near end//sts3c/1day
		{"OC3-8.pmthresholds.sts3c.nearend.1day.CV","FALSE", IDefaultsElement.S_STRING, "B3 count", "0", "207360000"},
		{"OC3-8.pmthresholds.sts3c.nearend.1day.ES","FALSE", IDefaultsElement.S_STRING, "seconds", "0", OC3_8Defaults.S_secIn1day},
		{"OC3-8.pmthresholds.sts3c.nearend.1day.FC","FALSE", IDefaultsElement.S_STRING, "count", "0", OC3_8Defaults.S_fc1day},
		{"OC3-8.pmthresholds.sts3c.nearend.1day.SES","FALSE", IDefaultsElement.S_STRING, "seconds", "0", OC3_8Defaults.S_secIn1day},
		{"OC3-8.pmthresholds.sts3c.nearend.1day.UAS","FALSE", IDefaultsElement.S_STRING, "seconds", "0", OC3_8Defaults.S_secIn1day},
		
		{"OC3-8.pmthresholds.sts3c.nearend.1day.PPJC-PDET","FALSE", IDefaultsElement.S_STRING, "count", "0", OC3_8Defaults.S_pj1day},
		{"OC3-8.pmthresholds.sts3c.nearend.1day.NPJC-PDET","FALSE", IDefaultsElement.S_STRING, "count", "0", OC3_8Defaults.S_pj1day},
		{"OC3-8.pmthresholds.sts3c.nearend.1day.PPJC-PGEN","FALSE", IDefaultsElement.S_STRING, "count", "0", OC3_8Defaults.S_pj1day},
		{"OC3-8.pmthresholds.sts3c.nearend.1day.NPJC-PGEN","FALSE", IDefaultsElement.S_STRING, "count", "0", OC3_8Defaults.S_pj1day},
		{"OC3-8.pmthresholds.sts3c.nearend.1day.PJCDIFF","FALSE", IDefaultsElement.S_STRING, "count", "0", OC3_8Defaults.S_pjd1day},
		{"OC3-8.pmthresholds.sts3c.nearend.1day.PJCS-PGEN","FALSE", IDefaultsElement.S_STRING, "seconds", "0", OC3_8Defaults.S_secIn1day},
		{"OC3-8.pmthresholds.sts3c.nearend.1day.PJCS-PDET","FALSE", IDefaultsElement.S_STRING, "seconds", "0", OC3_8Defaults.S_secIn1day},
		
		
		
		///physicalthresholds//warning//15min and 1day, then alarm
		// each LOW entry names its HIGH partner and vice versa
		{"OC3-8.physicalthresholds.warning.15min.LBC-LOW","FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "", "LBC-HIGH"},
		{"OC3-8.physicalthresholds.warning.15min.LBC-HIGH","FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "LBC-LOW", ""},
		{"OC3-8.physicalthresholds.warning.15min.OPT-LOW","FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "", "OPT-HIGH"},
		{"OC3-8.physicalthresholds.warning.15min.OPT-HIGH","FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "OPT-LOW", ""},		
		{"OC3-8.physicalthresholds.warning.15min.OPR-LOW","FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1", "1", "", "OPR-HIGH"},
		{"OC3-8.physicalthresholds.warning.15min.OPR-HIGH","FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1", "1", "OPR-LOW", ""},
		
		{"OC3-8.physicalthresholds.warning.1day.LBC-LOW","FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "", "LBC-HIGH"},
		{"OC3-8.physicalthresholds.warning.1day.LBC-HIGH","FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "LBC-LOW", ""},
		{"OC3-8.physicalthresholds.warning.1day.OPT-LOW","FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%",  "0", "255", "1", "1", "", "OPT-HIGH"},
		{"OC3-8.physicalthresholds.warning.1day.OPT-HIGH","FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "OPT-LOW", ""},		
		{"OC3-8.physicalthresholds.warning.1day.OPR-LOW","FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%",  "-1", "255", "1", "1", "", "OPR-HIGH"},
		{"OC3-8.physicalthresholds.warning.1day.OPR-HIGH","FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1", "1", "OPR-LOW", ""},
	
		{"OC3-8.physicalthresholds.alarm.LBC-LOW","FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%","0", "255", "1", "1", "", "LBC-HIGH"},
		{"OC3-8.physicalthresholds.alarm.LBC-HIGH","FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%","0", "255", "1", "1", "LBC-LOW", ""},		
		{"OC3-8.physicalthresholds.alarm.OPT-LOW","FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%","0", "255", "1", "1", "", "OPT-HIGH"},
		{"OC3-8.physicalthresholds.alarm.OPT-HIGH","FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%","0", "255", "1", "1", "OPT-LOW", ""},
		{"OC3-8.physicalthresholds.alarm.OPR-LOW","FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%","-1", "255", "1", "1", "", "OPR-HIGH"},
		{"OC3-8.physicalthresholds.alarm.OPR-HIGH","FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%","-1", "255", "1", "1", "OPR-LOW", ""}
		
	};		

}
