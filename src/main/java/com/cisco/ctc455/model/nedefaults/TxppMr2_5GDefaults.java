/*
 * Declares the configuration attributes of the TXPP-MR-2_5G card, each with its value kind, unit
 * and allowed values or numeric range. The attributes cover client and trunk port settings, OTN
 * line settings, optical power and laser-bias thresholds, PM counter ceilings for stm1, stm4 and
 * stm16 in ms and rs sections, G.709 sm and pm thresholds, and FEC thresholds per client signal.
 * All state is static and is fixed once the class is initialized, so no call order is needed. Rows
 * refer to one another only by attribute name: master rows list their slaves, slave rows name
 * their master, and paired power rows name their low or high partner.
 */
package com.cisco.ctc455.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 *
 * This class contains default values associated with the config attributes of the 
 * TXPP_MR_2_5G card.
 *
 */
public class TxppMr2_5GDefaults implements INodeDefaults {

    /**
     * Slave attribute names for the ppmPortAssignment master row, which holds this array as its
     * fifth element instead of inline strings. Its one entry matches the last key segment of the
     * TerminationMode row, and that slave row names "ppmPortAssignment" back as its master. The
     * link only works when both sides agree. To add another dependent attribute, list its name
     * here and make its own row name ppmPortAssignment as master. The element type must be
     * Object[][] because of rows like this one that mix an array with strings.
     */
    private static final String[] ppmPortAssignmentSlaves = {"TerminationMode"};

    /**
     * Each row is a dotted key whose first segment equals getName(), then "FALSE" or
     * S_NO_SIDE_EFFECTS, an IDefaultsElement type constant, a unit ("" where there is none), and
     * then fields whose count depends on the type. For example, S_VARIABLE_RANGE rows hold min
     * "-400", max "300", two more numbers, and two partner names. A Low row leaves the first name
     * empty and names its High partner, and a High row does the reverse. Every 1day count ceiling
     * is 96 times its 15min one (for example, 137700 × 96 = 13219200). FEC ceilings such as
     * 9033621811200 exceed Integer.MAX_VALUE and fit only a long.
     */
    protected static final Object[][] defaultsList = {

        {"TXPP-MR-2_5G.config.client.ppmSlotAssignment", IDefaultsElement.S_NO_SIDE_EFFECTS,
            IDefaultsElement.S_NAMED_ENUM, "", "declPPMSlotAssignment"},

        {"TXPP-MR-2_5G.config.client.ppmPortAssignment", IDefaultsElement.S_NO_SIDE_EFFECTS,  
             IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "",   
             ppmPortAssignmentSlaves, "declTXP25GPortEqType"},

        {"TXPP-MR-2_5G.config.client.TerminationMode", "FALSE", 
             IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE, "",   
             "ppmPortAssignment", 
             "declTXP25GPortEqTypeFullSet", "declTermModeFullSet",    
             "declTXP25GPortEqTypeTransparent", "declTermModeTransparent"},


        { "TXPP-MR-2_5G.config.client.AINSSoakTime", "FALSE", IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", "0", "2880", "15"},
        { "TXPP-MR-2_5G.config.client.SFBER", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSfBerLevel"},
        { "TXPP-MR-2_5G.config.client.SDBER", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSdBerLevel"},
        { "TXPP-MR-2_5G.config.client.AlsMode", "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "", "AlsRecoveryPulseDuration", "AlsMode"},
        { "TXPP-MR-2_5G.config.client.AlsRecoveryPulseInterval", "FALSE", IDefaultsElement.S_STRING, "seconds", "60", "300"},
        { "TXPP-MR-2_5G.config.client.AlsRecoveryPulseDuration", "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM_SLAVE, "seconds", "AlsMode",
                                                                          "AlsModeFullRange", "20", "1000", "1", "10",
                                                                          "AlsModeRestrictedRange", "800", "1000", "1", "10"},


        { "TXPP-MR-2_5G.config.trunk.AINSSoakTime", "FALSE", IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", "0", "2880", "15"},
        { "TXPP-MR-2_5G.config.trunk.SFBER", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSfBerLevel"},
        { "TXPP-MR-2_5G.config.trunk.SDBER", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSdBerLevel"},
        { "TXPP-MR-2_5G.config.trunk.AlsMode", "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "", "AlsRecoveryPulseDuration", "AlsMode"},
        { "TXPP-MR-2_5G.config.trunk.AlsRecoveryPulseInterval", "FALSE", IDefaultsElement.S_STRING, "seconds", "60", "300"},
        { "TXPP-MR-2_5G.config.trunk.AlsRecoveryPulseDuration", "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM_SLAVE, "seconds", "AlsMode", 
                                                                          "AlsModeFullRange", "20", "1000", "1", "10",
                                                                          "AlsModeRestrictedRange", "800", "1000", "1", "10"},

        { "TXPP-MR-2_5G.otn.otnLines.G709OTN", "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "", 
           "FEC", "G%7%0%9OTN"},
        { "TXPP-MR-2_5G.otn.otnLines.FEC", "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE, "", 
            "G709OTN", "G%7%0%9ENABLE", "Fec", "G%7%0%9DISABLE","DWDMFecDisabled"},
        { "TXPP-MR-2_5G.otn.otnLines.SDBER", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSdBerLevel"},

        
        { "TXPP-MR-2_5G.opticalthresholds.client.warning.15min.LowRxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighRxPower"},
        { "TXPP-MR-2_5G.opticalthresholds.client.warning.15min.LowTxPower", "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighTxPower"},
        { "TXPP-MR-2_5G.opticalthresholds.client.warning.1day.LowRxPower",  "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighRxPower"},
        { "TXPP-MR-2_5G.opticalthresholds.client.warning.1day.LowTxPower",  "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighTxPower"},
        { "TXPP-MR-2_5G.opticalthresholds.client.alarm.LowRxPower",  "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighRxPower"},
        { "TXPP-MR-2_5G.opticalthresholds.client.alarm.LowTxPower",  "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighTxPower"},
        { "TXPP-MR-2_5G.opticalthresholds.client.warning.15min.HighRxPower",  "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowRxPower", ""},
        { "TXPP-MR-2_5G.opticalthresholds.client.warning.15min.HighLaserBias",  "FALSE", IDefaultsElement.S_RANGE_ENUM, "%", "0", "1000", "1", "10"},
        { "TXPP-MR-2_5G.opticalthresholds.client.warning.15min.HighTxPower",  "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowTxPower", ""},
        { "TXPP-MR-2_5G.opticalthresholds.client.warning.1day.HighRxPower",  "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowRxPower", ""},
        { "TXPP-MR-2_5G.opticalthresholds.client.warning.1day.HighLaserBias",  "FALSE", IDefaultsElement.S_RANGE_ENUM, "%", "0", "1000", "1", "10"},
        { "TXPP-MR-2_5G.opticalthresholds.client.warning.1day.HighTxPower",  "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowTxPower", ""},
        { "TXPP-MR-2_5G.opticalthresholds.client.alarm.HighRxPower",  "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowRxPower", ""},
        { "TXPP-MR-2_5G.opticalthresholds.client.alarm.HighLaserBias",  "FALSE", IDefaultsElement.S_RANGE_ENUM, "%", "0", "1000", "1", "10"},
        { "TXPP-MR-2_5G.opticalthresholds.client.alarm.HighTxPower",  "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowTxPower", ""},


        { "TXPP-MR-2_5G.opticalthresholds.trunk.warning.15min.LowRxPower",  "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighRxPower"},
        { "TXPP-MR-2_5G.opticalthresholds.trunk.warning.1day.LowRxPower",  "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighRxPower"},
        { "TXPP-MR-2_5G.opticalthresholds.trunk.alarm.LowRxPower",  "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "", "HighRxPower"},
        { "TXPP-MR-2_5G.opticalthresholds.trunk.warning.15min.HighRxPower",  "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowRxPower", ""},
        { "TXPP-MR-2_5G.opticalthresholds.trunk.warning.15min.HighLaserBias",  "FALSE", IDefaultsElement.S_RANGE_ENUM, "%", "0", "1000", "1", "10"},
        { "TXPP-MR-2_5G.opticalthresholds.trunk.warning.1day.HighRxPower",  "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowRxPower", ""},
        { "TXPP-MR-2_5G.opticalthresholds.trunk.warning.1day.HighLaserBias",  "FALSE", IDefaultsElement.S_RANGE_ENUM, "%", "0", "1000", "1", "10"},
        { "TXPP-MR-2_5G.opticalthresholds.trunk.alarm.HighRxPower",  "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm", "-400", "300", "1", "10", "LowRxPower", ""},
        { "TXPP-MR-2_5G.opticalthresholds.trunk.alarm.HighLaserBias",  "FALSE", IDefaultsElement.S_RANGE_ENUM, "%", "0", "1000", "1", "10"},

        { "TXPP-MR-2_5G.pmthresholds.stm1.ms.nearend.15min.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", "137700"}, 
        { "TXPP-MR-2_5G.pmthresholds.stm1.ms.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min}, 
        { "TXPP-MR-2_5G.pmthresholds.stm1.ms.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min}, 
        { "TXPP-MR-2_5G.pmthresholds.stm1.ms.nearend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "137700"}, 
        { "TXPP-MR-2_5G.pmthresholds.stm1.ms.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min}, 
        
        { "TXPP-MR-2_5G.pmthresholds.stm1.ms.nearend.1day.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", "13219200"},
        { "TXPP-MR-2_5G.pmthresholds.stm1.ms.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},    
        { "TXPP-MR-2_5G.pmthresholds.stm1.ms.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        { "TXPP-MR-2_5G.pmthresholds.stm1.ms.nearend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "13219200"},
        { "TXPP-MR-2_5G.pmthresholds.stm1.ms.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},  
      
        { "TXPP-MR-2_5G.pmthresholds.stm1.ms.farend.15min.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", "137700"},
        { "TXPP-MR-2_5G.pmthresholds.stm1.ms.farend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},   
        { "TXPP-MR-2_5G.pmthresholds.stm1.ms.farend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min}, 
        { "TXPP-MR-2_5G.pmthresholds.stm1.ms.farend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "137700"},       
        { "TXPP-MR-2_5G.pmthresholds.stm1.ms.farend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},                
        { "TXPP-MR-2_5G.pmthresholds.stm1.ms.farend.1day.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", "13219200"},
        { "TXPP-MR-2_5G.pmthresholds.stm1.ms.farend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        { "TXPP-MR-2_5G.pmthresholds.stm1.ms.farend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        { "TXPP-MR-2_5G.pmthresholds.stm1.ms.farend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "13219200"},
        { "TXPP-MR-2_5G.pmthresholds.stm1.ms.farend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},

        { "TXPP-MR-2_5G.pmthresholds.stm4.ms.nearend.15min.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", "552600"}, 
        { "TXPP-MR-2_5G.pmthresholds.stm4.ms.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min}, 
        { "TXPP-MR-2_5G.pmthresholds.stm4.ms.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min}, 
        { "TXPP-MR-2_5G.pmthresholds.stm4.ms.nearend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "552600"}, 
        { "TXPP-MR-2_5G.pmthresholds.stm4.ms.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min}, 
        
        { "TXPP-MR-2_5G.pmthresholds.stm4.ms.nearend.1day.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", "53049600"},
        { "TXPP-MR-2_5G.pmthresholds.stm4.ms.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},    
        { "TXPP-MR-2_5G.pmthresholds.stm4.ms.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        { "TXPP-MR-2_5G.pmthresholds.stm4.ms.nearend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "53049600"},
        { "TXPP-MR-2_5G.pmthresholds.stm4.ms.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},  
      
        { "TXPP-MR-2_5G.pmthresholds.stm4.ms.farend.15min.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", "552600"},
        { "TXPP-MR-2_5G.pmthresholds.stm4.ms.farend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},   
        { "TXPP-MR-2_5G.pmthresholds.stm4.ms.farend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min}, 
        { "TXPP-MR-2_5G.pmthresholds.stm4.ms.farend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "552600"},       
        { "TXPP-MR-2_5G.pmthresholds.stm4.ms.farend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},                
        { "TXPP-MR-2_5G.pmthresholds.stm4.ms.farend.1day.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", "53049600"},
        { "TXPP-MR-2_5G.pmthresholds.stm4.ms.farend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        { "TXPP-MR-2_5G.pmthresholds.stm4.ms.farend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        { "TXPP-MR-2_5G.pmthresholds.stm4.ms.farend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "53049600"},
        { "TXPP-MR-2_5G.pmthresholds.stm4.ms.farend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},

        { "TXPP-MR-2_5G.pmthresholds.stm16.ms.nearend.15min.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", "2212200"}, 
        { "TXPP-MR-2_5G.pmthresholds.stm16.ms.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min}, 
        { "TXPP-MR-2_5G.pmthresholds.stm16.ms.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min}, 
        { "TXPP-MR-2_5G.pmthresholds.stm16.ms.nearend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "2212200"}, 
        { "TXPP-MR-2_5G.pmthresholds.stm16.ms.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min}, 
        
        { "TXPP-MR-2_5G.pmthresholds.stm16.ms.nearend.1day.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", "212371200"},
        { "TXPP-MR-2_5G.pmthresholds.stm16.ms.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},    
        { "TXPP-MR-2_5G.pmthresholds.stm16.ms.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        { "TXPP-MR-2_5G.pmthresholds.stm16.ms.nearend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "212371200"},
        { "TXPP-MR-2_5G.pmthresholds.stm16.ms.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},  
      
        { "TXPP-MR-2_5G.pmthresholds.stm16.ms.farend.15min.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", "2212200"},
        { "TXPP-MR-2_5G.pmthresholds.stm16.ms.farend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},   
        { "TXPP-MR-2_5G.pmthresholds.stm16.ms.farend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min}, 
        { "TXPP-MR-2_5G.pmthresholds.stm16.ms.farend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "2212200"},       
        { "TXPP-MR-2_5G.pmthresholds.stm16.ms.farend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},                
        { "TXPP-MR-2_5G.pmthresholds.stm16.ms.farend.1day.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", "212371200"},
        { "TXPP-MR-2_5G.pmthresholds.stm16.ms.farend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        { "TXPP-MR-2_5G.pmthresholds.stm16.ms.farend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        { "TXPP-MR-2_5G.pmthresholds.stm16.ms.farend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "212371200"},
        { "TXPP-MR-2_5G.pmthresholds.stm16.ms.farend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},


        { "TXPP-MR-2_5G.pmthresholds.stm1.rs.nearend.15min.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", "138600"},
        { "TXPP-MR-2_5G.pmthresholds.stm1.rs.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},   
        { "TXPP-MR-2_5G.pmthresholds.stm1.rs.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},    
        { "TXPP-MR-2_5G.pmthresholds.stm1.rs.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},    
        { "TXPP-MR-2_5G.pmthresholds.stm1.rs.nearend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "138600"},            
        { "TXPP-MR-2_5G.pmthresholds.stm1.rs.nearend.1day.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", "13305600"},
        { "TXPP-MR-2_5G.pmthresholds.stm1.rs.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        { "TXPP-MR-2_5G.pmthresholds.stm1.rs.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day}, 
        { "TXPP-MR-2_5G.pmthresholds.stm1.rs.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},    
        { "TXPP-MR-2_5G.pmthresholds.stm1.rs.nearend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "13305600"},     

        { "TXPP-MR-2_5G.pmthresholds.stm4.rs.nearend.15min.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", "553500"},
        { "TXPP-MR-2_5G.pmthresholds.stm4.rs.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},   
        { "TXPP-MR-2_5G.pmthresholds.stm4.rs.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},    
        { "TXPP-MR-2_5G.pmthresholds.stm4.rs.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},    
        { "TXPP-MR-2_5G.pmthresholds.stm4.rs.nearend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "553500"},            
        { "TXPP-MR-2_5G.pmthresholds.stm4.rs.nearend.1day.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", "53136000"},
        { "TXPP-MR-2_5G.pmthresholds.stm4.rs.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        { "TXPP-MR-2_5G.pmthresholds.stm4.rs.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day}, 
        { "TXPP-MR-2_5G.pmthresholds.stm4.rs.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},    
        { "TXPP-MR-2_5G.pmthresholds.stm4.rs.nearend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "53136000"},     

        { "TXPP-MR-2_5G.pmthresholds.stm16.rs.nearend.15min.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", "2151900"},
        { "TXPP-MR-2_5G.pmthresholds.stm16.rs.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},   
        { "TXPP-MR-2_5G.pmthresholds.stm16.rs.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},    
        { "TXPP-MR-2_5G.pmthresholds.stm16.rs.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},    
        { "TXPP-MR-2_5G.pmthresholds.stm16.rs.nearend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "2151900"},            
        { "TXPP-MR-2_5G.pmthresholds.stm16.rs.nearend.1day.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", "206582400"},
        { "TXPP-MR-2_5G.pmthresholds.stm16.rs.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        { "TXPP-MR-2_5G.pmthresholds.stm16.rs.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day}, 
        { "TXPP-MR-2_5G.pmthresholds.stm16.rs.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},    
        { "TXPP-MR-2_5G.pmthresholds.stm16.rs.nearend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "206582400"},                          

        { "TXPP-MR-2_5G.otn.g709thresholds.sm.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
        { "TXPP-MR-2_5G.otn.g709thresholds.sm.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},    
        { "TXPP-MR-2_5G.otn.g709thresholds.sm.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
        { "TXPP-MR-2_5G.otn.g709thresholds.sm.nearend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "8850600"},
        { "TXPP-MR-2_5G.otn.g709thresholds.sm.nearend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min},
        { "TXPP-MR-2_5G.otn.g709thresholds.sm.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        { "TXPP-MR-2_5G.otn.g709thresholds.sm.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        { "TXPP-MR-2_5G.otn.g709thresholds.sm.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        { "TXPP-MR-2_5G.otn.g709thresholds.sm.nearend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "849657600"},
        { "TXPP-MR-2_5G.otn.g709thresholds.sm.nearend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day},
        { "TXPP-MR-2_5G.otn.g709thresholds.sm.farend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},    
        { "TXPP-MR-2_5G.otn.g709thresholds.sm.farend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},    
        { "TXPP-MR-2_5G.otn.g709thresholds.sm.farend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min}, 
        { "TXPP-MR-2_5G.otn.g709thresholds.sm.farend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "8850600"}, 
        { "TXPP-MR-2_5G.otn.g709thresholds.sm.farend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min}, 
        { "TXPP-MR-2_5G.otn.g709thresholds.sm.farend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},    
        { "TXPP-MR-2_5G.otn.g709thresholds.sm.farend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day}, 
        { "TXPP-MR-2_5G.otn.g709thresholds.sm.farend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day}, 
        { "TXPP-MR-2_5G.otn.g709thresholds.sm.farend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "849657600"},  
        { "TXPP-MR-2_5G.otn.g709thresholds.sm.farend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day},       

        { "TXPP-MR-2_5G.otn.g709thresholds.pm.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
        { "TXPP-MR-2_5G.otn.g709thresholds.pm.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},    
        { "TXPP-MR-2_5G.otn.g709thresholds.pm.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
        { "TXPP-MR-2_5G.otn.g709thresholds.pm.nearend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "8850600"},
        { "TXPP-MR-2_5G.otn.g709thresholds.pm.nearend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min},
        { "TXPP-MR-2_5G.otn.g709thresholds.pm.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        { "TXPP-MR-2_5G.otn.g709thresholds.pm.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        { "TXPP-MR-2_5G.otn.g709thresholds.pm.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
        { "TXPP-MR-2_5G.otn.g709thresholds.pm.nearend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "849657600"},
        { "TXPP-MR-2_5G.otn.g709thresholds.pm.nearend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day},
        { "TXPP-MR-2_5G.otn.g709thresholds.pm.farend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},    
        { "TXPP-MR-2_5G.otn.g709thresholds.pm.farend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},    
        { "TXPP-MR-2_5G.otn.g709thresholds.pm.farend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min}, 
        { "TXPP-MR-2_5G.otn.g709thresholds.pm.farend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "8850600"}, 
        { "TXPP-MR-2_5G.otn.g709thresholds.pm.farend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min}, 
        { "TXPP-MR-2_5G.otn.g709thresholds.pm.farend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},    
        { "TXPP-MR-2_5G.otn.g709thresholds.pm.farend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day}, 
        { "TXPP-MR-2_5G.otn.g709thresholds.pm.farend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day}, 
        { "TXPP-MR-2_5G.otn.g709thresholds.pm.farend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "849657600"},  
        { "TXPP-MR-2_5G.otn.g709thresholds.pm.farend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day},       

        { "TXPP-MR-2_5G.otn.fecthresholds.stm1.15min.BitErrorsCorrected", "FALSE", IDefaultsElement.S_STRING, "count", "0", "9033621811200"}, 
        { "TXPP-MR-2_5G.otn.fecthresholds.stm1.15min.UncorrectableWords", "FALSE", IDefaultsElement.S_STRING, "count", "0", "4724697600"},                            
        { "TXPP-MR-2_5G.otn.fecthresholds.stm1.1day.BitErrorsCorrected", "FALSE", IDefaultsElement.S_STRING, "count", "0", "867227693875200"},                                           
        { "TXPP-MR-2_5G.otn.fecthresholds.stm1.1day.UncorrectableWords", "FALSE", IDefaultsElement.S_STRING, "count", "0", "453570969600"},  

        { "TXPP-MR-2_5G.otn.fecthresholds.stm4.15min.BitErrorsCorrected", "FALSE", IDefaultsElement.S_STRING, "count", "0", "9033621811200"}, 
        { "TXPP-MR-2_5G.otn.fecthresholds.stm4.15min.UncorrectableWords", "FALSE", IDefaultsElement.S_STRING, "count", "0", "4724697600"},                            
        { "TXPP-MR-2_5G.otn.fecthresholds.stm4.1day.BitErrorsCorrected", "FALSE", IDefaultsElement.S_STRING, "count", "0", "867227693875200"},                                           
        { "TXPP-MR-2_5G.otn.fecthresholds.stm4.1day.UncorrectableWords", "FALSE", IDefaultsElement.S_STRING, "count", "0", "453570969600"},  

        { "TXPP-MR-2_5G.otn.fecthresholds.stm16.15min.BitErrorsCorrected", "FALSE", IDefaultsElement.S_STRING, "count", "0", "9033621811200"}, 
        { "TXPP-MR-2_5G.otn.fecthresholds.stm16.15min.UncorrectableWords", "FALSE", IDefaultsElement.S_STRING, "count", "0", "4724697600"},                            
        { "TXPP-MR-2_5G.otn.fecthresholds.stm16.1day.BitErrorsCorrected", "FALSE", IDefaultsElement.S_STRING, "count", "0", "867227693875200"},                                           
        { "TXPP-MR-2_5G.otn.fecthresholds.stm16.1day.UncorrectableWords", "FALSE", IDefaultsElement.S_STRING, "count", "0", "453570969600"},  

        { "TXPP-MR-2_5G.otn.fecthresholds.1gethernet.15min.BitErrorsCorrected", "FALSE", IDefaultsElement.S_STRING, "count", "0", "9033621811200"}, 
        { "TXPP-MR-2_5G.otn.fecthresholds.1gethernet.15min.UncorrectableWords", "FALSE", IDefaultsElement.S_STRING, "count", "0", "4724697600"},                            
        { "TXPP-MR-2_5G.otn.fecthresholds.1gethernet.1day.BitErrorsCorrected", "FALSE", IDefaultsElement.S_STRING, "count", "0", "867227693875200"},                                           
        { "TXPP-MR-2_5G.otn.fecthresholds.1gethernet.1day.UncorrectableWords", "FALSE", IDefaultsElement.S_STRING, "count", "0", "453570969600"},  

        { "TXPP-MR-2_5G.otn.fecthresholds.1gfiberchannel.15min.BitErrorsCorrected", "FALSE", IDefaultsElement.S_STRING, "count", "0", "9033621811200"}, 
        { "TXPP-MR-2_5G.otn.fecthresholds.1gfiberchannel.15min.UncorrectableWords", "FALSE", IDefaultsElement.S_STRING, "count", "0", "4724697600"},                            
        { "TXPP-MR-2_5G.otn.fecthresholds.1gfiberchannel.1day.BitErrorsCorrected", "FALSE", IDefaultsElement.S_STRING, "count", "0", "867227693875200"},                                           
        { "TXPP-MR-2_5G.otn.fecthresholds.1gfiberchannel.1day.UncorrectableWords", "FALSE", IDefaultsElement.S_STRING, "count", "0", "453570969600"},  

        { "TXPP-MR-2_5G.otn.fecthresholds.1gficon.15min.BitErrorsCorrected", "FALSE", IDefaultsElement.S_STRING, "count", "0", "9033621811200"}, 
        { "TXPP-MR-2_5G.otn.fecthresholds.1gficon.15min.UncorrectableWords", "FALSE", IDefaultsElement.S_STRING, "count", "0", "4724697600"},                            
        { "TXPP-MR-2_5G.otn.fecthresholds.1gficon.1day.BitErrorsCorrected", "FALSE", IDefaultsElement.S_STRING, "count", "0", "867227693875200"},                                           
        { "TXPP-MR-2_5G.otn.fecthresholds.1gficon.1day.UncorrectableWords", "FALSE", IDefaultsElement.S_STRING, "count", "0", "453570969600"},  

        { "TXPP-MR-2_5G.otn.fecthresholds.2gfiberchannel.15min.BitErrorsCorrected", "FALSE", IDefaultsElement.S_STRING, "count", "0", "9033621811200"}, 
        { "TXPP-MR-2_5G.otn.fecthresholds.2gfiberchannel.15min.UncorrectableWords", "FALSE", IDefaultsElement.S_STRING, "count", "0", "4724697600"},                            
        { "TXPP-MR-2_5G.otn.fecthresholds.2gfiberchannel.1day.BitErrorsCorrected", "FALSE", IDefaultsElement.S_STRING, "count", "0", "867227693875200"},                                           
        { "TXPP-MR-2_5G.otn.fecthresholds.2gfiberchannel.1day.UncorrectableWords", "FALSE", IDefaultsElement.S_STRING, "count", "0", "453570969600"},  

        { "TXPP-MR-2_5G.otn.fecthresholds.2gficon.15min.BitErrorsCorrected", "FALSE", IDefaultsElement.S_STRING, "count", "0", "9033621811200"}, 
        { "TXPP-MR-2_5G.otn.fecthresholds.2gficon.15min.UncorrectableWords", "FALSE", IDefaultsElement.S_STRING, "count", "0", "4724697600"},                            
        { "TXPP-MR-2_5G.otn.fecthresholds.2gficon.1day.BitErrorsCorrected", "FALSE", IDefaultsElement.S_STRING, "count", "0", "867227693875200"},                                           
        { "TXPP-MR-2_5G.otn.fecthresholds.2gficon.1day.UncorrectableWords", "FALSE", IDefaultsElement.S_STRING, "count", "0", "453570969600"},  

    };

    /**
     * Returns the same text that begins every key in defaultsList, so changing one without the
     * other breaks that match. It is static and therefore cannot override an instance method of
     * INodeDefaults. Callers reach it through the class name, not through an instance held as the
     * interface type.
     */
    public static String getName() { return "TXPP-MR-2_5G"; }

    /**
     * Returns the fixed equipment-type constant for this card. The method is static, reads no
     * state, and gives the same value on every call, so callers can use it to pair this defaults
     * table with its card type.
     */
    public static eEqType getEqType() { return eEqType.TXPP_MR_2_5G_LINE_CARD; }

}
