/*
 * Builds one static table of default-setting descriptors for a line card that carries DS3 and EC1
 * ports, and exposes it together with the card and port names and their equipment types through
 * static methods. The table is filled once, when the class is initialized, and each row key is
 * composed from getName() plus either getDS3PortName() or getEC1PortName(), so the text these
 * methods return is fixed into every key at that moment. Callers read the table through
 * getDefaultsList() and can match keys to equipment through the eEqType getters. No method changes
 * state, so calls may come in any order.
 */
package com.cisco.ctc454.model.nedefaults;

import sellatix.cms.idl.Ds123Media.eLineType;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * <p>Description: Default initialization settings for DS3/EC1 Card</p>
 */

public class DS3_EC1_48Defaults implements INodeDefaults {
    /**
     * Each row lists, in order, a dotted key, a side-effect flag, a value-type tag, a units label
     * and then the allowed values, so rows differ in length: the port-assignment row carries three
     * choice names, each S_NAMED_ENUM row one reference to a named list, each S_STRING threshold
     * row two numeric strings, and each S_TIME_RANGE_ENUM row three. Code that reads a row must go
     * by its length rather than assume a fixed width. For example, the first DS3 row's key
     * evaluates to "DS3-EC1-48.DS3-PORT.config.State", and its units label is the empty string, as
     * in every row whose value has no unit.
     */
    private final static Object defaults[][] = {
        // nodeSpecific list name,  sideEffects, type
        // units, allowed values
        {
        getName() + ".Broadband.portAssignment", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM,
        "",
        "UNASSIGNED", getDS3PortName(), getEC1PortName()},
        // DS3
        {getName() + "." + getDS3PortName() + ".config.State", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_NAMED_ENUM,
        "",
        ElementDefaults.FULL_SET_ADMIN_STATE},
        {getName() + "." + getDS3PortName() + ".config.AINSSoakTime", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_TIME_RANGE_ENUM,
        "hours:mins",
        "0", "2880", "15"},
        {getName() + "." + getDS3PortName() + ".config.SFBER", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_NAMED_ENUM,
        "",
        "declareSfBerLevel"},
        {getName() + "." + getDS3PortName() + ".config.SDBER", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_NAMED_ENUM,
        "",
        "declareSdBerLevel"},
        {getName() + "." + getDS3PortName() + ".config.LineLength", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_NAMED_ENUM,
        "",
        "DS3_EC1_48_LINE_CARD.Line Length"},
        {getName() + "." + getDS3PortName() + ".config.LineType", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_NAMED_ENUM,
        "",
        "DS3_EC1_48_LINE_CARD." + eLineType.class.getName()},
        {getName() + "." + getDS3PortName() + ".config.FeInhibitLpbk", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM,
        "",
        "TRUE", "FALSE"},

        {getName() + "." + getDS3PortName() + ".pmthresholds.line.nearend.15min.CV", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "BPV count",
        "0", "38700"},
        {getName() + "." + getDS3PortName() + ".pmthresholds.line.nearend.15min.ES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn15min},
        {getName() + "." + getDS3PortName() + ".pmthresholds.line.nearend.15min.SES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn15min},
        {getName() + "." + getDS3PortName() + ".pmthresholds.line.nearend.15min.LOSS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn15min},

        {getName() + "." + getDS3PortName() + ".pmthresholds.line.nearend.1day.CV", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "BPV count",
        "0", "3715200"},
        {getName() + "." + getDS3PortName() + ".pmthresholds.line.nearend.1day.ES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn1day},
        {getName() + "." + getDS3PortName() + ".pmthresholds.line.nearend.1day.SES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn1day},
        {getName() + "." + getDS3PortName() + ".pmthresholds.line.nearend.1day.LOSS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn1day},

        // PBIT PATH 
        {getName() + "." + getDS3PortName() + ".pmthresholds.pbitpath.nearend.15min.AISS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn15min},
        {getName() + "." + getDS3PortName() + ".pmthresholds.pbitpath.nearend.15min.CV", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "BIP count",
        "0", "287100"},
        {getName() + "." + getDS3PortName() + ".pmthresholds.pbitpath.nearend.15min.ES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn15min},
        {getName() + "." + getDS3PortName() + ".pmthresholds.pbitpath.nearend.15min.SAS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn15min},
        {getName() + "." + getDS3PortName() + ".pmthresholds.pbitpath.nearend.15min.SES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn15min},
        {getName() + "." + getDS3PortName() + ".pmthresholds.pbitpath.nearend.15min.UAS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn15min},
        {getName() + "." + getDS3PortName() + ".pmthresholds.pbitpath.nearend.1day.AISS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn1day},
        {getName() + "." + getDS3PortName() + ".pmthresholds.pbitpath.nearend.1day.CV", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "BIP count",
        "0", "27561600"},
        {getName() + "." + getDS3PortName() + ".pmthresholds.pbitpath.nearend.1day.ES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn1day},
        {getName() + "." + getDS3PortName() + ".pmthresholds.pbitpath.nearend.1day.SAS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn1day},
        {getName() + "." + getDS3PortName() + ".pmthresholds.pbitpath.nearend.1day.SES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn1day},
        {getName() + "." + getDS3PortName() + ".pmthresholds.pbitpath.nearend.1day.UAS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn1day},        // C PBIT PATH near
        {getName() + "." + getDS3PortName() + ".pmthresholds.cpbitpath.nearend.15min.AISS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn15min},
        {getName() + "." + getDS3PortName() + ".pmthresholds.cpbitpath.nearend.15min.CV", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "BIP count",
        "0", "287100"},
        {getName() + "." + getDS3PortName() + ".pmthresholds.cpbitpath.nearend.15min.ES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn15min},
        {getName() + "." + getDS3PortName() + ".pmthresholds.cpbitpath.nearend.15min.SAS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn15min},
        {getName() + "." + getDS3PortName() + ".pmthresholds.cpbitpath.nearend.15min.SES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn15min},
        {getName() + "." + getDS3PortName() + ".pmthresholds.cpbitpath.nearend.15min.UAS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn15min},
        {getName() + "." + getDS3PortName() + ".pmthresholds.cpbitpath.nearend.1day.AISS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn1day},
        {getName() + "." + getDS3PortName() + ".pmthresholds.cpbitpath.nearend.1day.CV", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "BIP count",
        "0", "27561600"},
        {getName() + "." + getDS3PortName() + ".pmthresholds.cpbitpath.nearend.1day.ES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn1day},
        {getName() + "." + getDS3PortName() + ".pmthresholds.cpbitpath.nearend.1day.SAS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn1day},
        {getName() + "." + getDS3PortName() + ".pmthresholds.cpbitpath.nearend.1day.SES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn1day},
        {getName() + "." + getDS3PortName() + ".pmthresholds.cpbitpath.nearend.1day.UAS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn1day},
        
        //  C PBIT PATH far        
        {getName() + "." + getDS3PortName() + ".pmthresholds.cpbitpath.farend.15min.AISS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn1day},
        {getName() + "." + getDS3PortName() + ".pmthresholds.cpbitpath.farend.15min.CV", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "BIP count",
        "0", "287100"},
        {getName() + "." + getDS3PortName() + ".pmthresholds.cpbitpath.farend.15min.ES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn15min},
        {getName() + "." + getDS3PortName() + ".pmthresholds.cpbitpath.farend.15min.SAS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn15min},
        {getName() + "." + getDS3PortName() + ".pmthresholds.cpbitpath.farend.15min.SES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn15min},
        {getName() + "." + getDS3PortName() + ".pmthresholds.cpbitpath.farend.15min.UAS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn15min},
        {getName() + "." + getDS3PortName() + ".pmthresholds.cpbitpath.farend.1day.AISS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn1day},
        {getName() + "." + getDS3PortName() + ".pmthresholds.cpbitpath.farend.1day.CV", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "BIP count",
        "0", "27561600"},
        {getName() + "." + getDS3PortName() + ".pmthresholds.cpbitpath.farend.1day.ES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn1day},
        {getName() + "." + getDS3PortName() + ".pmthresholds.cpbitpath.farend.1day.SAS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn1day},
        {getName() + "." + getDS3PortName() + ".pmthresholds.cpbitpath.farend.1day.SES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn1day},
        {getName() + "." + getDS3PortName() + ".pmthresholds.cpbitpath.farend.1day.UAS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn1day},

        // P BIT STS near   
        {getName() + "." + getDS3PortName() + ".pmthresholds.sts.nearend.15min.CV", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "B3 count",
        "0", "2160000"},
        {getName() + "." + getDS3PortName() + ".pmthresholds.sts.nearend.15min.ES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn15min},
        {getName() + "." + getDS3PortName() + ".pmthresholds.sts.nearend.15min.FC", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "count",
        "0", S_fc15min},
        {getName() + "." + getDS3PortName() + ".pmthresholds.sts.nearend.15min.SES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn15min},
        {getName() + "." + getDS3PortName() + ".pmthresholds.sts.nearend.15min.UAS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn15min},
        {getName() + "." + getDS3PortName() + ".pmthresholds.sts.nearend.1day.CV", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "B3 count",
        "0", "207360000"},
        {getName() + "." + getDS3PortName() + ".pmthresholds.sts.nearend.1day.ES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn1day},
        {getName() + "." + getDS3PortName() + ".pmthresholds.sts.nearend.1day.FC", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "count",
        "0", S_fc1day},
        {getName() + "." + getDS3PortName() + ".pmthresholds.sts.nearend.1day.SES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn1day},
        {getName() + "." + getDS3PortName() + ".pmthresholds.sts.nearend.1day.UAS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn1day},        //  P BIT STS far       
        {getName() + "." + getDS3PortName() + ".pmthresholds.sts.farend.15min.CV", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "G1 count",
        "0", "2160000"},
        {getName() + "." + getDS3PortName() + ".pmthresholds.sts.farend.15min.ES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn15min},
        {getName() + "." + getDS3PortName() + ".pmthresholds.sts.farend.15min.FC", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "count",
        "0", S_fc15min},
        {getName() + "." + getDS3PortName() + ".pmthresholds.sts.farend.15min.SES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn15min},
        {getName() + "." + getDS3PortName() + ".pmthresholds.sts.farend.15min.UAS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn15min},
        {getName() + "." + getDS3PortName() + ".pmthresholds.sts.farend.1day.CV", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "G1 count",
        "0", "207360000"},
        {getName() + "." + getDS3PortName() + ".pmthresholds.sts.farend.1day.ES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn1day},
        {getName() + "." + getDS3PortName() + ".pmthresholds.sts.farend.1day.FC", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "count",
        "0", S_fc1day},
        {getName() + "." + getDS3PortName() + ".pmthresholds.sts.farend.1day.SES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn1day},
        {getName() + "." + getDS3PortName() + ".pmthresholds.sts.farend.1day.UAS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn1day},

        // EC1
        {getName() + "." + getEC1PortName() + ".config.line.State", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_NAMED_ENUM,
        "",
        ElementDefaults.FULL_SET_ADMIN_STATE},
        {getName() + "." + getEC1PortName() + ".config.line.AINSSoakTime", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_TIME_RANGE_ENUM,
        "hours:mins",
        "0", "2880", "15"},
        {getName() + "." + getEC1PortName() + ".config.line.SFBER", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_NAMED_ENUM,
        "",
        "declareSfBerLevel"},
        {getName() + "." + getEC1PortName() + ".config.line.SDBER", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_NAMED_ENUM,
        "",
        "declareSdBerLevel"},
        {getName() + "." + getEC1PortName() + ".config.line.LineLength", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_NAMED_ENUM,
        "",
        "DS3_EC1_48_LINE_CARD.Line Length"},
        {getName() + "." + getEC1PortName() + ".config.line.PJStsMon#", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "STS #",
        "0", "1"},

        {getName() + "." + getEC1PortName() + ".config.sts.IPPMEnabled", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM,
        "",
        "TRUE", "FALSE"},
    // Line  
        {getName() + "." + getEC1PortName() + ".pmthresholds.line.nearend.15min.CV", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "B2 count",
        "0", "137700"},
        {getName() + "." + getEC1PortName() + ".pmthresholds.line.nearend.15min.ES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn15min},
        {getName() + "." + getEC1PortName() + ".pmthresholds.line.nearend.15min.SES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn15min},
        {getName() + "." + getEC1PortName() + ".pmthresholds.line.nearend.15min.FC", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "count",
        "0", S_fc15min},
        {getName() + "." + getEC1PortName() + ".pmthresholds.line.nearend.15min.UAS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn15min},
        {getName() + "." + getEC1PortName() + ".pmthresholds.line.nearend.1day.CV", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "B2 count",
        "0", "13219200"},
        {getName() + "." + getEC1PortName() + ".pmthresholds.line.nearend.1day.ES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn1day},
        {getName() + "." + getEC1PortName() + ".pmthresholds.line.nearend.1day.SES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn1day},
        {getName() + "." + getEC1PortName() + ".pmthresholds.line.nearend.1day.FC", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "count",
        "0", S_fc1day},
        {getName() + "." + getEC1PortName() + ".pmthresholds.line.nearend.1day.UAS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn1day},
        {getName() + "." + getEC1PortName() + ".pmthresholds.line.farend.15min.CV", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "B2 count",
        "0", "137700"},
        {getName() + "." + getEC1PortName() + ".pmthresholds.line.farend.15min.ES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn15min},
        {getName() + "." + getEC1PortName() + ".pmthresholds.line.farend.15min.SES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn15min},
        {getName() + "." + getEC1PortName() + ".pmthresholds.line.farend.15min.FC", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "count",
        "0", S_fc15min},
        {getName() + "." + getEC1PortName() + ".pmthresholds.line.farend.15min.UAS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn15min},
        {getName() + "." + getEC1PortName() + ".pmthresholds.line.farend.1day.CV", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "B2 count",
        "0", "8850600"},
        {getName() + "." + getEC1PortName() + ".pmthresholds.line.farend.1day.ES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn1day},
        {getName() + "." + getEC1PortName() + ".pmthresholds.line.farend.1day.SES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn1day},
        {getName() + "." + getEC1PortName() + ".pmthresholds.line.farend.1day.FC", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "count",
        "0", S_fc1day},
        {getName() + "." + getEC1PortName() + ".pmthresholds.line.farend.1day.UAS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn1day},

        // Section 
        {getName() + "." + getEC1PortName() + ".pmthresholds.section.nearend.15min.CV", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "B1 count",
        "0", "138600"},
        {getName() + "." + getEC1PortName() + ".pmthresholds.section.nearend.15min.ES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn15min},
        {getName() + "." + getEC1PortName() + ".pmthresholds.section.nearend.15min.SES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn15min},
        {getName() + "." + getEC1PortName() + ".pmthresholds.section.nearend.15min.SEFS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn15min},
        {getName() + "." + getEC1PortName() + ".pmthresholds.section.nearend.1day.CV", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "B1 count",
        "0", "13305600"},
        {getName() + "." + getEC1PortName() + ".pmthresholds.section.nearend.1day.ES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn1day},
        {getName() + "." + getEC1PortName() + ".pmthresholds.section.nearend.1day.SES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn1day},
        {getName() + "." + getEC1PortName() + ".pmthresholds.section.nearend.1day.SEFS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn1day},

        // STS1 - SPE  pm threshold       
        {getName() + "." + getEC1PortName() + ".pmthresholds.sts1.nearend.15min.CV", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "B3 count",
        "0", "2160000"},
        {getName() + "." + getEC1PortName() + ".pmthresholds.sts1.nearend.15min.ES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn15min},
        {getName() + "." + getEC1PortName() + ".pmthresholds.sts1.nearend.15min.FC", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "count",
        "0", S_fc15min},
        {getName() + "." + getEC1PortName() + ".pmthresholds.sts1.nearend.15min.SES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn15min},
        {getName() + "." + getEC1PortName() + ".pmthresholds.sts1.nearend.15min.UAS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn15min},
        {getName() + "." + getEC1PortName() + ".pmthresholds.sts1.nearend.15min.PPJC-PDET", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "count",
        "0", S_pj15min},
        {getName() + "." + getEC1PortName() + ".pmthresholds.sts1.nearend.15min.NPJC-PDET", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "count",
        "0", S_pj15min},        
        {getName() + "." + getEC1PortName() + ".pmthresholds.sts1.nearend.15min.PPJC-PGEN", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "count",
        "0", S_pj15min},
        {getName() + "." + getEC1PortName() + ".pmthresholds.sts1.nearend.15min.NPJC-PGEN", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "count",
        "0", S_pj15min},
        {getName() + "." + getEC1PortName() + ".pmthresholds.sts1.nearend.15min.PJCDIFF", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "count",
        "0", "1200"},
        {getName() + "." + getEC1PortName() + ".pmthresholds.sts1.nearend.15min.PJCS-PGEN", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_pj15min},  
        {getName() + "." + getEC1PortName() + ".pmthresholds.sts1.nearend.15min.PJCS-PDET", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_pj15min},
        {getName() + "." + getEC1PortName() + ".pmthresholds.sts1.nearend.1day.CV", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "B3 count",
        "0", "207360000"},
        {getName() + "." + getEC1PortName() + ".pmthresholds.sts1.nearend.1day.ES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn1day},
        {getName() + "." + getEC1PortName() + ".pmthresholds.sts1.nearend.1day.FC", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "count",
        "0", S_fc1day},
        {getName() + "." + getEC1PortName() + ".pmthresholds.sts1.nearend.1day.SES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn1day},
        {getName() + "." + getEC1PortName() + ".pmthresholds.sts1.nearend.1day.UAS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_secIn1day},
        {getName() + "." + getEC1PortName() + ".pmthresholds.sts1.nearend.1day.PPJC-PDET", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "count",
        "0", S_pj1day},
        {getName() + "." + getEC1PortName() + ".pmthresholds.sts1.nearend.1day.NPJC-PDET", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "count",
        "0", S_pj1day},        
        {getName() + "." + getEC1PortName() + ".pmthresholds.sts1.nearend.1day.PPJC-PGEN", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "count",
        "0", S_pj1day},
        {getName() + "." + getEC1PortName() + ".pmthresholds.sts1.nearend.1day.NPJC-PGEN", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "count",
        "0", S_pj1day},
        {getName() + "." + getEC1PortName() + ".pmthresholds.sts1.nearend.1day.PJCDIFF", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "count",
        "0", "115200"},
        {getName() + "." + getEC1PortName() + ".pmthresholds.sts1.nearend.1day.PJCS-PGEN", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_pj1day},
        {getName() + "." + getEC1PortName() + ".pmthresholds.sts1.nearend.1day.PJCS-PDET", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,
        "seconds",
        "0", S_pj1day},        
    };

    /**
     * Holds no state: every field and method of the class is static, so an instance carries
     * nothing of its own and all data is reached through the static accessors. Those accessors
     * work without any instance being created, and creating one neither rebuilds nor alters the
     * shared table, which is filled once when the class is first initialized.
     */
    public DS3_EC1_48Defaults() {
    }

    /**
     * Threshold bounds are kept as strings, with "0" as the first bound in every S_STRING row. The
     * S_secIn, S_fc and S_pj names used as upper bounds are neither declared in this class nor
     * statically imported, so Java resolves them as constants inherited through INodeDefaults.
     * Most one-day count bounds are 96 times their fifteen-minute counterpart, matching the 96
     * fifteen-minute intervals in a day: 38700 × 96 = 3715200 for the DS3 line CV, 287100 × 96 =
     * 27561600 for the path CV, and 1200 × 96 = 115200 for PJCDIFF.
     */
    public static Object[][] getDefaultsList() {
        // Returns the same array object on every call; the final modifier only stops the field
        // from being reassigned, so a change a caller makes to a row or element is seen by every
        // later caller. Rows are reached by position, with no index by key, so finding a key means
        // scanning the array. Row order follows the declaration above: the port-assignment row,
        // then DS3 config and thresholds, then EC1 config and thresholds, and every row passes
        // S_NO_SIDE_EFFECTS as its flag.
        return defaults;
    }

    /**
     * Supplies the first segment of every key in the table. Because the static initializer above
     * calls it as a method, the call is legal even though the method appears later in the file;
     * Java's forward-reference restriction covers static fields read by simple name, not method
     * calls. Changing the returned text renames every key at once, so
     * "DS3-EC1-48.Broadband.portAssignment" and all the port keys would change with it, and any
     * lookup written against the old literal text would stop matching.
     */
    public static String getName() {
        // Plain hyphenated text with no dots; since it becomes the first dotted segment of each
        // key, a dot added here would add a segment to every key built from it.
        return "DS3-EC1-48";
    }

// Methods for the DS3Port
    public static String getDS3PortName() {
        // This text plays two roles: it is the second segment of every DS3 row key, as in
        // "DS3-EC1-48.DS3-PORT.pmthresholds.line.nearend.15min.CV", and it is one of the three
        // allowed values of the Broadband.portAssignment row, next to "UNASSIGNED" and the EC1
        // port name. DS3 config keys sit directly under ".config." while the thresholds branch
        // into line, pbitpath, cpbitpath and sts groups, each with 15min and 1day variants.
        return "DS3-PORT";
    }

    /**
     * Pairs the DS3 port name with its equipment type, so a caller holding a key's port segment
     * can find the eEqType for that port; the table itself does not call this method or store its
     * result.
     */
    public static eEqType getDS3PortEqType() {
        // Returns the same enum constant on every call with no lookup or state, so the result can
        // be compared by identity.
        return eEqType.DS3;
    }

// Methods for the EC1
    public static String getEC1PortName() {
        // Forms the second segment of every EC1 key and is the third allowed value of the
        // port-assignment row. Unlike the DS3 rows, EC1 config keys add a sub-level,
        // ".config.line." or ".config.sts.", so the first EC1 row resolves to
        // "DS3-EC1-48.EC1-PORT.config.line.State"; EC1 thresholds are grouped as line, section and
        // sts1, each with 15min and 1day variants.
        return "EC1-PORT";
    }

    /**
     * Gives the equipment type that goes with the EC1 port name, mirroring getDS3PortEqType() for
     * the DS3 side; like it, it is not used inside the table.
     */
    public static eEqType getEC1PortEqType() {
        // The constant name cannot be derived from the port text by one rule for both ports:
        // "DS3-PORT" pairs with DS3 while "EC1-PORT" pairs with EC1_PORT, so code mapping names to
        // types has to go through these getters.
        return eEqType.EC1_PORT;
    }

    /**
     * Returns the equipment type for the card as a whole, the counterpart of getName(), while the
     * two port getters above give the types of the ports the card carries.
     */
    public static eEqType getEqType() {
        // The constant's name matches the DS3_EC1_48_LINE_CARD prefix used in the LineLength and
        // LineType named-list references, but the table spells that prefix as a literal, so
        // renaming the constant leaves those strings unchanged. The LineType reference also
        // appends eLineType's class name, read at initialization, so moving or renaming that type
        // changes the reference.
        return eEqType.DS3_EC1_48_LINE_CARD;
    }

}
