/*
 * Holds the fixed defaults table for the TXP-MR-10G card, with one row per configurable attribute.
 * Each row gives the attribute's key, its kind from IDefaultsElement, its units and the limits or
 * enum names that constrain it. The rows cover client and trunk port settings, OTN and FEC
 * settings, optical power and laser-bias thresholds, and layer-1 and G.709 performance-monitoring
 * thresholds. Some rows form master and slave pairs that name each other, so the slave's allowed
 * choices follow the master's value. All members are static, so there is no instance state and no
 * required call order; getName and getEqType tie the table to its card name and equipment type.
 */
package com.cisco.ctc455.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * Declares only static members, so it carries no per-instance state. The unqualified maxima
 * S_secIn15min, S_secIn1day, S_fc15min and S_fc1day used in the table are neither declared nor
 * imported here, so they resolve to constants inherited from INodeDefaults or an interface it
 * extends. Limits are stored as strings, and FEC maxima such as 9033621811200 exceed 2^31 - 1, so
 * reading them as numbers needs a 64-bit type. In the soak-time rows, 2880 counts minutes: 2880 /
 * 60 = 48 hours, the figure their note gives.
 */
public class TxpMr10GDefaults implements INodeDefaults  {

    /**
     * Names the slaves of the mrPortAssignment master row and is passed as that row's fifth
     * element. The other masters put a single name in that slot instead, as AlsMode names
     * AlsRecoveryPulseDuration and G709OTN names FEC. Each entry matches the last segment of a
     * slave row's key, here TerminationMode, and that slave names mrPortAssignment back as its
     * master. Renaming either side therefore means renaming the other.
     */
    private static final String[] mrPortAssignmentSlaves =
        { "TerminationMode" };

    /**
     * Each row reads: key, default flag, kind, units, then kind-specific parameters, so rows vary
     * in length and must be read by the kind at index 2. Range rows give a minimum, a maximum and
     * two further numbers, for example -400 to 300 dBm. VARIABLE_RANGE rows add two partner
     * suffixes: Low rows leave the first empty and name their High row second, while High rows do
     * the reverse. Slave rows name their master, then entries keyed by the master's values. Each
     * literal 1day count maximum is 96 times its 15min one, for example 8850600 × 96 = 849657600.
     */
    protected static final Object[][] defaultsList = {

           /////////////////////////////////////////////////////////////////
          // EQUIPMENT DEFAULTS FOR CLIENT TERMINATED PORTS ONLY         //
         // attribute name, default value, default type, units, other   //
        // parms/params                                                 //
       //////////////////////////////////////////////////////////////////

        // FOR CLIENT TERMINATED PORTS, MRP IS THE PRIMARY AND
        // TERMINATION MODE IS THE SECONDARY (SLAVE) AND IS CHANGED WHEN THE MRP
        // IS CHANGED
        {"TXP-MR-10G.config.client.mrPortAssignment",
                 IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "", mrPortAssignmentSlaves,
                 "declTXP10GPortEqType"
        },

        {"TXP-MR-10G.config.client.TerminationMode",
                "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE, "", "mrPortAssignment",
                "declTXP10GFullSetPortEqType", "declTermModeFullSet",
                "declTXP10GIsOosMtOosPortEqType", "declTermModeTransparent"
        },

        {"TXP-MR-10G.config.client.AINSSoakTime",
                 "FALSE", IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", "0", "2880", "15" // 48 hours
        },

        {"TXP-MR-10G.config.client.SFBER",
                 "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSfBerLevel"
        },

        {"TXP-MR-10G.config.client.SDBER",
                 "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSdBerLevel"
        },

        {"TXP-MR-10G.config.client.AlsMode",
                 "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "", "AlsRecoveryPulseDuration",
                 "AlsMode"
        },

        {"TXP-MR-10G.config.client.AlsRecoveryPulseInterval",
                 "FALSE", IDefaultsElement.S_STRING, "seconds", "60", "300"
        },

        {"TXP-MR-10G.config.client.AlsRecoveryPulseDuration",
                 "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM_SLAVE, "seconds", "AlsMode",
                 "AlsModeFullRange", "20", "1000", "1", "10", "AlsModeRestrictedRange",
                 "800", "1000", "1", "10"
        },


                   /////////////////////////////////////////////////////////////////
                  // EQUIPMENT DEFAULTS FOR TRUNK TERMINATED PORTS ONLY          //
                 // attribute name, default value, default type, units, other   //
                // parms/params                                                 //
               //////////////////////////////////////////////////////////////////

        {"TXP-MR-10G.config.trunk.AINSSoakTime",
                 "FALSE", IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", "0", "2880", "15" // 48 hours
        },

        {"TXP-MR-10G.config.trunk.SFBER",
                 "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSfBerLevel"
        },

        {"TXP-MR-10G.config.trunk.SDBER",
                 "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSdBerLevel"
        },

        {"TXP-MR-10G.config.trunk.AlsMode",
                 "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "", "AlsRecoveryPulseDuration",
                 "AlsMode"
        },

        {"TXP-MR-10G.config.trunk.AlsRecoveryPulseInterval",
                 "FALSE", IDefaultsElement.S_STRING, "seconds", "60", "300"
        },

        {"TXP-MR-10G.config.trunk.AlsRecoveryPulseDuration",
                 "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM_SLAVE, "seconds", "AlsMode",
                 "AlsModeFullRange", "20", "1000", "1", "10", "AlsModeRestrictedRange",
                 "800", "1000", "1", "10"
        },

                   /////////////////////////////////////////////////////////////////
                  // OTN SETTINGS DEFAULTS                                     //
                 // attribute name, default value, default type, units, other   //
                // parms/params                                                 //
               //////////////////////////////////////////////////////////////////

        {"TXP-MR-10G.otn.otnLines.G709OTN", "FALSE",
            IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "", "FEC", "G%7%0%9OTN"},

        {"TXP-MR-10G.otn.otnLines.FEC", "FALSE",
            IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE, "", "G709OTN", "G%7%0%9ENABLE",
                "Fec", "G%7%0%9DISABLE", "DWDMFecDisabled"},

        {"TXP-MR-10G.otn.otnLines.SDBER", "FALSE",
            IDefaultsElement.S_NAMED_ENUM, "", "declareSdBerLevel"},


                /////////////////////////////////////////////////////////////////////////////
               // OPTICAL THRESHOLD DEFAULTS FOR CLIENT TERMINATED PORTS                  //
              // attribute name, default value, default type, units, other params        //
             //////////////////////////////////////////////////////////////////////////////

        {"TXP-MR-10G.opticalthresholds.client.warning.15min.LowRxPower",
                 "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighRxPower"
        },

        {"TXP-MR-10G.opticalthresholds.client.warning.15min.LowTxPower",
                 "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighTxPower"
        },

        {"TXP-MR-10G.opticalthresholds.client.warning.1day.LowRxPower",
                 "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighRxPower"
        },

        {"TXP-MR-10G.opticalthresholds.client.warning.1day.LowTxPower",
                 "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighTxPower"
        },

        {"TXP-MR-10G.opticalthresholds.client.alarm.LowRxPower",
                 "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighRxPower"
        },

        {"TXP-MR-10G.opticalthresholds.client.alarm.LowTxPower",
                 "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighTxPower"
        },


        {"TXP-MR-10G.opticalthresholds.client.warning.15min.HighRxPower",
                 "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowRxPower", ""
        },

        {"TXP-MR-10G.opticalthresholds.client.warning.15min.HighLaserBias",
                 "FALSE", IDefaultsElement.S_RANGE_ENUM, "%", "0", "1000", "1", "10"
        },

        {"TXP-MR-10G.opticalthresholds.client.warning.15min.HighTxPower",
                 "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowTxPower", ""
        },

        {"TXP-MR-10G.opticalthresholds.client.warning.1day.HighRxPower",
                 "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowRxPower", ""
        },

        {"TXP-MR-10G.opticalthresholds.client.warning.1day.HighLaserBias",
                 "FALSE", IDefaultsElement.S_RANGE_ENUM, "%", "0", "1000", "1", "10"
        },

        {"TXP-MR-10G.opticalthresholds.client.warning.1day.HighTxPower",
                 "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowTxPower", ""
        },


        {"TXP-MR-10G.opticalthresholds.client.alarm.HighRxPower",
                 "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowRxPower", ""
        },

        {"TXP-MR-10G.opticalthresholds.client.alarm.HighLaserBias",
                 "FALSE", IDefaultsElement.S_RANGE_ENUM, "%", "0", "1000", "1", "10"
        },

        {"TXP-MR-10G.opticalthresholds.client.alarm.HighTxPower",
                 "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowTxPower", ""
        },


                   /////////////////////////////////////////////////////////////////////////////
                  // LAYER 1 PM THRESHOLD DEFAULTS FOR CLIENT TERMINATED PORTS               //
                 // attribute name, default value, default type, units, other params        //
               //////////////////////////////////////////////////////////////////////////////

        {"TXP-MR-10G.pmthresholds.client.ms.nearend.15min.EB",
                 "FALSE", IDefaultsElement.S_STRING, "count", "0", "8850600"
        },
        {"TXP-MR-10G.pmthresholds.client.ms.nearend.15min.ES",
                 "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min
        },
        {"TXP-MR-10G.pmthresholds.client.ms.nearend.15min.SES",
                 "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min
        },
        {"TXP-MR-10G.pmthresholds.client.ms.nearend.15min.BBE",
                 "FALSE", IDefaultsElement.S_STRING, "count", "0", "8850600"
        },
        {"TXP-MR-10G.pmthresholds.client.ms.nearend.15min.UAS",
                 "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min
        },

        {"TXP-MR-10G.pmthresholds.client.ms.nearend.1day.EB",
                 "FALSE", IDefaultsElement.S_STRING, "count", "0", "849657600"
        },
        {"TXP-MR-10G.pmthresholds.client.ms.nearend.1day.ES",
                 "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day
        },
        {"TXP-MR-10G.pmthresholds.client.ms.nearend.1day.SES",
                 "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day
        },
        {"TXP-MR-10G.pmthresholds.client.ms.nearend.1day.BBE",
                 "FALSE", IDefaultsElement.S_STRING, "count", "0", "849657600"
        },
        {"TXP-MR-10G.pmthresholds.client.ms.nearend.1day.UAS",
                 "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day
        },



        {"TXP-MR-10G.pmthresholds.client.ms.farend.15min.EB",
                 "FALSE", IDefaultsElement.S_STRING, "count", "0", "8850600"
        },
        {"TXP-MR-10G.pmthresholds.client.ms.farend.15min.ES",
                 "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min
        },
        {"TXP-MR-10G.pmthresholds.client.ms.farend.15min.SES",
                 "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min
        },
        {"TXP-MR-10G.pmthresholds.client.ms.farend.15min.BBE",
                 "FALSE", IDefaultsElement.S_STRING, "count", "0", "8850600"
        },
        {"TXP-MR-10G.pmthresholds.client.ms.farend.15min.UAS",
                 "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min
        },

        {"TXP-MR-10G.pmthresholds.client.ms.farend.1day.EB",
                 "FALSE", IDefaultsElement.S_STRING, "count", "0", "849657600"
        },
        {"TXP-MR-10G.pmthresholds.client.ms.farend.1day.ES",
                 "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day
        },
        {"TXP-MR-10G.pmthresholds.client.ms.farend.1day.SES",
                 "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day
        },
        {"TXP-MR-10G.pmthresholds.client.ms.farend.1day.BBE",
                 "FALSE", IDefaultsElement.S_STRING, "count", "0", "849657600"
        },
        {"TXP-MR-10G.pmthresholds.client.ms.farend.1day.UAS",
                 "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day
        },






        {"TXP-MR-10G.pmthresholds.client.rs.nearend.15min.EB",
                 "FALSE", IDefaultsElement.S_STRING, "count", "0", "7967700"
        },
        {"TXP-MR-10G.pmthresholds.client.rs.nearend.15min.ES",
                 "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min
        },
        {"TXP-MR-10G.pmthresholds.client.rs.nearend.15min.SES",
                 "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min
        },
        {"TXP-MR-10G.pmthresholds.client.rs.nearend.15min.UAS",
                 "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min
        },
        {"TXP-MR-10G.pmthresholds.client.rs.nearend.15min.BBE",
                 "FALSE", IDefaultsElement.S_STRING, "count", "0", "8850600"
        },


        {"TXP-MR-10G.pmthresholds.client.rs.nearend.1day.EB",
                 "FALSE", IDefaultsElement.S_STRING, "count", "0", "764899200"
        },
        {"TXP-MR-10G.pmthresholds.client.rs.nearend.1day.ES",
                 "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day
        },
        {"TXP-MR-10G.pmthresholds.client.rs.nearend.1day.SES",
                 "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day
        },
        {"TXP-MR-10G.pmthresholds.client.rs.nearend.1day.UAS",
                 "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day
        },
        {"TXP-MR-10G.pmthresholds.client.rs.nearend.1day.BBE",
                 "FALSE", IDefaultsElement.S_STRING, "count", "0", "849657600"
        },

                /////////////////////////////////////////////////////////////////////////////
               // OPTICAL THRESHOLD DEFAULTS FOR TRUNK TERMINATED PORTS                  //
              // attribute name, default value, default type, units, other params        //
             //////////////////////////////////////////////////////////////////////////////

        {"TXP-MR-10G.opticalthresholds.trunk.warning.15min.LowRxPower",
                 "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighRxPower"
        },

        {"TXP-MR-10G.opticalthresholds.trunk.warning.15min.LowTxPower",
                 "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighTxPower"
        },

        {"TXP-MR-10G.opticalthresholds.trunk.warning.1day.LowRxPower",
                 "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighRxPower"
        },

        {"TXP-MR-10G.opticalthresholds.trunk.warning.1day.LowTxPower",
                 "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighTxPower"
        },

        {"TXP-MR-10G.opticalthresholds.trunk.alarm.LowRxPower",
                 "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighRxPower"
        },

        {"TXP-MR-10G.opticalthresholds.trunk.alarm.LowTxPower",
                 "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighTxPower"
        },

        {"TXP-MR-10G.opticalthresholds.trunk.warning.15min.HighRxPower",
                 "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowRxPower", ""
        },

        {"TXP-MR-10G.opticalthresholds.trunk.warning.15min.HighLaserBias",
                 "FALSE", IDefaultsElement.S_RANGE_ENUM, "%", "0", "1000", "1", "10"
        },

        {"TXP-MR-10G.opticalthresholds.trunk.warning.15min.HighTxPower",
                 "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowTxPower", ""
        },

        {"TXP-MR-10G.opticalthresholds.trunk.warning.1day.HighRxPower",
                 "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowRxPower", ""
        },

        {"TXP-MR-10G.opticalthresholds.trunk.warning.1day.HighLaserBias",
                 "FALSE", IDefaultsElement.S_RANGE_ENUM, "%", "0", "1000", "1", "10"
        },

        {"TXP-MR-10G.opticalthresholds.trunk.warning.1day.HighTxPower",
                 "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowTxPower", ""
        },


        {"TXP-MR-10G.opticalthresholds.trunk.alarm.HighRxPower",
                 "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowRxPower", ""
        },

        {"TXP-MR-10G.opticalthresholds.trunk.alarm.HighLaserBias",
                 "FALSE", IDefaultsElement.S_RANGE_ENUM, "%", "0", "1000", "1", "10"
        },

        {"TXP-MR-10G.opticalthresholds.trunk.alarm.HighTxPower",
                 "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowTxPower", ""
        },



                   /////////////////////////////////////////////////////////////////////////////
                  // G.709 PERFORMANCE THRESHOLDS DEFAULTS                                   //
                 // attribute name, default value, default type, units, other params        //
               //////////////////////////////////////////////////////////////////////////////

        {"TXP-MR-10G.otn.g709thresholds.sm.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
        {"TXP-MR-10G.otn.g709thresholds.sm.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
        {"TXP-MR-10G.otn.g709thresholds.sm.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
        {"TXP-MR-10G.otn.g709thresholds.sm.nearend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "8850600" },
        {"TXP-MR-10G.otn.g709thresholds.sm.nearend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min },

        {"TXP-MR-10G.otn.g709thresholds.sm.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        {"TXP-MR-10G.otn.g709thresholds.sm.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        {"TXP-MR-10G.otn.g709thresholds.sm.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        {"TXP-MR-10G.otn.g709thresholds.sm.nearend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "849657600" },
        {"TXP-MR-10G.otn.g709thresholds.sm.nearend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day },

        {"TXP-MR-10G.otn.g709thresholds.sm.farend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
        {"TXP-MR-10G.otn.g709thresholds.sm.farend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
        {"TXP-MR-10G.otn.g709thresholds.sm.farend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
        {"TXP-MR-10G.otn.g709thresholds.sm.farend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "8850600" },
        {"TXP-MR-10G.otn.g709thresholds.sm.farend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min },

        {"TXP-MR-10G.otn.g709thresholds.sm.farend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        {"TXP-MR-10G.otn.g709thresholds.sm.farend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        {"TXP-MR-10G.otn.g709thresholds.sm.farend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        {"TXP-MR-10G.otn.g709thresholds.sm.farend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "849657600" },
        {"TXP-MR-10G.otn.g709thresholds.sm.farend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day },

        {"TXP-MR-10G.otn.g709thresholds.pm.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
        {"TXP-MR-10G.otn.g709thresholds.pm.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
        {"TXP-MR-10G.otn.g709thresholds.pm.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
        {"TXP-MR-10G.otn.g709thresholds.pm.nearend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "8850600" },
        {"TXP-MR-10G.otn.g709thresholds.pm.nearend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min },

        {"TXP-MR-10G.otn.g709thresholds.pm.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        {"TXP-MR-10G.otn.g709thresholds.pm.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        {"TXP-MR-10G.otn.g709thresholds.pm.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        {"TXP-MR-10G.otn.g709thresholds.pm.nearend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "849657600" },
        {"TXP-MR-10G.otn.g709thresholds.pm.nearend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day },

        {"TXP-MR-10G.otn.g709thresholds.pm.farend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
        {"TXP-MR-10G.otn.g709thresholds.pm.farend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
        {"TXP-MR-10G.otn.g709thresholds.pm.farend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
        {"TXP-MR-10G.otn.g709thresholds.pm.farend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "8850600" },
        {"TXP-MR-10G.otn.g709thresholds.pm.farend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min },

        {"TXP-MR-10G.otn.g709thresholds.pm.farend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        {"TXP-MR-10G.otn.g709thresholds.pm.farend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        {"TXP-MR-10G.otn.g709thresholds.pm.farend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        {"TXP-MR-10G.otn.g709thresholds.pm.farend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "849657600" },
        {"TXP-MR-10G.otn.g709thresholds.pm.farend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day },


                 /////////////////////////////////////////////////////////////////////////////
                // FEC PERFORMANCE THRESHOLDS DEFAULTS                                     //
               // attribute name, default value, default type, units, other params        //
             //////////////////////////////////////////////////////////////////////////////

        {"TXP-MR-10G.otn.fecthresholds.standard.15min.BitErrorsCorrected", "FALSE", IDefaultsElement.S_STRING, "count", "0", "9033621811200"},
        {"TXP-MR-10G.otn.fecthresholds.standard.15min.UncorrectableWords", "FALSE", IDefaultsElement.S_STRING, "count", "0", "4724697600"},
        {"TXP-MR-10G.otn.fecthresholds.standard.1day.BitErrorsCorrected", "FALSE", IDefaultsElement.S_STRING, "count", "0", "867227693875200"},
        {"TXP-MR-10G.otn.fecthresholds.standard.1day.UncorrectableWords", "FALSE", IDefaultsElement.S_STRING, "count", "0", "453570969600"},


                   /////////////////////////////////////////////////////////////////////////////
                  // LAYER 1 PM THRESHOLD DEFAULTS FOR TRUNK TERMINATED PORTS                //
                 // attribute name, default value, default type, units, other params        //
               //////////////////////////////////////////////////////////////////////////////


        {"TXP-MR-10G.pmthresholds.trunk.ms.nearend.15min.EB",
                 "FALSE", IDefaultsElement.S_STRING, "count", "0", "8850600"
        },
        {"TXP-MR-10G.pmthresholds.trunk.ms.nearend.15min.ES",
                 "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min
        },
        {"TXP-MR-10G.pmthresholds.trunk.ms.nearend.15min.SES",
                 "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min
        },
        {"TXP-MR-10G.pmthresholds.trunk.ms.nearend.15min.BBE",
                 "FALSE", IDefaultsElement.S_STRING, "count", "0", "8850600"
        },
        {"TXP-MR-10G.pmthresholds.trunk.ms.nearend.15min.UAS",
                 "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min
        },

        {"TXP-MR-10G.pmthresholds.trunk.ms.nearend.1day.EB",
                 "FALSE", IDefaultsElement.S_STRING, "count", "0", "849657600"
        },
        {"TXP-MR-10G.pmthresholds.trunk.ms.nearend.1day.ES",
                 "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day
        },
        {"TXP-MR-10G.pmthresholds.trunk.ms.nearend.1day.SES",
                 "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day
        },
        {"TXP-MR-10G.pmthresholds.trunk.ms.nearend.1day.BBE",
                 "FALSE", IDefaultsElement.S_STRING, "count", "0", "849657600"
        },
        {"TXP-MR-10G.pmthresholds.trunk.ms.nearend.1day.UAS",
                 "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day
        },



        {"TXP-MR-10G.pmthresholds.trunk.ms.farend.15min.EB",
                 "FALSE", IDefaultsElement.S_STRING, "count", "0", "8850600"
        },
        {"TXP-MR-10G.pmthresholds.trunk.ms.farend.15min.ES",
                 "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min
        },
        {"TXP-MR-10G.pmthresholds.trunk.ms.farend.15min.SES",
                 "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min
        },
        {"TXP-MR-10G.pmthresholds.trunk.ms.farend.15min.BBE",
                 "FALSE", IDefaultsElement.S_STRING, "count", "0", "8850600"
        },
        {"TXP-MR-10G.pmthresholds.trunk.ms.farend.15min.UAS",
                 "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min
        },

        {"TXP-MR-10G.pmthresholds.trunk.ms.farend.1day.EB",
                 "FALSE", IDefaultsElement.S_STRING, "count", "0", "849657600"
        },
        {"TXP-MR-10G.pmthresholds.trunk.ms.farend.1day.ES",
                 "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day
        },
        {"TXP-MR-10G.pmthresholds.trunk.ms.farend.1day.SES",
                 "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day
        },
        {"TXP-MR-10G.pmthresholds.trunk.ms.farend.1day.BBE",
                 "FALSE", IDefaultsElement.S_STRING, "count", "0", "849657600"
        },
        {"TXP-MR-10G.pmthresholds.trunk.ms.farend.1day.UAS",
                 "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day
        },



        {"TXP-MR-10G.pmthresholds.trunk.rs.nearend.15min.EB",
                 "FALSE", IDefaultsElement.S_STRING, "count", "0", "7967700"
        },
        {"TXP-MR-10G.pmthresholds.trunk.rs.nearend.15min.ES",
                 "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min
        },
        {"TXP-MR-10G.pmthresholds.trunk.rs.nearend.15min.SES",
                 "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min
        },
        {"TXP-MR-10G.pmthresholds.trunk.rs.nearend.15min.UAS",
                 "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min
        },
        {"TXP-MR-10G.pmthresholds.trunk.rs.nearend.15min.BBE",
                 "FALSE", IDefaultsElement.S_STRING, "count", "0", "8850600"
        },


        {"TXP-MR-10G.pmthresholds.trunk.rs.nearend.1day.EB",
                 "FALSE", IDefaultsElement.S_STRING, "count", "0", "764899200"
        },
        {"TXP-MR-10G.pmthresholds.trunk.rs.nearend.1day.ES",
                 "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day
        },
        {"TXP-MR-10G.pmthresholds.trunk.rs.nearend.1day.SES",
                 "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day
        },
        {"TXP-MR-10G.pmthresholds.trunk.rs.nearend.1day.UAS",
                 "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day
        },
        {"TXP-MR-10G.pmthresholds.trunk.rs.nearend.1day.BBE",
                 "FALSE", IDefaultsElement.S_STRING, "count", "0", "849657600"
        },

    };

    /**
     * Being static, this cannot implement an INodeDefaults instance method, and callers reach it
     * through the class. The returned name equals the prefix that every key in defaultsList begins
     * with, so a change to one must be matched in the other.
     */
    public static String getName() {
        return "TXP-MR-10G";
    }

    /**
     * Static like getName, so it needs no instance. It pairs this table with one equipment type
     * from the imported Equipment IDL enum.
     */
    public static eEqType getEqType() {
        // The TXP_MR_10G_LINE_CARD constant is what links this table to that kind of card in
        // eEqType.
        return eEqType.TXP_MR_10G_LINE_CARD;
    }


}
