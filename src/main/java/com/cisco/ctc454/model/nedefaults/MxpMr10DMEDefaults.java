/*
 * Holds the configurable defaults for one card type as a single static table: card and client mode
 * settings, ALS settings, PM, G709 and FEC counter thresholds, and optical power and laser-bias
 * thresholds for client and trunk. Each row starts with a dotted key, a side-effect flag, an
 * element-kind constant from IDefaultsElement and a unit label, followed by arguments whose layout
 * depends on the kind. MASTER rows name the rows they control, SLAVE rows name their master and
 * then give one value set per master choice, and each Low/High power pair names its partner, so
 * renaming a key means updating every row that refers to it.
 */
package com.cisco.ctc454.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * Cross-references take two forms: a path such as "//.card.Mode", or a bare leaf name such as
 * "AlsMode", which occurs in both the client and trunk groups. Each 1day counter maximum is 96
 * times its 15min maximum, one for each quarter hour in a day; for example, trunk line CV is
 * 2212200 × 96 = 212371200 and G709 BBE is 8850600 × 96 = 849657600. The FEC maxima, such as
 * 9033621811200 and 4724697600, are larger than a 32-bit int can hold, so any code that turns them
 * into numbers has to use long.
 */
public class MxpMr10DMEDefaults implements INodeDefaults {

    /**
     * Every key in defaultsList begins with this exact string followed by a dot, so if either one
     * changes, the other must change with it. The method is static, so Java cannot treat it as an
     * implementation of an INodeDefaults method; callers have to reach it through the class name.
     */
    public static String   getName()                                      { return "MXP-MR-10DME"; };
    /**
     * Returns the equipment-type constant that these defaults are paired with. Like getName, it is
     * static, so it is called on the class rather than through an INodeDefaults reference.
     */
    public static eEqType  getEqType()                                    { return eEqType.MXP_MR_10DME_LINE_CARD; };

    // S_secIn15min, S_secIn1day, S_fc15min and S_fc1day are inherited from INodeDefaults.
    public static final Object defaultsList[][] = {
          
    { "MXP-MR-10DME.config.card.Mode", "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "",
        "//.client.ppmPortAssignment",    "mxpMr10DMECardMode" },
    { "MXP-MR-10DME.config.client.ppmSlotAssignment", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_NAMED_ENUM, "", "declPPMSlotAssignment" },

    { "MXP-MR-10DME.config.client.ppmPortAssignment", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE, "",
        "//.card.Mode",
            "mxpMr10DMEFCGEISCCardMode",    "declMxpMr10DMEFCGEISCPortEqType",
            "mxpMr10DMEFC4GCardMode",       "declMxpMr10DMEFC4GPortEqType",
            "mxpMr10DMEFCGEISCFC4GCardMode","declMxpMr10DMEPortEqType",
    },

    { "MXP-MR-10DME.config.client.AlsMode", "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "",
        "AlsRecoveryPulseDuration",      "NoAutoAlsMode" },
    { "MXP-MR-10DME.config.client.AlsRecoveryPulseInterval", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "100", "2000" },
    { "MXP-MR-10DME.config.client.AlsRecoveryPulseDuration", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_VARIABLE_RANGE_ENUM_SLAVE, "seconds",
        "AlsMode",
            "AlsModeFullRange",      "20", "1000", "1", "10",
            "AlsModeRestrictedRange","800", "1000", "1", "10",
    },

    { "MXP-MR-10DME.config.fc.distanceExtension.Enabled", "FALSE", IDefaultsElement.S_ENUM, "", "TRUE", "FALSE" },

    { "MXP-MR-10DME.pmthresholds.trunk.line.nearend.15min.CV",   "FALSE", IDefaultsElement.S_STRING, "B2 count", "0",       "2212200"   },
    { "MXP-MR-10DME.pmthresholds.trunk.line.nearend.15min.ES",   "FALSE", IDefaultsElement.S_STRING, "seconds",  "0",       S_secIn15min },
    { "MXP-MR-10DME.pmthresholds.trunk.line.nearend.15min.SES",  "FALSE", IDefaultsElement.S_STRING, "seconds",  "0",       S_secIn15min },
    { "MXP-MR-10DME.pmthresholds.trunk.line.nearend.15min.FC",   "FALSE", IDefaultsElement.S_STRING, "count",    "0",       S_fc15min  },
    { "MXP-MR-10DME.pmthresholds.trunk.line.nearend.15min.UAS",  "FALSE", IDefaultsElement.S_STRING, "seconds",  "0",       S_secIn15min },
    { "MXP-MR-10DME.pmthresholds.trunk.line.nearend.1day.CV",    "FALSE", IDefaultsElement.S_STRING, "B2 count", "0",       "212371200" },
    { "MXP-MR-10DME.pmthresholds.trunk.line.nearend.1day.ES",    "FALSE", IDefaultsElement.S_STRING, "seconds",  "0",       S_secIn1day  },
    { "MXP-MR-10DME.pmthresholds.trunk.line.nearend.1day.SES",   "FALSE", IDefaultsElement.S_STRING, "seconds",  "0",       S_secIn1day  },
    { "MXP-MR-10DME.pmthresholds.trunk.line.nearend.1day.FC",    "FALSE", IDefaultsElement.S_STRING, "count",    "0",       S_fc1day   },
    { "MXP-MR-10DME.pmthresholds.trunk.line.nearend.1day.UAS",   "FALSE", IDefaultsElement.S_STRING, "seconds",  "0",       S_secIn1day  },

    { "MXP-MR-10DME.pmthresholds.trunk.line.farend.15min.CV",    "FALSE", IDefaultsElement.S_STRING, "B2 count", "0",       "2212200"   },
    { "MXP-MR-10DME.pmthresholds.trunk.line.farend.15min.ES",    "FALSE", IDefaultsElement.S_STRING, "seconds",  "0",       S_secIn15min },
    { "MXP-MR-10DME.pmthresholds.trunk.line.farend.15min.SES",   "FALSE", IDefaultsElement.S_STRING, "seconds",  "0",       S_secIn15min },
    { "MXP-MR-10DME.pmthresholds.trunk.line.farend.15min.FC",    "FALSE", IDefaultsElement.S_STRING, "count",    "0",       S_fc15min  },
    { "MXP-MR-10DME.pmthresholds.trunk.line.farend.15min.UAS",   "FALSE", IDefaultsElement.S_STRING, "seconds",  "0",       S_secIn15min },
    { "MXP-MR-10DME.pmthresholds.trunk.line.farend.1day.CV",     "FALSE", IDefaultsElement.S_STRING, "B2 count", "0",       "212371200" },
    { "MXP-MR-10DME.pmthresholds.trunk.line.farend.1day.ES",     "FALSE", IDefaultsElement.S_STRING, "seconds",  "0",       S_secIn1day  },
    { "MXP-MR-10DME.pmthresholds.trunk.line.farend.1day.SES",    "FALSE", IDefaultsElement.S_STRING, "seconds",  "0",       S_secIn1day  },
    { "MXP-MR-10DME.pmthresholds.trunk.line.farend.1day.FC",     "FALSE", IDefaultsElement.S_STRING, "count",    "0",       S_fc1day  },
    { "MXP-MR-10DME.pmthresholds.trunk.line.farend.1day.UAS",    "FALSE", IDefaultsElement.S_STRING, "seconds",  "0",       S_secIn1day   },

    { "MXP-MR-10DME.pmthresholds.trunk.section.nearend.15min.CV",   "FALSE", IDefaultsElement.S_STRING, "B1 count", "0",       "2151900"   },
    { "MXP-MR-10DME.pmthresholds.trunk.section.nearend.15min.ES",   "FALSE", IDefaultsElement.S_STRING, "seconds",  "0",       S_secIn15min },
    { "MXP-MR-10DME.pmthresholds.trunk.section.nearend.15min.SES",  "FALSE", IDefaultsElement.S_STRING, "seconds",  "0",       S_secIn15min },
    { "MXP-MR-10DME.pmthresholds.trunk.section.nearend.15min.SEFS", "FALSE", IDefaultsElement.S_STRING, "seconds",  "0",       S_secIn15min  },
    { "MXP-MR-10DME.pmthresholds.trunk.section.nearend.1day.CV",    "FALSE", IDefaultsElement.S_STRING, "B1 count", "0",       "206582400"   },
    { "MXP-MR-10DME.pmthresholds.trunk.section.nearend.1day.ES",    "FALSE", IDefaultsElement.S_STRING, "seconds",  "0",       S_secIn1day },
    { "MXP-MR-10DME.pmthresholds.trunk.section.nearend.1day.SES",   "FALSE", IDefaultsElement.S_STRING, "seconds",  "0",       S_secIn1day },
    { "MXP-MR-10DME.pmthresholds.trunk.section.nearend.1day.SEFS",  "FALSE", IDefaultsElement.S_STRING, "seconds",  "0",       S_secIn1day   },

    { "MXP-MR-10DME.opticalthresholds.client.warning.15min.LowRxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighRxPower" },
    { "MXP-MR-10DME.opticalthresholds.client.warning.15min.LowTxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighTxPower" },
    { "MXP-MR-10DME.opticalthresholds.client.warning.1day.LowRxPower",  "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighRxPower" },
    { "MXP-MR-10DME.opticalthresholds.client.warning.1day.LowTxPower",  "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighTxPower" },
    { "MXP-MR-10DME.opticalthresholds.client.alarm.LowRxPower",         "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighRxPower" },
    { "MXP-MR-10DME.opticalthresholds.client.alarm.LowTxPower",         "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighTxPower" },
    { "MXP-MR-10DME.opticalthresholds.client.warning.15min.HighRxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowRxPower", "" },
    { "MXP-MR-10DME.opticalthresholds.client.warning.15min.HighLaserBias", "FALSE", IDefaultsElement.S_RANGE_ENUM, "%", "0", "1000", "1", "10" },
    { "MXP-MR-10DME.opticalthresholds.client.warning.15min.HighTxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowTxPower", "" },
    { "MXP-MR-10DME.opticalthresholds.client.warning.1day.HighRxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowRxPower", "" },
    { "MXP-MR-10DME.opticalthresholds.client.warning.1day.HighLaserBias", "FALSE", IDefaultsElement.S_RANGE_ENUM, "%", "0", "1000", "1", "10" },
    { "MXP-MR-10DME.opticalthresholds.client.warning.1day.HighTxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowTxPower", "" },
    { "MXP-MR-10DME.opticalthresholds.client.alarm.HighRxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowRxPower", "" },
    { "MXP-MR-10DME.opticalthresholds.client.alarm.HighLaserBias", "FALSE", IDefaultsElement.S_RANGE_ENUM, "%", "0", "1000", "1", "10" },
    { "MXP-MR-10DME.opticalthresholds.client.alarm.HighTxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowTxPower", "" },

    { "MXP-MR-10DME.config.trunk.AINSSoakTime", "FALSE", IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", "0", "2880", "15" },
    { "MXP-MR-10DME.config.trunk.AlsMode", "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "", "AlsRecoveryPulseDuration", "AlsMode" },
    { "MXP-MR-10DME.config.trunk.AlsRecoveryPulseInterval", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "200", "2000" },
    { "MXP-MR-10DME.config.trunk.AlsRecoveryPulseDuration", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_VARIABLE_RANGE_ENUM_SLAVE, "seconds",
        "AlsMode",
        "AlsModeFullRange",      "600", "2000", "1", "10",
        "AlsModeRestrictedRange","800", "1000", "1", "10",
    },
    { "MXP-MR-10DME.config.trunk.SFBER", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSfBerLevel" },
    { "MXP-MR-10DME.config.trunk.SDBER", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSdBerLevel" },
    { "MXP-MR-10DME.config.trunk.SyncMsgIn", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "boolean" },
    { "MXP-MR-10DME.config.trunk.SendDoNotUse", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "boolean" },
    { "MXP-MR-10DME.opticalthresholds.trunk.warning.15min.LowRxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighRxPower" },
    { "MXP-MR-10DME.opticalthresholds.trunk.warning.15min.LowTxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighTxPower" },
    { "MXP-MR-10DME.opticalthresholds.trunk.warning.1day.LowRxPower",  "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighRxPower" },
    { "MXP-MR-10DME.opticalthresholds.trunk.warning.1day.LowTxPower",  "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighTxPower" },
    { "MXP-MR-10DME.opticalthresholds.trunk.alarm.LowRxPower",         "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighRxPower" },
    { "MXP-MR-10DME.opticalthresholds.trunk.alarm.LowTxPower",         "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighTxPower" },
    { "MXP-MR-10DME.opticalthresholds.trunk.warning.15min.HighRxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowRxPower", "" },
    { "MXP-MR-10DME.opticalthresholds.trunk.warning.15min.HighLaserBias", "FALSE", IDefaultsElement.S_RANGE_ENUM, "%", "0", "1000", "1", "10" },
    { "MXP-MR-10DME.opticalthresholds.trunk.warning.15min.HighTxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowTxPower", "" },
    { "MXP-MR-10DME.opticalthresholds.trunk.warning.1day.HighRxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowRxPower", "" },
    { "MXP-MR-10DME.opticalthresholds.trunk.warning.1day.HighLaserBias", "FALSE", IDefaultsElement.S_RANGE_ENUM, "%", "0", "1000", "1", "10" },
    { "MXP-MR-10DME.opticalthresholds.trunk.warning.1day.HighTxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowTxPower", "" },
    { "MXP-MR-10DME.opticalthresholds.trunk.alarm.HighRxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowRxPower", "" },
    { "MXP-MR-10DME.opticalthresholds.trunk.alarm.HighLaserBias", "FALSE", IDefaultsElement.S_RANGE_ENUM, "%", "0", "1000", "1", "10" },
    { "MXP-MR-10DME.opticalthresholds.trunk.alarm.HighTxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowTxPower", "" },

    { "MXP-MR-10DME.otn.otnLines.G709OTN", "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "", "FEC", "G%7%0%9OTN" },
    { "MXP-MR-10DME.otn.otnLines.FEC", "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE, "", "G709OTN", "G%7%0%9ENABLE", "EFec", "G%7%0%9DISABLE", "DWDMFecDisabled" },
    { "MXP-MR-10DME.otn.otnLines.SDBER", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSdBerLevel" },
    { "MXP-MR-10DME.otn.otnLines.AsynchSynchMapping", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "mappingTypeSynch" },

    { "MXP-MR-10DME.otn.g709thresholds.sm.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
    { "MXP-MR-10DME.otn.g709thresholds.sm.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
    { "MXP-MR-10DME.otn.g709thresholds.sm.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
    { "MXP-MR-10DME.otn.g709thresholds.sm.nearend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "8850600" },
    { "MXP-MR-10DME.otn.g709thresholds.sm.nearend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min },
    { "MXP-MR-10DME.otn.g709thresholds.sm.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
    { "MXP-MR-10DME.otn.g709thresholds.sm.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
    { "MXP-MR-10DME.otn.g709thresholds.sm.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
    { "MXP-MR-10DME.otn.g709thresholds.sm.nearend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "849657600" },
    { "MXP-MR-10DME.otn.g709thresholds.sm.nearend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day },

    { "MXP-MR-10DME.otn.g709thresholds.sm.farend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
    { "MXP-MR-10DME.otn.g709thresholds.sm.farend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
    { "MXP-MR-10DME.otn.g709thresholds.sm.farend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
    { "MXP-MR-10DME.otn.g709thresholds.sm.farend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "8850600" },
    { "MXP-MR-10DME.otn.g709thresholds.sm.farend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min },
    { "MXP-MR-10DME.otn.g709thresholds.sm.farend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
    { "MXP-MR-10DME.otn.g709thresholds.sm.farend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
    { "MXP-MR-10DME.otn.g709thresholds.sm.farend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
    { "MXP-MR-10DME.otn.g709thresholds.sm.farend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "849657600" },
    { "MXP-MR-10DME.otn.g709thresholds.sm.farend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day },

    { "MXP-MR-10DME.otn.g709thresholds.pm.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
    { "MXP-MR-10DME.otn.g709thresholds.pm.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
    { "MXP-MR-10DME.otn.g709thresholds.pm.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
    { "MXP-MR-10DME.otn.g709thresholds.pm.nearend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "8850600" },
    { "MXP-MR-10DME.otn.g709thresholds.pm.nearend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min },
    { "MXP-MR-10DME.otn.g709thresholds.pm.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
    { "MXP-MR-10DME.otn.g709thresholds.pm.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
    { "MXP-MR-10DME.otn.g709thresholds.pm.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
    { "MXP-MR-10DME.otn.g709thresholds.pm.nearend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "849657600" },
    { "MXP-MR-10DME.otn.g709thresholds.pm.nearend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day },

    { "MXP-MR-10DME.otn.g709thresholds.pm.farend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
    { "MXP-MR-10DME.otn.g709thresholds.pm.farend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
    { "MXP-MR-10DME.otn.g709thresholds.pm.farend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
    { "MXP-MR-10DME.otn.g709thresholds.pm.farend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "8850600" },
    { "MXP-MR-10DME.otn.g709thresholds.pm.farend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min },
    { "MXP-MR-10DME.otn.g709thresholds.pm.farend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
    { "MXP-MR-10DME.otn.g709thresholds.pm.farend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
    { "MXP-MR-10DME.otn.g709thresholds.pm.farend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
    { "MXP-MR-10DME.otn.g709thresholds.pm.farend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "849657600" },
    { "MXP-MR-10DME.otn.g709thresholds.pm.farend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day },

    { "MXP-MR-10DME.otn.fecthresholds.standard.15min.BitErrorsCorrected", "FALSE", IDefaultsElement.S_STRING, "count", "0", "9033621811200" },
    { "MXP-MR-10DME.otn.fecthresholds.standard.15min.UncorrectableWords", "FALSE", IDefaultsElement.S_STRING, "count", "0", "4724697600" },
    { "MXP-MR-10DME.otn.fecthresholds.standard.1day.BitErrorsCorrected", "FALSE", IDefaultsElement.S_STRING, "count", "0", "867227693875200" },
    { "MXP-MR-10DME.otn.fecthresholds.standard.1day.UncorrectableWords", "FALSE", IDefaultsElement.S_STRING, "count", "0", "453570969600" },
    { "MXP-MR-10DME.otn.fecthresholds.enhanced.15min.BitErrorsCorrected", "FALSE", IDefaultsElement.S_STRING, "count", "0", "9033621811200" },
    { "MXP-MR-10DME.otn.fecthresholds.enhanced.15min.UncorrectableWords", "FALSE", IDefaultsElement.S_STRING, "count", "0", "4724697600" },
    { "MXP-MR-10DME.otn.fecthresholds.enhanced.1day.BitErrorsCorrected", "FALSE", IDefaultsElement.S_STRING, "count", "0", "867227693875200" },
    { "MXP-MR-10DME.otn.fecthresholds.enhanced.1day.UncorrectableWords", "FALSE", IDefaultsElement.S_STRING, "count", "0", "453570969600" },

    };


}
