/*
 * Holds the configurable defaults for one line-card type as a static table, exposed through static
 * members. Two static accessors give the card's text label and its equipment-type constant. A
 * single array holds one row per default: a dotted key, then a second column that is "FALSE"
 * except in the two ds1config rows, then an IDefaultsElement kind tag, then a units label, and
 * finally values whose count and form depend on that kind. Keys fall into card configuration, DS1
 * line settings and performance-monitoring thresholds. Each threshold is split by layer, by near
 * or far end, and by a 15-minute or one-day interval. The class declares no instance fields, so it
 * keeps no state between reads.
 */
package com.cisco.ctc454.model.nedefaults;

import sellatix.cms.idl.Ds123Media.eLineType;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * Implements INodeDefaults but adds no instance methods. The unqualified S_secIn15min,
 * S_secIn1day, S_fc15min and S_fc1day used in the table are neither imported nor declared here, so
 * they reach this class through that interface; dropping the implements clause would stop the
 * table from compiling. Because getName and getEqType are static, they are called on the class
 * itself and override nothing from the interface, so a caller holding only an INodeDefaults
 * reference cannot reach them through it.
 */
public class DS3XM12Defaults implements INodeDefaults
{	
    /**
     * Returns the fixed label for this card kind. The same text, followed by a dot, begins every
     * key in defaultsList. A change here that is not mirrored in every key would leave the label
     * and the keys out of step. The named-enum values further down use other prefixes, such as
     * "DS3XM_12_LINE_CARD." and "DS3XM12DS1.", and are not tied to this string.
     */
    public static String getName()
    {
		// A string literal, so every call returns the same interned instance and does no work
		// beyond the return. The value has no trailing dot; each key in defaultsList adds one
		// after it, as in "DS3XM12.config.State".
		return "DS3XM12";
	}
	
	/**
	 * Pairs this table with one eEqType constant fixed at compile time. No argument or state is
	 * involved, so each call yields the same enum value, just as getName always yields the same
	 * label.
	 */
	public static eEqType getEqType()
	{
		// The constant's spelling, DS3XM12_LINE_CARD, differs from the "DS3XM_12_LINE_CARD."
		// prefix used by the LineLength and LineType named-enum values in defaultsList. A text
		// search for one will therefore not find the other, and changing either spelling leaves
		// the other untouched.
		return eEqType.DS3XM12_LINE_CARD;
	}
	
	/**
	 * Rows run from five to nine entries, and the width follows the kind tag in the third column
	 * rather than one fixed layout. The two ds1config rows point at each other: each row's fifth
	 * entry is the other key's last segment, LineType and FdlMode. Names built with
	 * eLineType.class.getName() embed that class's fully qualified name, so moving the class
	 * changes them. Each threshold row ends in "0" and a limit. The one-day CV limits are 96 times
	 * the 15-minute ones, for example 287100 × 96 = 27561600 and 38700 × 96 = 3715200.
	 */
	public static final Object[][] defaultsList =
    new Object[][]
    {////////////////..configs..////////////////////
    	{ "DS3XM12.config.State", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", ElementDefaults.FULL_SET_ADMIN_STATE },
    	{ "DS3XM12.config.AINSSoakTime", "FALSE", IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", "0", "2880", "15" },
    	{ "DS3XM12.config.SFBER", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSfBerLevel" },
    	{ "DS3XM12.config.SDBER", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSdBerLevel" },
    	{ "DS3XM12.config.LineLength", "FALSE", IDefaultsElement.S_NAMED_ENUM, "feet", "DS3XM_12_LINE_CARD.Line Length" },
    	{ "DS3XM12.config.LineType", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "DS3XM_12_LINE_CARD." + eLineType.class.getName() },
    	{ "DS3XM12.config.FeInhibitLpbk", "FALSE", IDefaultsElement.S_ENUM, "", "TRUE", "FALSE" },
    	
    	//////////////..ds1s..////////////////////
    	{ "DS3XM12.ds1config.LineType",
    		IDefaultsElement.S_NO_SIDE_EFFECTS,
    		IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER,
    		"", "FdlMode", "DS3XM12DS1." + eLineType.class.getName() },
    	{ "DS3XM12.ds1config.FdlMode",
    		IDefaultsElement.S_NO_SIDE_EFFECTS,
    		IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE,
    		"", "LineType", "DS3XM12DS1." + eLineType.class.getName() + ".allFdlModes", "DS3XM12DS1.FdlModeMask", "DS3XM12DS1." + eLineType.class.getName() + ".t1403FdlModeOnly", "DS3XM12DS1.T1403OnlyFdlModeMask" },
    		
    	//////////////////pm thresholds/////////////////////////////////
	   	{ "DS3XM12.pmthresholds.line.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "BPV count", "0", "38700" },
	   	{ "DS3XM12.pmthresholds.line.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.line.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.line.nearend.15min.LOSS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.line.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "BPV count", "0", "3715200" },
	   	{ "DS3XM12.pmthresholds.line.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	{ "DS3XM12.pmthresholds.line.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	{ "DS3XM12.pmthresholds.line.nearend.1day.LOSS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   		
	   	{ "DS3XM12.pmthresholds.pbitpath.nearend.15min.AISS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.pbitpath.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "BIP count", "0", "287100" },
	   	{ "DS3XM12.pmthresholds.pbitpath.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.pbitpath.nearend.15min.SAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.pbitpath.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.pbitpath.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.pbitpath.nearend.1day.AISS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	{ "DS3XM12.pmthresholds.pbitpath.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "BIP count", "0", "27561600" },
	   	{ "DS3XM12.pmthresholds.pbitpath.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	{ "DS3XM12.pmthresholds.pbitpath.nearend.1day.SAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	{ "DS3XM12.pmthresholds.pbitpath.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	{ "DS3XM12.pmthresholds.pbitpath.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	
	   	{ "DS3XM12.pmthresholds.cpbitpath.nearend.15min.AISS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.cpbitpath.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "BIP count", "0", "287100" },
	   	{ "DS3XM12.pmthresholds.cpbitpath.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.cpbitpath.nearend.15min.SAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.cpbitpath.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.cpbitpath.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.cpbitpath.nearend.1day.AISS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	{ "DS3XM12.pmthresholds.cpbitpath.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "BIP count", "0", "27561600" },
	   	{ "DS3XM12.pmthresholds.cpbitpath.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	{ "DS3XM12.pmthresholds.cpbitpath.nearend.1day.SAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	{ "DS3XM12.pmthresholds.cpbitpath.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	{ "DS3XM12.pmthresholds.cpbitpath.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	   	
	   	{ "DS3XM12.pmthresholds.cpbitpath.farend.15min.AISS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	{ "DS3XM12.pmthresholds.cpbitpath.farend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "BIP count", "0", "287100" },
	   	{ "DS3XM12.pmthresholds.cpbitpath.farend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.cpbitpath.farend.15min.SAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.cpbitpath.farend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.cpbitpath.farend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.cpbitpath.farend.1day.AISS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	{ "DS3XM12.pmthresholds.cpbitpath.farend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "BIP count", "0", "27561600" },
	   	{ "DS3XM12.pmthresholds.cpbitpath.farend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	{ "DS3XM12.pmthresholds.cpbitpath.farend.1day.SAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	{ "DS3XM12.pmthresholds.cpbitpath.farend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	{ "DS3XM12.pmthresholds.cpbitpath.farend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	
		{ "DS3XM12.pmthresholds.ds1network.farend.15min.ESNE", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.ds1network.farend.15min.SESNE", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.ds1network.farend.15min.UASNE", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.ds1network.farend.15min.ESFE", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.ds1network.farend.15min.SESFE", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.ds1network.farend.15min.UASFE", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.ds1network.farend.1day.ESNE", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	{ "DS3XM12.pmthresholds.ds1network.farend.1day.SESNE", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	{ "DS3XM12.pmthresholds.ds1network.farend.1day.UASNE", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	{ "DS3XM12.pmthresholds.ds1network.farend.1day.ESFE", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	{ "DS3XM12.pmthresholds.ds1network.farend.1day.SESFE", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	{ "DS3XM12.pmthresholds.ds1network.farend.1day.UASFE", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	   	
	   	{ "DS3XM12.pmthresholds.ds1path.nearend.15min.AISS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.ds1path.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "count", "0", "287100" },
	   	{ "DS3XM12.pmthresholds.ds1path.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.ds1path.nearend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.ds1path.nearend.15min.SAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.ds1path.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.ds1path.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.ds1path.nearend.1day.AISS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	{ "DS3XM12.pmthresholds.ds1path.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "count", "0", "27561600" },
	   	{ "DS3XM12.pmthresholds.ds1path.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	{ "DS3XM12.pmthresholds.ds1path.nearend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	{ "DS3XM12.pmthresholds.ds1path.nearend.1day.SAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	{ "DS3XM12.pmthresholds.ds1path.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	{ "DS3XM12.pmthresholds.ds1path.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	   	
	   	{ "DS3XM12.pmthresholds.ds1path.farend.15min.AISS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.ds1path.farend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "count", "0", "287100" },
	   	{ "DS3XM12.pmthresholds.ds1path.farend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.ds1path.farend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.ds1path.farend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.ds1path.farend.15min.CSS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.ds1path.farend.15min.ESA", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.ds1path.farend.15min.ESB", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.ds1path.farend.15min.SEFS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.ds1path.farend.1day.AISS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	{ "DS3XM12.pmthresholds.ds1path.farend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "count", "0", "27561600" },
	   	{ "DS3XM12.pmthresholds.ds1path.farend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	{ "DS3XM12.pmthresholds.ds1path.farend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	{ "DS3XM12.pmthresholds.ds1path.farend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	{ "DS3XM12.pmthresholds.ds1path.farend.1day.CSS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	{ "DS3XM12.pmthresholds.ds1path.farend.1day.ESA", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	{ "DS3XM12.pmthresholds.ds1path.farend.1day.ESB", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	{ "DS3XM12.pmthresholds.ds1path.farend.1day.SEFS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	
	   	{ "DS3XM12.pmthresholds.vt.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "BIP8 count", "0", "2160000" },
	   	{ "DS3XM12.pmthresholds.vt.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.vt.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.vt.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.vt.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "BIP8 count", "0", "207360000" },
	   	{ "DS3XM12.pmthresholds.vt.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	{ "DS3XM12.pmthresholds.vt.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	{ "DS3XM12.pmthresholds.vt.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	   	
	   	{ "DS3XM12.pmthresholds.vt.farend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "BIP8 count", "0", "2160000" },
	   	{ "DS3XM12.pmthresholds.vt.farend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.vt.farend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.vt.farend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.vt.farend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "BIP8 count", "0", "207360000" },
	   	{ "DS3XM12.pmthresholds.vt.farend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	{ "DS3XM12.pmthresholds.vt.farend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	{ "DS3XM12.pmthresholds.vt.farend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	   	
	   	{ "DS3XM12.pmthresholds.sts.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "B3 count", "0", "2160000" },
	   	{ "DS3XM12.pmthresholds.sts.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.sts.nearend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min },
	   	{ "DS3XM12.pmthresholds.sts.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.sts.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.sts.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "B3 count", "0", "207360000" },
	   	{ "DS3XM12.pmthresholds.sts.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	{ "DS3XM12.pmthresholds.sts.nearend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day },
	   	{ "DS3XM12.pmthresholds.sts.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	{ "DS3XM12.pmthresholds.sts.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	   	
	   	{ "DS3XM12.pmthresholds.sts.farend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "B3 count", "0", "2160000" },
	   	{ "DS3XM12.pmthresholds.sts.farend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.sts.farend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min },
	   	{ "DS3XM12.pmthresholds.sts.farend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.sts.farend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
	   	{ "DS3XM12.pmthresholds.sts.farend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "B3 count", "0", "207360000" },
	   	{ "DS3XM12.pmthresholds.sts.farend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	{ "DS3XM12.pmthresholds.sts.farend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day },
	   	{ "DS3XM12.pmthresholds.sts.farend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
	   	{ "DS3XM12.pmthresholds.sts.farend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },	   	
    };
}
