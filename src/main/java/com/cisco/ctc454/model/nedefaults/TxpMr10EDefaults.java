/*
 * Defines the configurable defaults for one equipment type as one static table that is exposed as
 * a public constant. Each row's key is the text from getName() joined to a dotted path. The paths
 * group the settings into client and trunk config, OTN line and FEC settings, optical thresholds
 * and performance-monitoring thresholds. getEqType ties the table to a single eEqType value. The
 * class has no instance state, so everything here is fixed once the class is initialized.
 */
package com.cisco.ctc454.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * Holds nothing per instance: the table and both identity methods are static, so callers use them
 * without creating an object. Implementing INodeDefaults is also what lets the table name
 * S_secIn15min, S_secIn1day, S_fc15min and S_fc1day without a qualifier. The class declares no
 * such fields and has no superclass other than Object, so those names can only come through that
 * interface.
 */
public class TxpMr10EDefaults implements INodeDefaults {



    /**
     * Returns the fixed prefix of every key in defaultsList. The table calls this while the class
     * is being initialized, which works because it is a static method that reads no fields.
     * Changing the literal renames every key at once, for example
     * "TXP-MR-10E.config.client.SFBER".
     */
    public static String getName() {
        return "TXP-MR-10E";
    }

    /**
     * Returns the one eEqType constant this defaults table belongs to. It reads no state, so every
     * call returns the same value.
     */
    public static eEqType getEqType() {
        return eEqType.TXP_MR_10E_LINE_CARD;
    }



    /**
     * Names the elements driven by the ppmPortAssignment master row, and that row carries this
     * whole array as one element rather than as loose strings. Entries are key suffixes without
     * the getName() prefix. TerminationMode's row names ppmPortAssignment in return, so the two
     * rows must be renamed together. This field must stay declared above defaultsList, because a
     * static initializer cannot read a static field by simple name before its declaration, and
     * moving it lower breaks compilation.
     */
    private static final String[] ppmPortAssignmentSlaves ={"TerminationMode"};

    /**
     * Each row holds a key, a second field (S_NO_SIDE_EFFECTS or "FALSE"), an IDefaultsElement
     * type and a unit label, followed by parameters that depend on the type. S_STRING rows give
     * lower and upper bounds, and S_NAMED_ENUM rows name a value set. Master rows name their
     * slaves, while slave rows name their master and then list named groups, such as
     * AlsModeFullRange followed by four numbers. One row holds a String[], which is why the table
     * is Object[][]. Each literal 1day upper bound is 96 times its 15min one (24 hours × 4), for
     * example 8850600 × 96 = 849657600. Low and High optical rows name each other in their last
     * two slots.
     */
    public static final Object[][] defaultsList={
            {getName()+".config.client.ppmSlotAssignment",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_NAMED_ENUM,"","declPPMSlotAssignment"},
            {getName()+".config.client.ppmPortAssignment",IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER,"", ppmPortAssignmentSlaves, "declTXP10EPortEqType"},
            {getName()+".config.client.TerminationMode","FALSE",IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE,"" , "ppmPortAssignment"
                    ,"declTXP10EFullSetPortEqType","declTermModeTransparentSection","declTXP10EIsOosMtOosPortEqType", "declTermModeTransparent"},
            {getName()+".config.client.AisSquelchMode","FALSE",IDefaultsElement.S_NAMED_ENUM,"","aisSquelch"},
            {getName()+".config.client.AINSSoakTime","FALSE",IDefaultsElement.S_TIME_RANGE_ENUM,"hours:mins","0","2880","15"},
            {getName()+".config.client.SFBER","FALSE",IDefaultsElement.S_NAMED_ENUM,"","declareSfBerLevel"},
            {getName()+".config.client.SDBER","FALSE",IDefaultsElement.S_NAMED_ENUM,"","declareSdBerLevel"},
            {getName()+".config.client.AlsMode","FALSE",IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER,"" , "AlsRecoveryPulseDuration", "AlsMode"},
            {getName()+".config.client.AlsRecoveryPulseInterval","FALSE",IDefaultsElement.S_STRING,"seconds","100","2000"},
            {getName()+".config.client.AlsRecoveryPulseDuration","FALSE",IDefaultsElement.S_VARIABLE_RANGE_ENUM_SLAVE,"seconds" , "AlsMode", "AlsModeFullRange","20","1000","1","10","AlsModeRestrictedRange","800","1000","1","10"},
            {getName()+".config.client.SyncMsgIn","FALSE",IDefaultsElement.S_NAMED_ENUM,"","boolean"},
            {getName()+".config.client.SendDoNotUse","FALSE",IDefaultsElement.S_ENUM,"","TRUE","FALSE"},

            {getName()+".config.trunk.AINSSoakTime","FALSE",IDefaultsElement.S_TIME_RANGE_ENUM,"hours:mins","0","2880","15"},
            {getName()+".config.trunk.SFBER","FALSE",IDefaultsElement.S_NAMED_ENUM,"","declareSfBerLevel"},
            {getName()+".config.trunk.SDBER","FALSE",IDefaultsElement.S_NAMED_ENUM,"","declareSdBerLevel"},
            {getName()+".config.trunk.AlsMode","FALSE",IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER,"" , "AlsRecoveryPulseDuration", "AlsMode"},
            {getName()+".config.trunk.AlsRecoveryPulseInterval","FALSE",IDefaultsElement.S_STRING,"seconds","200","2000"},
            {getName()+".config.trunk.AlsRecoveryPulseDuration","FALSE",IDefaultsElement.S_VARIABLE_RANGE_ENUM_SLAVE,"seconds" , "AlsMode", "AlsModeFullRange","60","2000","1","10","AlsModeRestrictedRange","800","1000","1","10"},

            {getName()+".otn.otnLines.G709OTN","FALSE",IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER,"" , "FEC","G%7%0%9OTN"},
            {getName()+".otn.otnLines.FEC","FALSE",IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE,"" , "G709OTN","G%7%0%9ENABLE","EFec","G%7%0%9DISABLE","DWDMFecDisabled"},
            {getName()+".otn.otnLines.SDBER","FALSE",IDefaultsElement.S_NAMED_ENUM,"","declareSdBerLevel"},
            {getName()+".otn.otnLines.AsynchSynchMapping","FALSE",IDefaultsElement.S_NAMED_ENUM,"","txpMappingType"},

            {getName()+".opticalthresholds.client.warning.15min.LowRxPower","FALSE",IDefaultsElement.S_VARIABLE_RANGE_ENUM,"dBm","-400","300","1","10","", "HighRxPower"},
            {getName()+".opticalthresholds.client.warning.15min.LowTxPower","FALSE",IDefaultsElement.S_VARIABLE_RANGE_ENUM,"dBm","-400","300","1","10","", "HighTxPower"},
            {getName()+".opticalthresholds.client.warning.1day.LowRxPower","FALSE",IDefaultsElement.S_VARIABLE_RANGE_ENUM,"dBm","-400","300","1","10","", "HighRxPower"},
            {getName()+".opticalthresholds.client.warning.1day.LowTxPower","FALSE",IDefaultsElement.S_VARIABLE_RANGE_ENUM,"dBm","-400","300","1","10","", "HighTxPower"},
            {getName()+".opticalthresholds.client.alarm.LowRxPower","FALSE",IDefaultsElement.S_VARIABLE_RANGE_ENUM,"dBm","-400","300","1","10","", "HighRxPower"},
            {getName()+".opticalthresholds.client.alarm.LowTxPower","FALSE",IDefaultsElement.S_VARIABLE_RANGE_ENUM,"dBm","-400","300","1","10","", "HighTxPower"},
            {getName()+".opticalthresholds.client.warning.15min.HighRxPower","FALSE",IDefaultsElement.S_VARIABLE_RANGE_ENUM,"dBm","-400","300","1","10","LowRxPower", ""},
            {getName()+".opticalthresholds.client.warning.15min.HighLaserBias","FALSE",IDefaultsElement.S_RANGE_ENUM,"%","0","1000","1","10"},
            {getName()+".opticalthresholds.client.warning.15min.HighTxPower","FALSE",IDefaultsElement.S_VARIABLE_RANGE_ENUM,"dBm","-400","300","1","10","LowTxPower", ""},
            {getName()+".opticalthresholds.client.warning.1day.HighRxPower","FALSE",IDefaultsElement.S_VARIABLE_RANGE_ENUM,"dBm","-400","300","1","10","LowRxPower", ""},
            {getName()+".opticalthresholds.client.warning.1day.HighLaserBias","FALSE",IDefaultsElement.S_RANGE_ENUM,"%","0","1000","1","10"},
            {getName()+".opticalthresholds.client.warning.1day.HighTxPower","FALSE",IDefaultsElement.S_VARIABLE_RANGE_ENUM,"dBm","-400","300","1","10","LowTxPower", ""},
            {getName()+".opticalthresholds.client.alarm.HighRxPower","FALSE",IDefaultsElement.S_VARIABLE_RANGE_ENUM,"dBm","-400","300","1","10","LowRxPower", ""},
            {getName()+".opticalthresholds.client.alarm.HighLaserBias","FALSE",IDefaultsElement.S_RANGE_ENUM,"%","0","1000","1","10"},
            {getName()+".opticalthresholds.client.alarm.HighTxPower","FALSE",IDefaultsElement.S_VARIABLE_RANGE_ENUM,"dBm","-400","300","1","10","LowTxPower", ""},

            {getName()+".pmthresholds.client.line.nearend.15min.CV","FALSE",IDefaultsElement.S_STRING,"B2 count","0","8850600"},
            {getName()+".pmthresholds.client.line.nearend.15min.ES","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min},
            {getName()+".pmthresholds.client.line.nearend.15min.SES","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min},
            {getName()+".pmthresholds.client.line.nearend.15min.FC","FALSE",IDefaultsElement.S_STRING,"count","0",S_fc15min},
            {getName()+".pmthresholds.client.line.nearend.15min.UAS","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min},
            {getName()+".pmthresholds.client.line.nearend.1day.CV","FALSE",IDefaultsElement.S_STRING,"B2 count","0","849657600"},
            {getName()+".pmthresholds.client.line.nearend.1day.ES","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day},
            {getName()+".pmthresholds.client.line.nearend.1day.SES","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day},
            {getName()+".pmthresholds.client.line.nearend.1day.FC","FALSE",IDefaultsElement.S_STRING,"count","0",S_fc1day},
            {getName()+".pmthresholds.client.line.nearend.1day.UAS","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day},
            {getName()+".pmthresholds.client.line.farend.15min.CV","FALSE",IDefaultsElement.S_STRING,"B2 count","0","8850600"},
            {getName()+".pmthresholds.client.line.farend.15min.ES","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min},
            {getName()+".pmthresholds.client.line.farend.15min.SES","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min},
            {getName()+".pmthresholds.client.line.farend.15min.FC","FALSE",IDefaultsElement.S_STRING,"count","0",S_fc15min},
            {getName()+".pmthresholds.client.line.farend.15min.UAS","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min},
            {getName()+".pmthresholds.client.line.farend.1day.CV","FALSE",IDefaultsElement.S_STRING,"B2 count","0","849657600"},
            {getName()+".pmthresholds.client.line.farend.1day.ES","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day},
            {getName()+".pmthresholds.client.line.farend.1day.SES","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day},
            {getName()+".pmthresholds.client.line.farend.1day.FC","FALSE",IDefaultsElement.S_STRING,"count","0",S_fc1day},
            {getName()+".pmthresholds.client.line.farend.1day.UAS","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day},
            {getName()+".pmthresholds.client.section.nearend.15min.CV","FALSE",IDefaultsElement.S_STRING,"B1 count","0","7967700"},
            {getName()+".pmthresholds.client.section.nearend.15min.ES","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min},
            {getName()+".pmthresholds.client.section.nearend.15min.SES","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min},
            {getName()+".pmthresholds.client.section.nearend.15min.SEFS","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min},
            {getName()+".pmthresholds.client.section.nearend.1day.CV","FALSE",IDefaultsElement.S_STRING,"B1 count","0","764899200"},
            {getName()+".pmthresholds.client.section.nearend.1day.ES","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day},
            {getName()+".pmthresholds.client.section.nearend.1day.SES","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day},
            {getName()+".pmthresholds.client.section.nearend.1day.SEFS","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day},

            {getName()+".opticalthresholds.trunk.warning.15min.LowRxPower","FALSE",IDefaultsElement.S_VARIABLE_RANGE_ENUM,"dBm","-400","300","1","10","", "HighRxPower"},
            {getName()+".opticalthresholds.trunk.warning.15min.LowTxPower","FALSE",IDefaultsElement.S_VARIABLE_RANGE_ENUM,"dBm","-400","300","1","10","", "HighTxPower"},
            {getName()+".opticalthresholds.trunk.warning.1day.LowRxPower","FALSE",IDefaultsElement.S_VARIABLE_RANGE_ENUM,"dBm","-400","300","1","10","", "HighRxPower"},
            {getName()+".opticalthresholds.trunk.warning.1day.LowTxPower","FALSE",IDefaultsElement.S_VARIABLE_RANGE_ENUM,"dBm","-400","300","1","10","", "HighTxPower"},
            {getName()+".opticalthresholds.trunk.alarm.LowRxPower","FALSE",IDefaultsElement.S_VARIABLE_RANGE_ENUM,"dBm","-400","300","1","10","", "HighRxPower"},
            {getName()+".opticalthresholds.trunk.alarm.LowTxPower","FALSE",IDefaultsElement.S_VARIABLE_RANGE_ENUM,"dBm","-400","300","1","10","", "HighTxPower"},
            {getName()+".opticalthresholds.trunk.warning.15min.HighRxPower","FALSE",IDefaultsElement.S_VARIABLE_RANGE_ENUM,"dBm","-400","300","1","10","LowRxPower", ""},
            {getName()+".opticalthresholds.trunk.warning.15min.HighLaserBias","FALSE",IDefaultsElement.S_RANGE_ENUM,"%","0","1000","1","10"},
            {getName()+".opticalthresholds.trunk.warning.15min.HighTxPower","FALSE",IDefaultsElement.S_VARIABLE_RANGE_ENUM,"dBm","-400","300","1","10","LowTxPower", ""},
            {getName()+".opticalthresholds.trunk.warning.1day.HighRxPower","FALSE",IDefaultsElement.S_VARIABLE_RANGE_ENUM,"dBm","-400","300","1","10","LowRxPower", ""},
            {getName()+".opticalthresholds.trunk.warning.1day.HighLaserBias","FALSE",IDefaultsElement.S_RANGE_ENUM,"%","0","1000","1","10"},
            {getName()+".opticalthresholds.trunk.warning.1day.HighTxPower","FALSE",IDefaultsElement.S_VARIABLE_RANGE_ENUM,"dBm","-400","300","1","10","LowTxPower", ""},
            {getName()+".opticalthresholds.trunk.alarm.HighRxPower","FALSE",IDefaultsElement.S_VARIABLE_RANGE_ENUM,"dBm","-400","300","1","10","LowRxPower", ""},
            {getName()+".opticalthresholds.trunk.alarm.HighLaserBias","FALSE",IDefaultsElement.S_RANGE_ENUM,"%","0","1000","1","10"},
            {getName()+".opticalthresholds.trunk.alarm.HighTxPower","FALSE",IDefaultsElement.S_VARIABLE_RANGE_ENUM,"dBm","-400","300","1","10","LowTxPower", ""},

            {getName()+".otn.g709thresholds.sm.nearend.15min.ES","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min},
            {getName()+".otn.g709thresholds.sm.nearend.15min.SES","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min},
            {getName()+".otn.g709thresholds.sm.nearend.15min.UAS","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min},
            {getName()+".otn.g709thresholds.sm.nearend.15min.BBE","FALSE",IDefaultsElement.S_STRING,"count","0","8850600"},
            {getName()+".otn.g709thresholds.sm.nearend.15min.FC","FALSE",IDefaultsElement.S_STRING,"count","0",S_fc15min},
            {getName()+".otn.g709thresholds.sm.nearend.1day.ES","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day},
            {getName()+".otn.g709thresholds.sm.nearend.1day.SES","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day},
            {getName()+".otn.g709thresholds.sm.nearend.1day.UAS","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day},
            {getName()+".otn.g709thresholds.sm.nearend.1day.BBE","FALSE",IDefaultsElement.S_STRING,"count","0","849657600"},
            {getName()+".otn.g709thresholds.sm.nearend.1day.FC","FALSE",IDefaultsElement.S_STRING,"count","0",S_fc1day},
            {getName()+".otn.g709thresholds.sm.farend.15min.ES","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min},
            {getName()+".otn.g709thresholds.sm.farend.15min.SES","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min},
            {getName()+".otn.g709thresholds.sm.farend.15min.UAS","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min},
            {getName()+".otn.g709thresholds.sm.farend.15min.BBE","FALSE",IDefaultsElement.S_STRING,"count","0","8850600"},
            {getName()+".otn.g709thresholds.sm.farend.15min.FC","FALSE",IDefaultsElement.S_STRING,"count","0",S_fc15min},
            {getName()+".otn.g709thresholds.sm.farend.1day.ES","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day},
            {getName()+".otn.g709thresholds.sm.farend.1day.SES","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day},
            {getName()+".otn.g709thresholds.sm.farend.1day.UAS","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day},
            {getName()+".otn.g709thresholds.sm.farend.1day.BBE","FALSE",IDefaultsElement.S_STRING,"count","0","849657600"},
            {getName()+".otn.g709thresholds.sm.farend.1day.FC","FALSE",IDefaultsElement.S_STRING,"count","0",S_fc1day},
            {getName()+".otn.g709thresholds.pm.nearend.15min.ES","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min},
            {getName()+".otn.g709thresholds.pm.nearend.15min.SES","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min},
            {getName()+".otn.g709thresholds.pm.nearend.15min.UAS","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min},
            {getName()+".otn.g709thresholds.pm.nearend.15min.BBE","FALSE",IDefaultsElement.S_STRING,"count","0","8850600"},
            {getName()+".otn.g709thresholds.pm.nearend.15min.FC","FALSE",IDefaultsElement.S_STRING,"count","0",S_fc15min},
            {getName()+".otn.g709thresholds.pm.nearend.1day.ES","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day},
            {getName()+".otn.g709thresholds.pm.nearend.1day.SES","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day},
            {getName()+".otn.g709thresholds.pm.nearend.1day.UAS","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day},
            {getName()+".otn.g709thresholds.pm.nearend.1day.BBE","FALSE",IDefaultsElement.S_STRING,"count","0","849657600"},
            {getName()+".otn.g709thresholds.pm.nearend.1day.FC","FALSE",IDefaultsElement.S_STRING,"count","0",S_fc1day},
            {getName()+".otn.g709thresholds.pm.farend.15min.ES","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min},
            {getName()+".otn.g709thresholds.pm.farend.15min.SES","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min},
            {getName()+".otn.g709thresholds.pm.farend.15min.UAS","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min},
            {getName()+".otn.g709thresholds.pm.farend.15min.BBE","FALSE",IDefaultsElement.S_STRING,"count","0","8850600"},
            {getName()+".otn.g709thresholds.pm.farend.15min.FC","FALSE",IDefaultsElement.S_STRING,"count","0",S_fc15min},
            {getName()+".otn.g709thresholds.pm.farend.1day.ES","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day},
            {getName()+".otn.g709thresholds.pm.farend.1day.SES","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day},
            {getName()+".otn.g709thresholds.pm.farend.1day.UAS","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day},
            {getName()+".otn.g709thresholds.pm.farend.1day.BBE","FALSE",IDefaultsElement.S_STRING,"count","0","849657600"},
            {getName()+".otn.g709thresholds.pm.farend.1day.FC","FALSE",IDefaultsElement.S_STRING,"count","0",S_fc1day},
            {getName()+".otn.fecthresholds.standard.15min.BitErrorsCorrected","FALSE",IDefaultsElement.S_STRING,"count","0","9033621811200"},
            {getName()+".otn.fecthresholds.standard.15min.UncorrectableWords","FALSE",IDefaultsElement.S_STRING,"count","0","4724697600"},
            {getName()+".otn.fecthresholds.standard.1day.BitErrorsCorrected","FALSE",IDefaultsElement.S_STRING,"count","0","867227693875200"},
            {getName()+".otn.fecthresholds.standard.1day.UncorrectableWords","FALSE",IDefaultsElement.S_STRING,"count","0","453570969600"},
            {getName()+".otn.fecthresholds.enhanced.15min.BitErrorsCorrected","FALSE",IDefaultsElement.S_STRING,"count","0","9033621811200"},
            {getName()+".otn.fecthresholds.enhanced.15min.UncorrectableWords","FALSE",IDefaultsElement.S_STRING,"count","0","4724697600"},
            {getName()+".otn.fecthresholds.enhanced.1day.BitErrorsCorrected","FALSE",IDefaultsElement.S_STRING,"count","0","867227693875200"},
            {getName()+".otn.fecthresholds.enhanced.1day.UncorrectableWords","FALSE",IDefaultsElement.S_STRING,"count","0","453570969600"},

            {getName()+".pmthresholds.trunk.line.nearend.15min.CV","FALSE",IDefaultsElement.S_STRING,"B2 count","0","8850600"},
            {getName()+".pmthresholds.trunk.line.nearend.15min.ES","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min},
            {getName()+".pmthresholds.trunk.line.nearend.15min.SES","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min},
            {getName()+".pmthresholds.trunk.line.nearend.15min.FC","FALSE",IDefaultsElement.S_STRING,"count","0",S_fc15min},
            {getName()+".pmthresholds.trunk.line.nearend.15min.UAS","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min},
            {getName()+".pmthresholds.trunk.line.nearend.1day.CV","FALSE",IDefaultsElement.S_STRING,"B2 count","0","849657600"},
            {getName()+".pmthresholds.trunk.line.nearend.1day.ES","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day},
            {getName()+".pmthresholds.trunk.line.nearend.1day.SES","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day},
            {getName()+".pmthresholds.trunk.line.nearend.1day.FC","FALSE",IDefaultsElement.S_STRING,"count","0",S_fc1day},
            {getName()+".pmthresholds.trunk.line.nearend.1day.UAS","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day},
            {getName()+".pmthresholds.trunk.line.farend.15min.CV","FALSE",IDefaultsElement.S_STRING,"B2 count","0","8850600"},
            {getName()+".pmthresholds.trunk.line.farend.15min.ES","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min},
            {getName()+".pmthresholds.trunk.line.farend.15min.SES","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min},
            {getName()+".pmthresholds.trunk.line.farend.15min.FC","FALSE",IDefaultsElement.S_STRING,"count","0",S_fc15min},
            {getName()+".pmthresholds.trunk.line.farend.15min.UAS","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min},
            {getName()+".pmthresholds.trunk.line.farend.1day.CV","FALSE",IDefaultsElement.S_STRING,"B2 count","0","849657600"},
            {getName()+".pmthresholds.trunk.line.farend.1day.ES","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day},
            {getName()+".pmthresholds.trunk.line.farend.1day.SES","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day},
            {getName()+".pmthresholds.trunk.line.farend.1day.FC","FALSE",IDefaultsElement.S_STRING,"count","0",S_fc1day},
            {getName()+".pmthresholds.trunk.line.farend.1day.UAS","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day},
            {getName()+".pmthresholds.trunk.section.nearend.15min.CV","FALSE",IDefaultsElement.S_STRING,"B1 count","0","7967700"},
            {getName()+".pmthresholds.trunk.section.nearend.15min.ES","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min},
            {getName()+".pmthresholds.trunk.section.nearend.15min.SES","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min},
            {getName()+".pmthresholds.trunk.section.nearend.15min.SEFS","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn15min},
            {getName()+".pmthresholds.trunk.section.nearend.1day.CV","FALSE",IDefaultsElement.S_STRING,"B1 count","0","764899200"},
            {getName()+".pmthresholds.trunk.section.nearend.1day.ES","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day},
            {getName()+".pmthresholds.trunk.section.nearend.1day.SES","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day},
            {getName()+".pmthresholds.trunk.section.nearend.1day.SEFS","FALSE",IDefaultsElement.S_STRING,"seconds","0",S_secIn1day},
    };

}
