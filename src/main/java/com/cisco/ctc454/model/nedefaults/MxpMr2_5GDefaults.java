/*
 * Declares the MXP-MR-2_5G card's display name, its equipment type and a static table of its
 * default settings, for use through INodeDefaults. Each defaultsList row holds a dotted key, a
 * side-effect flag, an IDefaultsElement type constant and a units string, followed by values laid
 * out according to that type. Linked rows name each other: card.Mode points at
 * "//.client.ppmPortAssignment", which points back at "//.card.Mode". Each optical LowRx or LowTx
 * row ends with "" and then its High partner, and each HighRx or HighTx row ends with its Low
 * partner and then "". S_secIn15min and similar names are neither declared nor imported here, so
 * they come through INodeDefaults.
 */
package com.cisco.ctc454.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * MXPMR2_5G Card Defaults
 *
 */
public class MxpMr2_5GDefaults implements INodeDefaults {
	
	/**
	 * Static, so callers can read the name without an instance. The returned string matches the
	 * prefix of every key in defaultsList, so renaming the card means changing both the string and
	 * the keys, or they will no longer agree.
	 */
	static public String getName() {
		return "MXP-MR-2_5G";
	}
	
	/**
	 * Static like getName. It returns one fixed enum constant, so every caller gets the same
	 * equipment type for this defaults table.
	 */
	static public eEqType getEqType() {
		return eEqType.MXP_MR_2_5G_LINE_CARD;
	}

	// Each row: defaults key, side-effect flag, element type, units, then type-specific values.
	public static final Object[][] defaultsList = {
		{"MXP-MR-2_5G.config.card.Mode",		"FALSE",	 IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, 	"", 	"//.client.ppmPortAssignment", "mxpMr25GCardMode"},
		{"MXP-MR-2_5G.config.client.ppmSlotAssignment",		   	  			IDefaultsElement.S_NO_SIDE_EFFECTS,  	IDefaultsElement.S_NAMED_ENUM, 	"", 	"declPPMSlotAssignment"},
		{"MXP-MR-2_5G.config.client.ppmPortAssignment",		   	  			IDefaultsElement.S_NO_SIDE_EFFECTS,  	IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE, 	"", 	"//.card.Mode", 		"mxpMr25GFCGECardMode", 	"MxpMr25GFCGEPortEqType",	"mxpMr25GMixedCardMode",	"MxpMr25GMixedPortEqType",	"mxpMr25GESCONCardMode",	 "MxpMr25GESCONPortEqType"},
		{"MXP-MR-2_5G.config.client.AlsMode",		   	  		 		"FALSE",     			IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, 	"", 	"AlsRecoveryPulseDuration", "NoAutoAlsMode"},
		{"MXP-MR-2_5G.config.client.AlsRecoveryPulseInterval",		   	"FALSE",  				IDefaultsElement.S_STRING, "seconds", 	"60", "300"},
		{"MXP-MR-2_5G.config.client.AlsRecoveryPulseDuration",		   	"FALSE",  				IDefaultsElement.S_VARIABLE_RANGE_ENUM_SLAVE, 	"seconds", 	"AlsMode", "AlsModeFullRange", "20", "1000", "1", "10", "AlsModeRestrictedRange", "800", "1000", "1", "10"},
		{"MXP-MR-2_5G.config.fc.distanceExtension.Enabled",		   	  	"FALSE",  			IDefaultsElement.S_ENUM,    "", 	"TRUE", "FALSE"},
		{"MXP-MR-2_5G.config.fc.distanceExtension.AutoDetect",		   	"FALSE",  			IDefaultsElement.S_ENUM, 	"", 	"TRUE", "FALSE"},
		{"MXP-MR-2_5G.config.fc.distanceExtension.NumCredits",		   	"FALSE",  			IDefaultsElement.S_STRING, 	"", 	"2", "256"},
		{"MXP-MR-2_5G.config.fc.distanceExtension.AutoadjustGFPBufferThreshold",		   	"FALSE",  			IDefaultsElement.S_ENUM, 	"", "TRUE", "FALSE"},
		{"MXP-MR-2_5G.config.fc.distanceExtension.NumGFPBuffers",		"FALSE",  			IDefaultsElement.S_RANGE_ENUM, 	"", "16", "1200", "16", "1"},
		{"MXP-MR-2_5G.config.fc.enhancedFibreChannelFicon.MaxFrameSize","FALSE",  			IDefaultsElement.S_RANGE_ENUM, 	"", "2148", "2172", "4", "1"},

		{"MXP-MR-2_5G.pmthresholds.trunk.line.nearend.15min.CV",					"FALSE",  		IDefaultsElement.S_STRING, 		"B2 count",  "0", "2212200"},
		{"MXP-MR-2_5G.pmthresholds.trunk.line.nearend.15min.ES",					"FALSE",  		IDefaultsElement.S_STRING, 		"seconds",  "0", S_secIn15min },
		{"MXP-MR-2_5G.pmthresholds.trunk.line.nearend.15min.SES",					"FALSE",  		IDefaultsElement.S_STRING, 		"seconds",  "0", S_secIn15min},
		{"MXP-MR-2_5G.pmthresholds.trunk.line.nearend.15min.FC",					"FALSE",  		IDefaultsElement.S_STRING, 		"count",  "0", S_fc15min},
		{"MXP-MR-2_5G.pmthresholds.trunk.line.nearend.15min.UAS",					"FALSE",  		IDefaultsElement.S_STRING, 		"seconds",  "0", S_secIn15min},

		{"MXP-MR-2_5G.pmthresholds.trunk.line.nearend.1day.CV",						"FALSE",  		IDefaultsElement.S_STRING, 		"B2 count",  "0", "212371200"},
		{"MXP-MR-2_5G.pmthresholds.trunk.line.nearend.1day.ES",						"FALSE",  		IDefaultsElement.S_STRING, 		"seconds",  "0", S_secIn1day},
		{"MXP-MR-2_5G.pmthresholds.trunk.line.nearend.1day.SES",					"FALSE",  		IDefaultsElement.S_STRING, 		"seconds",  "0", S_secIn1day},
		{"MXP-MR-2_5G.pmthresholds.trunk.line.nearend.1day.FC",					"FALSE",  		IDefaultsElement.S_STRING, 		"count",  "0", S_fc1day},
		{"MXP-MR-2_5G.pmthresholds.trunk.line.nearend.1day.UAS",					"FALSE",  		IDefaultsElement.S_STRING, 		"seconds",  "0", S_secIn1day},

		{"MXP-MR-2_5G.pmthresholds.trunk.line.farend.15min.CV",						"FALSE",  		IDefaultsElement.S_STRING, 		"B2 count",  "0", "2212200"},
		{"MXP-MR-2_5G.pmthresholds.trunk.line.farend.15min.ES",						"FALSE",  		IDefaultsElement.S_STRING, 		"seconds",  "0", S_secIn15min },
		{"MXP-MR-2_5G.pmthresholds.trunk.line.farend.15min.SES",					"FALSE",  		IDefaultsElement.S_STRING, 		"seconds",  "0", S_secIn15min},
		{"MXP-MR-2_5G.pmthresholds.trunk.line.farend.15min.FC",						"FALSE",  		IDefaultsElement.S_STRING, 		"count",  "0", S_fc15min},
		{"MXP-MR-2_5G.pmthresholds.trunk.line.farend.15min.UAS",					"FALSE",  		IDefaultsElement.S_STRING, 		"seconds",  "0", S_secIn15min},

		{"MXP-MR-2_5G.pmthresholds.trunk.line.farend.1day.CV",						"FALSE",  		IDefaultsElement.S_STRING, 		"B2 count",  "0", "212371200"},
		{"MXP-MR-2_5G.pmthresholds.trunk.line.farend.1day.ES",						"FALSE",  		IDefaultsElement.S_STRING, 		"seconds",  "0", S_secIn1day},
		{"MXP-MR-2_5G.pmthresholds.trunk.line.farend.1day.SES",						"FALSE",  		IDefaultsElement.S_STRING, 		"seconds",  "0", S_secIn1day},
		{"MXP-MR-2_5G.pmthresholds.trunk.line.farend.1day.FC",						"FALSE",  		IDefaultsElement.S_STRING, 		"count",  "0", S_fc1day},
		{"MXP-MR-2_5G.pmthresholds.trunk.line.farend.1day.UAS",						"FALSE",  		IDefaultsElement.S_STRING, 		"seconds",  "0", S_secIn1day},

		{"MXP-MR-2_5G.pmthresholds.trunk.section.nearend.15min.CV",					"FALSE", 		IDefaultsElement.S_STRING,		"B1 count",  "0", "2151900" },
		{"MXP-MR-2_5G.pmthresholds.trunk.section.nearend.15min.ES",					"FALSE", 		IDefaultsElement.S_STRING, 		"seconds",  "0", S_secIn15min},
		{"MXP-MR-2_5G.pmthresholds.trunk.section.nearend.15min.SES",				"FALSE", 		IDefaultsElement.S_STRING,		"seconds",  "0", S_secIn15min},
		{"MXP-MR-2_5G.pmthresholds.trunk.section.nearend.15min.SEFS",				"FALSE", 		IDefaultsElement.S_STRING,		"seconds",  "0", S_secIn15min},

		{"MXP-MR-2_5G.pmthresholds.trunk.section.nearend.1day.CV",					"FALSE", 		IDefaultsElement.S_STRING,		"B1 count",  "0", "206582400"},
		{"MXP-MR-2_5G.pmthresholds.trunk.section.nearend.1day.ES",					"FALSE", 		IDefaultsElement.S_STRING,		"seconds",  "0", S_secIn1day},
		{"MXP-MR-2_5G.pmthresholds.trunk.section.nearend.1day.SES",					"FALSE", 		IDefaultsElement.S_STRING,		"seconds",  "0", S_secIn1day},
		{"MXP-MR-2_5G.pmthresholds.trunk.section.nearend.1day.SEFS",				"FALSE", 		IDefaultsElement.S_STRING,		"seconds",  "0", S_secIn1day},
		
		// Client optical thresholds
		{"MXP-MR-2_5G.opticalthresholds.client.warning.15min.LowRxPower",				"FALSE",		IDefaultsElement.S_VARIABLE_RANGE,	"dBm",  "-400", "300", "1", "10", "", "HighRxPower"},
		{"MXP-MR-2_5G.opticalthresholds.client.warning.15min.LowTxPower",				"FALSE",		IDefaultsElement.S_VARIABLE_RANGE,	"dBm",  "-400", "300", "1", "10", "", "HighTxPower"},
		{"MXP-MR-2_5G.opticalthresholds.client.warning.1day.LowRxPower",				"FALSE",		IDefaultsElement.S_VARIABLE_RANGE,	"dBm",  "-400", "300", "1", "10", "", "HighRxPower"},
		{"MXP-MR-2_5G.opticalthresholds.client.warning.1day.LowTxPower",				"FALSE",		IDefaultsElement.S_VARIABLE_RANGE,	"dBm",  "-400", "300", "1", "10", "", "HighTxPower"},
		{"MXP-MR-2_5G.opticalthresholds.client.alarm.LowRxPower",						"FALSE", IDefaultsElement.S_VARIABLE_RANGE,	"dBm",  "-400", "300", "1", "10", "", "HighRxPower"},
		{"MXP-MR-2_5G.opticalthresholds.client.alarm.LowTxPower",						"FALSE", IDefaultsElement.S_VARIABLE_RANGE, 	"dBm",  "-400", "300", "1", "10", "", "HighTxPower"},

		{"MXP-MR-2_5G.opticalthresholds.client.warning.15min.HighRxPower",				"FALSE", 		IDefaultsElement.S_VARIABLE_RANGE,		"dBm",  "-400", "300", "1", "10", "LowRxPower", ""},
		{"MXP-MR-2_5G.opticalthresholds.client.warning.15min.HighLaserBias",			"FALSE", 		IDefaultsElement.S_RANGE_ENUM,		"%",  	"0", 	"1000", "1", "10"},
		{"MXP-MR-2_5G.opticalthresholds.client.warning.15min.HighTxPower",				"FALSE", 		IDefaultsElement.S_VARIABLE_RANGE,		"dBm",  "-400", "300", "1", "10", "LowTxPower", ""},
		{"MXP-MR-2_5G.opticalthresholds.client.warning.1day.HighRxPower",				"FALSE", 		IDefaultsElement.S_VARIABLE_RANGE,		"dBm",  "-400", "300", "1", "10", "LowRxPower", ""},
		{"MXP-MR-2_5G.opticalthresholds.client.warning.1day.HighLaserBias",				"FALSE", 		IDefaultsElement.S_RANGE_ENUM,		"%",  	"0", 	"1000", "1", "10"},
		{"MXP-MR-2_5G.opticalthresholds.client.warning.1day.HighTxPower",				"FALSE", 		IDefaultsElement.S_VARIABLE_RANGE,		"dBm",  "-400", "300", "1", "10", "LowTxPower", ""},
		{"MXP-MR-2_5G.opticalthresholds.client.alarm.HighRxPower",						"FALSE", 		IDefaultsElement.S_VARIABLE_RANGE, 		"dBm",  "-400", "300", "1", "10", "LowRxPower", ""},
		{"MXP-MR-2_5G.opticalthresholds.client.alarm.HighLaserBias",					"FALSE", 		IDefaultsElement.S_RANGE_ENUM,		"%",  	"0", 	"1000", "1", "10"},
		{"MXP-MR-2_5G.opticalthresholds.client.alarm.HighTxPower",						"FALSE", 		IDefaultsElement.S_VARIABLE_RANGE,		"dBm",  "-400", "300", "1", "10", "LowTxPower", ""},
		
		// Trunk
		{"MXP-MR-2_5G.config.trunk.AINSSoakTime",		   	  				"FALSE", 	IDefaultsElement.S_TIME_RANGE_ENUM, 	"hours:mins", "0", "2880", "15"},
		{"MXP-MR-2_5G.config.trunk.AlsMode",		   	  		 		"FALSE",     	IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, 	"", 	"AlsRecoveryPulseDuration", "AlsMode"},
		{"MXP-MR-2_5G.config.trunk.AlsRecoveryPulseInterval",		   	"FALSE",  		IDefaultsElement.S_STRING, "seconds", 	"60", "300"},
		{"MXP-MR-2_5G.config.trunk.AlsRecoveryPulseDuration",		   	"FALSE",  				IDefaultsElement.S_VARIABLE_RANGE_ENUM_SLAVE, 	"seconds", 	"AlsMode", "AlsModeFullRange", "20", "1000", "1", "10", "AlsModeRestrictedRange", "800", "1000", "1", "10"},
		{"MXP-MR-2_5G.config.trunk.SFBER",									"FALSE",  		IDefaultsElement.S_NAMED_ENUM, 	"",  "declareSfBerLevel"},
		{"MXP-MR-2_5G.config.trunk.SDBER",									"FALSE",  		IDefaultsElement.S_NAMED_ENUM, 	"",  "declareSdBerLevel"},
		{"MXP-MR-2_5G.config.trunk.SyncMsgIn",								"FALSE",  		IDefaultsElement.S_NAMED_ENUM, 	"",  "boolean"},
		{"MXP-MR-2_5G.config.trunk.SendDoNotUse",		   	  		 		"FALSE",     	IDefaultsElement.S_ENUM, 	"", "TRUE", "FALSE"},

		{"MXP-MR-2_5G.opticalthresholds.trunk.warning.15min.LowRxPower",				"FALSE",		IDefaultsElement.S_VARIABLE_RANGE,	"dBm",  "-400", "300", "1", "10", "", "HighRxPower"},
		{"MXP-MR-2_5G.opticalthresholds.trunk.warning.15min.LowTxPower",				"FALSE",		IDefaultsElement.S_VARIABLE_RANGE,	"dBm",  "-400", "300", "1", "10", "", "HighTxPower"},
		{"MXP-MR-2_5G.opticalthresholds.trunk.warning.1day.LowRxPower",				"FALSE",		IDefaultsElement.S_VARIABLE_RANGE,	"dBm",  "-400", "300", "1", "10", "", "HighRxPower"},
		{"MXP-MR-2_5G.opticalthresholds.trunk.warning.1day.LowTxPower",				"FALSE",		IDefaultsElement.S_VARIABLE_RANGE,	"dBm",  "-400", "300", "1", "10", "", "HighTxPower"},
		{"MXP-MR-2_5G.opticalthresholds.trunk.alarm.LowRxPower",					"FALSE",	IDefaultsElement.S_VARIABLE_RANGE,	"dBm",  "-400", "300", "1", "10", "", "HighRxPower"},
		{"MXP-MR-2_5G.opticalthresholds.trunk.alarm.LowTxPower",					"FALSE",	IDefaultsElement.S_VARIABLE_RANGE, 	"dBm",  "-400", "300", "1", "10", "", "HighTxPower"},

		{"MXP-MR-2_5G.opticalthresholds.trunk.warning.15min.HighRxPower",				"FALSE", 		IDefaultsElement.S_VARIABLE_RANGE,		"dBm",  "-400", "300", "1", "10", "LowRxPower", ""},
		{"MXP-MR-2_5G.opticalthresholds.trunk.warning.15min.HighLaserBias",			"FALSE", 		IDefaultsElement.S_RANGE_ENUM,		"%",  	"0", 	"1000", "1", "10"},
		{"MXP-MR-2_5G.opticalthresholds.trunk.warning.15min.HighTxPower",				"FALSE", 		IDefaultsElement.S_VARIABLE_RANGE,		"dBm",  "-400", "300", "1", "10", "LowTxPower", ""},
		{"MXP-MR-2_5G.opticalthresholds.trunk.warning.1day.HighRxPower",				"FALSE", 		IDefaultsElement.S_VARIABLE_RANGE,		"dBm",  "-400", "300", "1", "10", "LowRxPower", ""},
		{"MXP-MR-2_5G.opticalthresholds.trunk.warning.1day.HighLaserBias",				"FALSE", 		IDefaultsElement.S_RANGE_ENUM,		"%",  	"0", 	"1000", "1", "10"},
		{"MXP-MR-2_5G.opticalthresholds.trunk.warning.1day.HighTxPower",				"FALSE", 		IDefaultsElement.S_VARIABLE_RANGE,		"dBm",  "-400", "300", "1", "10", "LowTxPower", ""},
		{"MXP-MR-2_5G.opticalthresholds.trunk.alarm.HighRxPower",						"FALSE",	IDefaultsElement.S_VARIABLE_RANGE, 		"dBm",  "-400", "300", "1", "10", "LowRxPower", ""},
		{"MXP-MR-2_5G.opticalthresholds.trunk.alarm.HighLaserBias",					"FALSE",	IDefaultsElement.S_RANGE_ENUM,		"%",  	"0", 	"1000", "1", "10"},
		{"MXP-MR-2_5G.opticalthresholds.trunk.alarm.HighTxPower",						"FALSE",	IDefaultsElement.S_VARIABLE_RANGE,		"dBm",  "-400", "300", "1", "10", "LowTxPower", ""},
	};
}
