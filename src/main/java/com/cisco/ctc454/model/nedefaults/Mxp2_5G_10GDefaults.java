/*
 * Declares the default settings for one equipment type as static data: getName gives the key
 * prefix, getEqType gives the matching equipment enum constant, and defaultsList holds one
 * Object[] row per setting. No logic runs here, since code elsewhere reads the rows, so the column
 * layout is the contract to keep. Every row begins with a dotted key, then a flag cell
 * (IDefaultsElement.S_NO_SIDE_EFFECTS or the literal "FALSE"), a type constant from
 * IDefaultsElement and a units label, followed by values whose shape depends on the type. Rows
 * refer to each other only by name, so renaming a key means editing every row that points to it.
 */
package com.cisco.ctc454.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * Exposes only static members. The unqualified S_secIn15min, S_secIn1day, S_fc15min and S_fc1day
 * in defaultsList have no declaration or static import here, and the class extends only Object, so
 * they are inherited through INodeDefaults. Editing them there moves the upper values of many ES,
 * SES, UAS and FC rows at once. The literal upper values follow one pattern: each 1day value is 96
 * times its 15min counterpart, because a day holds 96 fifteen-minute periods, e.g. 8850600 × 96 =
 * 849657600. FEC values such as 9033621811200 exceed the 32-bit int limit of 2147483647.
 */
public class Mxp2_5G_10GDefaults implements INodeDefaults {
	/**
	 * Returns the exact text that begins every key in defaultsList. The keys repeat this text
	 * rather than being built from this method, so changing it means editing every row's first
	 * cell to match.
	 */
	public static String getName() { return "MXP-2_5G-10G"; }
	/**
	 * Links this table to a single eEqType constant. Because the method is static, callers reach
	 * it through the class name rather than through an INodeDefaults reference.
	 */
	public static eEqType getEqType() { return eEqType.MXP_2_5G_10G_LINE_CARD; }

    /**
     * After the units cell, S_STRING rows give two numbers, lower first; S_RANGE_ENUM and
     * S_VARIABLE_RANGE rows give four numbers; S_NAMED_ENUM names one enumeration; and S_ENUM
     * spells out its choices. Each S_VARIABLE_RANGE row then names its partner's last key segment:
     * a Low row leaves the first slot empty and names its High row in the second, and the High row
     * does the reverse. A MASTER row names its SLAVE row's leaf, and the slave names the master
     * back and then lists labelled alternatives. For example, AlsMode pairs with
     * AlsRecoveryPulseDuration, whose AlsModeFullRange starts at 20 and AlsModeRestrictedRange at
     * 800.
     */
    public static final Object[][] defaultsList = {
		{ "MXP-2_5G-10G.config.client.ppmSlotAssignment",	IDefaultsElement.S_NO_SIDE_EFFECTS, 	IDefaultsElement.S_NAMED_ENUM, 	"", 	"declPPMSlotAssignment" },
		{ "MXP-2_5G-10G.config.client.ppmPortAssignment", 	IDefaultsElement.S_NO_SIDE_EFFECTS, 	IDefaultsElement.S_NAMED_ENUM, 	"", 	"declMxp25G_10GPortEqType" },

		{ "MXP-2_5G-10G.config.client.TerminationMode", 	IDefaultsElement.S_NO_SIDE_EFFECTS,   IDefaultsElement.S_NAMED_ENUM,    "",     "declTermModeTransparentSection" },
		{ "MXP-2_5G-10G.config.client.SFBER", 	IDefaultsElement.S_NO_SIDE_EFFECTS, 	IDefaultsElement.S_NAMED_ENUM, 	"",     "declareSfBerLevel" },
		{ "MXP-2_5G-10G.config.client.SDBER", 	IDefaultsElement.S_NO_SIDE_EFFECTS, 	IDefaultsElement.S_NAMED_ENUM, 	"",     "declareSdBerLevel" },
		{ "MXP-2_5G-10G.config.client.AINSSoakTime", 	"FALSE", 	IDefaultsElement.S_TIME_RANGE_ENUM, 	"hours:mins", 	"0", 	"2880",	"15" },
		{ "MXP-2_5G-10G.config.client.AlsMode", 	IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "", "AlsRecoveryPulseDuration", "AlsMode" },
		{ "MXP-2_5G-10G.config.client.AlsRecoveryPulseInterval", 	IDefaultsElement.S_NO_SIDE_EFFECTS,  	IDefaultsElement.S_STRING, "seconds", 	"60", 	"300" },
		{ "MXP-2_5G-10G.config.client.AlsRecoveryPulseDuration", 	IDefaultsElement.S_NO_SIDE_EFFECTS,  IDefaultsElement.S_VARIABLE_RANGE_ENUM_SLAVE, 	"seconds", 	"AlsMode", "AlsModeFullRange","20", "1000", "1", "10",	"AlsModeRestrictedRange","800", "1000", "1", "10" },

		
				{ "MXP-2_5G-10G.config.client.SyncMsgIn", 	IDefaultsElement.S_NO_SIDE_EFFECTS, 	IDefaultsElement.S_NAMED_ENUM, "", 	"boolean" },
		{ "MXP-2_5G-10G.config.client.SendDoNotUse", 	IDefaultsElement.S_NO_SIDE_EFFECTS, 	IDefaultsElement.S_ENUM, "", 	"TRUE", "FALSE" },

		{ "MXP-2_5G-10G.config.trunk.AINSSoakTime", 	IDefaultsElement.S_NO_SIDE_EFFECTS, 	IDefaultsElement.S_TIME_RANGE_ENUM, 	"hours:mins", 	"0", 	"2880",	"15" },

		{ "MXP-2_5G-10G.config.trunk.AlsMode", 	IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "", "AlsRecoveryPulseDuration", "AlsMode" },
		{ "MXP-2_5G-10G.config.trunk.AlsRecoveryPulseInterval", 	IDefaultsElement.S_NO_SIDE_EFFECTS,  	IDefaultsElement.S_STRING, "seconds", 	"60", 	"300" },
		{ "MXP-2_5G-10G.config.trunk.AlsRecoveryPulseDuration", 	IDefaultsElement.S_NO_SIDE_EFFECTS,  IDefaultsElement.S_VARIABLE_RANGE_ENUM_SLAVE, 	"seconds", 	"AlsMode", "AlsModeFullRange","20", "1000", "1", "10",	"AlsModeRestrictedRange","800", "1000", "1", "10" },

		{ "MXP-2_5G-10G.otn.otnLines.G709OTN", 	IDefaultsElement.S_NO_SIDE_EFFECTS, 	IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, 	"", "FEC",  "G%7%0%9OTN" },
		{ "MXP-2_5G-10G.otn.otnLines.FEC", 	IDefaultsElement.S_NO_SIDE_EFFECTS, 	IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE, 	"", "G709OTN",  "G%7%0%9ENABLE","EFec", "G%7%0%9DISABLE","DWDMFecDisabled" },
				{ "MXP-2_5G-10G.otn.otnLines.SDBER", 	IDefaultsElement.S_NO_SIDE_EFFECTS, 	IDefaultsElement.S_NAMED_ENUM, "",     "declareSdBerLevel" },



		
		{ "MXP-2_5G-10G.opticalthresholds.client.warning.15min.LowRxPower", 		"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighRxPower" },
		{ "MXP-2_5G-10G.opticalthresholds.client.warning.15min.LowTxPower", 		"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighTxPower" },
		
				{ "MXP-2_5G-10G.opticalthresholds.client.warning.1day.LowRxPower", 		"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighRxPower" },
		{ "MXP-2_5G-10G.opticalthresholds.client.warning.1day.LowTxPower", 		"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighTxPower" },

              	{ "MXP-2_5G-10G.opticalthresholds.client.alarm.LowRxPower", 		"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighRxPower" },
		{ "MXP-2_5G-10G.opticalthresholds.client.alarm.LowTxPower", 		"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighTxPower" },

		
		{ "MXP-2_5G-10G.opticalthresholds.client.warning.15min.HighRxPower", 		"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowRxPower", "" },
		{ "MXP-2_5G-10G.opticalthresholds.client.warning.15min.HighLaserBias", 		"FALSE", IDefaultsElement.S_RANGE_ENUM, "%", "0", "1000", "1", "10" },
		{ "MXP-2_5G-10G.opticalthresholds.client.warning.15min.HighTxPower", 		"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowTxPower", "" },
		
				{ "MXP-2_5G-10G.opticalthresholds.client.warning.1day.HighRxPower", 		"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowRxPower", "" },
		{ "MXP-2_5G-10G.opticalthresholds.client.warning.1day.HighLaserBias", 		"FALSE", IDefaultsElement.S_RANGE_ENUM, "%", "0", "1000", "1", "10" },
		{ "MXP-2_5G-10G.opticalthresholds.client.warning.1day.HighTxPower", 		"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowTxPower", "" },
		
						{ "MXP-2_5G-10G.opticalthresholds.client.alarm.HighRxPower", 		"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowRxPower", "" },
		{ "MXP-2_5G-10G.opticalthresholds.client.alarm.HighLaserBias", 		"FALSE", IDefaultsElement.S_RANGE_ENUM, "%", "0", "1000", "1", "10" },
		{ "MXP-2_5G-10G.opticalthresholds.client.alarm.HighTxPower", 		"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowTxPower", "" },
		
		
		{ "MXP-2_5G-10G.pmthresholds.client.line.nearend.15min.CV", 		"FALSE",  IDefaultsElement.S_STRING, "B2 count", "0", "2212200" },
		{ "MXP-2_5G-10G.pmthresholds.client.line.nearend.15min.ES", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "MXP-2_5G-10G.pmthresholds.client.line.nearend.15min.SES", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "MXP-2_5G-10G.pmthresholds.client.line.nearend.15min.FC", 		"FALSE",  IDefaultsElement.S_STRING, "count", "0", S_fc15min },
		{ "MXP-2_5G-10G.pmthresholds.client.line.nearend.15min.UAS", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		
		
		{ "MXP-2_5G-10G.pmthresholds.client.line.nearend.1day.CV", 		"FALSE",  IDefaultsElement.S_STRING, "B2 count", "0", "212371200" },
		{ "MXP-2_5G-10G.pmthresholds.client.line.nearend.1day.ES", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		{ "MXP-2_5G-10G.pmthresholds.client.line.nearend.1day.SES", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		{ "MXP-2_5G-10G.pmthresholds.client.line.nearend.1day.FC", 		"FALSE",  IDefaultsElement.S_STRING, "count", "0", S_fc1day },
		{ "MXP-2_5G-10G.pmthresholds.client.line.nearend.1day.UAS", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		
		
		{ "MXP-2_5G-10G.pmthresholds.client.line.farend.15min.CV", 		"FALSE",  IDefaultsElement.S_STRING, "B2 count", "0", "2212200" },
		{ "MXP-2_5G-10G.pmthresholds.client.line.farend.15min.ES", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "MXP-2_5G-10G.pmthresholds.client.line.farend.15min.SES", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "MXP-2_5G-10G.pmthresholds.client.line.farend.15min.FC", 		"FALSE",  IDefaultsElement.S_STRING, "count", "0", S_fc15min },
		{ "MXP-2_5G-10G.pmthresholds.client.line.farend.15min.UAS", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		
		
		
		{ "MXP-2_5G-10G.pmthresholds.client.line.farend.1day.CV", 		"FALSE",  IDefaultsElement.S_STRING, "B2 count", "0", "212371200" },
		{ "MXP-2_5G-10G.pmthresholds.client.line.farend.1day.ES", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		{ "MXP-2_5G-10G.pmthresholds.client.line.farend.1day.SES", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		{ "MXP-2_5G-10G.pmthresholds.client.line.farend.1day.FC", 		"FALSE",  IDefaultsElement.S_STRING, "count", "0", S_fc1day },
		{ "MXP-2_5G-10G.pmthresholds.client.line.farend.1day.UAS", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		
		
		{ "MXP-2_5G-10G.pmthresholds.client.section.nearend.15min.CV", 		"FALSE",  IDefaultsElement.S_STRING, "B1 count", "0", "2151900"},
		{ "MXP-2_5G-10G.pmthresholds.client.section.nearend.15min.ES", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "MXP-2_5G-10G.pmthresholds.client.section.nearend.15min.SES", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "MXP-2_5G-10G.pmthresholds.client.section.nearend.15min.SEFS", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		
		
		{ "MXP-2_5G-10G.pmthresholds.client.section.nearend.1day.CV", 		"FALSE",  IDefaultsElement.S_STRING, "B1 count", "0", "206582400" },
		{ "MXP-2_5G-10G.pmthresholds.client.section.nearend.1day.ES", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		{ "MXP-2_5G-10G.pmthresholds.client.section.nearend.1day.SES", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		{ "MXP-2_5G-10G.pmthresholds.client.section.nearend.1day.SEFS", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

		



		{ "MXP-2_5G-10G.opticalthresholds.trunk.warning.15min.LowRxPower", 		"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighRxPower" },
		{ "MXP-2_5G-10G.opticalthresholds.trunk.warning.15min.LowTxPower", 		"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighTxPower" },
		
				{ "MXP-2_5G-10G.opticalthresholds.trunk.warning.1day.LowRxPower", 		"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighRxPower" },
		{ "MXP-2_5G-10G.opticalthresholds.trunk.warning.1day.LowTxPower", 		"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighTxPower" },

              	{ "MXP-2_5G-10G.opticalthresholds.trunk.alarm.LowRxPower", 		"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighRxPower" },
		{ "MXP-2_5G-10G.opticalthresholds.trunk.alarm.LowTxPower", 		"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighTxPower" },

		
		{ "MXP-2_5G-10G.opticalthresholds.trunk.warning.15min.HighRxPower", 		"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowRxPower", "" },
		{ "MXP-2_5G-10G.opticalthresholds.trunk.warning.15min.HighLaserBias", 		"FALSE", IDefaultsElement.S_RANGE_ENUM, "%", "0", "1000", "1", "10" },
		{ "MXP-2_5G-10G.opticalthresholds.trunk.warning.15min.HighTxPower", 		"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowTxPower", "" },
		
				{ "MXP-2_5G-10G.opticalthresholds.trunk.warning.1day.HighRxPower", 		"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowRxPower", "" },
		{ "MXP-2_5G-10G.opticalthresholds.trunk.warning.1day.HighLaserBias", 		"FALSE", IDefaultsElement.S_RANGE_ENUM, "%", "0", "1000", "1", "10" },
		{ "MXP-2_5G-10G.opticalthresholds.trunk.warning.1day.HighTxPower", 		"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowTxPower", "" },
		
						{ "MXP-2_5G-10G.opticalthresholds.trunk.alarm.HighRxPower", 		"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowRxPower", "" },
		{ "MXP-2_5G-10G.opticalthresholds.trunk.alarm.HighLaserBias", 		"FALSE", IDefaultsElement.S_RANGE_ENUM, "%", "0", "1000", "1", "10" },
		{ "MXP-2_5G-10G.opticalthresholds.trunk.alarm.HighTxPower", 		"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowTxPower", "" },
		
		
		{ "MXP-2_5G-10G.otn.g709thresholds.sm.nearend.15min.ES", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "MXP-2_5G-10G.otn.g709thresholds.sm.nearend.15min.SES", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "MXP-2_5G-10G.otn.g709thresholds.sm.nearend.15min.UAS", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "MXP-2_5G-10G.otn.g709thresholds.sm.nearend.15min.BBE", 		"FALSE",  IDefaultsElement.S_STRING, "count", "0", "8850600" },
		{ "MXP-2_5G-10G.otn.g709thresholds.sm.nearend.15min.FC", 		"FALSE",  IDefaultsElement.S_STRING, "count", "0", S_fc15min },
	
		
		{ "MXP-2_5G-10G.otn.g709thresholds.sm.nearend.1day.ES", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		{ "MXP-2_5G-10G.otn.g709thresholds.sm.nearend.1day.SES", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		{ "MXP-2_5G-10G.otn.g709thresholds.sm.nearend.1day.UAS", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		{ "MXP-2_5G-10G.otn.g709thresholds.sm.nearend.1day.BBE", 		"FALSE",  IDefaultsElement.S_STRING, "count", "0", "849657600" },
		{ "MXP-2_5G-10G.otn.g709thresholds.sm.nearend.1day.FC", 		"FALSE",  IDefaultsElement.S_STRING, "count", "0", S_fc1day },
		
		
		{ "MXP-2_5G-10G.otn.g709thresholds.sm.farend.15min.ES", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "MXP-2_5G-10G.otn.g709thresholds.sm.farend.15min.SES", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "MXP-2_5G-10G.otn.g709thresholds.sm.farend.15min.UAS", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "MXP-2_5G-10G.otn.g709thresholds.sm.farend.15min.BBE", 		"FALSE",  IDefaultsElement.S_STRING, "count", "0", "8850600" },
		{ "MXP-2_5G-10G.otn.g709thresholds.sm.farend.15min.FC", 		"FALSE",  IDefaultsElement.S_STRING, "count", "0", S_fc15min },
	
		
		{ "MXP-2_5G-10G.otn.g709thresholds.sm.farend.1day.ES", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		{ "MXP-2_5G-10G.otn.g709thresholds.sm.farend.1day.SES", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		{ "MXP-2_5G-10G.otn.g709thresholds.sm.farend.1day.UAS", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		{ "MXP-2_5G-10G.otn.g709thresholds.sm.farend.1day.BBE", 		"FALSE",  IDefaultsElement.S_STRING, "count", "0", "849657600" },
		{ "MXP-2_5G-10G.otn.g709thresholds.sm.farend.1day.FC", 		"FALSE",  IDefaultsElement.S_STRING, "count", "0", S_fc1day },
			

		{ "MXP-2_5G-10G.otn.g709thresholds.pm.nearend.15min.ES", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "MXP-2_5G-10G.otn.g709thresholds.pm.nearend.15min.SES", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "MXP-2_5G-10G.otn.g709thresholds.pm.nearend.15min.UAS", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "MXP-2_5G-10G.otn.g709thresholds.pm.nearend.15min.BBE", 		"FALSE",  IDefaultsElement.S_STRING, "count", "0", "8850600" },
		{ "MXP-2_5G-10G.otn.g709thresholds.pm.nearend.15min.FC", 		"FALSE",  IDefaultsElement.S_STRING, "count", "0", S_fc15min },
	
		
		{ "MXP-2_5G-10G.otn.g709thresholds.pm.nearend.1day.ES", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		{ "MXP-2_5G-10G.otn.g709thresholds.pm.nearend.1day.SES", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		{ "MXP-2_5G-10G.otn.g709thresholds.pm.nearend.1day.UAS", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		{ "MXP-2_5G-10G.otn.g709thresholds.pm.nearend.1day.BBE", 		"FALSE",  IDefaultsElement.S_STRING, "count", "0", "849657600" },
		{ "MXP-2_5G-10G.otn.g709thresholds.pm.nearend.1day.FC", 		"FALSE",  IDefaultsElement.S_STRING, "count", "0", S_fc1day },
		
		
		{ "MXP-2_5G-10G.otn.g709thresholds.pm.farend.15min.ES", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "MXP-2_5G-10G.otn.g709thresholds.pm.farend.15min.SES", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "MXP-2_5G-10G.otn.g709thresholds.pm.farend.15min.UAS", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "MXP-2_5G-10G.otn.g709thresholds.pm.farend.15min.BBE", 		"FALSE",  IDefaultsElement.S_STRING, "count", "0", "8850600" },
		{ "MXP-2_5G-10G.otn.g709thresholds.pm.farend.15min.FC", 		"FALSE",  IDefaultsElement.S_STRING, "count", "0", S_fc15min },
	
		
		{ "MXP-2_5G-10G.otn.g709thresholds.pm.farend.1day.ES", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		{ "MXP-2_5G-10G.otn.g709thresholds.pm.farend.1day.SES", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		{ "MXP-2_5G-10G.otn.g709thresholds.pm.farend.1day.UAS", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		{ "MXP-2_5G-10G.otn.g709thresholds.pm.farend.1day.BBE", 		"FALSE",  IDefaultsElement.S_STRING, "count", "0", "849657600" },
		{ "MXP-2_5G-10G.otn.g709thresholds.pm.farend.1day.FC", 		"FALSE",  IDefaultsElement.S_STRING, "count", "0", S_fc1day },
		
		
		
		

		
		{ "MXP-2_5G-10G.otn.fecthresholds.standard.15min.BitErrorsCorrected", 	"FALSE", 	IDefaultsElement.S_STRING, "count", "0", "9033621811200" },
		{ "MXP-2_5G-10G.otn.fecthresholds.standard.15min.UncorrectableWords", 	"FALSE", 	IDefaultsElement.S_STRING, "count", "0", "4724697600" },
		{ "MXP-2_5G-10G.otn.fecthresholds.standard.1day.BitErrorsCorrected", 	"FALSE", 	IDefaultsElement.S_STRING, "count", "0", "867227693875200" },
		{ "MXP-2_5G-10G.otn.fecthresholds.standard.1day.UncorrectableWords", 	"FALSE", 	IDefaultsElement.S_STRING, "count", "0", "453570969600" }, 

		
		
		{ "MXP-2_5G-10G.pmthresholds.trunk.line.nearend.15min.CV", 		"FALSE",  IDefaultsElement.S_STRING, "B2 count", "0", "8850600" },
		{ "MXP-2_5G-10G.pmthresholds.trunk.line.nearend.15min.ES", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "MXP-2_5G-10G.pmthresholds.trunk.line.nearend.15min.SES", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "MXP-2_5G-10G.pmthresholds.trunk.line.nearend.15min.FC", 		"FALSE",  IDefaultsElement.S_STRING, "count", "0", S_fc15min },
		{ "MXP-2_5G-10G.pmthresholds.trunk.line.nearend.15min.UAS", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		
		
		{ "MXP-2_5G-10G.pmthresholds.trunk.line.nearend.1day.CV", 		"FALSE",  IDefaultsElement.S_STRING, "B2 count", "0", "849657600" },
		{ "MXP-2_5G-10G.pmthresholds.trunk.line.nearend.1day.ES", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		{ "MXP-2_5G-10G.pmthresholds.trunk.line.nearend.1day.SES", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		{ "MXP-2_5G-10G.pmthresholds.trunk.line.nearend.1day.FC", 		"FALSE",  IDefaultsElement.S_STRING, "count", "0", S_fc1day },
		{ "MXP-2_5G-10G.pmthresholds.trunk.line.nearend.1day.UAS", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		
		
		{ "MXP-2_5G-10G.pmthresholds.trunk.line.farend.15min.CV", 		"FALSE",  IDefaultsElement.S_STRING, "B2 count", "0", "8850600" },
		{ "MXP-2_5G-10G.pmthresholds.trunk.line.farend.15min.ES", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "MXP-2_5G-10G.pmthresholds.trunk.line.farend.15min.SES", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "MXP-2_5G-10G.pmthresholds.trunk.line.farend.15min.FC", 		"FALSE",  IDefaultsElement.S_STRING, "count", "0", S_fc15min },
		{ "MXP-2_5G-10G.pmthresholds.trunk.line.farend.15min.UAS", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		
		
		{ "MXP-2_5G-10G.pmthresholds.trunk.line.farend.1day.CV", 		"FALSE",  IDefaultsElement.S_STRING, "B2 count", "0", "849657600" },
		{ "MXP-2_5G-10G.pmthresholds.trunk.line.farend.1day.ES", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		{ "MXP-2_5G-10G.pmthresholds.trunk.line.farend.1day.SES", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		{ "MXP-2_5G-10G.pmthresholds.trunk.line.farend.1day.FC", 		"FALSE",  IDefaultsElement.S_STRING, "count", "0", S_fc1day },
		{ "MXP-2_5G-10G.pmthresholds.trunk.line.farend.1day.UAS", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		
		
		{ "MXP-2_5G-10G.pmthresholds.trunk.section.nearend.15min.CV", 		"FALSE",  IDefaultsElement.S_STRING, "B1 count", "0", "7967700" },
		{ "MXP-2_5G-10G.pmthresholds.trunk.section.nearend.15min.ES", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "MXP-2_5G-10G.pmthresholds.trunk.section.nearend.15min.SES", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "MXP-2_5G-10G.pmthresholds.trunk.section.nearend.15min.SEFS", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		
		
		{ "MXP-2_5G-10G.pmthresholds.trunk.section.nearend.1day.CV", 		"FALSE",  IDefaultsElement.S_STRING, "B1 count", "0", "764899200" },
		{ "MXP-2_5G-10G.pmthresholds.trunk.section.nearend.1day.ES", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		{ "MXP-2_5G-10G.pmthresholds.trunk.section.nearend.1day.SES", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		{ "MXP-2_5G-10G.pmthresholds.trunk.section.nearend.1day.SEFS", 		"FALSE",  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

    };
    
    
}
