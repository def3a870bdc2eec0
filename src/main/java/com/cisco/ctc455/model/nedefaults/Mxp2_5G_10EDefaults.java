/*
 * Declares the node default settings for one line card type as a table, plus the card's display
 * name and equipment type. Each row of the table gives a setting key, a side-effect flag, a
 * value-type tag from IDefaultsElement and the arguments that type needs. The keys cover client
 * and trunk configuration, OTN line settings, optical power and laser-bias thresholds, SONET/SDH
 * and G.709 performance-monitoring thresholds, and FEC counters. getName returns the prefix that
 * every key in the table starts with, and getEqType ties the table to one eEqType value. The class
 * holds no instance state: the table and both methods are static.
 */
package com.cisco.ctc455.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/***
 * Node default entries for the MXP-2_5G-10E card.
 */
public class Mxp2_5G_10EDefaults implements INodeDefaults {

    protected static final Object[][] defaultsList = {

            {"MXP-2_5G-10E.config.client.ppmSlotAssignment",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_NAMED_ENUM,
                    "", "declPPMSlotAssignment"},

            {"MXP-2_5G-10E.config.client.ppmPortAssignment",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_NAMED_ENUM,
                    "", "declMxp25G_10GPortEqType"},

            {"MXP-2_5G-10E.config.client.TerminationMode",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_NAMED_ENUM,
                    "", "mxp25GTermMode"},

            {"MXP-2_5G-10E.config.client.AisSquelchMode",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_NAMED_ENUM,
                    "", "aisSquelch"},

            {"MXP-2_5G-10E.config.client.SFBER",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_NAMED_ENUM,
                    "", "declareSfBerLevel"},

            {"MXP-2_5G-10E.config.client.SDBER",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_NAMED_ENUM,
                    "", "declareSdBerLevel"},

            {"MXP-2_5G-10E.config.client.AINSSoakTime",
                    "FALSE", IDefaultsElement.S_TIME_RANGE_ENUM,
                    "hours:mins", "0", "2880", "15"},

            {"MXP-2_5G-10E.config.client.AlsMode",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER,
                    "", "AlsRecoveryPulseDuration", "AlsMode"},

            {"MXP-2_5G-10E.config.client.AlsRecoveryPulseInterval",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
                    "seconds", "100", "2000"},

            {"MXP-2_5G-10E.config.client.AlsRecoveryPulseDuration",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_VARIABLE_RANGE_ENUM_SLAVE,
                    "seconds", "AlsMode", "AlsModeFullRange", "20", "1000", "1", "10", "AlsModeRestrictedRange", "800", "1000", "1", "10"},

            {"MXP-2_5G-10E.config.client.SyncMsgIn",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_NAMED_ENUM,
                    "", "boolean"},

            {"MXP-2_5G-10E.config.client.SendDoNotUse",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM,
                    "", "TRUE", "FALSE"},

            {"MXP-2_5G-10E.config.trunk.AINSSoakTime",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_TIME_RANGE_ENUM,
                    "hours:mins", "0", "2880", "15"},

            {"MXP-2_5G-10E.config.trunk.AlsMode",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER,
                    "", "AlsRecoveryPulseDuration", "AlsMode"},

            {"MXP-2_5G-10E.config.trunk.AlsRecoveryPulseInterval",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
                    "seconds", "200", "2000"},

            {"MXP-2_5G-10E.config.trunk.AlsRecoveryPulseDuration",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_VARIABLE_RANGE_ENUM_SLAVE,
                    "seconds", "AlsMode", "AlsModeFullRange", "600", "2000", "1", "10", "AlsModeRestrictedRange", "800", "1000", "1", "10"},

            {"MXP-2_5G-10E.otn.otnLines.G709OTN",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_NAMED_ENUM,
                    "", "G%7%0%9ENABLE"},

            {"MXP-2_5G-10E.otn.otnLines.FEC",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_NAMED_ENUM,
                    "", "EFec"},

            {"MXP-2_5G-10E.otn.otnLines.SDBER",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_NAMED_ENUM,
                    "", "declareSdBerLevel"},

            {"MXP-2_5G-10E.otn.otnLines.AsynchSynchMapping",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_NAMED_ENUM,
                    "", "mxpMappingType"},

            {"MXP-2_5G-10E.opticalthresholds.client.warning.15min.LowRxPower",
                    "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM,
                    "dBm", "-400", "300", "1", "10", "", "HighRxPower"},

            {"MXP-2_5G-10E.opticalthresholds.client.warning.15min.LowTxPower",
                    "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM,
                    "dBm", "-400", "300", "1", "10", "", "HighTxPower"},

            {"MXP-2_5G-10E.opticalthresholds.client.warning.1day.LowRxPower",
                    "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM,
                    "dBm", "-400", "300", "1", "10", "", "HighRxPower"},

            {"MXP-2_5G-10E.opticalthresholds.client.warning.1day.LowTxPower",
                    "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM,
                    "dBm", "-400", "300", "1", "10", "", "HighTxPower"},

            {"MXP-2_5G-10E.opticalthresholds.client.alarm.LowRxPower",
                    "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM,
                    "dBm", "-400", "300", "1", "10", "", "HighRxPower"},

            {"MXP-2_5G-10E.opticalthresholds.client.alarm.LowTxPower",
                    "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM,
                    "dBm", "-400", "300", "1", "10", "", "HighTxPower"},

            {"MXP-2_5G-10E.opticalthresholds.client.warning.15min.HighRxPower",
                    "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM,
                    "dBm", "-400", "300", "1", "10", "LowRxPower", ""},

            {"MXP-2_5G-10E.opticalthresholds.client.warning.15min.HighLaserBias",
                    "FALSE", IDefaultsElement.S_RANGE_ENUM,
                    "%", "0", "1000", "1", "10"},

            {"MXP-2_5G-10E.opticalthresholds.client.warning.15min.HighTxPower",
                    "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM,
                    "dBm", "-400", "300", "1", "10", "LowTxPower", ""},

            {"MXP-2_5G-10E.opticalthresholds.client.warning.1day.HighRxPower",
                    "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM,
                    "dBm", "-400", "300", "1", "10", "LowRxPower", ""},

            {"MXP-2_5G-10E.opticalthresholds.client.warning.1day.HighLaserBias",
                    "FALSE", IDefaultsElement.S_RANGE_ENUM,
                    "%", "0", "1000", "1", "10"},

            {"MXP-2_5G-10E.opticalthresholds.client.warning.1day.HighTxPower",
                    "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM,
                    "dBm", "-400", "300", "1", "10", "LowTxPower", ""},

            {"MXP-2_5G-10E.opticalthresholds.client.alarm.HighRxPower",
                    "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM,
                    "dBm", "-400", "300", "1", "10", "LowRxPower", ""},

            {"MXP-2_5G-10E.opticalthresholds.client.alarm.HighLaserBias",
                    "FALSE", IDefaultsElement.S_RANGE_ENUM,
                    "%", "0", "1000", "1", "10"},

            {"MXP-2_5G-10E.opticalthresholds.client.alarm.HighTxPower",
                    "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM,
                    "dBm", "-400", "300", "1", "10", "LowTxPower", ""},

            {"MXP-2_5G-10E.pmthresholds.client.ms.nearend.15min.EB",
                    "FALSE", IDefaultsElement.S_STRING,
                    "count", "0", "2212200"},

            {"MXP-2_5G-10E.pmthresholds.client.ms.nearend.15min.ES",
                    "FALSE", IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn15min},

            {"MXP-2_5G-10E.pmthresholds.client.ms.nearend.15min.SES",
                    "FALSE", IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn15min},

            {"MXP-2_5G-10E.pmthresholds.client.ms.nearend.15min.BBE",
                    "FALSE", IDefaultsElement.S_STRING,
                    "count", "0", "2212200"},

            {"MXP-2_5G-10E.pmthresholds.client.ms.nearend.15min.UAS",
                    "FALSE", IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn15min},

            {"MXP-2_5G-10E.pmthresholds.client.ms.nearend.1day.EB",
                    "FALSE", IDefaultsElement.S_STRING,
                    "count", "0", "212371200"},

            {"MXP-2_5G-10E.pmthresholds.client.ms.nearend.1day.ES",
                    "FALSE", IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn1day},

            {"MXP-2_5G-10E.pmthresholds.client.ms.nearend.1day.SES",
                    "FALSE", IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn1day},

            {"MXP-2_5G-10E.pmthresholds.client.ms.nearend.1day.BBE",
                    "FALSE", IDefaultsElement.S_STRING,
                    "count", "0", "212371200"},

            {"MXP-2_5G-10E.pmthresholds.client.ms.nearend.1day.UAS",
                    "FALSE", IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn1day},

            {"MXP-2_5G-10E.pmthresholds.client.ms.farend.15min.EB",
                    "FALSE", IDefaultsElement.S_STRING,
                    "count", "0", "2212200"},

            {"MXP-2_5G-10E.pmthresholds.client.ms.farend.15min.ES",
                    "FALSE", IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn15min},

            {"MXP-2_5G-10E.pmthresholds.client.ms.farend.15min.SES",
                    "FALSE", IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn15min},

            {"MXP-2_5G-10E.pmthresholds.client.ms.farend.15min.BBE",
                    "FALSE", IDefaultsElement.S_STRING,
                    "count", "0", "2212200"},

            {"MXP-2_5G-10E.pmthresholds.client.ms.farend.15min.UAS",
                    "FALSE", IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn15min},

            {"MXP-2_5G-10E.pmthresholds.client.ms.farend.1day.EB",
                    "FALSE", IDefaultsElement.S_STRING,
                    "count", "0", "212371200"},

            {"MXP-2_5G-10E.pmthresholds.client.ms.farend.1day.ES",
                    "FALSE", IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn1day},

            {"MXP-2_5G-10E.pmthresholds.client.ms.farend.1day.SES",
                    "FALSE", IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn1day},

            {"MXP-2_5G-10E.pmthresholds.client.ms.farend.1day.BBE",
                    "FALSE", IDefaultsElement.S_STRING,
                    "count", "0", "212371200"},

            {"MXP-2_5G-10E.pmthresholds.client.ms.farend.1day.UAS",
                    "FALSE", IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn1day},

            {"MXP-2_5G-10E.pmthresholds.client.rs.nearend.15min.EB",
                    "FALSE", IDefaultsElement.S_STRING,
                    "count", "0", "2151900"},

            {"MXP-2_5G-10E.pmthresholds.client.rs.nearend.15min.ES",
                    "FALSE", IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn15min},

            {"MXP-2_5G-10E.pmthresholds.client.rs.nearend.15min.SES",
                    "FALSE", IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn15min},

            {"MXP-2_5G-10E.pmthresholds.client.rs.nearend.15min.UAS",
                    "FALSE", IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn15min},

            {"MXP-2_5G-10E.pmthresholds.client.rs.nearend.15min.BBE",
                    "FALSE", IDefaultsElement.S_STRING,
                    "count", "0", "2212200"},

            {"MXP-2_5G-10E.pmthresholds.client.rs.nearend.1day.EB",
                    "FALSE", IDefaultsElement.S_STRING,
                    "count", "0", "206582400"},

            {"MXP-2_5G-10E.pmthresholds.client.rs.nearend.1day.ES",
                    "FALSE", IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn1day},

            {"MXP-2_5G-10E.pmthresholds.client.rs.nearend.1day.SES",
                    "FALSE", IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn1day},

            {"MXP-2_5G-10E.pmthresholds.client.rs.nearend.1day.UAS",
                    "FALSE", IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn1day},

            {"MXP-2_5G-10E.pmthresholds.client.rs.nearend.1day.BBE",
                    "FALSE", IDefaultsElement.S_STRING,
                    "count", "0", "212371200"},

            {"MXP-2_5G-10E.opticalthresholds.trunk.warning.15min.LowRxPower",
                    "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM,
                    "dBm", "-400", "300", "1", "10", "", "HighRxPower"},

            {"MXP-2_5G-10E.opticalthresholds.trunk.warning.15min.LowTxPower",
                    "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM,
                    "dBm", "-400", "300", "1", "10", "", "HighTxPower"},

            {"MXP-2_5G-10E.opticalthresholds.trunk.warning.1day.LowRxPower",
                    "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM,
                    "dBm", "-400", "300", "1", "10", "", "HighRxPower"},

            {"MXP-2_5G-10E.opticalthresholds.trunk.warning.1day.LowTxPower",
                    "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM,
                    "dBm", "-400", "300", "1", "10", "", "HighTxPower"},

            {"MXP-2_5G-10E.opticalthresholds.trunk.alarm.LowRxPower",
                    "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM,
                    "dBm", "-400", "300", "1", "10", "", "HighRxPower"},

            {"MXP-2_5G-10E.opticalthresholds.trunk.alarm.LowTxPower",
                    "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM,
                    "dBm", "-400", "300", "1", "10", "", "HighTxPower"},

            {"MXP-2_5G-10E.opticalthresholds.trunk.warning.15min.HighRxPower",
                    "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM,
                    "dBm", "-400", "300", "1", "10", "LowRxPower", ""},

            {"MXP-2_5G-10E.opticalthresholds.trunk.warning.15min.HighLaserBias",
                    "FALSE", IDefaultsElement.S_RANGE_ENUM,
                    "%", "0", "1000", "1", "10"},

            {"MXP-2_5G-10E.opticalthresholds.trunk.warning.15min.HighTxPower",
                    "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM,
                    "dBm", "-400", "300", "1", "10", "LowTxPower", ""},

            {"MXP-2_5G-10E.opticalthresholds.trunk.warning.1day.HighRxPower",
                    "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM,
                    "dBm", "-400", "300", "1", "10", "LowRxPower", ""},

            {"MXP-2_5G-10E.opticalthresholds.trunk.warning.1day.HighLaserBias",
                    "FALSE", IDefaultsElement.S_RANGE_ENUM,
                    "%", "0", "1000", "1", "10"},

            {"MXP-2_5G-10E.opticalthresholds.trunk.warning.1day.HighTxPower",
                    "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM,
                    "dBm", "-400", "300", "1", "10", "LowTxPower", ""},

            {"MXP-2_5G-10E.opticalthresholds.trunk.alarm.HighRxPower",
                    "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM,
                    "dBm", "-400", "300", "1", "10", "LowRxPower", ""},

            {"MXP-2_5G-10E.opticalthresholds.trunk.alarm.HighLaserBias",
                    "FALSE", IDefaultsElement.S_RANGE_ENUM,
                    "%", "0", "1000", "1", "10"},

            {"MXP-2_5G-10E.opticalthresholds.trunk.alarm.HighTxPower",
                    "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM,
                    "dBm", "-400", "300", "1", "10", "LowTxPower", ""},

            {"MXP-2_5G-10E.otn.g709thresholds.sm.nearend.15min.ES",
                    "FALSE", IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn15min},

            {"MXP-2_5G-10E.otn.g709thresholds.sm.nearend.15min.SES",
                    "FALSE", IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn15min},

            {"MXP-2_5G-10E.otn.g709thresholds.sm.nearend.15min.UAS",
                    "FALSE", IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn15min},

            {"MXP-2_5G-10E.otn.g709thresholds.sm.nearend.15min.BBE",
                    "FALSE", IDefaultsElement.S_STRING,
                    "count", "0", "8850600"},

            {"MXP-2_5G-10E.otn.g709thresholds.sm.nearend.15min.FC",
                    "FALSE", IDefaultsElement.S_STRING,
                    "count", "0", S_fc15min},

            {"MXP-2_5G-10E.otn.g709thresholds.sm.nearend.1day.ES",
                    "FALSE", IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn1day},

            {"MXP-2_5G-10E.otn.g709thresholds.sm.nearend.1day.SES",
                    "FALSE", IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn1day},

            {"MXP-2_5G-10E.otn.g709thresholds.sm.nearend.1day.UAS",
                    "FALSE", IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn1day},

            {"MXP-2_5G-10E.otn.g709thresholds.sm.nearend.1day.BBE",
                    "FALSE", IDefaultsElement.S_STRING,
                    "count", "0", "849657600"},

            {"MXP-2_5G-10E.otn.g709thresholds.sm.nearend.1day.FC",
                    "FALSE", IDefaultsElement.S_STRING,
                    "count", "0", S_fc1day},

            {"MXP-2_5G-10E.otn.g709thresholds.sm.farend.15min.ES",
                    "FALSE", IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn15min},

            {"MXP-2_5G-10E.otn.g709thresholds.sm.farend.15min.SES",
                    "FALSE", IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn15min},

            {"MXP-2_5G-10E.otn.g709thresholds.sm.farend.15min.UAS",
                    "FALSE", IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn15min},

            {"MXP-2_5G-10E.otn.g709thresholds.sm.farend.15min.BBE",
                    "FALSE", IDefaultsElement.S_STRING,
                    "count", "0", "8850600"},

            {"MXP-2_5G-10E.otn.g709thresholds.sm.farend.15min.FC",
                    "FALSE", IDefaultsElement.S_STRING,
                    "count", "0", S_fc15min},

            {"MXP-2_5G-10E.otn.g709thresholds.sm.farend.1day.ES",
                    "FALSE", IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn1day},

            {"MXP-2_5G-10E.otn.g709thresholds.sm.farend.1day.SES",
                    "FALSE", IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn1day},

            {"MXP-2_5G-10E.otn.g709thresholds.sm.farend.1day.UAS",
                    "FALSE", IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn1day},

            {"MXP-2_5G-10E.otn.g709thresholds.sm.farend.1day.BBE",
                    "FALSE", IDefaultsElement.S_STRING,
                    "count", "0", "849657600"},

            {"MXP-2_5G-10E.otn.g709thresholds.sm.farend.1day.FC",
                    "FALSE", IDefaultsElement.S_STRING,
                    "count", "0", S_fc1day},

            {"MXP-2_5G-10E.otn.g709thresholds.pm.nearend.15min.ES",
                    "FALSE", IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn15min},

            {"MXP-2_5G-10E.otn.g709thresholds.pm.nearend.15min.SES",
                    "FALSE", IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn15min},

            {"MXP-2_5G-10E.otn.g709thresholds.pm.nearend.15min.UAS",
                    "FALSE", IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn15min},

            {"MXP-2_5G-10E.otn.g709thresholds.pm.nearend.15min.BBE",
                    "FALSE", IDefaultsElement.S_STRING,
                    "count", "0", "8850600"},

            {"MXP-2_5G-10E.otn.g709thresholds.pm.nearend.15min.FC",
                    "FALSE", IDefaultsElement.S_STRING,
                    "count", "0", S_fc15min},

            {"MXP-2_5G-10E.otn.g709thresholds.pm.nearend.1day.ES",
                    "FALSE", IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn1day},

            {"MXP-2_5G-10E.otn.g709thresholds.pm.nearend.1day.SES",
                    "FALSE", IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn1day},

            {"MXP-2_5G-10E.otn.g709thresholds.pm.nearend.1day.UAS",
                    "FALSE", IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn1day},

            {"MXP-2_5G-10E.otn.g709thresholds.pm.nearend.1day.BBE",
                    "FALSE", IDefaultsElement.S_STRING,
                    "count", "0", "849657600"},

            {"MXP-2_5G-10E.otn.g709thresholds.pm.nearend.1day.FC",
                    "FALSE", IDefaultsElement.S_STRING,
                    "count", "0", S_fc1day},

            {"MXP-2_5G-10E.otn.g709thresholds.pm.farend.15min.ES",
                    "FALSE", IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn15min},

            {"MXP-2_5G-10E.otn.g709thresholds.pm.farend.15min.SES",
                    "FALSE", IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn15min},

            {"MXP-2_5G-10E.otn.g709thresholds.pm.farend.15min.UAS",
                    "FALSE", IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn15min},

            {"MXP-2_5G-10E.otn.g709thresholds.pm.farend.15min.BBE",
                    "FALSE", IDefaultsElement.S_STRING,
                    "count", "0", "8850600"},

            {"MXP-2_5G-10E.otn.g709thresholds.pm.farend.15min.FC",
                    "FALSE", IDefaultsElement.S_STRING,
                    "count", "0", S_fc15min},

            {"MXP-2_5G-10E.otn.g709thresholds.pm.farend.1day.ES",
                    "FALSE", IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn1day},

            {"MXP-2_5G-10E.otn.g709thresholds.pm.farend.1day.SES",
                    "FALSE", IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn1day},

            {"MXP-2_5G-10E.otn.g709thresholds.pm.farend.1day.UAS",
                    "FALSE", IDefaultsElement.S_STRING,
                    "seconds", "0", S_secIn1day},

            {"MXP-2_5G-10E.otn.g709thresholds.pm.farend.1day.BBE",
                    "FALSE", IDefaultsElement.S_STRING,
                    "count", "0", "849657600"},

            {"MXP-2_5G-10E.otn.g709thresholds.pm.farend.1day.FC",
                    "FALSE", IDefaultsElement.S_STRING,
                    "count", "0", S_fc1day},

            {"MXP-2_5G-10E.otn.fecthresholds.standard.15min.BitErrorsCorrected",
                    "FALSE", IDefaultsElement.S_STRING,
                    "count", "0", "9033621811200"},

            {"MXP-2_5G-10E.otn.fecthresholds.standard.15min.UncorrectableWords",
                    "FALSE", IDefaultsElement.S_STRING,
                    "count", "0", "4724697600"},

            {"MXP-2_5G-10E.otn.fecthresholds.standard.1day.BitErrorsCorrected",
                    "FALSE", IDefaultsElement.S_STRING,
                    "count", "0", "867227693875200"},

            {"MXP-2_5G-10E.otn.fecthresholds.standard.1day.UncorrectableWords",
                    "FALSE", IDefaultsElement.S_STRING,
                    "count", "0", "453570969600"},

            {"MXP-2_5G-10E.otn.fecthresholds.enhanced.15min.BitErrorsCorrected",
                    "FALSE", IDefaultsElement.S_STRING,
                    "count", "0", "9033621811200"},

            {"MXP-2_5G-10E.otn.fecthresholds.enhanced.15min.UncorrectableWords",
                    "FALSE", IDefaultsElement.S_STRING,
                    "count", "0", "4724697600"},

            {"MXP-2_5G-10E.otn.fecthresholds.enhanced.1day.BitErrorsCorrected",
                    "FALSE", IDefaultsElement.S_STRING,
                    "count", "0", "867227693875200"},

            {"MXP-2_5G-10E.otn.fecthresholds.enhanced.1day.UncorrectableWords",
                    "FALSE", IDefaultsElement.S_STRING,
                    "count", "0", "453570969600"}
    };

    /**
     * Returns the fixed card name. Every key in defaultsList begins with this string followed by a
     * dot, so changing it without renaming the keys would break that match.
     */
    public static String getName() {
        return "MXP-2_5G-10E";
    }

    /**
     * Returns the constant equipment type for this card. It is static and takes no input, so every
     * caller gets the same eEqType value that matches the keys prefixed by getName.
     */
    public static eEqType getEqType() {
        return eEqType.MXP_2_5G_10E_LINE_CARD;
    }
}
