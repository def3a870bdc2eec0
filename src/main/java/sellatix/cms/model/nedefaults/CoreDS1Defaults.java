/*
 * Builds default-settings tables for the port kind named "DS1-PORT" with equipment type
 * DS1_VT_MAPPED. Each table is made of Object rows keyed by a caller-supplied section prefix plus
 * a dotted path such as ".config.LineCoding" or ".pmthresholds.path.farend.1day.UAS".
 * getDefaultsList returns the core rows, and the other methods return single rows or small row
 * groups for settings kept out of that core list. All members are static and each call allocates
 * fresh outer arrays, so there is no per-object state. The one shared object is the lineTypeSlaves
 * array placed inside a line-type master row.
 */
package sellatix.cms.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;

/**
 * Abstract and made only of static members, so it is used through its class name or a subclass
 * rather than instantiated. Implementing INodeDefaults is what lets the unqualified interval
 * constants such as S_secIn15min and S_fc1day resolve here.
 */
public abstract class CoreDS1Defaults implements INodeDefaults {
    /**
     * Slave setting names for the LineType master row built by
     * getLineTypeSuiteIncludingAdminStateAsDependency. They match the key suffixes ".config.State"
     * and ".config.SyncMsgIn" of the rows built beside it. The same array instance goes into every
     * row that method returns, so changing an element would change every later result.
     */
    static private final String[] lineTypeSlaves = { "State", "SyncMsgIn" };
    /**
     * Last value of the 15min path FC rows, near end and far end. The sts FC rows use S_fc15min
     * instead, so editing this affects only path thresholds.
     */
    static private final String S_dsnFc15min = "90";
    /**
     * Last value of the 1day path FC rows, near end and far end. The 1day counterpart to
     * S_dsnFc15min; sts 1day FC rows use S_fc1day instead.
     */
    static private final String S_dsnFc1day = "8640";

    /**
     * Returns the core rows for one port section, with every key prefixed by nearEndSection. For
     * example, "p1" yields keys like "p1.config.SFBER" and "p1.pmthresholds.vt.farend.1day.UAS".
     * Protected, so only subclasses and this package can call it. It allocates a new outer array
     * and new row arrays on each call, so callers may reorder or extend the result without
     * touching later calls.
     */
    static protected Object[][] getDefaultsList(String nearEndSection) {
	// Rows share a layout: key, a second field ("FALSE", or S_NO_SIDE_EFFECTS for the two loopback
	// AIS rows), a kind constant, a unit label, then kind-specific values. S_STRING rows end with
	// "0" and a per-counter value. S_ENUM rows list their choices. S_NAMED_ENUM rows give one
	// name. AINSSoakTime carries three numbers after its "hours:mins" label. Rows therefore differ
	// in length, from five to seven elements. Threshold groups run line, path, vt, sts, each near
	// end then far end, 15min then 1day. The line far-end group has only ES, and the vt groups
	// carry no FC rows.
	return (new Object[][] {
		    new Object[] {nearEndSection+".config.AINSSoakTime","FALSE",IDefaultsElement.S_TIME_RANGE_ENUM
				  ,"hours:mins","0","2880","15"}
		    ,new Object[] {nearEndSection+".config.SFBER","FALSE",IDefaultsElement.S_NAMED_ENUM,""
				   ,"declareSfBerLevel"}
		    ,new Object[] {nearEndSection+".config.SDBER","FALSE",IDefaultsElement.S_NAMED_ENUM,""
				   ,"declareSdBerLevel"}
		    ,new Object[] {nearEndSection+".config.LineCoding","FALSE",IDefaultsElement.S_ENUM,"","B8ZS","AMI"}
		    ,new Object[] {nearEndSection+".config.LineLength","FALSE",IDefaultsElement.S_NAMED_ENUM,""
				   ,"DS1_LINE_CARD.Line Length"}
		    ,new Object[] {nearEndSection+".config.SendDoNotUse","FALSE",IDefaultsElement.S_ENUM,"","TRUE","FALSE"}

		    ,new Object[] {nearEndSection+".config.SendAISOnFacilityLoopback", IDefaultsElement.S_NO_SIDE_EFFECTS
				   ,IDefaultsElement.S_ENUM,"","TRUE","FALSE"}
		    ,new Object[] {nearEndSection+".config.SendAISOnTerminalLoopback"
				   , IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM,"", "TRUE","FALSE"}

		    ,new Object[] {nearEndSection+".pmthresholds.line.nearend.15min.CV", "FALSE",IDefaultsElement.S_STRING
				   ,"BPV count","0","1388700"}
		    ,new Object[] {nearEndSection+".pmthresholds.line.nearend.15min.ES", "FALSE",IDefaultsElement.S_STRING,
				   "seconds","0", S_secIn15min}
		    ,new Object[] {nearEndSection+".pmthresholds.line.nearend.15min.SES", "FALSE",IDefaultsElement.S_STRING,
				   "seconds","0", S_secIn15min}
		    ,new Object[] {nearEndSection+".pmthresholds.line.nearend.15min.LOSS",  "FALSE",IDefaultsElement.S_STRING,
				   "seconds","0", S_secIn15min}
		    ,new Object[] {nearEndSection+".pmthresholds.line.nearend.1day.CV", "FALSE",IDefaultsElement.S_STRING,
				   "BPV count","0","133315200"}
		    ,new Object[] {nearEndSection+".pmthresholds.line.nearend.1day.ES",  "FALSE",IDefaultsElement.S_STRING,
				   "seconds","0", S_secIn1day}
		    ,new Object[] {nearEndSection+".pmthresholds.line.nearend.1day.SES",  "FALSE",IDefaultsElement.S_STRING,
				   "seconds","0", S_secIn1day}
		    ,new Object[] {nearEndSection+".pmthresholds.line.nearend.1day.LOSS",  "FALSE",IDefaultsElement.S_STRING,
				   "seconds","0", S_secIn1day}

		    ,new Object[] {nearEndSection+".pmthresholds.line.farend.15min.ES"
				   , "FALSE",IDefaultsElement.S_STRING,
				   "seconds","0",S_secIn15min}
		    ,new Object[] {nearEndSection+".pmthresholds.line.farend.1day.ES"
				   ,"FALSE",IDefaultsElement.S_STRING,
				   "seconds","0",S_secIn1day}

		    ,new Object[] {nearEndSection+".pmthresholds.path.nearend.15min.AISS"
				   , "FALSE",IDefaultsElement.S_STRING,
				   "seconds","0",S_secIn15min}
		    ,new Object[] {nearEndSection+".pmthresholds.path.nearend.15min.CV"
				   , "FALSE",IDefaultsElement.S_STRING,
				   "BIP count","0","287100"}
		    ,new Object[] {nearEndSection+".pmthresholds.path.nearend.15min.ES"
				   , "FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn15min}
		    ,new Object[] {nearEndSection+".pmthresholds.path.nearend.15min.SAS"
				   ,"FALSE",IDefaultsElement.S_STRING,
				   "seconds","0",S_secIn15min}
		    ,new Object[] {nearEndSection+".pmthresholds.path.nearend.15min.SES"
				   ,"FALSE",IDefaultsElement.S_STRING,
				   "seconds","0",S_secIn15min}
		    ,new Object[] {nearEndSection+".pmthresholds.path.nearend.15min.UAS"
				   ,"FALSE",IDefaultsElement.S_STRING,
				   "seconds","0",S_secIn15min}
		    ,new Object[] {nearEndSection+".pmthresholds.path.nearend.15min.FC"
				   ,"FALSE",IDefaultsElement.S_STRING, "count","0", S_dsnFc15min}

		    ,new Object[] {nearEndSection+".pmthresholds.path.nearend.1day.AISS"
					, "FALSE",IDefaultsElement.S_STRING,
					"seconds","0",S_secIn1day}
 		    ,new Object[] {nearEndSection+".pmthresholds.path.nearend.1day.CV"
					,"FALSE",IDefaultsElement.S_STRING, "BIP count","0","27561600"}
		    ,new Object[] {nearEndSection+".pmthresholds.path.nearend.1day.ES"
					,"FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn1day}
		    ,new Object[] {nearEndSection+".pmthresholds.path.nearend.1day.SAS"
					,  "FALSE",IDefaultsElement.S_STRING,
					"seconds","0",S_secIn1day}
		    ,new Object[] {nearEndSection+".pmthresholds.path.nearend.1day.SES"
					, "FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day}
		    ,new Object[] {nearEndSection+".pmthresholds.path.nearend.1day.UAS"
					, "FALSE",IDefaultsElement.S_STRING,
					"seconds","0",S_secIn1day}
		    ,new Object[] {nearEndSection+".pmthresholds.path.nearend.1day.FC"
					, "FALSE",IDefaultsElement.S_STRING, "count","0", S_dsnFc1day}

		    ,new Object[] {nearEndSection+".pmthresholds.path.farend.15min.CV"
 					, "FALSE",IDefaultsElement.S_STRING, "BIP count","0","287100"}
		    ,new Object[] {nearEndSection+".pmthresholds.path.farend.15min.ES"
					,"FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn15min}
		    ,new Object[] {nearEndSection+".pmthresholds.path.farend.15min.ESA"
					, "FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn15min}
		    ,new Object[] {nearEndSection+".pmthresholds.path.farend.15min.ESB"
 					, "FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn15min}
		    ,new Object[] {nearEndSection+".pmthresholds.path.farend.15min.SEFS"
 					,"FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn15min}
		    ,new Object[] {nearEndSection+".pmthresholds.path.farend.15min.CSS"
 					,"FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn15min}
		    ,new Object[] {nearEndSection+".pmthresholds.path.farend.15min.SES"
 					,"FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn15min}
		    ,new Object[] {nearEndSection+".pmthresholds.path.farend.15min.UAS"
 					, "FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min}
 		    ,new Object[] {nearEndSection+".pmthresholds.path.farend.15min.FC"
 					,"FALSE",IDefaultsElement.S_STRING,"count","0", S_dsnFc15min}

		    ,new Object[] {nearEndSection+".pmthresholds.path.farend.1day.CV"
					, "FALSE",IDefaultsElement.S_STRING, "BIP count","0","27561600"}
		    ,new Object[] {nearEndSection+".pmthresholds.path.farend.1day.ES"
					, "FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn1day}
		    ,new Object[] {nearEndSection+".pmthresholds.path.farend.1day.ESA"
					, "FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn1day}
		    ,new Object[] {nearEndSection+".pmthresholds.path.farend.1day.ESB"
					, "FALSE", IDefaultsElement.S_STRING, "seconds","0", S_secIn1day}
		    ,new Object[] {nearEndSection+".pmthresholds.path.farend.1day.SEFS"
					, "FALSE", IDefaultsElement.S_STRING, "seconds","0", S_secIn1day}
		    ,new Object[] {nearEndSection+".pmthresholds.path.farend.1day.CSS"
					,"FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn1day}
		    ,new Object[] {nearEndSection+".pmthresholds.path.farend.1day.SES"
					,"FALSE",IDefaultsElement.S_STRING, "seconds","0", S_secIn1day}
		    ,new Object[] {nearEndSection+".pmthresholds.path.farend.1day.UAS"
					,"FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn1day}
		    ,new Object[] {nearEndSection+".pmthresholds.path.farend.1day.FC"
					,"FALSE",IDefaultsElement.S_STRING,"count","0", S_dsnFc1day}

		    ,new Object[] {nearEndSection+".pmthresholds.vt.nearend.15min.CV","FALSE",IDefaultsElement.S_STRING, "BIP8 count","0","2160000"}
		    ,new Object[] {nearEndSection+".pmthresholds.vt.nearend.15min.ES","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn15min}
		    ,new Object[] {nearEndSection+".pmthresholds.vt.nearend.15min.SES","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn15min}
		    ,new Object[] {nearEndSection+".pmthresholds.vt.nearend.15min.UAS","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min}

 		    ,new Object[] {nearEndSection+".pmthresholds.vt.nearend.1day.CV", "FALSE",IDefaultsElement.S_STRING, "BIP8 count","0","207360000"}
		    ,new Object[] {nearEndSection+".pmthresholds.vt.nearend.1day.ES", "FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn1day}
		    ,new Object[] {nearEndSection+".pmthresholds.vt.nearend.1day.SES", "FALSE",IDefaultsElement.S_STRING, "seconds","0", S_secIn1day}
		    ,new Object[] {nearEndSection+".pmthresholds.vt.nearend.1day.UAS", "FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn1day}

		    ,new Object[] {nearEndSection+".pmthresholds.vt.farend.15min.CV", "FALSE",IDefaultsElement.S_STRING, "BIP8 count","0","2160000"}
		    ,new Object[] {nearEndSection+".pmthresholds.vt.farend.15min.ES","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn15min}
		    ,new Object[] {nearEndSection+".pmthresholds.vt.farend.15min.SES","FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn15min}
		    ,new Object[] {nearEndSection+".pmthresholds.vt.farend.15min.UAS","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min}

		    ,new Object[] {nearEndSection+".pmthresholds.vt.farend.1day.CV","FALSE",IDefaultsElement.S_STRING, "BIP8 count","0","207360000"}
		    ,new Object[] {nearEndSection+".pmthresholds.vt.farend.1day.ES","FALSE",IDefaultsElement.S_STRING, "seconds","0", S_secIn1day}
		    ,new Object[] {nearEndSection+".pmthresholds.vt.farend.1day.SES","FALSE",IDefaultsElement.S_STRING, "seconds","0", S_secIn1day}
		    ,new Object[] {nearEndSection+".pmthresholds.vt.farend.1day.UAS","FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn1day}

		    ,new Object[] {nearEndSection+".pmthresholds.sts.nearend.15min.CV", "FALSE",IDefaultsElement.S_STRING, "B3 count","0","2160000"}
		    ,new Object[] {nearEndSection+".pmthresholds.sts.nearend.15min.ES", "FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn15min}
		    ,new Object[] {nearEndSection+".pmthresholds.sts.nearend.15min.FC", "FALSE",IDefaultsElement.S_STRING, "count","0", S_fc15min}
		    ,new Object[] {nearEndSection+".pmthresholds.sts.nearend.15min.SES", "FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn15min}
		    ,new Object[] {nearEndSection+".pmthresholds.sts.nearend.15min.UAS", "FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn15min}

 		    ,new Object[] {nearEndSection+".pmthresholds.sts.nearend.1day.CV", "FALSE",IDefaultsElement.S_STRING, "B3 count","0","207360000"}
		    ,new Object[] {nearEndSection+".pmthresholds.sts.nearend.1day.ES", "FALSE",IDefaultsElement.S_STRING, "seconds","0",S_secIn1day}
		    ,new Object[] {nearEndSection+".pmthresholds.sts.nearend.1day.FC", "FALSE",IDefaultsElement.S_STRING,"count","0",S_fc1day}
		    ,new Object[] {nearEndSection+".pmthresholds.sts.nearend.1day.SES", "FALSE",IDefaultsElement.S_STRING, "seconds","0", S_secIn1day}
		    ,new Object[] {nearEndSection+".pmthresholds.sts.nearend.1day.UAS", "FALSE",IDefaultsElement.S_STRING,"seconds","0", S_secIn1day}

		    ,new Object[] {nearEndSection+".pmthresholds.sts.farend.15min.CV", "FALSE",IDefaultsElement.S_STRING, "B3 count","0","2160000"}
		    ,new Object[] {nearEndSection+".pmthresholds.sts.farend.15min.ES","FALSE", IDefaultsElement.S_STRING,"seconds","0",S_secIn15min}
		    ,new Object[] {nearEndSection+".pmthresholds.sts.farend.15min.FC", "FALSE",IDefaultsElement.S_STRING, "count","0", S_fc15min}
		    ,new Object[] {nearEndSection+".pmthresholds.sts.farend.15min.SES", "FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min}
		    ,new Object[] {nearEndSection+".pmthresholds.sts.farend.15min.UAS", "FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min}

 		    ,new Object[] {nearEndSection+".pmthresholds.sts.farend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "B3 count","0","207360000"}
		    ,new Object[] {nearEndSection+".pmthresholds.sts.farend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds","0",S_secIn1day}
		    ,new Object[] {nearEndSection+".pmthresholds.sts.farend.1day.FC", "FALSE",IDefaultsElement.S_STRING,"count","0",S_fc1day}
		    ,new Object[] {nearEndSection+".pmthresholds.sts.farend.1day.SES", "FALSE",IDefaultsElement.S_STRING, "seconds","0", S_secIn1day}
		    ,new Object[] {nearEndSection+".pmthresholds.sts.farend.1day.UAS", "FALSE",IDefaultsElement.S_STRING,  "seconds","0", S_secIn1day}
	       });
    } 

    /**
     * Single RetimingEnabled row, kept out of getDefaultsList so it appears only where a caller
     * asks for it. Same layout as the other S_ENUM config rows, with choices "TRUE" and "FALSE".
     */
    static public Object[] getOptionalRetimingEnabled(String nearEndSection) {
	// Fresh array per call; the key is nearEndSection plus ".config.RetimingEnabled".
	return new Object[] {nearEndSection+".config.RetimingEnabled","FALSE",IDefaultsElement.S_ENUM,"","TRUE","FALSE"};
    }

    /**
     * Builds the SendAISVOnDefects row, whose named-enum value depends on booleanValue. Exactly
     * "boolean" selects "boolean", and any other string, such as "TRUE" or "booleanFALSE", selects
     * "booleanFALSE". A null booleanValue throws NullPointerException because equals is called on
     * it.
     */
    static public Object[] getVariablyDefinedDs1AisvEnabled(String nearEndSection, String booleanValue) {
	// The comparison is case-sensitive, so "Boolean" also falls through to "booleanFALSE".
	return new Object[] { nearEndSection+".config.SendAISVOnDefects",IDefaultsElement.S_NO_SIDE_EFFECTS
			      ,IDefaultsElement.S_NAMED_ENUM,"","" + (booleanValue.equals("boolean")? "boolean" : "booleanFALSE")};
    }

    /**
     * Single TreatLOFAsDefect row, always using the named enum "boolean". It carries
     * S_NO_SIDE_EFFECTS in the second field rather than "FALSE".
     */
    static public Object[] getOptionalDs1AisOnLofEnabled(String nearEndSection) {
	// Five elements: key, S_NO_SIDE_EFFECTS, S_NAMED_ENUM, an empty unit label, and the enum name.
	return  new Object[] { nearEndSection+".config.TreatLOFAsDefect"
			       ,IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_NAMED_ENUM,"","boolean"};
    }
	
    /**
     * Supplies the near-end vt FC rows that getDefaultsList leaves out, one for 15min using
     * S_fc15min and one for 1day using S_fc1day. No far-end vt FC rows exist here.
     */
    static public Object[][] getOptionalSonetVtThresholds(String prefix) {
	// prefix plays the role nearEndSection plays elsewhere, so "p1" gives
	// "p1.pmthresholds.vt.nearend.15min.FC".
	return (new Object[][] {
		{ prefix+".pmthresholds.vt.nearend.15min.FC", 
		  "FALSE",IDefaultsElement.S_STRING,"count","0",S_fc15min}
		,{ prefix+".pmthresholds.vt.nearend.1day.FC", 
		   "FALSE",IDefaultsElement.S_STRING,"count","0",S_fc1day}
	       });
    }

    /**
     * Builds three linked rows where LineType is a variable-named-enum master and State and
     * SyncMsgIn are its slaves. The master lists its slaves through lineTypeSlaves, and each slave
     * names "LineType" as its master. After that, the slave rows hold alternating name and value
     * entries. The State values differ by line-type group: "OosAdminState" in one case and
     * ElementDefaults.FULL_SET_ADMIN_STATE in the other.
     */
    static public Object[][] getLineTypeSuiteIncludingAdminStateAsDependency(String parentPortSection) {
	// The master's last value is "MA310" joined to the fully qualified name of eLineType and
	// ".defaults". Renaming or moving that class changes this string. The "DS1-PORT" inside the
	// State slave entry is written literally rather than taken from getName.
	return  new Object[][] {
	    {parentPortSection+".config.LineType",
	     IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER,"",lineTypeSlaves,
	     "MA310"+ sellatix.cms.idl.Ds123Media.eLineType.class.getName() + ".defaults"
	     
	    }
	    ,{ parentPortSection+".config.State",
	       IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE
	       ,"","LineType",
	       "DS123.AutoFrame%%LineType","OosAdminState"
	       , "MA310DS1-PORT--NonAutoFrame%%LineType", ElementDefaults.FULL_SET_ADMIN_STATE
	     }
	    ,{ parentPortSection + ".config.SyncMsgIn",
	       IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE
	       ,"","LineType"
	       ,"NoSyncMsgInLineTypes","booleanFALSE","SyncMsgInLineTypes","boolean"
	     }
	};
    }

    /**
     * Same three keys as getLineTypeSuiteIncludingAdminStateAsDependency, but State is a plain
     * named enum over FULL_SET_ADMIN_STATE and no longer follows LineType. The master therefore
     * names only "SyncMsgIn" as its slave, as a single String rather than a String array, so code
     * reading the slave field sees a different type depending on which method built the row.
     */
    static public Object[][] getLineTypeSuiteExcludingAdminStateAsDependency(String parentPortSection) {
	// The SyncMsgIn slave row matches the one in the including variant, so both suites give
	// SyncMsgIn the same line-type dependency.
	return  new Object[][] {
	    {parentPortSection+".config.LineType",
	     IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER,"","SyncMsgIn",
	     "MA310"+ sellatix.cms.idl.Ds123Media.eLineType.class.getName() + ".defaults"
	     
	    }
	    ,{parentPortSection+".config.State", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_NAMED_ENUM,"",ElementDefaults.FULL_SET_ADMIN_STATE}
	    ,{ parentPortSection + ".config.SyncMsgIn",
	       IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE
	       ,"","LineType"
	       ,"NoSyncMsgInLineTypes","booleanFALSE","SyncMsgInLineTypes","boolean"
	     }
	};
    }

    /**
     * Returns twelve far-end ds1network threshold rows under parentSection: ESNE, SESNE, UASNE,
     * ESFE, SESFE and UASFE, each for 15min and 1day. Unlike the threshold rows in
     * getDefaultsList, they carry S_NO_SIDE_EFFECTS in the second field instead of "FALSE".
     */
    static public Object[][] getOptionalDs1NetworkThresholds(String parentSection) {
	// Each 15min row ends with "0" and S_secIn15min, and each 1day row ends with "0" and
	// S_secIn1day, matching the seconds-based rows of getDefaultsList.
	return (new Object[][] {
		{ parentSection+".pmthresholds.ds1network.farend.15min.ESNE"
		, IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,"seconds","0", S_secIn15min}
		,{ parentSection+".pmthresholds.ds1network.farend.15min.SESNE"
		   , IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,"seconds","0", S_secIn15min}
		,{ parentSection+".pmthresholds.ds1network.farend.15min.UASNE"
		   , IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,"seconds","0", S_secIn15min}
		,{ parentSection+".pmthresholds.ds1network.farend.15min.ESFE"
		   , IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,"seconds","0", S_secIn15min}
		,{ parentSection+".pmthresholds.ds1network.farend.15min.SESFE"
		   , IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,"seconds","0",S_secIn15min}
		,{ parentSection+".pmthresholds.ds1network.farend.15min.UASFE"
		   , IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING, "seconds","0",S_secIn15min}

		,{ parentSection+".pmthresholds.ds1network.farend.1day.ESNE", IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds","0", S_secIn1day}
		,{ parentSection+".pmthresholds.ds1network.farend.1day.SESNE", IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds","0", S_secIn1day}
		,{ parentSection+".pmthresholds.ds1network.farend.1day.UASNE", IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds","0", S_secIn1day}
		,{ parentSection+".pmthresholds.ds1network.farend.1day.ESFE", IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds","0",S_secIn1day}
		,{ parentSection+".pmthresholds.ds1network.farend.1day.SESFE", IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds","0",S_secIn1day}
		,{ parentSection+".pmthresholds.ds1network.farend.1day.UASFE", IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_STRING,"seconds","0",S_secIn1day}
									
	    });
    }

    /**
     * Port kind name. The same text is embedded literally in the State slave entry of
     * getLineTypeSuiteIncludingAdminStateAsDependency, so changing it here does not update that
     * entry.
     */
    public static String getName() {
	return "DS1-PORT";
    }

    /**
     * Equipment type paired with these defaults; the value comes from the eEqType enum.
     */
    public static eEqType getEqType() {
	return eEqType.DS1_VT_MAPPED;
    }
}
