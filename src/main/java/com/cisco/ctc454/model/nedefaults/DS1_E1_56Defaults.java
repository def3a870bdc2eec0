/*
 * Supplies a static defaults table for a line card with DS1 and E1 ports, plus static accessors
 * that give the name and equipment type of the card and of each port kind. defaultsList holds one
 * Object[] row per setting, keyed by a dotted path. The first segment of each key matches
 * getName(), and for port settings the second matches DS1_PORT_STRING or E1_PORT_STRING. Rows
 * cover the card operating mode, per-port configuration choices and per-port
 * performance-monitoring thresholds. Some rows are linked as master and slave by naming each
 * other, so the table must be edited as a whole rather than row by row. All of it is fixed when
 * the class initializes.
 */
package com.cisco.ctc454.model.nedefaults;

import sellatix.cms.idl.Ds123Media.eDs1Mapping;
import sellatix.cms.idl.Ds123Media.eLineType;
import sellatix.cms.idl.Equipment.eCardOperMode;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.ePortToVtMappingMode;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * The class declares no instance members. S_secIn15min, S_secIn1day, S_fc15min and S_fc1day are
 * neither declared nor imported here, so they reach defaultsList unqualified through the
 * implemented INodeDefaults. Renaming or removing those inherited constants stops this table from
 * compiling.
 */
public class DS1_E1_56Defaults implements INodeDefaults {

	/**
	 * Second key segment of every DS1-port row, as in DS1-E1-56.DS1-PORT.config.LineType. The rows
	 * spell this text out instead of referring to the constant, so changing it here renames no
	 * row.
	 */
	public static final String DS1_PORT_STRING = "DS1-PORT";
	/**
	 * Second key segment of E1-port rows such as DS1-E1-56.E1-PORT.config.SaBit. The rows and the
	 * E1 LineType value name repeat it as a literal, so they must be changed together with this
	 * constant.
	 */
	public static final String E1_PORT_STRING = "E1-PORT";
	/**
	 * Matches the last segment of the SaBit row's value name DS1_E1_56_LINE_CARD.SABIT. That row
	 * writes the text literally rather than using this constant.
	 */
	public static final String SABIT_STRING = "SABIT";
	public final static int e1Cvl15min  = 1388700;
	/**
	 * Equals e1Cvl15min times 96, the number of 15-minute spans in a day: 1388700 × 96 =
	 * 133315200. The same factor links the other 15min and 1day literal pairs in the table, for
	 * example path CV 287100 × 96 = 27561600 and E1 EB 450000 × 96 = 43200000. The E1 row converts
	 * this value with String.valueOf, while the DS1 row writes "133315200" literally.
	 */
	public final static int e1Cvl1day   = 133315200;
	/**
	 * Slave names passed to the DS1 LineType master row. Each name matches a DS1-PORT.config row
	 * of kind S_VARIABLE_NAMED_ENUM_SLAVE whose fifth slot is "LineType", followed by pairs of a
	 * condition name and a value name. For example, SyncMsgIn pairs NoSyncMsgInLineTypes with
	 * booleanFALSE and SyncMsgInLineTypes with boolean. The E1 LineType row names only "State".
	 * This field must stay above defaultsList, because Java rejects a simple-name forward
	 * reference in a static initializer.
	 */
	final private static String[] lineTypeSlaves = new String[]{ 
		"State", "Ds1Mapping", "FdlMode", "SyncMsgIn" };

	/**
	 * Every method in the class is static, so callers need no instance. This one gives the port
	 * segment used in DS1 row keys.
	 */
	public static String getDS1PortName()
	{
		return DS1_PORT_STRING;
	}
	
	/**
	 * Pairs with getDS1PortName to describe the DS1 port level. The DS1 side reports the VT-mapped
	 * constant, while getE1PortEqType reports E1_PORT, so code that tells the port kinds apart by
	 * equipment type must match these two distinct constants.
	 */
	public static eEqType getDS1PortEqType()
	{
		return eEqType.DS1_VT_MAPPED;
	}

	/**
	 * Gives the segment used in keys such as DS1-E1-56.E1-PORT.config.LineType. Together with
	 * getE1PortEqType it describes the second port kind on this card.
	 */
	public static String getE1PortName()
	{
		return E1_PORT_STRING;
	}
	
	/**
	 * E1 counterpart of getDS1PortEqType. The card and its two port kinds each map to their own
	 * eEqType value, one for each level of the key path.
	 */
	public static eEqType getE1PortEqType()
	{
		return eEqType.E1_PORT;
	}
	
	/**
	 * Card-level name. Every key in defaultsList begins with this text followed by a dot, so
	 * changing it here leaves the table's keys unmatched unless every row is edited as well.
	 */
	public static String getName()
	{
		return "DS1-E1-56";
	}
	
	/**
	 * Card-level equipment type. The constant's name DS1_E1_56_LINE_CARD is also written as the
	 * prefix of many value names in defaultsList, such as DS1_E1_56_LINE_CARD.FdlModeMask. Those
	 * strings are plain text and are not derived from this call.
	 */
	public static eEqType getEqType()
	{
		// The OperatingMode, PortToVtMappingMode, LineType and Ds1Mapping rows build value names
		// from this constant's name, a dot and a Class.getName() result, sometimes with a suffix
		// such as E1Only or DS1-PORT. Because getName() yields the fully qualified binary name,
		// moving or renaming eCardOperMode, ePortToVtMappingMode, eLineType or eDs1Mapping changes
		// those strings when this class initializes.
		return eEqType.DS1_E1_56_LINE_CARD;
	}

	public static final Object[][] defaultsList = {

			// Misc 
		{	"DS1-E1-56.config.OperatingMode",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER,
			"",
			"PortToVtMappingMode",
			"DS1_E1_56_LINE_CARD." + eCardOperMode.class.getName() },

		{	"DS1-E1-56.config.PortToVtMappingMode",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE,
			"",
			"OperatingMode",
			"DS1_E1_56_LINE_CARD." + eCardOperMode.class.getName() + "E1Only",
			"DS1_E1_56_LINE_CARD." + ePortToVtMappingMode.class.getName() + "IndustryOnly",
			"DS1_E1_56_LINE_CARD." + eCardOperMode.class.getName() + "DS1Only",
			"DS1_E1_56_LINE_CARD." + ePortToVtMappingMode.class.getName() },

		
			// DS-1
		
		{	"DS1-E1-56.DS1-PORT.config.AINSSoakTime",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_TIME_RANGE_ENUM,
			"hours:mins",
			"0",
			"2880",
			"15" },
		
		{	"DS1-E1-56.DS1-PORT.config.LineType",  	// eLineType LineType;
			IDefaultsElement.S_NO_SIDE_EFFECTS, 
			IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER,
			"",
			lineTypeSlaves,
			"DS1_E1_56_LINE_CARD." + eLineType.class.getName() + "DS1-PORT" },
		
		{	"DS1-E1-56.DS1-PORT.config.State",  	// eAdminState State;
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE,
			"",
			"LineType",  
			"DS123.AutoFrame%%LineType",
			"OosAdminState" /*eAdminState*/,
			"DS1_E1_56_LINE_CARD.DS1-PORT--NonAutoFrame%%LineType",
			ElementDefaults.FULL_SET_ADMIN_STATE /*eAdminState*/ }, 
		
		{	"DS1-E1-56.DS1-PORT.config.Ds1Mapping",   // eDs1Mapping Ds1Mapping
			IDefaultsElement.S_NO_SIDE_EFFECTS, 
			IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE,
			"",
			"LineType",
			"UNFRAMED_LINE_TYPES",
			"DS1_E1_56_LINE_CARD." + eDs1Mapping.class.getName() + ".UNFRAMED",
			"FRAMED_LINE_TYPES",
			"DS1_E1_56_LINE_CARD." + eDs1Mapping.class.getName() },

		{	"DS1-E1-56.DS1-PORT.config.FdlMode",    // eFdlMode	FdlMode
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE,
			"",
			"LineType",
			"T1403_ONLY_LINE_TYPES",
			"T1403OnlyFdlModeMask",
			"MULTIMODE_LINE_TYPES",
			"DS1_E1_56_LINE_CARD.FdlModeMask" }, /* class.method */

		{	"DS1-E1-56.DS1-PORT.config.AdminSSMIn",     // eSSM AdminSSMIn;
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_ENUM,
			"",
			"PRS", "STU", "ST2", "TNC", "ST3E", "ST3", "SMC", "ST4", "DUS", "RES" /* eSSM */ },

		{	"DS1-E1-56.DS1-PORT.config.SFBER",  		// eBerLevel SFBER;
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_NAMED_ENUM,
			"",
			"declareSfBerLevel" /*eBerLevel*/  },

		{	"DS1-E1-56.DS1-PORT.config.SDBER",  		// eBerLevel SDBER;
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_NAMED_ENUM,
			"",
			"declareSdBerLevel" /*eBerLevel*/  },

		{	"DS1-E1-56.DS1-PORT.config.RetimingEnabled", // BOOLEAN	RetimingEnabled;
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_ENUM,
			"",
			"TRUE",
			"FALSE" },

		{	"DS1-E1-56.DS1-PORT.config.SendAISVOnDefects", // BOOLEAN
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_NAMED_ENUM,
			"",
			"boolean" },

		{	"DS1-E1-56.DS1-PORT.config.TreatLOFAsDefect", // BOOLEAN
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_NAMED_ENUM,
			"",
			"boolean" },

		{	"DS1-E1-56.DS1-PORT.config.SendDoNotUse", // BOOLEAN    SendDoNotUse;
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_ENUM,
			"",
			"TRUE",
			"FALSE" },

		{	"DS1-E1-56.DS1-PORT.config.SyncMsgIn", // BOOLEAN    SyncMsgIn;    // depends on LineType
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE,
			"",
			"LineType",
			"NoSyncMsgInLineTypes",
			"booleanFALSE",
			"SyncMsgInLineTypes",
			"boolean" },

			// E-1

		{	"DS1-E1-56.E1-PORT.config.SaBit",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_NAMED_ENUM,
			"",
			"DS1_E1_56_LINE_CARD.SABIT" /*eSAbit*/},

		{	"DS1-E1-56.DS1-PORT.config.LineCoding", // eLineCoding LineCoding; 
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_ENUM,
			"",
			"B8ZS",
			"AMI" },

		{	"DS1-E1-56.DS1-PORT.config.LineLength",  // eLineLength LineLength;
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_NAMED_ENUM,
			"",
			"DS1_LINE_CARD.Line Length" /*eLineLength*/ }, 

		{	"DS1-E1-56.E1-PORT.config.AdminSSMIn",     // eSSM AdminSSMIn;
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_ENUM,
			"",
			"PRS", "STU", "ST2", "TNC", "ST3E", "ST3", "SMC", "ST4", "DUS", "RES" /* eSSM */ },

		{	"DS1-E1-56.E1-PORT.config.AINSSoakTime",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_TIME_RANGE_ENUM,
			"hours:mins",
			"0",
			"2880",
			"15" },
		
		{	"DS1-E1-56.E1-PORT.config.LineCoding", // eLineCoding LineCoding; 
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_ENUM,
			"",
			"HDB3"},

		{	"DS1-E1-56.E1-PORT.config.SFBER",  		// eBerLevel SFBER;
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_NAMED_ENUM,
			"",
			"declareSfBerLevel" /*eBerLevel*/  },

		{	"DS1-E1-56.E1-PORT.config.SDBER",  		// eBerLevel SDBER;
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_NAMED_ENUM,
			"",
			"declareSdBerLevel" /*eBerLevel*/  },

		{	"DS1-E1-56.E1-PORT.config.LineType",  	// eE1LineType LineType;
			IDefaultsElement.S_NO_SIDE_EFFECTS, 
			IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER,
			"",
			"State",
			"DS1_E1_56_LINE_CARD." + eLineType.class.getName() + "E1-PORT" },
		
		{	"DS1-E1-56.E1-PORT.config.State",  	// eAdminState State; 
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE,
			"",
			"LineType",  
			"DS123.AutoFrame%%LineType",
			"OosAdminState" /*eAdminState*/,
			"DS1_E1_56_LINE_CARD.E1-PORT++NonAutoFrame%%LineType",
			ElementDefaults.FULL_SET_ADMIN_STATE /*eAdminState*/ },			
		
		{	"DS1-E1-56.E1-PORT.config.RetimingEnabled", // BOOLEAN	RetimingEnabled;
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_ENUM,
			"",
			"TRUE",
			"FALSE" },

		{	"DS1-E1-56.E1-PORT.config.SendAISVOnDefects", // BOOLEAN
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_NAMED_ENUM,
			"",
			"boolean" },

		{	"DS1-E1-56.E1-PORT.config.TreatLOFAsDefect", // BOOLEAN -- boolean is an enumeration  
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_NAMED_ENUM,
			"",
			"boolean" },

		{	"DS1-E1-56.E1-PORT.config.SendDoNotUse", // BOOLEAN    SendDoNotUse;
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_ENUM,
			"",
			"TRUE",
			"FALSE" },

		{	"DS1-E1-56.E1-PORT.config.SyncMsgIn", // BOOLEAN    SyncMsgIn;
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_NAMED_ENUM,
			"",
			"boolean" },

			// DS1 Near-End Line 15min
		{	"DS1-E1-56.DS1-PORT.pmthresholds.line.nearend.15min.CV",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"BPV count",
			"0",
			"1388700" },
			
		{	"DS1-E1-56.DS1-PORT.pmthresholds.line.nearend.15min.ES",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.line.nearend.15min.SES",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.line.nearend.15min.LOSS",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

			// DS1 Near-End Line 1day
		{	"DS1-E1-56.DS1-PORT.pmthresholds.line.nearend.1day.CV",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"BPV count",
			"0",
			"133315200" },
			
		{	"DS1-E1-56.DS1-PORT.pmthresholds.line.nearend.1day.ES",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.line.nearend.1day.SES",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.line.nearend.1day.LOSS",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

			// DS1 Far-End Line 15min
		{	"DS1-E1-56.DS1-PORT.pmthresholds.line.farend.15min.ES",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

			// DS1 Far-End Line 1day
		{	"DS1-E1-56.DS1-PORT.pmthresholds.line.farend.1day.ES",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

			// DS1 Near-end Path 15min
		{	"DS1-E1-56.DS1-PORT.pmthresholds.path.nearend.15min.AISS",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.path.nearend.15min.CV",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"BIP count",
			"0",
			"287100" },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.path.nearend.15min.ES",
			IDefaultsElement.S_NO_SIDE_EFFECTS, 
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.path.nearend.15min.SAS",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.path.nearend.15min.SES",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.path.nearend.15min.UAS",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.path.nearend.15min.FC",
			"FALSE",
			IDefaultsElement.S_STRING,
			"count",
			"0",
			S_fc15min },


			// DS1 Near-end Path 1day
		{	"DS1-E1-56.DS1-PORT.pmthresholds.path.nearend.1day.AISS",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.path.nearend.1day.CV",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"BIP count",
			"0",
			"27561600" },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.path.nearend.1day.ES",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.path.nearend.1day.SAS",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.path.nearend.1day.SES",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.path.nearend.1day.UAS",
			IDefaultsElement.S_NO_SIDE_EFFECTS, 
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.path.nearend.1day.FC",
			"FALSE",
			IDefaultsElement.S_STRING,
			"count",
			"0",
			S_fc1day },

			// DS1 Far-end Path 15min
		{	"DS1-E1-56.DS1-PORT.pmthresholds.path.farend.15min.CV", 
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"BIP count",
			"0",
			"287100" },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.path.farend.15min.ES",
			IDefaultsElement.S_NO_SIDE_EFFECTS, 
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.path.farend.15min.SEFS",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.path.farend.15min.CSS",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.path.farend.15min.ESA",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.path.farend.15min.ESB",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.path.farend.15min.SES",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.path.farend.15min.UAS",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.path.farend.15min.FC",
			"FALSE",
			IDefaultsElement.S_STRING,
			"count",
			"0",
			S_fc15min },


			// DS1 Far-end Path 1day
		{	"DS1-E1-56.DS1-PORT.pmthresholds.path.farend.1day.CV",
			IDefaultsElement.S_NO_SIDE_EFFECTS, 
			IDefaultsElement.S_STRING,
			"BIP count",
			"0",
			"27561600" },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.path.farend.1day.ES",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.path.farend.1day.SEFS",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.path.farend.1day.CSS",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.path.farend.1day.ESA",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.path.farend.1day.ESB",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.path.farend.1day.SES",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.path.farend.1day.UAS",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.path.farend.1day.FC",
			"FALSE",
			IDefaultsElement.S_STRING,
			"count",
			"0",
			S_fc1day },

			// DS1 Near and Far-end Network Section 15min
		{	"DS1-E1-56.DS1-PORT.pmthresholds.ds1network.farend.15min.ESNE",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.ds1network.farend.15min.SESNE",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.ds1network.farend.15min.UASNE",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.ds1network.farend.15min.ESFE",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.ds1network.farend.15min.SESFE",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.ds1network.farend.15min.UASFE",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

			// DS1 Near and Far-end Network Section 1day
		{	"DS1-E1-56.DS1-PORT.pmthresholds.ds1network.farend.1day.ESNE",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.ds1network.farend.1day.SESNE",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.ds1network.farend.1day.UASNE",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.ds1network.farend.1day.ESFE",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.ds1network.farend.1day.SESFE",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.ds1network.farend.1day.UASFE",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

			// Near-end VT 15min
		{	"DS1-E1-56.DS1-PORT.pmthresholds.vt.nearend.15min.ES",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.vt.nearend.15min.FC",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"count",
			"0",
			S_fc15min },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.vt.nearend.15min.SES",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.vt.nearend.15min.UAS",
			IDefaultsElement.S_NO_SIDE_EFFECTS, 
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },


			// Near-end VT 1day
		{	"DS1-E1-56.DS1-PORT.pmthresholds.vt.nearend.1day.ES", 
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.vt.nearend.1day.FC", 
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"count",
			"0",
			S_fc1day },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.vt.nearend.1day.SES", 
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.vt.nearend.1day.UAS", 
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },


			// Far-end VT 15min
		{	"DS1-E1-56.DS1-PORT.pmthresholds.vt.farend.15min.ES", 
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.vt.farend.15min.SES", 
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.vt.farend.15min.FC", 
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"count",
			"0",
			S_fc15min },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.vt.farend.15min.UAS", 
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds", 
			"0", 
			S_secIn15min },
			

			// Far-end VT 1day
		{	"DS1-E1-56.DS1-PORT.pmthresholds.vt.farend.1day.ES", 
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.vt.farend.1day.FC", 
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"count",
			"0",
			S_fc1day },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.vt.farend.1day.SES", 
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.vt.farend.1day.UAS", 
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

			// Near-end STS 15min
		{	"DS1-E1-56.DS1-PORT.pmthresholds.sts.nearend.15min.ES",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.sts.nearend.15min.FC",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"count",
			"0",
			S_fc15min },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.sts.nearend.15min.SES",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.sts.nearend.15min.UAS",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },


			// Near-end STS 1day
		{	"DS1-E1-56.DS1-PORT.pmthresholds.sts.nearend.1day.ES", 
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.sts.nearend.1day.FC",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"count",
			"0",
			S_fc1day },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.sts.nearend.1day.SES",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.sts.nearend.1day.UAS",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },


			// Far-end STS 15min
		{	"DS1-E1-56.DS1-PORT.pmthresholds.sts.farend.15min.ES", 
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.sts.farend.15min.FC", 
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"count",
			"0",
			S_fc15min },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.sts.farend.15min.SES", 
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.sts.farend.15min.UAS", 
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.sts.farend.1day.ES", 
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.sts.farend.1day.FC", 
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"count",
			"0",
			S_fc1day },

		{	"DS1-E1-56.DS1-PORT.pmthresholds.sts.farend.1day.SES", 
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },
		
		{	"DS1-E1-56.DS1-PORT.pmthresholds.sts.farend.1day.UAS", 
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

			// E1 Near-End Line 15min
		{	"DS1-E1-56.E1-PORT.pmthresholds.line.nearend.15min.CV",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"BPV count",
			"0",
			String.valueOf(e1Cvl15min) },			
			
		{	"DS1-E1-56.E1-PORT.pmthresholds.line.nearend.15min.ES",
			IDefaultsElement.S_NO_SIDE_EFFECTS, 
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

		{	"DS1-E1-56.E1-PORT.pmthresholds.line.nearend.15min.SES",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

		{	"DS1-E1-56.E1-PORT.pmthresholds.line.nearend.15min.LOSS",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

			// E1 Near-End Line 1day
		{	"DS1-E1-56.E1-PORT.pmthresholds.line.nearend.1day.CV",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"BPV count",
			"0",
			String.valueOf(e1Cvl1day) },			
			
		{	"DS1-E1-56.E1-PORT.pmthresholds.line.nearend.1day.ES",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

		{	"DS1-E1-56.E1-PORT.pmthresholds.line.nearend.1day.SES",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

		{	"DS1-E1-56.E1-PORT.pmthresholds.line.nearend.1day.LOSS",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

			// E1 Near-end Path 15min
		{	"DS1-E1-56.E1-PORT.pmthresholds.path.nearend.15min.AISS",
			IDefaultsElement.S_NO_SIDE_EFFECTS, 
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

		{	"DS1-E1-56.E1-PORT.pmthresholds.path.nearend.15min.ES",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

		{	"DS1-E1-56.E1-PORT.pmthresholds.path.nearend.15min.SES",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

		{	"DS1-E1-56.E1-PORT.pmthresholds.path.nearend.15min.UAS",
			IDefaultsElement.S_NO_SIDE_EFFECTS, 
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

		{	"DS1-E1-56.E1-PORT.pmthresholds.path.nearend.15min.BBE",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"count",
			"0",
			"287100" },
		
		{	"DS1-E1-56.E1-PORT.pmthresholds.path.nearend.15min.EB",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"count",
			"0",
			"450000" },

			// E1 Near-end Path 1day
		{	"DS1-E1-56.E1-PORT.pmthresholds.path.nearend.1day.AISS",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

		{	"DS1-E1-56.E1-PORT.pmthresholds.path.nearend.1day.BBE",
			IDefaultsElement.S_NO_SIDE_EFFECTS, 
			IDefaultsElement.S_STRING,
			"count",
			"0",
			"27561600" },

		{	"DS1-E1-56.E1-PORT.pmthresholds.path.nearend.1day.EB",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"count",
			"0",
			"43200000" },

		{	"DS1-E1-56.E1-PORT.pmthresholds.path.nearend.1day.ES",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

		{	"DS1-E1-56.E1-PORT.pmthresholds.path.nearend.1day.SES",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

		{	"DS1-E1-56.E1-PORT.pmthresholds.path.nearend.1day.UAS",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

			// E1 Near-end VT 15 min
		{	"DS1-E1-56.E1-PORT.pmthresholds.vt.nearend.15min.ES",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

		{	"DS1-E1-56.E1-PORT.pmthresholds.vt.nearend.15min.FC",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"count",
			"0",
			S_fc15min },

		{	"DS1-E1-56.E1-PORT.pmthresholds.vt.nearend.15min.SES",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

		{	"DS1-E1-56.E1-PORT.pmthresholds.vt.nearend.15min.UAS",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

			// E1 Near-end VT 1-day
		{	"DS1-E1-56.E1-PORT.pmthresholds.vt.nearend.1day.ES",
			IDefaultsElement.S_NO_SIDE_EFFECTS, 
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

		{	"DS1-E1-56.E1-PORT.pmthresholds.vt.nearend.1day.FC",
			IDefaultsElement.S_NO_SIDE_EFFECTS, 
			IDefaultsElement.S_STRING,
			"count",
			"0",
			S_fc1day },

		{	"DS1-E1-56.E1-PORT.pmthresholds.vt.nearend.1day.SES",
			IDefaultsElement.S_NO_SIDE_EFFECTS, 
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

		{	"DS1-E1-56.E1-PORT.pmthresholds.vt.nearend.1day.UAS",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

			// E1 Far-end VT 15min
		{	"DS1-E1-56.E1-PORT.pmthresholds.vt.farend.15min.ES",
			IDefaultsElement.S_NO_SIDE_EFFECTS, 
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

		{	"DS1-E1-56.E1-PORT.pmthresholds.vt.farend.15min.SES",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

		{	"DS1-E1-56.E1-PORT.pmthresholds.vt.farend.15min.FC",
			IDefaultsElement.S_NO_SIDE_EFFECTS, 
			IDefaultsElement.S_STRING,
			"count",
			"0",
			S_fc15min },

		{	"DS1-E1-56.E1-PORT.pmthresholds.vt.farend.15min.UAS",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

			// E1 Far-end VT 1day
		{	"DS1-E1-56.E1-PORT.pmthresholds.vt.farend.1day.ES",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

		{	"DS1-E1-56.E1-PORT.pmthresholds.vt.farend.1day.FC",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"count",
			"0",
			S_fc1day },

		{	"DS1-E1-56.E1-PORT.pmthresholds.vt.farend.1day.SES",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

		{	"DS1-E1-56.E1-PORT.pmthresholds.vt.farend.1day.UAS",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

			// E1 Near-end STS 15min
		{	"DS1-E1-56.E1-PORT.pmthresholds.sts.nearend.15min.ES",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

		{	"DS1-E1-56.E1-PORT.pmthresholds.sts.nearend.15min.FC",
			IDefaultsElement.S_NO_SIDE_EFFECTS, 
			IDefaultsElement.S_STRING,
			"count",
			"0",
			S_fc15min },

		{	"DS1-E1-56.E1-PORT.pmthresholds.sts.nearend.15min.SES",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

		{	"DS1-E1-56.E1-PORT.pmthresholds.sts.nearend.15min.UAS",
			IDefaultsElement.S_NO_SIDE_EFFECTS, 
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

			// E1 Near-end STS 1day
		{	"DS1-E1-56.E1-PORT.pmthresholds.sts.nearend.1day.ES",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

		{	"DS1-E1-56.E1-PORT.pmthresholds.sts.nearend.1day.FC",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"count",
			"0",
			S_fc1day },

		{	"DS1-E1-56.E1-PORT.pmthresholds.sts.nearend.1day.SES",
			IDefaultsElement.S_NO_SIDE_EFFECTS, 
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

		{	"DS1-E1-56.E1-PORT.pmthresholds.sts.nearend.1day.UAS",
			IDefaultsElement.S_NO_SIDE_EFFECTS, 
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

			// E1 Far-end STS 15min
		{	"DS1-E1-56.E1-PORT.pmthresholds.sts.farend.15min.ES",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

		{	"DS1-E1-56.E1-PORT.pmthresholds.sts.farend.15min.FC",
			IDefaultsElement.S_NO_SIDE_EFFECTS, 
			IDefaultsElement.S_STRING,
			"count",
			"0",
			S_fc15min },

		{	"DS1-E1-56.E1-PORT.pmthresholds.sts.farend.15min.SES",
			IDefaultsElement.S_NO_SIDE_EFFECTS, 
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

		{	"DS1-E1-56.E1-PORT.pmthresholds.sts.farend.15min.UAS",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn15min },

			// E1 Far-end STS 1day
		{	"DS1-E1-56.E1-PORT.pmthresholds.sts.farend.1day.ES",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

		{	"DS1-E1-56.E1-PORT.pmthresholds.sts.farend.1day.FC",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"count",
			"0",
			S_fc1day },

		{	"DS1-E1-56.E1-PORT.pmthresholds.sts.farend.1day.SES",
			IDefaultsElement.S_NO_SIDE_EFFECTS, 
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day },

		{	"DS1-E1-56.E1-PORT.pmthresholds.sts.farend.1day.UAS",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"seconds",
			"0",
			S_secIn1day }
	};
}
