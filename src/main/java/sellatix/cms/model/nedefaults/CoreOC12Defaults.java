/*
 * Builds the default-value descriptors for an OC12 port and exposes the name and equipment type
 * they are registered under. getDefaultsList returns a two-dimensional Object array in which each
 * row describes one setting under a caller-supplied key prefix. The first group of rows covers
 * line configuration; the rest hold performance-monitoring threshold entries for the line (near
 * and far end), the section and several STS path sizes. The threshold groups follow one repeated
 * pattern: a 15-minute row and a matching 1-day row for each counter. getName and getEqType return
 * constants, and getDefaultsList is a pure builder with no shared state, so nothing requires the
 * three to be called in any order.
 */
package sellatix.cms.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;

/**
 * Adds no fields and only static methods. Static methods in Java are hidden rather than
 * overridden, so the static type used at the call site decides which getDefaultsList, getName or
 * getEqType runs, not the runtime object. Names such as S_secIn15min, S_fc1day, S_pj15min and
 * S_pjd1day are not declared in this class, so they must come from the superclass chain or another
 * visible scope. Changing their values shifts the upper entries of many threshold rows here at
 * once.
 */
public class CoreOC12Defaults  extends CoreOCNDefaults {
	
	/**
	 * Each call allocates a new outer array and new rows, so a caller may reorder or drop rows
	 * without affecting later calls. The ElementDefaults.FULL_SET_ADMIN_STATE object placed in the
	 * first row is a shared reference, though, and is not copied. Every key is pfx followed by a
	 * dotted suffix such as ".config.line.State". pfx is not checked, so by Java string
	 * concatenation a null prefix produces keys that start with the text "null". Two calls with
	 * the same prefix return rows with equal keys.
	 */
	protected static Object[][] getDefaultsList(String pfx){
		return new Object[][]{
			{pfx+".config.line.State",		IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_NAMED_ENUM,"",ElementDefaults.FULL_SET_ADMIN_STATE},
			{pfx+".config.line.AINSSoakTime",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_TIME_RANGE_ENUM,"hours:mins","0","2880","15"},
			{pfx+".config.line.SFBER", 		IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_NAMED_ENUM,"", "declareSfBerLevel"}, // DeclareSFBER
			{pfx+".config.line.SDBER", 		IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_NAMED_ENUM,"", "declareSdBerLevel"}, // DeclareSDBER
			{pfx+".config.line.SyncMsgIn", 	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_NAMED_ENUM,"", "boolean"},
			{pfx+".config.line.AdminSSMIn",	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_ENUM,"", "PRS","STU","ST2","TNC", "ST3E","ST3","SMC","ST4", "DUS","RES"},
			{pfx+".config.line.SendDoNotUse", IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER,"", "Send<FF>DoNotUse", "boolean"},
			{pfx+".config.line.Send<FF>DoNotUse" , IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE,"", "SendDoNotUse",
				 "booleanTRUE", "booleanFALSE",
				 "booleanFALSE","boolean"
			},
			{pfx+".config.line.PJStsMon#", IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"STS #", "0", "12"},                
			{pfx+".config.line.AlsMode", IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER,"", "AlsRecoveryPulseDuration", "AlsMode"},
			{pfx+".config.line.AlsRecoveryPulseInterval", IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds", "60", "300"},
			{pfx+".config.line.AlsRecoveryPulseDuration", IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_VARIABLE_RANGE_ENUM_SLAVE,"seconds",
				 "AlsMode","AlsModeFullRange",     "20","1000", "1", "10",
				 "AlsModeRestrictedRange",       "800","1000", "1", "10"
			},
			{pfx+".config.sts.IPPMEnabled", 	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_ENUM,"", "TRUE", "FALSE"},
			{pfx+".pmthresholds.line.nearend.15min.CV",	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING, "B2 count", "0", "552600"},
			{pfx+".pmthresholds.line.nearend.15min.ES",	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
			{pfx+".pmthresholds.line.nearend.15min.SES",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
			{pfx+".pmthresholds.line.nearend.15min.FC", IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING, "count", "0", S_fc15min},
			{pfx+".pmthresholds.line.nearend.15min.UAS",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
			{pfx+".pmthresholds.line.nearend.15min.PSC",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING, "count", "0", S_psc15min},
			{pfx+".pmthresholds.line.nearend.15min.PSD",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
			{pfx+".pmthresholds.line.nearend.1day.CV",	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING, "B2 count", "0", "53049600"},
			{pfx+".pmthresholds.line.nearend.1day.ES",	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
			{pfx+".pmthresholds.line.nearend.1day.SES",	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
			{pfx+".pmthresholds.line.nearend.1day.FC", 	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING, "count", "0", S_fc1day},
			{pfx+".pmthresholds.line.nearend.1day.UAS",	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
			{pfx+".pmthresholds.line.nearend.1day.PSC",	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING, "count", "0", S_psc1day},
			{pfx+".pmthresholds.line.nearend.1day.PSD",	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
			{pfx+".pmthresholds.line.farend.15min.CV",	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING, "B2 count", "0", "552600"},
			{pfx+".pmthresholds.line.farend.15min.ES",	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
			{pfx+".pmthresholds.line.farend.15min.SES",	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
			{pfx+".pmthresholds.line.farend.15min.FC", 	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING, "count", "0", S_fc15min},
			{pfx+".pmthresholds.line.farend.15min.UAS",	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
			{pfx+".pmthresholds.line.farend.1day.CV",	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING, "B2 count", "0", "53049600"},
			{pfx+".pmthresholds.line.farend.1day.ES",	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
			{pfx+".pmthresholds.line.farend.1day.SES",	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds", "0", S_secIn1day},
			{pfx+".pmthresholds.line.farend.1day.FC", 	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING, "count", "0", S_fc1day},
			{pfx+".pmthresholds.line.farend.1day.UAS",	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
			{pfx+".pmthresholds.section.nearend.15min.CV", 	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"B1 count", "0", "553500"},
			{pfx+".pmthresholds.section.nearend.15min.ES", 	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds", "0", S_secIn15min},
			{pfx+".pmthresholds.section.nearend.15min.SES",	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds", "0", S_secIn15min},
			{pfx+".pmthresholds.section.nearend.15min.SEFS",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds", "0", S_secIn15min},
			{pfx+".pmthresholds.section.nearend.1day.CV",		IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING, "B1 count", "0", "53136000"},
			{pfx+".pmthresholds.section.nearend.1day.ES", 		IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
			{pfx+".pmthresholds.section.nearend.1day.SES", 		IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
			{pfx+".pmthresholds.section.nearend.1day.SEFS",		IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
			{pfx+".pmthresholds.sts1.nearend.15min.CV", 	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"B3 count", "0", "2160000"},
			{pfx+".pmthresholds.sts1.nearend.15min.ES", 	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds", "0", S_secIn15min},
			{pfx+".pmthresholds.sts1.nearend.15min.FC", 	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"count", "0", S_fc15min},
			{pfx+".pmthresholds.sts1.nearend.15min.SES", 	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds", "0", S_secIn15min},
			{pfx+".pmthresholds.sts1.nearend.15min.UAS", 	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds", "0", S_secIn15min},
			{pfx+".pmthresholds.sts1.nearend.15min.PPJC-PDET",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"count", "0", S_pj15min},
			{pfx+".pmthresholds.sts1.nearend.15min.NPJC-PDET",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"count", "0", S_pj15min},
			{pfx+".pmthresholds.sts1.nearend.15min.PPJC-PGEN",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"count", "0", S_pj15min},
			{pfx+".pmthresholds.sts1.nearend.15min.NPJC-PGEN",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"count", "0", S_pj15min},
			{pfx+".pmthresholds.sts1.nearend.15min.PJCDIFF",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"count", "0", S_pjd15min},
			{pfx+".pmthresholds.sts1.nearend.15min.PJCS-PGEN",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds", "0", S_secIn15min},
			{pfx+".pmthresholds.sts1.nearend.15min.PJCS-PDET",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds", "0", S_secIn15min},
			{pfx+".pmthresholds.sts1.nearend.1day.CV",	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"B3 count", "0", "207360000"},
			{pfx+".pmthresholds.sts1.nearend.1day.ES",	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds", "0", S_secIn1day},
			{pfx+".pmthresholds.sts1.nearend.1day.FC",	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"count", "0", S_fc1day},
			{pfx+".pmthresholds.sts1.nearend.1day.SES", IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds", "0", S_secIn1day},
			{pfx+".pmthresholds.sts1.nearend.1day.UAS",	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds", "0", S_secIn1day},
			{pfx+".pmthresholds.sts1.nearend.1day.PPJC-PDET",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"count", "0", S_pj1day},
			{pfx+".pmthresholds.sts1.nearend.1day.NPJC-PDET",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"count", "0", S_pj1day},
			{pfx+".pmthresholds.sts1.nearend.1day.PPJC-PGEN",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"count", "0", S_pj1day},
			{pfx+".pmthresholds.sts1.nearend.1day.NPJC-PGEN",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"count", "0", S_pj1day},
			{pfx+".pmthresholds.sts1.nearend.1day.PJCDIFF", 	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"count", "0", S_pjd1day},
			{pfx+".pmthresholds.sts1.nearend.1day.PJCS-PGEN",	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds", "0", S_secIn1day},
			{pfx+".pmthresholds.sts1.nearend.1day.PJCS-PDET",	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds", "0", S_secIn1day},
			{pfx+".pmthresholds.sts3c-9c.nearend.15min.CV", 	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"B3 count", "0", "2160000"},
			{pfx+".pmthresholds.sts3c-9c.nearend.15min.ES", 	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds", "0", S_secIn15min},
			{pfx+".pmthresholds.sts3c-9c.nearend.15min.FC", 	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"count", "0", S_fc15min},
			{pfx+".pmthresholds.sts3c-9c.nearend.15min.SES", 	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds", "0", S_secIn15min},
			{pfx+".pmthresholds.sts3c-9c.nearend.15min.UAS", 	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds", "0", S_secIn15min},
			{pfx+".pmthresholds.sts3c-9c.nearend.15min.PPJC-PDET",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"count", "0", S_pj15min},
			{pfx+".pmthresholds.sts3c-9c.nearend.15min.NPJC-PDET",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"count", "0", S_pj15min},
			{pfx+".pmthresholds.sts3c-9c.nearend.15min.PPJC-PGEN",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"count", "0", S_pj15min},
			{pfx+".pmthresholds.sts3c-9c.nearend.15min.NPJC-PGEN",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"count", "0", S_pj15min},
			{pfx+".pmthresholds.sts3c-9c.nearend.15min.PJCDIFF", 	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"count", "0", S_pjd15min},
			{pfx+".pmthresholds.sts3c-9c.nearend.15min.PJCS-PGEN",	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds", "0", S_secIn15min},
			{pfx+".pmthresholds.sts3c-9c.nearend.15min.PJCS-PDET",	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds", "0", S_secIn15min},
			{pfx+".pmthresholds.sts3c-9c.nearend.1day.CV", 			IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"B3 count", "0", "207360000"},
			{pfx+".pmthresholds.sts3c-9c.nearend.1day.ES",			IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds", "0", S_secIn1day},
			{pfx+".pmthresholds.sts3c-9c.nearend.1day.FC",			IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"count", "0", S_fc1day},
			{pfx+".pmthresholds.sts3c-9c.nearend.1day.SES",			IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds", "0", S_secIn1day},
			{pfx+".pmthresholds.sts3c-9c.nearend.1day.UAS",			IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds", "0", S_secIn1day},
			{pfx+".pmthresholds.sts3c-9c.nearend.1day.PPJC-PDET",	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"count", "0", S_pj1day},
			{pfx+".pmthresholds.sts3c-9c.nearend.1day.NPJC-PDET",	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"count", "0", S_pj1day},
			{pfx+".pmthresholds.sts3c-9c.nearend.1day.PPJC-PGEN",	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"count", "0", S_pj1day},
			{pfx+".pmthresholds.sts3c-9c.nearend.1day.NPJC-PGEN",	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"count", "0", S_pj1day},
			{pfx+".pmthresholds.sts3c-9c.nearend.1day.PJCDIFF", 	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"count", "0", S_pjd1day},
			{pfx+".pmthresholds.sts3c-9c.nearend.1day.PJCS-PGEN",	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds", "0", S_secIn1day},
			{pfx+".pmthresholds.sts3c-9c.nearend.1day.PJCS-PDET",	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds", "0", S_secIn1day},
			{pfx+".pmthresholds.sts12c.nearend.15min.CV", 		IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"B3 count", "0", "2160000"},
			{pfx+".pmthresholds.sts12c.nearend.15min.ES", 		IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds", "0", S_secIn15min},
			{pfx+".pmthresholds.sts12c.nearend.15min.FC", 		IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"count", "0", S_fc15min},
			{pfx+".pmthresholds.sts12c.nearend.15min.SES", 		IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds", "0", S_secIn15min},
			{pfx+".pmthresholds.sts12c.nearend.15min.UAS", 		IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds", "0", S_secIn15min},
			{pfx+".pmthresholds.sts12c.nearend.15min.PPJC-PDET",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING, "count", "0", S_pj15min},
			{pfx+".pmthresholds.sts12c.nearend.15min.NPJC-PDET",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING, "count", "0", S_pj15min},
			{pfx+".pmthresholds.sts12c.nearend.15min.PPJC-PGEN",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING, "count", "0", S_pj15min},
			{pfx+".pmthresholds.sts12c.nearend.15min.NPJC-PGEN",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING, "count", "0", S_pj15min},
			{pfx+".pmthresholds.sts12c.nearend.15min.PJCDIFF", 	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"count", "0", S_pjd15min},
			{pfx+".pmthresholds.sts12c.nearend.15min.PJCS-PGEN",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
			{pfx+".pmthresholds.sts12c.nearend.15min.PJCS-PDET",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
			{pfx+".pmthresholds.sts12c.nearend.1day.CV", 		IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"B3 count", "0", "207360000"},
			{pfx+".pmthresholds.sts12c.nearend.1day.ES", 		IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds", "0", S_secIn1day},
			{pfx+".pmthresholds.sts12c.nearend.1day.FC", 		IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"count", "0", S_fc1day},
			{pfx+".pmthresholds.sts12c.nearend.1day.SES", 		IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds", "0", S_secIn1day},
			{pfx+".pmthresholds.sts12c.nearend.1day.UAS", 		IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds", "0", S_secIn1day},
			{pfx+".pmthresholds.sts12c.nearend.1day.PPJC-PDET",	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING, "count", "0", S_pj1day},
			{pfx+".pmthresholds.sts12c.nearend.1day.NPJC-PDET",	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING, "count", "0", S_pj1day},
			{pfx+".pmthresholds.sts12c.nearend.1day.PPJC-PGEN",	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING, "count", "0", S_pj1day},
			{pfx+".pmthresholds.sts12c.nearend.1day.NPJC-PGEN",	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING, "count", "0", S_pj1day},
			{pfx+".pmthresholds.sts12c.nearend.1day.PJCDIFF", 	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING, "count", "0", S_pjd1day},
			{pfx+".pmthresholds.sts12c.nearend.1day.PJCS-PGEN",	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
			{pfx+".pmthresholds.sts12c.nearend.1day.PJCS-PDET",	IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day}
		};
	}

	/**
	 * Returns a fixed literal with no dependence on the prefix passed to getDefaultsList. Any code
	 * that matches on this string must use the exact spelling, including the hyphen and upper
	 * case.
	 */
	public static String getName() {
		return "OC12-PORT";
	}
	
	/**
	 * Pairs with getName by returning the fixed OC12_PORT constant from the eEqType enum. This
	 * lets callers map between the equipment type and this class's defaults. The value never
	 * depends on input or state.
	 */
	public static eEqType getEqType() {
		return eEqType.OC12_PORT;
	}
}
