/*
 * Holds the settable defaults of the MXPP-MR-2_5G line card as one static table, with getName and
 * getEqType naming the card and equipment type the table belongs to. Each row gives a dotted key,
 * a side-effects marker, an IDefaultsElement value type, a unit and the values that type needs.
 * Rows cover card and client modes, ALS settings, the config.fc group, client and trunk optical
 * thresholds, and trunk PM thresholds. Some rows refer to others by name, so linked rows have to
 * change together. PM rows measured in seconds take their upper value from S_secIn15min or
 * S_secIn1day, constants the class inherits through INodeDefaults.
 */
package com.cisco.ctc455.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * Master and slave rows point at each other: config.card.Mode lists "//.client.ppmPortAssignment",
 * and that row lists "//.card.Mode" back, followed by name pairs such as "mxpMr25GFCGECardMode"
 * with "MxpMr25GFCGEPortEqType". Each AlsMode master names "AlsRecoveryPulseDuration", and that
 * slave names "AlsMode" and then two named ranges of four numbers each, e.g.
 * "AlsModeRestrictedRange", 800, 1000, 1, 10. Each LowRxPower or LowTxPower row names its High
 * partner in the last slot, and each HighRxPower or HighTxPower row names its Low partner in the
 * slot before, leaving the other slot empty; renaming a key means updating these strings too.
 */
public class MxppMr2_5GDefaults implements INodeDefaults
{
    /**
     * Returns the card name, which is also the first segment of every key in defaultsList, as in
     * "MXPP-MR-2_5G.config.trunk.SFBER". If it changes, all keys have to change with it, including
     * the hyphens and the underscore. Being static, it overrides no INodeDefaults method and is
     * reached through the class, not through an instance.
     */
    public static String getName()
    {
        return "MXPP-MR-2_5G";
    }
    
    /**
     * Returns the equipment type the table applies to; the fully qualified name is the same
     * eEqType imported above. Like getName, it is static, so it needs no instance and the name and
     * type pair stays fixed for the class.
     */
    public static sellatix.cms.idl.Equipment.eEqType getEqType()
    {
        return sellatix.cms.idl.Equipment.eEqType.MXPP_MR_2_5G_LINE_CARD; 
    }

    /**
     * Column layout per row: index 0 is the key; 1 is the side-effects marker, which is either the
     * string "FALSE" or IDefaultsElement.S_NO_SIDE_EFFECTS; 2 is the type; 3 is a unit that may be
     * empty; then come the values. Their count follows the type: two for S_STRING and S_ENUM, one
     * name for S_NAMED_ENUM, three for S_TIME_RANGE_ENUM, four for S_RANGE_ENUM, and four plus two
     * partner names for S_VARIABLE_RANGE. For example, NumCredits reads its key, "FALSE",
     * S_STRING, "", then "2" and "256". final fixes only the array reference; rows and cells stay
     * replaceable.
     */
    protected static final Object[][] defaultsList = new Object[][] { 
        // Key, side effects, type, unit, values...
        { "MXPP-MR-2_5G.config.card.Mode",  "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER,""    ,    //config.card.Mode
                    "//.client.ppmPortAssignment", "mxpMr25GCardMode" },
    
        { "MXPP-MR-2_5G.config.client.ppmSlotAssignment",  IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_NAMED_ENUM,""    ,"declPPMSlotAssignment" },    //config.client.ppmSlotAssignment
        { "MXPP-MR-2_5G.config.client.ppmPortAssignment",  IDefaultsElement.S_NO_SIDE_EFFECTS,    // config.client.ppmPortAssignment
                    IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE,""    ,
                    "//.card.Mode", "mxpMr25GFCGECardMode", "MxpMr25GFCGEPortEqType", "mxpMr25GMixedCardMode", "MxpMr25GMixedPortEqType", "mxpMr25GESCONCardMode", "MxpMr25GESCONPortEqType" },
        { "MXPP-MR-2_5G.config.client.AlsMode", "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "", "AlsRecoveryPulseDuration", "NoAutoAlsMode" },   // config.client.AlsMode
        { "MXPP-MR-2_5G.config.client.AlsRecoveryPulseInterval", "FALSE", IDefaultsElement.S_STRING, "seconds", "60", "300" },   // config.client.AlsRecoveryPulseInterval
        { "MXPP-MR-2_5G.config.client.AlsRecoveryPulseDuration", "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM_SLAVE, "seconds",   // config.client.AlsRecoveryPulseDuration
                    "AlsMode", "AlsModeFullRange", "20", "1000", "1", "10", "AlsModeRestrictedRange", "800", "1000", "1", "10"
                },

        { "MXPP-MR-2_5G.config.fc.distanceExtension.Enabled", "FALSE", IDefaultsElement.S_ENUM, "", "TRUE", "FALSE" },  // config.fc.distanceExtension.Enabled
        { "MXPP-MR-2_5G.config.fc.distanceExtension.AutoDetect", "FALSE", IDefaultsElement.S_ENUM, "", "TRUE", "FALSE" },   // config.fc.distanceExtension.AutoDetect
        { "MXPP-MR-2_5G.config.fc.distanceExtension.NumCredits", "FALSE", IDefaultsElement.S_STRING, "", "2", "256"  },  // config.fc.distanceExtension.NumCredits
        { "MXPP-MR-2_5G.config.fc.distanceExtension.AutoadjustGFPBufferThreshold", "FALSE", IDefaultsElement.S_ENUM, "", "TRUE", "FALSE" },   // config.fc.distanceExtension.AutoadjustGFPBufferThreshold
        { "MXPP-MR-2_5G.config.fc.distanceExtension.NumGFPBuffers", "FALSE", IDefaultsElement.S_RANGE_ENUM, "", "16",  "1200", "16", "1" },   // config.fc.distanceExtension.NumGFPBuffers
        { "MXPP-MR-2_5G.config.fc.enhancedFibreChannelFicon.MaxFrameSize", "FALSE", IDefaultsElement.S_RANGE_ENUM, "", "2148",  "2172", "4", "1" },   // config.fc.enhancedFibreChannelFicon.MaxFrameSize

        { "MXPP-MR-2_5G.pmthresholds.trunk.ms.nearend.15min.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", "2212200"  },   // pmthresholds.trunk.ms.nearend.15min.EB
        { "MXPP-MR-2_5G.pmthresholds.trunk.ms.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min  },   // pmthresholds.trunk.ms.nearend.15min.ES
        { "MXPP-MR-2_5G.pmthresholds.trunk.ms.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min  },   // pmthresholds.trunk.ms.nearend.15min.SES
        { "MXPP-MR-2_5G.pmthresholds.trunk.ms.nearend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "2212200"  },   // pmthresholds.trunk.ms.nearend.15min.BBE
        { "MXPP-MR-2_5G.pmthresholds.trunk.ms.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min  },   // pmthresholds.trunk.ms.nearend.15min.UAS
        { "MXPP-MR-2_5G.pmthresholds.trunk.ms.nearend.1day.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", "212371200"  },   // pmthresholds.trunk.ms.nearend.1day.EB
        { "MXPP-MR-2_5G.pmthresholds.trunk.ms.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day  },   // pmthresholds.trunk.ms.nearend.1day.ES
        { "MXPP-MR-2_5G.pmthresholds.trunk.ms.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day  },   // pmthresholds.trunk.ms.nearend.1day.SES
        { "MXPP-MR-2_5G.pmthresholds.trunk.ms.nearend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "2212200"  },   // pmthresholds.trunk.ms.nearend.1day.BBE
        { "MXPP-MR-2_5G.pmthresholds.trunk.ms.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day  },   // pmthresholds.trunk.ms.nearend.1day.UAS

        { "MXPP-MR-2_5G.pmthresholds.trunk.ms.farend.15min.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", "2212200"  },   // pmthresholds.trunk.ms.farend.15min.EB
        { "MXPP-MR-2_5G.pmthresholds.trunk.ms.farend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min  },   // pmthresholds.trunk.ms.farend.15min.ES
        { "MXPP-MR-2_5G.pmthresholds.trunk.ms.farend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min  },   // pmthresholds.trunk.ms.farend.15min.SES
        { "MXPP-MR-2_5G.pmthresholds.trunk.ms.farend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "2212200"  },   // pmthresholds.trunk.ms.farend.15min.BBE
        { "MXPP-MR-2_5G.pmthresholds.trunk.ms.farend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min  },   // pmthresholds.trunk.ms.farend.15min.UAS
        { "MXPP-MR-2_5G.pmthresholds.trunk.ms.farend.1day.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", "212371200"  },   // pmthresholds.trunk.ms.farend.1day.EB
        { "MXPP-MR-2_5G.pmthresholds.trunk.ms.farend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day  },   // pmthresholds.trunk.ms.farend.1day.ES
        { "MXPP-MR-2_5G.pmthresholds.trunk.ms.farend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day  },   // pmthresholds.trunk.ms.farend.1day.SES
        { "MXPP-MR-2_5G.pmthresholds.trunk.ms.farend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "2212200"  },   // pmthresholds.trunk.ms.farend.1day.BBE
        { "MXPP-MR-2_5G.pmthresholds.trunk.ms.farend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day  },   // pmthresholds.trunk.ms.farend.1day.UAS

        { "MXPP-MR-2_5G.pmthresholds.trunk.rs.nearend.15min.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", "2151900"  },   // pmthresholds.trunk.rs.nearend.15min.EB
        { "MXPP-MR-2_5G.pmthresholds.trunk.rs.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min  },   // pmthresholds.trunk.rs.nearend.15min.ES
        { "MXPP-MR-2_5G.pmthresholds.trunk.rs.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min  },   // pmthresholds.trunk.rs.nearend.15min.SES
        { "MXPP-MR-2_5G.pmthresholds.trunk.rs.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min  },   // pmthresholds.trunk.rs.nearend.15min.UAS
        { "MXPP-MR-2_5G.pmthresholds.trunk.rs.nearend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "2151900"  },   // pmthresholds.trunk.rs.nearend.15min.BBE
        { "MXPP-MR-2_5G.pmthresholds.trunk.rs.nearend.1day.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", "206582400" },  // pmthresholds.trunk.rs.nearend.1day.EB
        { "MXPP-MR-2_5G.pmthresholds.trunk.rs.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day  },   // pmthresholds.trunk.rs.nearend.1day.ES
        { "MXPP-MR-2_5G.pmthresholds.trunk.rs.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day  },   // pmthresholds.trunk.rs.nearend.1day.SES
        { "MXPP-MR-2_5G.pmthresholds.trunk.rs.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day  },   // pmthresholds.trunk.rs.nearend.1day.UAS
        { "MXPP-MR-2_5G.pmthresholds.trunk.rs.nearend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "206582400"  },   // pmthresholds.trunk.rs.nearend.1day.BBE

        { "MXPP-MR-2_5G.opticalthresholds.client.warning.15min.LowRxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm"    ,   // opticalthresholds.client.warning.15min.LowRxPower
            "-400", "300", "1", "10", "", "HighRxPower" },
        { "MXPP-MR-2_5G.opticalthresholds.client.warning.15min.LowTxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighTxPower" },   // opticalthresholds.client.warning.15min.LowTxPower
        { "MXPP-MR-2_5G.opticalthresholds.client.warning.1day.LowRxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighRxPower" },   // opticalthresholds.client.warning.1day.LowRxPower
        { "MXPP-MR-2_5G.opticalthresholds.client.warning.1day.LowTxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighTxPower" },   // opticalthresholds.client.warning.1day.LowTxPower
        { "MXPP-MR-2_5G.opticalthresholds.client.alarm.LowRxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighRxPower" },   // opticalthresholds.client.alarm.LowRxPower
        { "MXPP-MR-2_5G.opticalthresholds.client.alarm.LowTxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighTxPower" },   // opticalthresholds.client.alarm.LowTxPower

        { "MXPP-MR-2_5G.opticalthresholds.client.warning.15min.HighRxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", 
            "-400", "300", "1", "10", "LowRxPower", "" },   // opticalthresholds.client.warning.15min.HighRxPower
        { "MXPP-MR-2_5G.opticalthresholds.client.warning.15min.HighLaserBias", "FALSE", IDefaultsElement.S_RANGE_ENUM, "%", "0", "1000", "1", "10"   },   // opticalthresholds.client.warning.15min.HighLaserBias
        { "MXPP-MR-2_5G.opticalthresholds.client.warning.15min.HighTxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", 
            "-400", "300", "1", "10", "LowTxPower", "" },   // opticalthresholds.client.warning.15min.HighTxPower
        { "MXPP-MR-2_5G.opticalthresholds.client.warning.1day.HighRxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowRxPower", "" },   // opticalthresholds.client.warning.1day.HighRxPower
        { "MXPP-MR-2_5G.opticalthresholds.client.warning.1day.HighLaserBias", "FALSE", IDefaultsElement.S_RANGE_ENUM, "%", "0", "1000", "1", "10"   },   // opticalthresholds.client.warning.1day.HighLaserBias
        { "MXPP-MR-2_5G.opticalthresholds.client.warning.1day.HighTxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowTxPower", "" },   // opticalthresholds.client.warning.1day.HighTxPower
        { "MXPP-MR-2_5G.opticalthresholds.client.alarm.HighRxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", 
            "-400", "300", "1", "10", "LowRxPower", "" },   // opticalthresholds.client.alarm.HighRxPower
        { "MXPP-MR-2_5G.opticalthresholds.client.alarm.HighLaserBias", "FALSE", IDefaultsElement.S_RANGE_ENUM, "%", "0", "1000", "1", "10"   },   // opticalthresholds.client.alarm.HighLaserBias
        { "MXPP-MR-2_5G.opticalthresholds.client.alarm.HighTxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm",
            "-400", "300", "1", "10", "LowTxPower", "" },   // opticalthresholds.client.alarm.HighTxPower

        { "MXPP-MR-2_5G.config.trunk.AINSSoakTime", "FALSE", IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", "0", "2880", "15" },
        { "MXPP-MR-2_5G.config.trunk.AlsMode", "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "", "AlsRecoveryPulseDuration", "AlsMode" },   // config.trunk.AlsMode
        { "MXPP-MR-2_5G.config.trunk.AlsRecoveryPulseInterval", "FALSE", IDefaultsElement.S_STRING, "seconds", "60", "300" },   // config.trunk.AlsRecoveryPulseInterval
        { "MXPP-MR-2_5G.config.trunk.AlsRecoveryPulseDuration", "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM_SLAVE, "seconds",   // config.trunk.AlsRecoveryPulseDuration
                    "AlsMode", "AlsModeFullRange", "20", "1000", "1", "10", "AlsModeRestrictedRange", "800", "1000", "1", "10"
                },
        { "MXPP-MR-2_5G.config.trunk.SFBER", "FALSE", IDefaultsElement.S_NAMED_ENUM,""    ,"declareSfBerLevel" },   // config.trunk.SFBER
        { "MXPP-MR-2_5G.config.trunk.SDBER", "FALSE", IDefaultsElement.S_NAMED_ENUM,""    ,"declareSdBerLevel" },   // config.trunk.SDBER

        { "MXPP-MR-2_5G.opticalthresholds.trunk.warning.15min.LowRxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighRxPower" },   // opticalthresholds.trunk.warning.15min.LowRxPower
        { "MXPP-MR-2_5G.opticalthresholds.trunk.warning.15min.LowTxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighTxPower" },   // opticalthresholds.trunk.warning.15min.LowTxPower
        { "MXPP-MR-2_5G.opticalthresholds.trunk.warning.1day.LowRxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighRxPower" },   // opticalthresholds.trunk.warning.1day.LowRxPower
        { "MXPP-MR-2_5G.opticalthresholds.trunk.warning.1day.LowTxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighTxPower" },   // opticalthresholds.trunk.warning.1day.LowTxPower
        { "MXPP-MR-2_5G.opticalthresholds.trunk.alarm.LowRxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighRxPower" },   // opticalthresholds.trunk.alarm.LowRxPower
        { "MXPP-MR-2_5G.opticalthresholds.trunk.alarm.LowTxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighTxPower" },   // opticalthresholds.trunk.alarm.LowTxPower

        { "MXPP-MR-2_5G.opticalthresholds.trunk.warning.15min.HighRxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", 
            "-400", "300", "1", "10", "LowRxPower", "" },   // opticalthresholds.trunk.warning.15min.HighRxPower
        { "MXPP-MR-2_5G.opticalthresholds.trunk.warning.15min.HighLaserBias", "FALSE", IDefaultsElement.S_RANGE_ENUM, "%", "0", "1000", "1", "10"   },   // opticalthresholds.trunk.warning.15min.HighLaserBias
        { "MXPP-MR-2_5G.opticalthresholds.trunk.warning.15min.HighTxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", 
            "-400", "300", "1", "10", "LowTxPower", "" },   // opticalthresholds.trunk.warning.15min.HighTxPower
        { "MXPP-MR-2_5G.opticalthresholds.trunk.warning.1day.HighRxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm",
            "-400", "300", "1", "10", "LowRxPower", "" },   // opticalthresholds.trunk.warning.1day.HighRxPower
        { "MXPP-MR-2_5G.opticalthresholds.trunk.warning.1day.HighLaserBias", "FALSE", IDefaultsElement.S_RANGE_ENUM, "%", "0", "1000", "1", "10"   },   // opticalthresholds.trunk.warning.1day.HighLaserBias
        { "MXPP-MR-2_5G.opticalthresholds.trunk.warning.1day.HighTxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", 
            "-400", "300", "1", "10", "LowTxPower", "" },   // opticalthresholds.trunk.warning.1day.HighTxPower
        { "MXPP-MR-2_5G.opticalthresholds.trunk.alarm.HighRxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowRxPower", "" },   // opticalthresholds.trunk.alarm.HighRxPower
        { "MXPP-MR-2_5G.opticalthresholds.trunk.alarm.HighLaserBias", "FALSE", IDefaultsElement.S_RANGE_ENUM, "%", "0", "1000", "1", "10"   },   // opticalthresholds.trunk.alarm.HighLaserBias
        { "MXPP-MR-2_5G.opticalthresholds.trunk.alarm.HighTxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowTxPower", "" },   // opticalthresholds.trunk.alarm.HighTxPower
    };
}
