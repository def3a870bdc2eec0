/*
 * Builds tables of node default settings, one row per setting, where each row is an Object array
 * whose first cell is a dotted key formed by appending a fixed path to the caller's prefix. The
 * tables cover line protection-switch thresholds, optical physical thresholds, VT and STS far-end
 * performance thresholds, and loopback AIS switches. Every method reads only its arguments and
 * constants and keeps no state. Each call allocates fresh outer and inner arrays, so a caller may
 * change a returned table without affecting any other call. No call order is needed.
 */
package sellatix.cms.model.nedefaults;

/**
 * The S_psc15min, S_secIn15min, S_fc15min and matching 1day constants are used unqualified and are
 * not declared or imported here, so they come through INodeDefaults.
 */
public class CoreOCNDefaults implements INodeDefaults {
	
	/**
	 * Returns only the four working-side (-W) rows: a count row and a seconds row for 15 minutes,
	 * then the same pair for 1 day. They repeat rows 1, 2, 7 and 8 of
	 * getBlsrProtectionSwitchThresholds. Unlike the other builders, this is an instance method and
	 * needs an object to call it.
	 */
	public Object[][] getOptionalWProtectionSwitchInfo(String prefix){
		Object[][] wPSInfo = {
			{prefix + ".pmthresholds.line.nearend.15min.PSC-W",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"count","0",S_psc15min},
			{prefix + ".pmthresholds.line.nearend.15min.PSD-W",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds","0",S_secIn15min},
			{prefix + ".pmthresholds.line.nearend.1day.PSC-W",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"count","0",S_psc1day},
			{prefix + ".pmthresholds.line.nearend.1day.PSD-W",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds","0",S_secIn1day},
		};
		return wPSInfo;
	}
	
	/**
	 * Twelve rows in a fixed order: all 15-minute rows first, then all 1-day rows. Within each
	 * period the W, S and R sides appear in that order, each as a PSC count row followed by a PSD
	 * seconds row. The 15-minute rows share the 15min limits, and the 1-day rows share the 1day
	 * ones.
	 */
	protected static Object[][] getBlsrProtectionSwitchThresholds(String prefix){
		Object[][] blsrPsThresholds = new Object[][] {
				{prefix + ".pmthresholds.line.nearend.15min.PSC-W",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"count","0",S_psc15min},
				{prefix + ".pmthresholds.line.nearend.15min.PSD-W",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds","0",S_secIn15min},
				{prefix + ".pmthresholds.line.nearend.15min.PSC-S",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"count","0",S_psc15min},
				{prefix + ".pmthresholds.line.nearend.15min.PSD-S",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds","0",S_secIn15min},
				{prefix + ".pmthresholds.line.nearend.15min.PSC-R",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"count","0",S_psc15min},
				{prefix + ".pmthresholds.line.nearend.15min.PSD-R",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds","0",S_secIn15min},
				{prefix + ".pmthresholds.line.nearend.1day.PSC-W",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"count","0",S_psc1day},
				{prefix + ".pmthresholds.line.nearend.1day.PSD-W",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds","0",S_secIn1day},
				{prefix + ".pmthresholds.line.nearend.1day.PSC-S",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"count","0",S_psc1day},
				{prefix + ".pmthresholds.line.nearend.1day.PSD-S",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds","0",S_secIn1day},
				{prefix + ".pmthresholds.line.nearend.1day.PSC-R",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"count","0",S_psc1day},
				{prefix + ".pmthresholds.line.nearend.1day.PSD-R",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds","0",S_secIn1day}
			};
		return blsrPsThresholds;
	}

	/**
	 * Eighteen rows: for each of OPT, OPR and LBC there is a LOW set and a HIGH set, each with
	 * 15-minute warning, 1-day warning and alarm rows. A LOW row leaves the second-to-last cell
	 * empty and names its HIGH partner last. A HIGH row names its LOW partner second-to-last and
	 * leaves the last cell empty, so each pair points at each other. OPR rows start at "-1", where
	 * OPT and LBC start at "0".
	 */
	protected static Object[][] getPhysicalPmThresholds(String prefix){
		return new Object[][] {
			{prefix + ".physicalthresholds.warning.15min.OPT-LOW",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_VARIABLE_RANGE,"%","0","255","1","1","","OPT-HIGH"},
			{prefix + ".physicalthresholds.warning.1day.OPT-LOW",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_VARIABLE_RANGE,"%","0","255","1","1","","OPT-HIGH"},
			{prefix + ".physicalthresholds.alarm.OPT-LOW",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_VARIABLE_RANGE,"%","0","255","1","1","","OPT-HIGH"},
			{prefix + ".physicalthresholds.warning.15min.OPT-HIGH",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_VARIABLE_RANGE,"%","0","255","1","1","OPT-LOW",""},
			{prefix + ".physicalthresholds.warning.1day.OPT-HIGH",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_VARIABLE_RANGE,"%","0","255","1","1","OPT-LOW",""},
			{prefix + ".physicalthresholds.alarm.OPT-HIGH",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_VARIABLE_RANGE,"%","0","255","1","1","OPT-LOW",""},
			{prefix + ".physicalthresholds.warning.15min.OPR-LOW",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_VARIABLE_RANGE,"%","-1","255","1","1","","OPR-HIGH"},
			{prefix + ".physicalthresholds.warning.1day.OPR-LOW",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_VARIABLE_RANGE,"%","-1","255","1","1","","OPR-HIGH"},
			{prefix + ".physicalthresholds.alarm.OPR-LOW",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_VARIABLE_RANGE,"%","-1","255","1","1","","OPR-HIGH"},
			{prefix + ".physicalthresholds.warning.15min.OPR-HIGH",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_VARIABLE_RANGE,"%","-1","255","1","1","OPR-LOW",""},
			{prefix + ".physicalthresholds.warning.1day.OPR-HIGH",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_VARIABLE_RANGE,"%","-1","255","1","1","OPR-LOW",""},
			{prefix + ".physicalthresholds.alarm.OPR-HIGH",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_VARIABLE_RANGE,"%","-1","255","1","1","OPR-LOW",""},
			{prefix + ".physicalthresholds.warning.15min.LBC-LOW",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_VARIABLE_RANGE,"%","0","255","1","1","","LBC-HIGH"},
			{prefix + ".physicalthresholds.warning.1day.LBC-LOW",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_VARIABLE_RANGE,"%","0","255","1","1","","LBC-HIGH"},
			{prefix + ".physicalthresholds.alarm.LBC-LOW",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_VARIABLE_RANGE,"%","0","255","1","1","","LBC-HIGH"},
			{prefix + ".physicalthresholds.warning.15min.LBC-HIGH",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_VARIABLE_RANGE,"%","0","255","1","1","LBC-LOW",""},
			{prefix + ".physicalthresholds.warning.1day.LBC-HIGH",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_VARIABLE_RANGE,"%","0","255","1","1","LBC-LOW",""},
			{prefix + ".physicalthresholds.alarm.LBC-HIGH",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_VARIABLE_RANGE,"%","0","255","1","1","LBC-LOW",""}
		};
	}
	
	/**
	 * Twenty rows: near-end then far-end, each with 15-minute then 1-day, each listing CV, ES,
	 * SES, FC and UAS. The CV rows carry literal limits instead of shared constants. The 1-day
	 * figure 207360000 is 96 times the 15-minute figure 2160000, and 96 is the number of 15-minute
	 * periods in a day.
	 */
	public static Object[][] getOptionalSonetVtThresholds(String prefix){
		return new Object[][] {
				{prefix + ".pmthresholds.vt.nearend.15min.CV",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"BIP8 count","0","2160000"},
				{prefix + ".pmthresholds.vt.nearend.15min.ES",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds","0",S_secIn15min},
				{prefix + ".pmthresholds.vt.nearend.15min.SES",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds","0",S_secIn15min},
				{prefix + ".pmthresholds.vt.nearend.15min.FC",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"count","0",S_fc15min},
				{prefix + ".pmthresholds.vt.nearend.15min.UAS",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds","0",S_secIn15min},
				{prefix + ".pmthresholds.vt.nearend.1day.CV",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"BIP8 count","0","207360000"},
				{prefix + ".pmthresholds.vt.nearend.1day.ES",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds","0",S_secIn1day},
				{prefix + ".pmthresholds.vt.nearend.1day.SES",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds","0",S_secIn1day},
				{prefix + ".pmthresholds.vt.nearend.1day.FC",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"count","0",S_fc1day},
				{prefix + ".pmthresholds.vt.nearend.1day.UAS",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds","0",S_secIn1day},
				{prefix + ".pmthresholds.vt.farend.15min.CV",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"BIP8 count","0","2160000"},
				{prefix + ".pmthresholds.vt.farend.15min.ES",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds","0",S_secIn15min},
				{prefix + ".pmthresholds.vt.farend.15min.SES",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds","0",S_secIn15min},
				{prefix + ".pmthresholds.vt.farend.15min.FC",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"count","0",S_fc15min},
				{prefix + ".pmthresholds.vt.farend.15min.UAS",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds","0",S_secIn15min},
				{prefix + ".pmthresholds.vt.farend.1day.CV",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"BIP8 count","0","207360000"},
				{prefix + ".pmthresholds.vt.farend.1day.ES",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds","0",S_secIn1day},
				{prefix + ".pmthresholds.vt.farend.1day.SES",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds","0",S_secIn1day},
				{prefix + ".pmthresholds.vt.farend.1day.FC",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"count","0",S_fc1day},
				{prefix + ".pmthresholds.vt.farend.1day.UAS",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds","0",S_secIn1day}				
		};
	}

	/**
	 * Returns a single enum row offering "TRUE" and "FALSE". getOptionalSendAisvOnLoopback repeats
	 * this exact row and adds the terminal-loopback row, so adding both tables to one list puts
	 * the same key in twice.
	 */
	public static Object[][] getOptionalSendAisvOnFacilityLoopback(String prefix){
		return new Object[][] {{prefix + ".config.line.SendAISOnFacilityLoopback", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM, "", "TRUE", "FALSE"}};
	}
	
	public static Object[][] getOptionalSendAisvOnLoopback(String prefix){
		return new Object[][] {
			{prefix+".config.line.SendAISOnFacilityLoopback", IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_ENUM,"","TRUE","FALSE"},
			{prefix+".config.line.SendAISOnTerminalLoopback", IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_ENUM,"","TRUE","FALSE"}
		};
	}
	
	/**
	 * Builds ten far-end rows (CV, ES, FC, SES, UAS for 15 minutes, then for 1 day). The path
	 * segment of each key is chosen from the slot and group pair.
	 */
	public static Object[][] getOptionalStsFarEndPmThresholds(String prefix, int slotA, int pGroupA){
		// Kept when the packed pair matches no case, giving keys such as prefix +
		// ".pmthresholds.sts.farend.15min.CV".
		String path = "sts";
		// first value in the high 16 bits, second in the low 16 bits
		switch((slotA << 16) | pGroupA) {
		// Slot 1 with any group 0x03, 0x0C, 0x30 or 0xC0 maps to sts1; for example, slotA 1 and
		// pGroupA 0x0C pack to 0x1000C.
		case 0x10003:
		case 0x1000C:
		case 0x10030:
		case 0x100C0:
			path = "sts1";
			break;
		case 0x30003:
			path = "sts3c";
			break;
		// Slot 3 with a wider group, for example pGroupA 0x30, packs to 0x30030 and selects
		// sts3c-9c. Slot 3 with group 0x03 matched the case above instead.
		case 0x3000C:
		case 0x30030:
		case 0x300C0:
			path = "sts3c-9c";
			break;
		// Slot 0x0C accepts only groups 0x0C, 0x30 and 0xC0, each with its own path. Any smaller
		// group falls through to the "sts" default.
		case 0xC000C:
			path = "sts12c";
			break;
		case 0xC0030:
			path = "sts12c-48c";
			break;
		case 0xC00C0:
			path = "sts12c-192c";
			break;
		}
		// The second cell here is the literal "FALSE", where the other builders use
		// S_NO_SIDE_EFFECTS, and the CV unit reads "B3 count".
		return new Object[][] {
			{prefix + ".pmthresholds." + path + ".farend.15min.CV","FALSE",IDefaultsElement.S_STRING,"B3 count","0","2160000"},
			{prefix + ".pmthresholds." + path + ".farend.15min.ES","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min},
			{prefix + ".pmthresholds." + path + ".farend.15min.FC","FALSE",IDefaultsElement.S_STRING,"count","0",S_fc15min},
			{prefix + ".pmthresholds." + path + ".farend.15min.SES","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min},
			{prefix + ".pmthresholds." + path + ".farend.15min.UAS","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min},
			{prefix + ".pmthresholds." + path + ".farend.1day.CV","FALSE",IDefaultsElement.S_STRING,"B3 count","0","207360000"},
			{prefix + ".pmthresholds." + path + ".farend.1day.ES","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day},
			{prefix + ".pmthresholds." + path + ".farend.1day.FC","FALSE",IDefaultsElement.S_STRING,"count","0",S_fc1day},
			{prefix + ".pmthresholds." + path + ".farend.1day.SES","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day},
			{prefix + ".pmthresholds." + path + ".farend.1day.UAS","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day}
		};
	}

}
