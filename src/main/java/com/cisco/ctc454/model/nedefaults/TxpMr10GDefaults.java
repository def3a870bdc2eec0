/*
 * Declares, as static data only, the configurable defaults for one equipment type: a display name,
 * an equipment-type constant and one large table in which each row describes one setting. Each row
 * starts with a dotted key prefixed by the text that getName returns. The key is followed by a
 * flag, a kind constant from IDefaultsElement and a unit label that may be empty, then by
 * parameters whose count and meaning depend on the kind. Some rows are linked by name: a master
 * row names the settings that depend on it, and each dependent row names its master back. The
 * class keeps no instance state, so nothing here depends on call order.
 */
package com.cisco.ctc454.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * Implements INodeDefaults yet adds only static members. The constants S_secIn15min, S_secIn1day,
 * S_fc15min and S_fc1day used unqualified in the table are not declared here, so they are
 * inherited from INodeDefaults or a superinterface, and changing them there shifts every row that
 * uses them. Master and slave rows pair up by name in both directions. AlsMode names
 * AlsRecoveryPulseDuration, and that row names AlsMode back before its two labelled groups
 * starting 20,1000 and 800,1000. G709OTN and FEC pair the same way, so renaming one side of a pair
 * needs the other side changed too.
 */
public class TxpMr10GDefaults implements INodeDefaults {


    /**
     * Returns a fixed literal, and every key in defaultsList begins with this same text followed
     * by a dot, so renaming it without rewriting all those keys leaves them out of step. It is
     * static, so it is reached through the class rather than through an INodeDefaults instance,
     * and each call yields the same string.
     */
    static public String getName() {
        return "TXP-MR-10G";
    }

    /**
     * Static accessor that pairs this defaults table with one equipment type. It takes no input,
     * cannot vary between calls and never returns null, since it always hands back the single enum
     * constant below.
     */
    static public eEqType getEqType()
    {
        // Changing this constant changes the equipment type reported next to the TXP-MR-10G name,
        // while every key in defaultsList keeps its TXP-MR-10G prefix, so the two would then
        // disagree.
        return eEqType.TXP_MR_10G_LINE_CARD;
    }

    /**
     * Dependent-setting list for the mrPortAssignment master row, which holds this whole array as
     * one cell. The TerminationMode row names mrPortAssignment back as its master. Each entry is
     * only the last key segment, without the TXP-MR-10G.config.client prefix. A name added here
     * needs a matching slave row that points back to mrPortAssignment. The array is private, so
     * only defaultsList reaches it.
     */
    private static final String[] mrPortAssignmentSlaves = new String[] {
            "TerminationMode",
    };

    /**
     * Typed Object[][] because rows differ in length and the mrPortAssignment row stores a
     * String[] cell among strings. All numbers are strings, so values such as 9033621811200, far
     * beyond Java int range, sit here without overflow. The dBm and laser-bias rows list minimum
     * before maximum, as their comments give: -400 then 300, and 0 then 1000. Each Low power row
     * leaves the first link slot empty and names its High twin in the last, and each High row does
     * the reverse. Every 1day limit is 96 times its 15min one (8850600 × 96 = 849657600), which is
     * the number of 15-minute intervals in a day. Client and trunk blocks are separate copies, so
     * editing one leaves the other unchanged.
     */
    public static final Object[][] defaultsList = new Object[][] {
        {
            "TXP-MR-10G.config.client.mrPortAssignment",
            IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER,
            "",
            mrPortAssignmentSlaves,
            "declTXP10GPortEqType",
        },
        {
            "TXP-MR-10G.config.client.TerminationMode",
            "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE,
            "",
            "mrPortAssignment",
            "declTXP10GFullSetPortEqType",
            "declTermModeTransparentSection",
            "declTXP10GIsOosMtOosPortEqType",
            "declTermModeTransparent",
        },
        {
            "TXP-MR-10G.config.client.AINSSoakTime",
            "FALSE", IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins",
            "0",
            "2880",
            "15",
        },
        {
            "TXP-MR-10G.config.client.SFBER",
            "FALSE", IDefaultsElement.S_NAMED_ENUM, "",
            "declareSfBerLevel",
        },
        {
            "TXP-MR-10G.config.client.SDBER",
            "FALSE", IDefaultsElement.S_NAMED_ENUM, "",
            "declareSdBerLevel",
        },
        {
            "TXP-MR-10G.config.client.AlsMode",
            "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "",
            "AlsRecoveryPulseDuration",
            "AlsMode",
        },
        {
            "TXP-MR-10G.config.client.AlsRecoveryPulseInterval",
            "FALSE", IDefaultsElement.S_STRING, "seconds",
            "60",
            "300",
        },
        {
            "TXP-MR-10G.config.client.AlsRecoveryPulseDuration",
            "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM_SLAVE, "seconds",
            "AlsMode",
            "AlsModeFullRange",
            "20",
            "1000",
            "1",
            "10",
            "AlsModeRestrictedRange",
            "800",
            "1000",
            "1",
            "10",
        },
        {
            "TXP-MR-10G.config.trunk.AINSSoakTime",
            "FALSE", IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins",
            "0",
            "2880",
            "15",
        },
        {
            "TXP-MR-10G.config.trunk.SFBER",
            "FALSE", IDefaultsElement.S_NAMED_ENUM, "",
            "declareSfBerLevel",
        },
        {
            "TXP-MR-10G.config.trunk.SDBER",
            "FALSE", IDefaultsElement.S_NAMED_ENUM, "",
            "declareSdBerLevel",
        },
        {
            "TXP-MR-10G.config.trunk.AlsMode",
            "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "",
            "AlsRecoveryPulseDuration",
            "AlsMode",
        },
        {
            "TXP-MR-10G.config.trunk.AlsRecoveryPulseInterval",
            "FALSE", IDefaultsElement.S_STRING, "seconds",
            "60",
            "300",
        },
        {
            "TXP-MR-10G.config.trunk.AlsRecoveryPulseDuration",
            "FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM_SLAVE, "seconds",
            "AlsMode",
            "AlsModeFullRange",
            "20",
            "1000",
            "1",
            "10",
            "AlsModeRestrictedRange",
            "800",
            "1000",
            "1",
            "10",
        },
        {
            "TXP-MR-10G.otn.otnLines.G709OTN",
            "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "",
            "FEC",
            "G%7%0%9OTN",
        },
        {
            "TXP-MR-10G.otn.otnLines.FEC",
            "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE, "",
            "G709OTN",
            "G%7%0%9ENABLE",
            "Fec",
            "G%7%0%9DISABLE",
            "DWDMFecDisabled",
        },
        {
            "TXP-MR-10G.otn.otnLines.SDBER",
            "FALSE", IDefaultsElement.S_NAMED_ENUM, "",
            "declareSdBerLevel",
        },
        {
            // dBm, 300 max, -400 min
            "TXP-MR-10G.opticalthresholds.client.warning.15min.LowRxPower",
            "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm",
            "-400",
            "300",
            "1",
            "10",
            "",
            "HighRxPower"
        },
        {
            // dBm, 300 max, -400 min
            "TXP-MR-10G.opticalthresholds.client.warning.15min.LowTxPower",
            "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm",
            "-400",
            "300",
            "1",
            "10",
            "",
            "HighTxPower"
        },
        {
            // dBm, 300 max, -400 min
            "TXP-MR-10G.opticalthresholds.client.warning.1day.LowRxPower",
            "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm",
            "-400",
            "300",
            "1",
            "10",
            "",
            "HighRxPower"
        },
        {
            // dBm, 300 max, -400 min
            "TXP-MR-10G.opticalthresholds.client.warning.1day.LowTxPower",
            "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm",
            "-400",
            "300",
            "1",
            "10",
            "",
            "HighTxPower"
        },
        {
            // dBm, 300 max, -400 min
            "TXP-MR-10G.opticalthresholds.client.alarm.LowRxPower",
            "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm",
            "-400",
            "300",
            "1",
            "10",
            "",
            "HighRxPower"
        },
        {
            // dBm, 300 max, -400 min
            "TXP-MR-10G.opticalthresholds.client.alarm.LowTxPower",
            "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm",
            "-400",
            "300",
            "1",
            "10",
            "",
            "HighTxPower",
        },
        {
            // dBm, 300 max, -400 min
            "TXP-MR-10G.opticalthresholds.client.warning.15min.HighRxPower",
            "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm",
            "-400",
            "300",
            "1",
            "10",
            "LowRxPower",
            ""
        },
        {
            // %1000 max, 0 min
            "TXP-MR-10G.opticalthresholds.client.warning.15min.HighLaserBias",
            "FALSE", IDefaultsElement.S_RANGE_ENUM, "%",
            "0",
            "1000",
            "1",
            "10",
        },
        {
            // dBm, 300 max, -400 min
            "TXP-MR-10G.opticalthresholds.client.warning.15min.HighTxPower",
            "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm",
            "-400",
            "300",
            "1",
            "10",
            "LowTxPower",
            ""
        },
        {
            // dBm, 300 max, -400 min
            "TXP-MR-10G.opticalthresholds.client.warning.1day.HighRxPower",
            "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm",
            "-400",
            "300",
            "1",
            "10",
            "LowRxPower",
            ""
        },
        {
            // %1000 max, 0 min
            "TXP-MR-10G.opticalthresholds.client.warning.1day.HighLaserBias",
            "FALSE", IDefaultsElement.S_RANGE_ENUM, "%",
            "0",
            "1000",
            "1",
            "10",
        },
        {
            // dBm, 300 max, -400 min
            "TXP-MR-10G.opticalthresholds.client.warning.1day.HighTxPower",
            "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm",
            "-400",
            "300",
            "1",
            "10",
            "LowTxPower",
            ""
        },
        {
            // dBm, 300 max, -400 min
            "TXP-MR-10G.opticalthresholds.client.alarm.HighRxPower",
            "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm",
            "-400",
            "300",
            "1",
            "10",
            "LowRxPower",
            ""
        },
        {
            // %1000 max, 0 min
            "TXP-MR-10G.opticalthresholds.client.alarm.HighLaserBias",
            "FALSE", IDefaultsElement.S_RANGE_ENUM, "%",
            "0",
            "1000",
            "1",
            "10",
        },
        {
            // dBm, 300 max, -400 min
            "TXP-MR-10G.opticalthresholds.client.alarm.HighTxPower",
            "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm",
            "-400",
            "300",
            "1",
            "10",
            "LowTxPower",
            "",
        },
        { "TXP-MR-10G.pmthresholds.client.line.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "B2 count", "0", "8850600", },
        { "TXP-MR-10G.pmthresholds.client.line.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min, },
        { "TXP-MR-10G.pmthresholds.client.line.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min, },
        { "TXP-MR-10G.pmthresholds.client.line.nearend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min, },
        { "TXP-MR-10G.pmthresholds.client.line.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min, },
        { "TXP-MR-10G.pmthresholds.client.line.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "B2 count", "0", "849657600", },
        { "TXP-MR-10G.pmthresholds.client.line.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day, },
        { "TXP-MR-10G.pmthresholds.client.line.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day, },
        { "TXP-MR-10G.pmthresholds.client.line.nearend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day, },
        { "TXP-MR-10G.pmthresholds.client.line.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day, },
        { "TXP-MR-10G.pmthresholds.client.line.farend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "B2 count", "0", "8850600", },
        { "TXP-MR-10G.pmthresholds.client.line.farend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min, },
        { "TXP-MR-10G.pmthresholds.client.line.farend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min, },
        { "TXP-MR-10G.pmthresholds.client.line.farend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min, },
        { "TXP-MR-10G.pmthresholds.client.line.farend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min, },
        { "TXP-MR-10G.pmthresholds.client.line.farend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "B2 count", "0", "849657600", },
        { "TXP-MR-10G.pmthresholds.client.line.farend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day, },
        { "TXP-MR-10G.pmthresholds.client.line.farend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day, },
        { "TXP-MR-10G.pmthresholds.client.line.farend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day, },
        { "TXP-MR-10G.pmthresholds.client.line.farend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day, },
        { "TXP-MR-10G.pmthresholds.client.section.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "B1 count", "0", "7967700", },
        { "TXP-MR-10G.pmthresholds.client.section.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min, },
        { "TXP-MR-10G.pmthresholds.client.section.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min, },
        { "TXP-MR-10G.pmthresholds.client.section.nearend.15min.SEFS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min, },
        { "TXP-MR-10G.pmthresholds.client.section.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "B1 count", "0", "764899200", },
        { "TXP-MR-10G.pmthresholds.client.section.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day, },
        { "TXP-MR-10G.pmthresholds.client.section.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day, },
        { "TXP-MR-10G.pmthresholds.client.section.nearend.1day.SEFS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day, },
        {
            // dBm, 300 max, -400 min
            "TXP-MR-10G.opticalthresholds.trunk.warning.15min.LowRxPower",
            "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm",
            "-400",
            "300",
            "1",
            "10",
            "",
            "HighRxPower"
        },
        {
            // dBm, 300 max, -400 min
            "TXP-MR-10G.opticalthresholds.trunk.warning.15min.LowTxPower",
            "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm",
            "-400",
            "300",
            "1",
            "10",
            "",
            "HighTxPower"
        },
        {
            // dBm, 300 max, -400 min
            "TXP-MR-10G.opticalthresholds.trunk.warning.1day.LowRxPower",
            "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm",
            "-400",
            "300",
            "1",
            "10",
            "",
            "HighRxPower"
        },
        {
            // dBm, 300 max, -400 min
            "TXP-MR-10G.opticalthresholds.trunk.warning.1day.LowTxPower",
            "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm",
            "-400",
            "300",
            "1",
            "10",
            "",
            "HighTxPower"
        },
        {
            // dBm, 300 max, -400 min
            "TXP-MR-10G.opticalthresholds.trunk.alarm.LowRxPower",
            "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm",
            "-400",
            "300",
            "1",
            "10",
            "",
            "HighRxPower"
        },
        {
            // dBm, 300 max, -400 min
            "TXP-MR-10G.opticalthresholds.trunk.alarm.LowTxPower",
            "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm",
            "-400",
            "300",
            "1",
            "10",
            "",
            "HighTxPower",
        },
        {
            // dBm, 300 max, -400 min
            "TXP-MR-10G.opticalthresholds.trunk.warning.15min.HighRxPower",
            "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm",
            "-400",
            "300",
            "1",
            "10",
            "LowRxPower",
            ""
        },
        {
            // %1000 max, 0 min
            "TXP-MR-10G.opticalthresholds.trunk.warning.15min.HighLaserBias",
            "FALSE", IDefaultsElement.S_RANGE_ENUM, "%",
            "0",
            "1000",
            "1",
            "10",
        },
        {
            // dBm, 300 max, -400 min
            "TXP-MR-10G.opticalthresholds.trunk.warning.15min.HighTxPower",
            "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm",
            "-400",
            "300",
            "1",
            "10",
            "LowTxPower",
            ""
        },
        {
            // dBm, 300 max, -400 min
            "TXP-MR-10G.opticalthresholds.trunk.warning.1day.HighRxPower",
            "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm",
            "-400",
            "300",
            "1",
            "10",
            "LowRxPower",
            ""
        },
        {
            // %1000 max, 0 min
            "TXP-MR-10G.opticalthresholds.trunk.warning.1day.HighLaserBias",
            "FALSE", IDefaultsElement.S_RANGE_ENUM, "%",
            "0",
            "1000",
            "1",
            "10",
        },
        {
            // dBm, 300 max, -400 min
            "TXP-MR-10G.opticalthresholds.trunk.warning.1day.HighTxPower",
            "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm",
            "-400",
            "300",
            "1",
            "10",
            "LowTxPower",
            ""
        },
        {
            // dBm, 300 max, -400 min
            "TXP-MR-10G.opticalthresholds.trunk.alarm.HighRxPower",
            "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm",
            "-400",
            "300",
            "1",
            "10",
            "LowRxPower",
            ""
        },
        {
            // %1000 max, 0 min
            "TXP-MR-10G.opticalthresholds.trunk.alarm.HighLaserBias",
            "FALSE", IDefaultsElement.S_RANGE_ENUM, "%",
            "0",
            "1000",
            "1",
            "10",
        },
        {
            // dBm, 300 max, -400 min
            "TXP-MR-10G.opticalthresholds.trunk.alarm.HighTxPower",
            "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "dBm",
            "-400",
            "300",
            "1",
            "10",
            "LowTxPower",
            ""
        },
        { "TXP-MR-10G.otn.g709thresholds.sm.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min, },
        { "TXP-MR-10G.otn.g709thresholds.sm.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min, },
        { "TXP-MR-10G.otn.g709thresholds.sm.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min, },
        { "TXP-MR-10G.otn.g709thresholds.sm.nearend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "8850600", },
        { "TXP-MR-10G.otn.g709thresholds.sm.nearend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min, },
        { "TXP-MR-10G.otn.g709thresholds.sm.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day, },
        { "TXP-MR-10G.otn.g709thresholds.sm.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day, },
        { "TXP-MR-10G.otn.g709thresholds.sm.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day, },
        { "TXP-MR-10G.otn.g709thresholds.sm.nearend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "849657600", },
        { "TXP-MR-10G.otn.g709thresholds.sm.nearend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day, },
        { "TXP-MR-10G.otn.g709thresholds.sm.farend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min, },
        { "TXP-MR-10G.otn.g709thresholds.sm.farend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min, },
        { "TXP-MR-10G.otn.g709thresholds.sm.farend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min, },
        { "TXP-MR-10G.otn.g709thresholds.sm.farend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "8850600", },
        { "TXP-MR-10G.otn.g709thresholds.sm.farend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min, },
        { "TXP-MR-10G.otn.g709thresholds.sm.farend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day, },
        { "TXP-MR-10G.otn.g709thresholds.sm.farend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day, },
        { "TXP-MR-10G.otn.g709thresholds.sm.farend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day, },
        { "TXP-MR-10G.otn.g709thresholds.sm.farend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "849657600", },
        { "TXP-MR-10G.otn.g709thresholds.sm.farend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day, },
        { "TXP-MR-10G.otn.g709thresholds.pm.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min, },
        { "TXP-MR-10G.otn.g709thresholds.pm.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min, },
        { "TXP-MR-10G.otn.g709thresholds.pm.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min, },
        { "TXP-MR-10G.otn.g709thresholds.pm.nearend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "8850600", },
        { "TXP-MR-10G.otn.g709thresholds.pm.nearend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min, },
        { "TXP-MR-10G.otn.g709thresholds.pm.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day, },
        { "TXP-MR-10G.otn.g709thresholds.pm.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day, },
        { "TXP-MR-10G.otn.g709thresholds.pm.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day, },
        { "TXP-MR-10G.otn.g709thresholds.pm.nearend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "849657600", },
        { "TXP-MR-10G.otn.g709thresholds.pm.nearend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day, },
        { "TXP-MR-10G.otn.g709thresholds.pm.farend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min, },
        { "TXP-MR-10G.otn.g709thresholds.pm.farend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min, },
        { "TXP-MR-10G.otn.g709thresholds.pm.farend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min, },
        { "TXP-MR-10G.otn.g709thresholds.pm.farend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "8850600", },
        { "TXP-MR-10G.otn.g709thresholds.pm.farend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min, },
        { "TXP-MR-10G.otn.g709thresholds.pm.farend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day, },
        { "TXP-MR-10G.otn.g709thresholds.pm.farend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day, },
        { "TXP-MR-10G.otn.g709thresholds.pm.farend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day, },
        { "TXP-MR-10G.otn.g709thresholds.pm.farend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "849657600", },
        { "TXP-MR-10G.otn.g709thresholds.pm.farend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day, },
        { "TXP-MR-10G.otn.fecthresholds.standard.15min.BitErrorsCorrected", "FALSE", IDefaultsElement.S_STRING, "count", "0", "9033621811200", },
        { "TXP-MR-10G.otn.fecthresholds.standard.15min.UncorrectableWords", "FALSE", IDefaultsElement.S_STRING, "count", "0", "4724697600", },
        { "TXP-MR-10G.otn.fecthresholds.standard.1day.BitErrorsCorrected", "FALSE", IDefaultsElement.S_STRING, "count", "0", "867227693875200", },
        { "TXP-MR-10G.otn.fecthresholds.standard.1day.UncorrectableWords", "FALSE", IDefaultsElement.S_STRING, "count", "0", "453570969600", },
        { "TXP-MR-10G.pmthresholds.trunk.line.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "B2 count", "0", "8850600", },
        { "TXP-MR-10G.pmthresholds.trunk.line.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min, },
        { "TXP-MR-10G.pmthresholds.trunk.line.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min, },
        { "TXP-MR-10G.pmthresholds.trunk.line.nearend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min, },
        { "TXP-MR-10G.pmthresholds.trunk.line.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min, },
        { "TXP-MR-10G.pmthresholds.trunk.line.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "B2 count", "0", "849657600", },
        { "TXP-MR-10G.pmthresholds.trunk.line.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day, },
        { "TXP-MR-10G.pmthresholds.trunk.line.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day, },
        { "TXP-MR-10G.pmthresholds.trunk.line.nearend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day, },
        { "TXP-MR-10G.pmthresholds.trunk.line.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day, },
        { "TXP-MR-10G.pmthresholds.trunk.line.farend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "B2 count", "0", "8850600", },
        { "TXP-MR-10G.pmthresholds.trunk.line.farend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min, },
        { "TXP-MR-10G.pmthresholds.trunk.line.farend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min, },
        { "TXP-MR-10G.pmthresholds.trunk.line.farend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min, },
        { "TXP-MR-10G.pmthresholds.trunk.line.farend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min, },
        { "TXP-MR-10G.pmthresholds.trunk.line.farend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "B2 count", "0", "849657600", },
        { "TXP-MR-10G.pmthresholds.trunk.line.farend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day, },
        { "TXP-MR-10G.pmthresholds.trunk.line.farend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day, },
        { "TXP-MR-10G.pmthresholds.trunk.line.farend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day, },
        { "TXP-MR-10G.pmthresholds.trunk.line.farend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day, },
        { "TXP-MR-10G.pmthresholds.trunk.section.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "B1 count", "0", "7967700", },
        { "TXP-MR-10G.pmthresholds.trunk.section.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min, },
        { "TXP-MR-10G.pmthresholds.trunk.section.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min, },
        { "TXP-MR-10G.pmthresholds.trunk.section.nearend.15min.SEFS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min, },
        { "TXP-MR-10G.pmthresholds.trunk.section.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "B1 count", "0", "764899200", },
        { "TXP-MR-10G.pmthresholds.trunk.section.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day, },
        { "TXP-MR-10G.pmthresholds.trunk.section.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day, },
        { "TXP-MR-10G.pmthresholds.trunk.section.nearend.1day.SEFS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day, },
    };
}
