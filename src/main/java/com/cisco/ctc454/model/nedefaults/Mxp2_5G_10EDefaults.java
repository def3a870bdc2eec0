/*
 * Describes the configurable defaults of one line-card type as a static table of rows, together
 * with the display name and equipment type that identify the card. Each row starts with a dotted
 * setting path, then a side-effect flag, a value-class constant that decides how the remaining
 * cells are read, a units label, and then class-specific cells. The constants used unqualified in
 * the table, such as S_NAMED_ENUM or S_secIn15min, are not imported or declared here, so Java
 * resolves them through the implemented INodeDefaults interface. Callers reach the name, type and
 * table only through the class itself, since all three are static.
 */
package com.cisco.ctc454.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * Holds no instance state; everything is class-level, so creating an instance adds nothing beyond
 * what the static members already give.
 */
public class Mxp2_5G_10EDefaults implements INodeDefaults {
    /**
     * Returns the exact prefix that starts every path in defaultsList, so renaming the card here
     * means editing every row as well, or the paths stop matching. Being static, this does not
     * implement or override any INodeDefaults method; it is resolved at compile time against this
     * class and cannot be reached polymorphically through an interface reference.
     */
    public static String getName() {
        return "MXP-2_5G-10E";
    }

    /**
     * Pairs this defaults table with its equipment enum value; like getName it is static, so code
     * choosing a table per card type must name this class directly rather than dispatch through
     * INodeDefaults.
     */
    public static eEqType getEqType() {
        return eEqType.MXP_2_5G_10E_LINE_CARD;
    }

    /**
     * Row shapes follow the value class: S_NAMED_ENUM rows end with one enum name. Range rows give
     * four numeric strings after units. Master rows name the slave's last path segment, and the
     * slave names the master back, then two labelled four-value groups picked by the master's
     * value. For example, the client slave has a full range of 20 to 1000 and a restricted range
     * of 800 to 1000. Each Low power row names its High partner in the last cell and each High row
     * names its Low partner in the cell before, blank on the other side.
     */
    public static final Object[][] defaultsList =
    { // path, S_NO_SIDE_EFFECTS, nClass, units, n2, n3, n4
    	{"MXP-2_5G-10E.config.client.ppmSlotAssignment", S_NO_SIDE_EFFECTS, S_NAMED_ENUM, "", "declPPMSlotAssignment"},
    	{"MXP-2_5G-10E.config.client.ppmPortAssignment", S_NO_SIDE_EFFECTS, S_NAMED_ENUM, "", "declMxp25G_10GPortEqType"},
    	{"MXP-2_5G-10E.config.client.TerminationMode", S_NO_SIDE_EFFECTS, S_NAMED_ENUM, "", "mxp25GTermMode"},
    	{"MXP-2_5G-10E.config.client.AisSquelchMode", S_NO_SIDE_EFFECTS, S_NAMED_ENUM, "", "aisSquelch"},
    	{"MXP-2_5G-10E.config.client.SFBER", S_NO_SIDE_EFFECTS, S_NAMED_ENUM, "", "declareSfBerLevel"},
    	{"MXP-2_5G-10E.config.client.SDBER", S_NO_SIDE_EFFECTS, S_NAMED_ENUM, "", "declareSdBerLevel"},
    	{"MXP-2_5G-10E.config.client.AINSSoakTime", "FALSE", S_TIME_RANGE_ENUM, "hours:mins", "0", "2880", "15"},
    	{"MXP-2_5G-10E.config.client.AlsMode", S_NO_SIDE_EFFECTS, S_VARIABLE_NAMED_ENUM_MASTER, "", "AlsRecoveryPulseDuration", "AlsMode"},
    	{"MXP-2_5G-10E.config.client.AlsRecoveryPulseInterval", S_NO_SIDE_EFFECTS, S_STRING, "seconds", "100", "2000"},
    	{"MXP-2_5G-10E.config.client.AlsRecoveryPulseDuration", S_NO_SIDE_EFFECTS, S_VARIABLE_RANGE_ENUM_SLAVE, "seconds",
    				"AlsMode", "AlsModeFullRange", "20", "1000", "1", "10", "AlsModeRestrictedRange", "800", "1000", "1", "10"},
        {"MXP-2_5G-10E.config.client.SyncMsgIn", S_NO_SIDE_EFFECTS, S_NAMED_ENUM, "", "boolean"},
    	{"MXP-2_5G-10E.config.client.SendDoNotUse", S_NO_SIDE_EFFECTS, S_ENUM, "", "TRUE", "FALSE"},

    	{"MXP-2_5G-10E.config.trunk.AINSSoakTime", S_NO_SIDE_EFFECTS, S_TIME_RANGE_ENUM, "hours:mins", "0", "2880", "15"},
    	{"MXP-2_5G-10E.config.trunk.AlsMode", S_NO_SIDE_EFFECTS, S_VARIABLE_NAMED_ENUM_MASTER, "", "AlsRecoveryPulseDuration", "AlsMode"},
    	{"MXP-2_5G-10E.config.trunk.AlsRecoveryPulseInterval", S_NO_SIDE_EFFECTS, S_STRING, "seconds", "200", "2000"},
    	{"MXP-2_5G-10E.config.trunk.AlsRecoveryPulseDuration", S_NO_SIDE_EFFECTS, S_VARIABLE_RANGE_ENUM_SLAVE, "seconds",
    			"AlsMode", "AlsModeFullRange", "600", "2000", "1", "10", "AlsModeRestrictedRange", "800", "1000", "1", "10"},

    	{"MXP-2_5G-10E.otn.otnLines.G709OTN", S_NO_SIDE_EFFECTS, S_NAMED_ENUM, "", "G%7%0%9ENABLE"},
    	{"MXP-2_5G-10E.otn.otnLines.FEC", S_NO_SIDE_EFFECTS, S_NAMED_ENUM, "", "EFec"},
    	{"MXP-2_5G-10E.otn.otnLines.SDBER", S_NO_SIDE_EFFECTS, S_NAMED_ENUM, "", "declareSdBerLevel"},
    	{"MXP-2_5G-10E.otn.otnLines.AsynchSynchMapping", S_NO_SIDE_EFFECTS, S_NAMED_ENUM, "", "mxpMappingType"},

		{"MXP-2_5G-10E.opticalthresholds.client.warning.15min.LowRxPower", S_NO_SIDE_EFFECTS, S_VARIABLE_RANGE_ENUM, "dBm", "-400", "300", "1", "10", "", "HighRxPower"},
		{"MXP-2_5G-10E.opticalthresholds.client.warning.15min.LowTxPower" , S_NO_SIDE_EFFECTS, S_VARIABLE_RANGE_ENUM, "dBm", "-400", "300", "1", "10", "", "HighTxPower"},
		{"MXP-2_5G-10E.opticalthresholds.client.warning.1day.LowRxPower"  , S_NO_SIDE_EFFECTS, S_VARIABLE_RANGE_ENUM, "dBm", "-400", "300", "1", "10", "", "HighRxPower"},
		{"MXP-2_5G-10E.opticalthresholds.client.warning.1day.LowTxPower"  , S_NO_SIDE_EFFECTS, S_VARIABLE_RANGE_ENUM, "dBm", "-400", "300", "1", "10", "", "HighTxPower"},
		{"MXP-2_5G-10E.opticalthresholds.client.alarm.LowRxPower"         , S_NO_SIDE_EFFECTS, S_VARIABLE_RANGE_ENUM, "dBm", "-400", "300", "1", "10", "", "HighRxPower"},
		{"MXP-2_5G-10E.opticalthresholds.client.alarm.LowTxPower"         , S_NO_SIDE_EFFECTS, S_VARIABLE_RANGE_ENUM, "dBm", "-400", "300", "1", "10", "", "HighTxPower"},
		{"MXP-2_5G-10E.opticalthresholds.client.warning.15min.HighRxPower", S_NO_SIDE_EFFECTS, S_VARIABLE_RANGE_ENUM, "dBm", "-400", "300", "1", "10", "LowRxPower", ""},
		{"MXP-2_5G-10E.opticalthresholds.client.warning.15min.HighLaserBias", S_NO_SIDE_EFFECTS, S_RANGE_ENUM, "%", "0", "1000", "1", "10"},
		{"MXP-2_5G-10E.opticalthresholds.client.warning.15min.HighTxPower" , S_NO_SIDE_EFFECTS, S_VARIABLE_RANGE_ENUM, "dBm", "-400", "300", "1", "10", "LowTxPower", ""},
		{"MXP-2_5G-10E.opticalthresholds.client.warning.1day.HighRxPower"  , S_NO_SIDE_EFFECTS, S_VARIABLE_RANGE_ENUM, "dBm", "-400", "300", "1", "10", "LowRxPower", ""},
		{"MXP-2_5G-10E.opticalthresholds.client.warning.1day.HighLaserBias"  , S_NO_SIDE_EFFECTS, S_RANGE_ENUM, "%", "0", "1000", "1", "10"},
		{"MXP-2_5G-10E.opticalthresholds.client.warning.1day.HighTxPower"  , S_NO_SIDE_EFFECTS, S_VARIABLE_RANGE_ENUM, "dBm", "-400", "300", "1", "10", "LowTxPower", ""},
		{"MXP-2_5G-10E.opticalthresholds.client.alarm.HighRxPower"         , S_NO_SIDE_EFFECTS, S_VARIABLE_RANGE_ENUM, "dBm", "-400", "300", "1", "10", "LowRxPower", ""},
		{"MXP-2_5G-10E.opticalthresholds.client.alarm.HighLaserBias"         , S_NO_SIDE_EFFECTS, S_RANGE_ENUM, "%", "0", "1000", "1", "10"},
		{"MXP-2_5G-10E.opticalthresholds.client.alarm.HighTxPower"         , S_NO_SIDE_EFFECTS, S_VARIABLE_RANGE_ENUM, "dBm", "-400", "300", "1", "10", "LowTxPower", ""},
		
		{"MXP-2_5G-10E.pmthresholds.client.line.nearend.15min.CV"  , S_NO_SIDE_EFFECTS, S_STRING, "B2 count"    , "0",  "2212200"},
		{"MXP-2_5G-10E.pmthresholds.client.line.nearend.15min.ES"  , S_NO_SIDE_EFFECTS, S_STRING, "seconds",       "0",  S_secIn15min},
		{"MXP-2_5G-10E.pmthresholds.client.line.nearend.15min.SES" , S_NO_SIDE_EFFECTS, S_STRING, "seconds",       "0",  S_secIn15min},
		{"MXP-2_5G-10E.pmthresholds.client.line.nearend.15min.FC"  , S_NO_SIDE_EFFECTS, S_STRING, "count",         "0",  S_fc15min},
		{"MXP-2_5G-10E.pmthresholds.client.line.nearend.15min.UAS" , S_NO_SIDE_EFFECTS, S_STRING, "seconds",       "0",  S_secIn15min},
		{"MXP-2_5G-10E.pmthresholds.client.line.nearend.1day.CV"   , S_NO_SIDE_EFFECTS, S_STRING, "B2 count"    , "0",  "212371200"},
		{"MXP-2_5G-10E.pmthresholds.client.line.nearend.1day.ES"   , S_NO_SIDE_EFFECTS, S_STRING, "seconds",       "0",  S_secIn1day},
		{"MXP-2_5G-10E.pmthresholds.client.line.nearend.1day.SES"  , S_NO_SIDE_EFFECTS, S_STRING, "seconds",       "0",  S_secIn1day},
		{"MXP-2_5G-10E.pmthresholds.client.line.nearend.1day.FC"   , S_NO_SIDE_EFFECTS, S_STRING, "count",         "0",  S_fc1day},
		{"MXP-2_5G-10E.pmthresholds.client.line.nearend.1day.UAS"  , S_NO_SIDE_EFFECTS, S_STRING, "seconds",       "0",  S_secIn1day},

		{"MXP-2_5G-10E.pmthresholds.client.line.farend.15min.CV"  , S_NO_SIDE_EFFECTS, S_STRING, "B2 count"    , "0",  "2212200"},
		{"MXP-2_5G-10E.pmthresholds.client.line.farend.15min.ES"  , S_NO_SIDE_EFFECTS, S_STRING, "seconds",       "0",  S_secIn15min},
		{"MXP-2_5G-10E.pmthresholds.client.line.farend.15min.SES" , S_NO_SIDE_EFFECTS, S_STRING, "seconds",       "0",  S_secIn15min},
		{"MXP-2_5G-10E.pmthresholds.client.line.farend.15min.FC"  , S_NO_SIDE_EFFECTS, S_STRING, "count",         "0",  S_fc15min},
		{"MXP-2_5G-10E.pmthresholds.client.line.farend.15min.UAS" , S_NO_SIDE_EFFECTS, S_STRING, "seconds",       "0",  S_secIn15min},
		{"MXP-2_5G-10E.pmthresholds.client.line.farend.1day.CV"   , S_NO_SIDE_EFFECTS, S_STRING, "B2 count"    , "0",  "212371200"},
		{"MXP-2_5G-10E.pmthresholds.client.line.farend.1day.ES"   , S_NO_SIDE_EFFECTS, S_STRING, "seconds",       "0",  S_secIn1day},
		{"MXP-2_5G-10E.pmthresholds.client.line.farend.1day.SES"  , S_NO_SIDE_EFFECTS, S_STRING, "seconds",       "0",  S_secIn1day},
		{"MXP-2_5G-10E.pmthresholds.client.line.farend.1day.FC"   , S_NO_SIDE_EFFECTS, S_STRING, "count",         "0",  S_fc1day},
		{"MXP-2_5G-10E.pmthresholds.client.line.farend.1day.UAS"  , S_NO_SIDE_EFFECTS, S_STRING, "seconds",       "0",  S_secIn1day},
		
		{"MXP-2_5G-10E.pmthresholds.client.section.nearend.15min.CV"  , S_NO_SIDE_EFFECTS, S_STRING, "B1 count"  ,  "0",  "2151900"},
		{"MXP-2_5G-10E.pmthresholds.client.section.nearend.15min.ES"  , S_NO_SIDE_EFFECTS, S_STRING, "seconds",    "0",  S_secIn15min},
		{"MXP-2_5G-10E.pmthresholds.client.section.nearend.15min.SES" , S_NO_SIDE_EFFECTS, S_STRING, "seconds",    "0",  S_secIn15min},
		{"MXP-2_5G-10E.pmthresholds.client.section.nearend.15min.SEFS", S_NO_SIDE_EFFECTS, S_STRING, "seconds",    "0",  S_secIn15min},
		{"MXP-2_5G-10E.pmthresholds.client.section.nearend.1day.CV"   , S_NO_SIDE_EFFECTS, S_STRING, "B1 count"  ,  "0",  "206582400"},
		{"MXP-2_5G-10E.pmthresholds.client.section.nearend.1day.ES"   , S_NO_SIDE_EFFECTS, S_STRING, "seconds",    "0",  S_secIn1day},
		{"MXP-2_5G-10E.pmthresholds.client.section.nearend.1day.SES"  , S_NO_SIDE_EFFECTS, S_STRING, "seconds",    "0",  S_secIn1day},
		{"MXP-2_5G-10E.pmthresholds.client.section.nearend.1day.SEFS" , S_NO_SIDE_EFFECTS, S_STRING, "seconds",    "0",  S_secIn1day},
		// trunk optical thresholds
		{"MXP-2_5G-10E.opticalthresholds.trunk.warning.15min.LowRxPower", S_NO_SIDE_EFFECTS, S_VARIABLE_RANGE_ENUM, "dBm", "-400", "300", "1", "10", "", "HighRxPower"},
		{"MXP-2_5G-10E.opticalthresholds.trunk.warning.15min.LowTxPower", S_NO_SIDE_EFFECTS, S_VARIABLE_RANGE_ENUM, "dBm", "-400", "300", "1", "10", "", "HighTxPower"},
		{"MXP-2_5G-10E.opticalthresholds.trunk.warning.1day.LowRxPower" , S_NO_SIDE_EFFECTS, S_VARIABLE_RANGE_ENUM, "dBm", "-400", "300", "1", "10", "", "HighRxPower"},
		{"MXP-2_5G-10E.opticalthresholds.trunk.warning.1day.LowTxPower" , S_NO_SIDE_EFFECTS, S_VARIABLE_RANGE_ENUM, "dBm", "-400", "300", "1", "10", "", "HighTxPower"},
		{"MXP-2_5G-10E.opticalthresholds.trunk.alarm.LowRxPower"        , S_NO_SIDE_EFFECTS, S_VARIABLE_RANGE_ENUM, "dBm", "-400", "300", "1", "10", "", "HighRxPower"},
		{"MXP-2_5G-10E.opticalthresholds.trunk.alarm.LowTxPower"        , S_NO_SIDE_EFFECTS, S_VARIABLE_RANGE_ENUM, "dBm", "-400", "300", "1", "10", "", "HighTxPower"},
		{"MXP-2_5G-10E.opticalthresholds.trunk.warning.15min.HighRxPower", S_NO_SIDE_EFFECTS, S_VARIABLE_RANGE_ENUM, "dBm", "-400", "300", "1", "10", "LowRxPower", ""},
		{"MXP-2_5G-10E.opticalthresholds.trunk.warning.15min.HighLaserBias"  , S_NO_SIDE_EFFECTS, S_RANGE_ENUM, "%", "0", "1000", "1", "10"},
		{"MXP-2_5G-10E.opticalthresholds.trunk.warning.15min.HighTxPower", S_NO_SIDE_EFFECTS, S_VARIABLE_RANGE_ENUM, "dBm", "-400", "300", "1", "10", "LowTxPower", ""},
		{"MXP-2_5G-10E.opticalthresholds.trunk.warning.1day.HighRxPower" , S_NO_SIDE_EFFECTS, S_VARIABLE_RANGE_ENUM, "dBm", "-400", "300", "1", "10", "LowRxPower", ""},
		{"MXP-2_5G-10E.opticalthresholds.trunk.warning.1day.HighLaserBias" , S_NO_SIDE_EFFECTS, S_RANGE_ENUM, "%", "0", "1000", "1", "10"},
		{"MXP-2_5G-10E.opticalthresholds.trunk.warning.1day.HighTxPower" , S_NO_SIDE_EFFECTS, S_VARIABLE_RANGE_ENUM, "dBm", "-400", "300", "1", "10", "LowTxPower", ""},
		{"MXP-2_5G-10E.opticalthresholds.trunk.alarm.HighRxPower"        , S_NO_SIDE_EFFECTS, S_VARIABLE_RANGE_ENUM, "dBm", "-400", "300", "1", "10", "LowRxPower", ""},
		{"MXP-2_5G-10E.opticalthresholds.trunk.alarm.HighLaserBias"        , S_NO_SIDE_EFFECTS, S_RANGE_ENUM, "%", "0", "1000", "1", "10"},
		{"MXP-2_5G-10E.opticalthresholds.trunk.alarm.HighTxPower"        , S_NO_SIDE_EFFECTS, S_VARIABLE_RANGE_ENUM, "dBm", "-400", "300", "1", "10", "LowTxPower", ""},
		
		{"MXP-2_5G-10E.otn.g709thresholds.sm.nearend.15min.ES"  , S_NO_SIDE_EFFECTS, S_STRING, "seconds", "0",  S_secIn15min},
		{"MXP-2_5G-10E.otn.g709thresholds.sm.nearend.15min.SES" , S_NO_SIDE_EFFECTS, S_STRING, "seconds", "0",  S_secIn15min},
		{"MXP-2_5G-10E.otn.g709thresholds.sm.nearend.15min.UAS" , S_NO_SIDE_EFFECTS, S_STRING, "seconds", "0",  S_secIn15min},
		{"MXP-2_5G-10E.otn.g709thresholds.sm.nearend.15min.BBE" , S_NO_SIDE_EFFECTS, S_STRING, "count", "0",  "8850600"},
		{"MXP-2_5G-10E.otn.g709thresholds.sm.nearend.15min.FC"  , S_NO_SIDE_EFFECTS, S_STRING, "count", "0",  S_fc15min},
		{"MXP-2_5G-10E.otn.g709thresholds.sm.nearend.1day.ES"   , S_NO_SIDE_EFFECTS, S_STRING, "seconds", "0",  S_secIn1day},
		{"MXP-2_5G-10E.otn.g709thresholds.sm.nearend.1day.SES"  , S_NO_SIDE_EFFECTS, S_STRING, "seconds", "0",  S_secIn1day},
		{"MXP-2_5G-10E.otn.g709thresholds.sm.nearend.1day.UAS"  , S_NO_SIDE_EFFECTS, S_STRING, "seconds", "0",  S_secIn1day},
		{"MXP-2_5G-10E.otn.g709thresholds.sm.nearend.1day.BBE"  , S_NO_SIDE_EFFECTS, S_STRING, "count", "0",  "849657600"},
		{"MXP-2_5G-10E.otn.g709thresholds.sm.nearend.1day.FC"   , S_NO_SIDE_EFFECTS, S_STRING, "count", "0",  S_fc1day},
		{"MXP-2_5G-10E.otn.g709thresholds.sm.farend.15min.ES"   , S_NO_SIDE_EFFECTS, S_STRING, "seconds", "0",  S_secIn15min},
		{"MXP-2_5G-10E.otn.g709thresholds.sm.farend.15min.SES"  , S_NO_SIDE_EFFECTS, S_STRING, "seconds", "0",  S_secIn15min},
		{"MXP-2_5G-10E.otn.g709thresholds.sm.farend.15min.UAS"  , S_NO_SIDE_EFFECTS, S_STRING, "seconds", "0",  S_secIn15min},
		{"MXP-2_5G-10E.otn.g709thresholds.sm.farend.15min.BBE"  , S_NO_SIDE_EFFECTS, S_STRING, "count", "0",  "8850600"},
		{"MXP-2_5G-10E.otn.g709thresholds.sm.farend.15min.FC"   , S_NO_SIDE_EFFECTS, S_STRING, "count", "0",  S_fc15min},
		{"MXP-2_5G-10E.otn.g709thresholds.sm.farend.1day.ES"    , S_NO_SIDE_EFFECTS, S_STRING, "seconds", "0",  S_secIn1day},
		{"MXP-2_5G-10E.otn.g709thresholds.sm.farend.1day.SES"   , S_NO_SIDE_EFFECTS, S_STRING, "seconds", "0",  S_secIn1day},
		{"MXP-2_5G-10E.otn.g709thresholds.sm.farend.1day.UAS"   , S_NO_SIDE_EFFECTS, S_STRING, "seconds", "0",  S_secIn1day},
		{"MXP-2_5G-10E.otn.g709thresholds.sm.farend.1day.BBE"   , S_NO_SIDE_EFFECTS, S_STRING, "count", "0",  "849657600"},
		{"MXP-2_5G-10E.otn.g709thresholds.sm.farend.1day.FC"    , S_NO_SIDE_EFFECTS, S_STRING, "count", "0",  S_fc1day},
		{"MXP-2_5G-10E.otn.g709thresholds.pm.nearend.15min.ES"  , S_NO_SIDE_EFFECTS, S_STRING, "seconds", "0",  S_secIn15min},
		{"MXP-2_5G-10E.otn.g709thresholds.pm.nearend.15min.SES" , S_NO_SIDE_EFFECTS, S_STRING, "seconds", "0",  S_secIn15min},
		{"MXP-2_5G-10E.otn.g709thresholds.pm.nearend.15min.UAS" , S_NO_SIDE_EFFECTS, S_STRING, "seconds", "0",  S_secIn15min},
		{"MXP-2_5G-10E.otn.g709thresholds.pm.nearend.15min.BBE" , S_NO_SIDE_EFFECTS, S_STRING, "count", "0",  "8850600"},
		{"MXP-2_5G-10E.otn.g709thresholds.pm.nearend.15min.FC"  , S_NO_SIDE_EFFECTS, S_STRING, "count", "0",  S_fc15min},
		{"MXP-2_5G-10E.otn.g709thresholds.pm.nearend.1day.ES"   , S_NO_SIDE_EFFECTS, S_STRING, "seconds", "0",  S_secIn1day},
		{"MXP-2_5G-10E.otn.g709thresholds.pm.nearend.1day.SES"  , S_NO_SIDE_EFFECTS, S_STRING, "seconds", "0",  S_secIn1day},
		{"MXP-2_5G-10E.otn.g709thresholds.pm.nearend.1day.UAS"  , S_NO_SIDE_EFFECTS, S_STRING, "seconds", "0",  S_secIn1day},
		{"MXP-2_5G-10E.otn.g709thresholds.pm.nearend.1day.BBE"  , S_NO_SIDE_EFFECTS, S_STRING, "count", "0",  "849657600"},
		{"MXP-2_5G-10E.otn.g709thresholds.pm.nearend.1day.FC"   , S_NO_SIDE_EFFECTS, S_STRING, "count", "0",  S_fc1day},
		{"MXP-2_5G-10E.otn.g709thresholds.pm.farend.15min.ES"   , S_NO_SIDE_EFFECTS, S_STRING, "seconds", "0",  S_secIn15min},
		{"MXP-2_5G-10E.otn.g709thresholds.pm.farend.15min.SES"  , S_NO_SIDE_EFFECTS, S_STRING, "seconds", "0",  S_secIn15min},
		{"MXP-2_5G-10E.otn.g709thresholds.pm.farend.15min.UAS"  , S_NO_SIDE_EFFECTS, S_STRING, "seconds", "0",  S_secIn15min},
		{"MXP-2_5G-10E.otn.g709thresholds.pm.farend.15min.BBE"  , S_NO_SIDE_EFFECTS, S_STRING, "count", "0",  "8850600"},
		{"MXP-2_5G-10E.otn.g709thresholds.pm.farend.15min.FC"   , S_NO_SIDE_EFFECTS, S_STRING, "count", "0",  S_fc15min},
		{"MXP-2_5G-10E.otn.g709thresholds.pm.farend.1day.ES"    , S_NO_SIDE_EFFECTS, S_STRING, "seconds", "0",  S_secIn1day},
		{"MXP-2_5G-10E.otn.g709thresholds.pm.farend.1day.SES"   , S_NO_SIDE_EFFECTS, S_STRING, "seconds", "0",  S_secIn1day},
		{"MXP-2_5G-10E.otn.g709thresholds.pm.farend.1day.UAS"   , S_NO_SIDE_EFFECTS, S_STRING, "seconds", "0",  S_secIn1day},
		{"MXP-2_5G-10E.otn.g709thresholds.pm.farend.1day.BBE"   , S_NO_SIDE_EFFECTS, S_STRING, "count", "0",  "849657600"},
		{"MXP-2_5G-10E.otn.g709thresholds.pm.farend.1day.FC"    , S_NO_SIDE_EFFECTS, S_STRING, "count", "0",  S_fc1day},
		{"MXP-2_5G-10E.otn.fecthresholds.standard.15min.BitErrorsCorrected"  , S_NO_SIDE_EFFECTS, S_STRING, "count", "0",  "9033621811200"},
		{"MXP-2_5G-10E.otn.fecthresholds.standard.15min.UncorrectableWords"  , S_NO_SIDE_EFFECTS, S_STRING, "count", "0",  "4724697600"},
		{"MXP-2_5G-10E.otn.fecthresholds.standard.1day.BitErrorsCorrected"   , S_NO_SIDE_EFFECTS, S_STRING, "count", "0",  "867227693875200"},
		{"MXP-2_5G-10E.otn.fecthresholds.standard.1day.UncorrectableWords"   , S_NO_SIDE_EFFECTS, S_STRING, "count", "0",  "453570969600"},
		{"MXP-2_5G-10E.otn.fecthresholds.enhanced.15min.BitErrorsCorrected"  , S_NO_SIDE_EFFECTS, S_STRING, "count", "0",  "9033621811200"},
		{"MXP-2_5G-10E.otn.fecthresholds.enhanced.15min.UncorrectableWords"  , S_NO_SIDE_EFFECTS, S_STRING, "count", "0",  "4724697600"},
		{"MXP-2_5G-10E.otn.fecthresholds.enhanced.1day.BitErrorsCorrected"   , S_NO_SIDE_EFFECTS, S_STRING, "count", "0",  "867227693875200"},
		{"MXP-2_5G-10E.otn.fecthresholds.enhanced.1day.UncorrectableWords"   , S_NO_SIDE_EFFECTS, S_STRING, "count", "0",  "453570969600"},
    };
}
