/*
 * Declares node default settings for one card type as a fixed table of rows, each row naming a
 * configurable path and how its value may be chosen. The table covers client and trunk port
 * settings, OTN line settings, optical power and laser bias thresholds, and performance-monitoring
 * count thresholds over 15-minute and one-day intervals. Some rows are tied to others: a master
 * row names the rows whose allowed values depend on it, and each of those slave rows names its
 * master back. The two static accessors give the card's name and equipment type; the name matches
 * the prefix of every path in the table.
 */
package com.cisco.ctc455.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/* TXP_MR_10E
 * Node defaults for the client and trunk ports of the card.
 */
public class TxpMr10EDefaults implements INodeDefaults {
    /**
     * Slave paths driven by the ppmPortAssignment master.
     */
    private final static String[] ppmPortAssignmentSlaves = {"TerminationMode"};

    protected static final Object[][] defaultsList =
    {
        // Client Defaults
        {
            "TXP-MR-10E.config.client.ppmSlotAssignment", /* path */
	    IDefaultsElement.S_NO_SIDE_EFFECTS,              /* sideEffects */
	    IDefaultsElement.S_NAMED_ENUM,                   /* uiConstraints */
	    "", /* unused */                /* #ifUnit */
	    "declPPMSlotAssignment"         /* enumName */
        },
        {
            "TXP-MR-10E.config.client.ppmPortAssignment", /* path */
            IDefaultsElement.S_NO_SIDE_EFFECTS,            /* sideEffects */
            IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, /* uiConstraints */
            "", /* unused */              /* #ifUnit */
            ppmPortAssignmentSlaves,      /* names of indirect paths */
	    "declTXP10EPortEqType"         /* enumName */
        },
        {
            "TXP-MR-10E.config.client.TerminationMode",      /* path */
            "FALSE",                       /* sideEffects */
            IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE,   /* uiConstraints */
            "",                            /* unused */
            "ppmPortAssignment",           /* masterPath */
            "declTXP10EFullSetPortEqType", /* enumNameMaster1 */
            "declTermModeFullSet",         /* enumNameSlave1 */
            "declTXP10EIsOosMtOosPortEqType",/* enumNameMaster2 */
            "declTermModeTransparent"      /* enumNameSlave2 */
        },
        { "TXP-MR-10E.config.client.AisSquelchMode",    "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "aisSquelch" },

        { "TXP-MR-10E.config.client.AINSSoakTime",      "FALSE", IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", "0", "2880", "15" },
        { "TXP-MR-10E.config.client.SFBER",             "FALSE", IDefaultsElement.S_NAMED_ENUM,  "", "declareSfBerLevel" },
        { "TXP-MR-10E.config.client.SDBER",             "FALSE", IDefaultsElement.S_NAMED_ENUM,  "", "declareSdBerLevel" },


        { "TXP-MR-10E.config.client.AlsMode",                  "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "", "AlsRecoveryPulseDuration", "AlsMode" },
        { "TXP-MR-10E.config.client.AlsRecoveryPulseInterval", "FALSE", IDefaultsElement.S_STRING, "seconds", "100", "2000" },
        { "TXP-MR-10E.config.client.AlsRecoveryPulseDuration", "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM_SLAVE, "seconds",
	    "AlsMode",
	    "AlsModeFullRange", "20", "1000", "1", "10",
	    "AlsModeRestrictedRange", "800", "1000", "1", "10",
	},


        { "TXP-MR-10E.config.client.SyncMsgIn",                "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "boolean" },
        { "TXP-MR-10E.config.client.SendDoNotUse",             "FALSE", IDefaultsElement.S_ENUM, "",  "TRUE",  "FALSE" },


        // Trunk defaults

        { "TXP-MR-10E.config.trunk.AINSSoakTime",      "FALSE", IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", "0", "2880", "15" },
        { "TXP-MR-10E.config.trunk.SFBER",             "FALSE", IDefaultsElement.S_NAMED_ENUM,  "", "declareSfBerLevel" },
        { "TXP-MR-10E.config.trunk.SDBER",             "FALSE", IDefaultsElement.S_NAMED_ENUM,  "", "declareSdBerLevel" },

        { "TXP-MR-10E.config.trunk.AlsMode",                "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "", "AlsRecoveryPulseDuration", "AlsMode" },
        { "TXP-MR-10E.config.trunk.AlsRecoveryPulseInterval", "FALSE", IDefaultsElement.S_STRING, "seconds", "200", "2000" },
        { "TXP-MR-10E.config.trunk.AlsRecoveryPulseDuration", "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM_SLAVE, "seconds",
	    "AlsMode",
	    "AlsModeFullRange", "60", "2000", "1", "10",
	    "AlsModeRestrictedRange", "800", "1000", "1", "10"
	},


	// otn defaults
	{ "TXP-MR-10E.otn.otnLines.G709OTN",       "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "","FEC", "G%7%0%9OTN"},
	{ "TXP-MR-10E.otn.otnLines.FEC",           "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE, "","G709OTN","G%7%0%9ENABLE","EFec","G%7%0%9DISABLE","DWDMFecDisabled"},
	{ "TXP-MR-10E.otn.otnLines.SDBER",         "FALSE", IDefaultsElement.S_NAMED_ENUM,"","declareSdBerLevel"},
        { "TXP-MR-10E.otn.otnLines.AsynchSynchMapping",           "FALSE", IDefaultsElement.S_NAMED_ENUM,"","txpMappingType"},

        // Client Optical Thresholds
        { "TXP-MR-10E.opticalthresholds.client.warning.15min.LowRxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM, "dBm", "-400","300","1","10","","HighRxPower" },
        { "TXP-MR-10E.opticalthresholds.client.warning.15min.LowTxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM, "dBm", "-400","300","1","10","","HighTxPower" },
        { "TXP-MR-10E.opticalthresholds.client.warning.1day.LowRxPower",  "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM, "dBm", "-400","300","1","10","","HighRxPower" },
        { "TXP-MR-10E.opticalthresholds.client.warning.1day.LowTxPower",  "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM, "dBm", "-400","300","1","10","","HighTxPower" },
        { "TXP-MR-10E.opticalthresholds.client.alarm.LowRxPower",         "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM, "dBm", "-400","300","1","10","","HighRxPower" },
        { "TXP-MR-10E.opticalthresholds.client.alarm.LowTxPower",         "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM, "dBm", "-400","300","1","10","","HighTxPower" },
        { "TXP-MR-10E.opticalthresholds.client.warning.15min.HighRxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM, "dBm", "-400","300","1","10","LowRxPower","" },
        { "TXP-MR-10E.opticalthresholds.client.warning.15min.HighLaserBias", "FALSE", IDefaultsElement.S_RANGE_ENUM, "%", "0","1000","1","10" },
        { "TXP-MR-10E.opticalthresholds.client.warning.15min.HighTxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM, "dBm", "-400","300","1","10","LowTxPower","" },
        { "TXP-MR-10E.opticalthresholds.client.warning.1day.HighRxPower",  "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM, "dBm", "-400","300","1","10","LowRxPower","" },
        { "TXP-MR-10E.opticalthresholds.client.warning.1day.HighLaserBias",  "FALSE", IDefaultsElement.S_RANGE_ENUM, "%", "0","1000","1","10" },
        { "TXP-MR-10E.opticalthresholds.client.warning.1day.HighTxPower",  "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM, "dBm", "-400","300","1","10","LowTxPower","" },
        { "TXP-MR-10E.opticalthresholds.client.alarm.HighRxPower",         "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM, "dBm", "-400","300","1","10","LowRxPower","" },
        { "TXP-MR-10E.opticalthresholds.client.alarm.HighLaserBias",         "FALSE", IDefaultsElement.S_RANGE_ENUM, "%", "0","1000","1","10" },
        { "TXP-MR-10E.opticalthresholds.client.alarm.HighTxPower",         "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM, "dBm", "-400","300","1","10","LowTxPower","" },

        // Client SLM thresholds
        { "TXP-MR-10E.pmthresholds.client.ms.nearend.15min.EB",  "FALSE", IDefaultsElement.S_STRING,  "count", "0", "8850600" },
        { "TXP-MR-10E.pmthresholds.client.ms.nearend.15min.ES",  "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
        { "TXP-MR-10E.pmthresholds.client.ms.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING,  "seconds", "0", S_secIn15min },
        { "TXP-MR-10E.pmthresholds.client.ms.nearend.15min.BBE", "FALSE", IDefaultsElement.S_STRING,   "count", "0", "8850600" },
        { "TXP-MR-10E.pmthresholds.client.ms.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING,  "seconds", "0", S_secIn15min },
        { "TXP-MR-10E.pmthresholds.client.ms.nearend.1day.EB", "FALSE", IDefaultsElement.S_STRING,  "count", "0", "849657600"  },
        { "TXP-MR-10E.pmthresholds.client.ms.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day  },
        { "TXP-MR-10E.pmthresholds.client.ms.nearend.1day.SES","FALSE", IDefaultsElement.S_STRING,   "seconds", "0", S_secIn1day  },
        { "TXP-MR-10E.pmthresholds.client.ms.nearend.1day.BBE","FALSE", IDefaultsElement.S_STRING,    "count", "0", "849657600"  },
        { "TXP-MR-10E.pmthresholds.client.ms.nearend.1day.UAS","FALSE", IDefaultsElement.S_STRING,   "seconds", "0", S_secIn1day  },
        { "TXP-MR-10E.pmthresholds.client.ms.farend.15min.EB", "FALSE", IDefaultsElement.S_STRING,   "count", "0", "8850600"    },
        { "TXP-MR-10E.pmthresholds.client.ms.farend.15min.ES", "FALSE", IDefaultsElement.S_STRING,  "seconds", "0", S_secIn15min},
        { "TXP-MR-10E.pmthresholds.client.ms.farend.15min.SES","FALSE", IDefaultsElement.S_STRING,    "seconds", "0", S_secIn15min},
        { "TXP-MR-10E.pmthresholds.client.ms.farend.15min.BBE","FALSE", IDefaultsElement.S_STRING,    "count",   "0", "8850600"   },
        { "TXP-MR-10E.pmthresholds.client.ms.farend.15min.UAS","FALSE", IDefaultsElement.S_STRING,   "seconds",  "0", S_secIn15min},
        { "TXP-MR-10E.pmthresholds.client.ms.farend.1day.EB",  "FALSE", IDefaultsElement.S_STRING,    "count",   "0", "849657600"},
        { "TXP-MR-10E.pmthresholds.client.ms.farend.1day.ES",  "FALSE", IDefaultsElement.S_STRING,   "seconds",  "0", S_secIn1day },
        { "TXP-MR-10E.pmthresholds.client.ms.farend.1day.SES", "FALSE", IDefaultsElement.S_STRING,     "seconds", "0", S_secIn1day },
        { "TXP-MR-10E.pmthresholds.client.ms.farend.1day.BBE", "FALSE", IDefaultsElement.S_STRING,      "count",   "0", "849657600"},
        { "TXP-MR-10E.pmthresholds.client.ms.farend.1day.UAS", "FALSE", IDefaultsElement.S_STRING,    "seconds", "0", S_secIn1day},

        // Client SLM rs
        { "TXP-MR-10E.pmthresholds.client.rs.nearend.15min.EB",  "FALSE", IDefaultsElement.S_STRING,  "count",   "0", "7967700"   },
        { "TXP-MR-10E.pmthresholds.client.rs.nearend.15min.ES",  "FALSE", IDefaultsElement.S_STRING, "seconds",  "0", S_secIn15min},
        { "TXP-MR-10E.pmthresholds.client.rs.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING,  "seconds",  "0", S_secIn15min},
        { "TXP-MR-10E.pmthresholds.client.rs.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING,  "seconds",  "0", S_secIn15min},
        { "TXP-MR-10E.pmthresholds.client.rs.nearend.15min.BBE", "FALSE", IDefaultsElement.S_STRING,  "count",    "0", "8850600" },
        { "TXP-MR-10E.pmthresholds.client.rs.nearend.1day.EB",   "FALSE", IDefaultsElement.S_STRING,  "count",    "0", "764899200" },
        { "TXP-MR-10E.pmthresholds.client.rs.nearend.1day.ES",   "FALSE", IDefaultsElement.S_STRING, "seconds",   "0", S_secIn1day },
        { "TXP-MR-10E.pmthresholds.client.rs.nearend.1day.SES",  "FALSE", IDefaultsElement.S_STRING,  "seconds",  "0", S_secIn1day },
        { "TXP-MR-10E.pmthresholds.client.rs.nearend.1day.UAS",  "FALSE", IDefaultsElement.S_STRING,  "seconds",  "0", S_secIn1day },
        { "TXP-MR-10E.pmthresholds.client.rs.nearend.1day.BBE",  "FALSE", IDefaultsElement.S_STRING,  "count",    "0", "849657600" },

        // Network Optical Thresholds
        { "TXP-MR-10E.opticalthresholds.trunk.warning.15min.LowRxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM, "dBm", "-400","300","1","10","", "HighRxPower" },
        { "TXP-MR-10E.opticalthresholds.trunk.warning.15min.LowTxPower",  "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM, "dBm", "-400","300","1","10","", "HighTxPower" },
        { "TXP-MR-10E.opticalthresholds.trunk.warning.1day.LowRxPower",  "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM, "dBm", "-400","300","1","10","","HighRxPower" },
        { "TXP-MR-10E.opticalthresholds.trunk.warning.1day.LowTxPower",   "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM, "dBm", "-400","300","1","10","","HighTxPower" },
        { "TXP-MR-10E.opticalthresholds.trunk.alarm.LowRxPower",          "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM, "dBm", "-400","300","1","10","","HighRxPower" },
        { "TXP-MR-10E.opticalthresholds.trunk.alarm.LowTxPower",          "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM, "dBm", "-400","300","1","10","","HighTxPower" },
        { "TXP-MR-10E.opticalthresholds.trunk.warning.15min.HighRxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM, "dBm", "-400","300","1","10","LowRxPower","" },
        { "TXP-MR-10E.opticalthresholds.trunk.warning.15min.HighLaserBias", "FALSE", IDefaultsElement.S_RANGE_ENUM, "%", "0","1000","1","10" },
        { "TXP-MR-10E.opticalthresholds.trunk.warning.15min.HighTxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM, "dBm", "-400","300","1","10","LowTxPower","" },
        { "TXP-MR-10E.opticalthresholds.trunk.warning.1day.HighRxPower",  "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM, "dBm", "-400","300","1","10","LowRxPower","" },
        { "TXP-MR-10E.opticalthresholds.trunk.warning.1day.HighLaserBias",  "FALSE", IDefaultsElement.S_RANGE_ENUM, "%", "0","1000","1","10" },
        { "TXP-MR-10E.opticalthresholds.trunk.warning.1day.HighTxPower",  "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM, "dBm", "-400","300","1","10","LowTxPower","" },
        { "TXP-MR-10E.opticalthresholds.trunk.alarm.HighRxPower",         "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM, "dBm", "-400","300","1","10","LowRxPower","" },
        { "TXP-MR-10E.opticalthresholds.trunk.alarm.HighLaserBias",         "FALSE", IDefaultsElement.S_RANGE_ENUM, "%", "0","1000","1","10" },
        { "TXP-MR-10E.opticalthresholds.trunk.alarm.HighTxPower",         "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM, "dBm", "-400","300","1","10","LowTxPower","" },


        // Network SLM thresholds
        { "TXP-MR-10E.otn.g709thresholds.sm.nearend.15min.ES",     "FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min },
        { "TXP-MR-10E.otn.g709thresholds.sm.nearend.15min.SES",    "FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min },
        { "TXP-MR-10E.otn.g709thresholds.sm.nearend.15min.UAS",    "FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min },
        { "TXP-MR-10E.otn.g709thresholds.sm.nearend.15min.BBE",    "FALSE",IDefaultsElement.S_STRING,"count","0","8850600" },
        { "TXP-MR-10E.otn.g709thresholds.sm.nearend.15min.FC",     "FALSE",IDefaultsElement.S_STRING, "count", "0", S_fc15min   },
        { "TXP-MR-10E.otn.g709thresholds.sm.nearend.1day.ES",       "FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day  },
        { "TXP-MR-10E.otn.g709thresholds.sm.nearend.1day.SES",      "FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day  },
        { "TXP-MR-10E.otn.g709thresholds.sm.nearend.1day.UAS",      "FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day  },
        { "TXP-MR-10E.otn.g709thresholds.sm.nearend.1day.BBE",      "FALSE",IDefaultsElement.S_STRING,"count","0","849657600"},
        { "TXP-MR-10E.otn.g709thresholds.sm.nearend.1day.FC",       "FALSE",IDefaultsElement.S_STRING, "count", "0", S_fc1day  },
        { "TXP-MR-10E.otn.g709thresholds.sm.farend.15min.ES",       "FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min },
        { "TXP-MR-10E.otn.g709thresholds.sm.farend.15min.SES",      "FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min },
        { "TXP-MR-10E.otn.g709thresholds.sm.farend.15min.UAS",      "FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min },
        { "TXP-MR-10E.otn.g709thresholds.sm.farend.15min.BBE",      "FALSE",IDefaultsElement.S_STRING,"count","0","8850600" },
        { "TXP-MR-10E.otn.g709thresholds.sm.farend.15min.FC",       "FALSE",IDefaultsElement.S_STRING,"count", "0", S_fc15min   },
        { "TXP-MR-10E.otn.g709thresholds.sm.farend.1day.ES",        "FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day  },
        { "TXP-MR-10E.otn.g709thresholds.sm.farend.1day.SES",       "FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day  },
        { "TXP-MR-10E.otn.g709thresholds.sm.farend.1day.UAS",       "FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day  },
        { "TXP-MR-10E.otn.g709thresholds.sm.farend.1day.BBE",       "FALSE",IDefaultsElement.S_STRING,"count","0","849657600"},
        { "TXP-MR-10E.otn.g709thresholds.sm.farend.1day.FC",        "FALSE",IDefaultsElement.S_STRING,"count", "0", S_fc1day   },
        { "TXP-MR-10E.otn.g709thresholds.pm.nearend.15min.ES",      "FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min },
        { "TXP-MR-10E.otn.g709thresholds.pm.nearend.15min.SES",     "FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min },
        { "TXP-MR-10E.otn.g709thresholds.pm.nearend.15min.UAS",     "FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min },
        { "TXP-MR-10E.otn.g709thresholds.pm.nearend.15min.BBE",     "FALSE",IDefaultsElement.S_STRING,"count","0","8850600" },
        { "TXP-MR-10E.otn.g709thresholds.pm.nearend.15min.FC",      "FALSE",IDefaultsElement.S_STRING,"count", "0", S_fc15min  },
        { "TXP-MR-10E.otn.g709thresholds.pm.nearend.1day.ES",       "FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day  },
        { "TXP-MR-10E.otn.g709thresholds.pm.nearend.1day.SES",      "FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day  },
        { "TXP-MR-10E.otn.g709thresholds.pm.nearend.1day.UAS",      "FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day  },
        { "TXP-MR-10E.otn.g709thresholds.pm.nearend.1day.BBE",      "FALSE",IDefaultsElement.S_STRING,"count","0","849657600"},
        { "TXP-MR-10E.otn.g709thresholds.pm.nearend.1day.FC",       "FALSE",IDefaultsElement.S_STRING,"count", "0", S_fc1day   },
        { "TXP-MR-10E.otn.g709thresholds.pm.farend.15min.ES",       "FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min },
        { "TXP-MR-10E.otn.g709thresholds.pm.farend.15min.SES",      "FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min },
        { "TXP-MR-10E.otn.g709thresholds.pm.farend.15min.UAS",      "FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min },
        { "TXP-MR-10E.otn.g709thresholds.pm.farend.15min.BBE",      "FALSE",IDefaultsElement.S_STRING,"count","0","8850600" },
        { "TXP-MR-10E.otn.g709thresholds.pm.farend.15min.FC",       "FALSE",IDefaultsElement.S_STRING,"count", "0", S_fc15min  },
        { "TXP-MR-10E.otn.g709thresholds.pm.farend.1day.ES",        "FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day  },
        { "TXP-MR-10E.otn.g709thresholds.pm.farend.1day.SES",       "FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day  },
        { "TXP-MR-10E.otn.g709thresholds.pm.farend.1day.UAS",       "FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day  },
        { "TXP-MR-10E.otn.g709thresholds.pm.farend.1day.BBE",       "FALSE",IDefaultsElement.S_STRING,"count","0","849657600"},
        { "TXP-MR-10E.otn.g709thresholds.pm.farend.1day.FC",        "FALSE",IDefaultsElement.S_STRING,"count", "0", S_fc1day   },
        //fec thresholds
        { "TXP-MR-10E.otn.fecthresholds.standard.15min.BitErrorsCorrected",  "FALSE",IDefaultsElement.S_STRING,"count", "0", "9033621811200" },
        { "TXP-MR-10E.otn.fecthresholds.standard.15min.UncorrectableWords",  "FALSE",IDefaultsElement.S_STRING,"count", "0", "4724697600" },
        { "TXP-MR-10E.otn.fecthresholds.standard.1day.BitErrorsCorrected",  "FALSE",IDefaultsElement.S_STRING,"count", "0", "867227693875200" },
        { "TXP-MR-10E.otn.fecthresholds.standard.1day.UncorrectableWords",  "FALSE",IDefaultsElement.S_STRING,"count", "0", "453570969600" },
        { "TXP-MR-10E.otn.fecthresholds.enhanced.15min.BitErrorsCorrected",  "FALSE",IDefaultsElement.S_STRING,"count", "0", "9033621811200" },
        { "TXP-MR-10E.otn.fecthresholds.enhanced.15min.UncorrectableWords",  "FALSE",IDefaultsElement.S_STRING,"count", "0", "4724697600" },
        { "TXP-MR-10E.otn.fecthresholds.enhanced.1day.BitErrorsCorrected",  "FALSE",IDefaultsElement.S_STRING,"count", "0", "867227693875200" },
        { "TXP-MR-10E.otn.fecthresholds.enhanced.1day.UncorrectableWords",  "FALSE",IDefaultsElement.S_STRING,"count", "0", "453570969600" },

        // Trunk SLM thresholds
        { "TXP-MR-10E.pmthresholds.trunk.ms.nearend.15min.EB",  "FALSE", IDefaultsElement.S_STRING,  "count", "0", "8850600" },
        { "TXP-MR-10E.pmthresholds.trunk.ms.nearend.15min.ES",  "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
        { "TXP-MR-10E.pmthresholds.trunk.ms.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING,  "seconds", "0", S_secIn15min },
        { "TXP-MR-10E.pmthresholds.trunk.ms.nearend.15min.BBE", "FALSE", IDefaultsElement.S_STRING,   "count", "0", "8850600" },
        { "TXP-MR-10E.pmthresholds.trunk.ms.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING,  "seconds", "0", S_secIn15min },
        { "TXP-MR-10E.pmthresholds.trunk.ms.nearend.1day.EB", "FALSE", IDefaultsElement.S_STRING,  "count", "0", "849657600"  },
        { "TXP-MR-10E.pmthresholds.trunk.ms.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day  },
        { "TXP-MR-10E.pmthresholds.trunk.ms.nearend.1day.SES","FALSE", IDefaultsElement.S_STRING,   "seconds", "0", S_secIn1day  },
        { "TXP-MR-10E.pmthresholds.trunk.ms.nearend.1day.BBE","FALSE", IDefaultsElement.S_STRING,    "count", "0", "849657600"  },
        { "TXP-MR-10E.pmthresholds.trunk.ms.nearend.1day.UAS","FALSE", IDefaultsElement.S_STRING,   "seconds", "0", S_secIn1day  },
        { "TXP-MR-10E.pmthresholds.trunk.ms.farend.15min.EB", "FALSE", IDefaultsElement.S_STRING,   "count", "0", "8850600"    },
        { "TXP-MR-10E.pmthresholds.trunk.ms.farend.15min.ES", "FALSE", IDefaultsElement.S_STRING,  "seconds", "0", S_secIn15min},
        { "TXP-MR-10E.pmthresholds.trunk.ms.farend.15min.SES","FALSE", IDefaultsElement.S_STRING,    "seconds", "0", S_secIn15min},
        { "TXP-MR-10E.pmthresholds.trunk.ms.farend.15min.BBE","FALSE", IDefaultsElement.S_STRING,    "count",   "0", "8850600"   },
        { "TXP-MR-10E.pmthresholds.trunk.ms.farend.15min.UAS","FALSE", IDefaultsElement.S_STRING,   "seconds",  "0", S_secIn15min},
        { "TXP-MR-10E.pmthresholds.trunk.ms.farend.1day.EB",  "FALSE", IDefaultsElement.S_STRING,    "count",   "0", "849657600"},
        { "TXP-MR-10E.pmthresholds.trunk.ms.farend.1day.ES",  "FALSE", IDefaultsElement.S_STRING,   "seconds",  "0", S_secIn1day },
        { "TXP-MR-10E.pmthresholds.trunk.ms.farend.1day.SES", "FALSE", IDefaultsElement.S_STRING,     "seconds", "0", S_secIn1day },
        { "TXP-MR-10E.pmthresholds.trunk.ms.farend.1day.BBE", "FALSE", IDefaultsElement.S_STRING,      "count",   "0", "849657600"},
        { "TXP-MR-10E.pmthresholds.trunk.ms.farend.1day.UAS", "FALSE", IDefaultsElement.S_STRING,    "seconds", "0", S_secIn1day},

        // Trunk SLM rs
        { "TXP-MR-10E.pmthresholds.trunk.rs.nearend.15min.EB",  "FALSE", IDefaultsElement.S_STRING,  "count",   "0", "7967700"   },
        { "TXP-MR-10E.pmthresholds.trunk.rs.nearend.15min.ES",  "FALSE", IDefaultsElement.S_STRING, "seconds",  "0", S_secIn15min},
        { "TXP-MR-10E.pmthresholds.trunk.rs.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING,  "seconds",  "0", S_secIn15min},
        { "TXP-MR-10E.pmthresholds.trunk.rs.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING,  "seconds",  "0", S_secIn15min},
        { "TXP-MR-10E.pmthresholds.trunk.rs.nearend.15min.BBE", "FALSE", IDefaultsElement.S_STRING,  "count",    "0", "8850600" },
        { "TXP-MR-10E.pmthresholds.trunk.rs.nearend.1day.EB",   "FALSE", IDefaultsElement.S_STRING,  "count",    "0", "764899200" },
        { "TXP-MR-10E.pmthresholds.trunk.rs.nearend.1day.ES",   "FALSE", IDefaultsElement.S_STRING, "seconds",   "0", S_secIn1day },
        { "TXP-MR-10E.pmthresholds.trunk.rs.nearend.1day.SES",  "FALSE", IDefaultsElement.S_STRING,  "seconds",  "0", S_secIn1day },
        { "TXP-MR-10E.pmthresholds.trunk.rs.nearend.1day.UAS",  "FALSE", IDefaultsElement.S_STRING,  "seconds",  "0", S_secIn1day },
        { "TXP-MR-10E.pmthresholds.trunk.rs.nearend.1day.BBE",  "FALSE", IDefaultsElement.S_STRING,  "count",    "0", "849657600" },
    };

    /**
     * Static, so the name is available without an instance. It returns the same string that
     * prefixes every path in defaultsList, so changing one without the other breaks that match.
     */
    static public String getName() { return "TXP-MR-10E"; }

    /**
     * Static like getName. It ties this table to the TXP_MR_10E_LINE_CARD constant of eEqType, so
     * it can be paired with the equipment type without creating an instance.
     */
    static public eEqType getEqType() { return eEqType.TXP_MR_10E_LINE_CARD; }
}
