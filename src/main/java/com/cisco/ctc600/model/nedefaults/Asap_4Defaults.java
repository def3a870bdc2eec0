/*
 * Declares one static table of parameter descriptors for a single card type, plus two static
 * accessors that return that card's equipment-type constant and its name text. The class has no
 * state beyond the table and does no work at run time. Each table row pairs a dotted key with a
 * value class, a unit label and that class's limits or choices. The keys cover configuration,
 * performance-monitoring thresholds and physical thresholds for the OC3, OC12, OC48 and OC192
 * rates, plus Ethernet. Code that reads the table, and the name and type that identify it, lives
 * outside this class.
 */
package com.cisco.ctc600.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * Implements INodeDefaults, but every member here is static. The unqualified names in the table,
 * such as S_secIn15min, S_fc1day, S_psc15min and S_pj1day, are not declared here and not
 * statically imported, so they resolve to constants inherited through INodeDefaults. Editing those
 * constants changes every row that uses them.
 */
public class Asap_4Defaults implements INodeDefaults
{
	public static final Object [][] defaultsList = new Object[][]
	{
	// config -- oc3 -- LINE
	{"ASAP_4.config.oc3.line.State",		"FALSE", IDefaultsElement.S_NAMED_ENUM, "", ElementDefaults.FULL_SET_ADMIN_STATE},
	{"ASAP_4.config.oc3.line.SFBER", 	  	"FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSfBerLevel"},
	{"ASAP_4.config.oc3.line.SDBER",  	   	"FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSdBerLevel"},
	{"ASAP_4.config.oc3.line.SyncMsgIn", 	   	"FALSE", IDefaultsElement.S_NAMED_ENUM, "", "boolean"},
	{"ASAP_4.config.oc3.line.SendDoNotUse", 	"FALSE", IDefaultsElement.S_ENUM, "", 			"TRUE", "FALSE"},
    {"ASAP_4.config.oc3.sts.IPPMEnabled", 		"FALSE", IDefaultsElement.S_ENUM, "", 			"TRUE", "FALSE"},
	{"ASAP_4.config.oc3.line.AINSSoakTime", 	"FALSE", IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", 	"0", "2880", "15"},
    
	// pmThresholds.oc3.line -- nearEnd
    // b2
	{"ASAP_4.pmthresholds.oc3.line.nearend.15min.CV",		"FALSE", IDefaultsElement.S_STRING, "B2 count",	"0", "2212200"},
	{"ASAP_4.pmthresholds.oc3.line.nearend.15min.ES",		"FALSE", IDefaultsElement.S_STRING, "seconds",	"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc3.line.nearend.15min.SES",		"FALSE", IDefaultsElement.S_STRING, "seconds",	"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc3.line.nearend.15min.FC",		"FALSE", IDefaultsElement.S_STRING, "count",	"0", S_fc15min},
	{"ASAP_4.pmthresholds.oc3.line.nearend.15min.UAS",		"FALSE", IDefaultsElement.S_STRING, "seconds",	"0", S_secIn15min},
	// m2
	{"ASAP_4.pmthresholds.oc3.line.nearend.15min.PSC",				"FALSE", IDefaultsElement.S_STRING, "count",	"0", S_psc15min},
	{"ASAP_4.pmthresholds.oc3.line.nearend.15min.PSD",				"FALSE", IDefaultsElement.S_STRING, "seconds",	"0", S_psc15min},
	{"ASAP_4.pmthresholds.oc3.line.nearend.15min.PSC-W",			"FALSE", IDefaultsElement.S_STRING, "count",	"0", S_psc15min},
	{"ASAP_4.pmthresholds.oc3.line.nearend.15min.PSD-W",			"FALSE", IDefaultsElement.S_STRING, "seconds",	"0", S_secIn15min},
	
	// b2
	{"ASAP_4.pmthresholds.oc3.line.nearend.1day.CV",		"FALSE", IDefaultsElement.S_STRING, "B2 count",		"0", "212371200"},
	{"ASAP_4.pmthresholds.oc3.line.nearend.1day.ES",		"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc3.line.nearend.1day.SES",		"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc3.line.nearend.1day.FC",		"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_fc1day},
	{"ASAP_4.pmthresholds.oc3.line.nearend.1day.UAS",		"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	// m2
	{"ASAP_4.pmthresholds.oc3.line.nearend.1day.PSC",				"FALSE", IDefaultsElement.S_STRING, "count",	"0", S_psc1day},
	{"ASAP_4.pmthresholds.oc3.line.nearend.1day.PSD",				"FALSE", IDefaultsElement.S_STRING, "seconds",	"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc3.line.nearend.1day.PSC-W",				"FALSE", IDefaultsElement.S_STRING, "count",	"0", S_psc1day},
	{"ASAP_4.pmthresholds.oc3.line.nearend.1day.PSD-W",				"FALSE", IDefaultsElement.S_STRING, "seconds",	"0", S_secIn1day},
	// pmThresholds.oc3.line -- farEnd
    // b2
	{"ASAP_4.pmthresholds.oc3.line.farend.15min.CV",		"FALSE", IDefaultsElement.S_STRING, "B2 count",		"0", "2212200"},
	{"ASAP_4.pmthresholds.oc3.line.farend.15min.ES",		"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc3.line.farend.15min.SES",		"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc3.line.farend.15min.FC",		"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_fc15min},
	{"ASAP_4.pmthresholds.oc3.line.farend.15min.UAS",		"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	
	// b2
	{"ASAP_4.pmthresholds.oc3.line.farend.1day.CV",			"FALSE", IDefaultsElement.S_STRING, "B2 count",		"0", "212371200"},
	{"ASAP_4.pmthresholds.oc3.line.farend.1day.ES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc3.line.farend.1day.SES",		"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc3.line.farend.1day.FC",			"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_fc1day},
	{"ASAP_4.pmthresholds.oc3.line.farend.1day.UAS",		"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},

    // pmThresholds.oc3.section -- nearEnd
    // b1
	{"ASAP_4.pmthresholds.oc3.section.nearend.15min.CV",	"FALSE", IDefaultsElement.S_STRING, "B1 count",		"0", "2151900"},
	{"ASAP_4.pmthresholds.oc3.section.nearend.15min.ES",	"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc3.section.nearend.15min.SES",	"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc3.section.nearend.15min.SEFS",	"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	
	// b1
	{"ASAP_4.pmthresholds.oc3.section.nearend.1day.CV",		"FALSE", IDefaultsElement.S_STRING, "B1 count",		"0", "206582400"},
	{"ASAP_4.pmthresholds.oc3.section.nearend.1day.ES",		"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc3.section.nearend.1day.SES",	"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc3.section.nearend.1day.SEFS",	"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	

    // pmThresholds.oc3.sts1 -- nearEnd
    // b3
	{"ASAP_4.pmthresholds.oc3.sts1.nearend.15min.CV",			"FALSE", IDefaultsElement.S_STRING, "B3 count",		"0", "2160000"},
	{"ASAP_4.pmthresholds.oc3.sts1.nearend.15min.ES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc3.sts1.nearend.15min.FC",			"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_fc15min},
	{"ASAP_4.pmthresholds.oc3.sts1.nearend.15min.SES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc3.sts1.nearend.15min.UAS",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	// m3
	{"ASAP_4.pmthresholds.oc3.sts1.nearend.15min.PPJC-PDET",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj15min},
	{"ASAP_4.pmthresholds.oc3.sts1.nearend.15min.NPJC-PDET",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj15min},
	{"ASAP_4.pmthresholds.oc3.sts1.nearend.15min.PPJC-PGEN",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj15min},
	{"ASAP_4.pmthresholds.oc3.sts1.nearend.15min.NPJC-PGEN",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj15min},
	
	// b3
	{"ASAP_4.pmthresholds.oc3.sts1.nearend.1day.CV",			"FALSE", IDefaultsElement.S_STRING, "B3 count",		"0", "207360000"},
	{"ASAP_4.pmthresholds.oc3.sts1.nearend.1day.ES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc3.sts1.nearend.1day.FC",			"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_fc1day},
	{"ASAP_4.pmthresholds.oc3.sts1.nearend.1day.SES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc3.sts1.nearend.1day.UAS",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	// m3
	{"ASAP_4.pmthresholds.oc3.sts1.nearend.1day.PPJC-PDET",		"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj1day},
	{"ASAP_4.pmthresholds.oc3.sts1.nearend.1day.NPJC-PDET",		"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj1day},
	{"ASAP_4.pmthresholds.oc3.sts1.nearend.1day.PPJC-PGEN",		"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj1day},
	{"ASAP_4.pmthresholds.oc3.sts1.nearend.1day.NPJC-PGEN",		"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj1day},
	
	// pmThresholds.oc3.sts1 -- farEnd
    // b3
	{"ASAP_4.pmthresholds.oc3.sts1.farend.15min.CV",			"FALSE", IDefaultsElement.S_STRING, "B3 count",		"0", "2160000"},
	{"ASAP_4.pmthresholds.oc3.sts1.farend.15min.ES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc3.sts1.farend.15min.FC",			"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_fc15min},
	{"ASAP_4.pmthresholds.oc3.sts1.farend.15min.SES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc3.sts1.farend.15min.UAS",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	
	// b3
	{"ASAP_4.pmthresholds.oc3.sts1.farend.1day.CV",				"FALSE", IDefaultsElement.S_STRING, "B3 count",		"0", "207360000"},
	{"ASAP_4.pmthresholds.oc3.sts1.farend.1day.ES",				"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc3.sts1.farend.1day.FC",				"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_fc1day},
	{"ASAP_4.pmthresholds.oc3.sts1.farend.1day.SES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc3.sts1.farend.1day.UAS",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	

    // pmThresholds.oc3.sts3c -- nearEnd
    // b3
	{"ASAP_4.pmthresholds.oc3.sts3c.nearend.15min.CV",			"FALSE", IDefaultsElement.S_STRING, "B3 count",		"0", "2160000"},
	{"ASAP_4.pmthresholds.oc3.sts3c.nearend.15min.ES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc3.sts3c.nearend.15min.FC",			"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_fc15min},
	{"ASAP_4.pmthresholds.oc3.sts3c.nearend.15min.SES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc3.sts3c.nearend.15min.UAS",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	// m3
	{"ASAP_4.pmthresholds.oc3.sts3c.nearend.15min.PPJC-PDET",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj15min},
	{"ASAP_4.pmthresholds.oc3.sts3c.nearend.15min.NPJC-PDET",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj15min},
	{"ASAP_4.pmthresholds.oc3.sts3c.nearend.15min.PPJC-PGEN",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj15min},
	{"ASAP_4.pmthresholds.oc3.sts3c.nearend.15min.NPJC-PGEN",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj15min},
	
	// b3
	{"ASAP_4.pmthresholds.oc3.sts3c.nearend.1day.CV",			"FALSE", IDefaultsElement.S_STRING, "B3 count",		"0", "207360000"},
	{"ASAP_4.pmthresholds.oc3.sts3c.nearend.1day.ES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc3.sts3c.nearend.1day.FC",			"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_fc1day},
	{"ASAP_4.pmthresholds.oc3.sts3c.nearend.1day.SES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc3.sts3c.nearend.1day.UAS",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	// m3
	{"ASAP_4.pmthresholds.oc3.sts3c.nearend.1day.PPJC-PDET",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj1day},
	{"ASAP_4.pmthresholds.oc3.sts3c.nearend.1day.NPJC-PDET",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj1day},
	{"ASAP_4.pmthresholds.oc3.sts3c.nearend.1day.PPJC-PGEN",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj1day},
	{"ASAP_4.pmthresholds.oc3.sts3c.nearend.1day.NPJC-PGEN",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj1day},
	
	// pmThresholds.oc3.sts3c -- farEnd
    // b3
	{"ASAP_4.pmthresholds.oc3.sts3c.farend.15min.CV",			"FALSE", IDefaultsElement.S_STRING, "B3 count",		"0", "2160000"},
	{"ASAP_4.pmthresholds.oc3.sts3c.farend.15min.ES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc3.sts3c.farend.15min.FC",			"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_fc15min},
	{"ASAP_4.pmthresholds.oc3.sts3c.farend.15min.SES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc3.sts3c.farend.15min.UAS",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	
	// b3
	{"ASAP_4.pmthresholds.oc3.sts3c.farend.1day.CV",			"FALSE", IDefaultsElement.S_STRING, "B3 count",		"0", "207360000"},
	{"ASAP_4.pmthresholds.oc3.sts3c.farend.1day.ES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc3.sts3c.farend.1day.FC",			"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_fc1day},
	{"ASAP_4.pmthresholds.oc3.sts3c.farend.1day.SES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc3.sts3c.farend.1day.UAS",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},

	
	// physicalthreshold.oc3.warning.15min
	{"ASAP_4.physicalthresholds.oc3.warning.15min.LBC-LOW",		"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "", "LBC-HIGH"},
	{"ASAP_4.physicalthresholds.oc3.warning.15min.LBC-HIGH",	"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "LBC-LOW", ""},        
    {"ASAP_4.physicalthresholds.oc3.warning.15min.OPT-LOW",		"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "",	"OPT-HIGH"},
    {"ASAP_4.physicalthresholds.oc3.warning.15min.OPT-HIGH",	"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "OPT-LOW",	""},
        
	{"ASAP_4.physicalthresholds.oc3.warning.15min.OPR-LOW",		"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1", "1", "",	"OPR-HIGH"},
	{"ASAP_4.physicalthresholds.oc3.warning.15min.OPR-HIGH",	"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1", "1", "OPR-LOW",	""},
    
    
	// physicalthreshold.oc3.warning.1day
	{"ASAP_4.physicalthresholds.oc3.warning.1day.LBC-LOW",		"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "",	"LBC-HIGH"},
	{"ASAP_4.physicalthresholds.oc3.warning.1day.LBC-HIGH",		"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "LBC-LOW", ""},
    
	{"ASAP_4.physicalthresholds.oc3.warning.1day.OPT-LOW",		"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "",	"OPT-HIGH"},
	{"ASAP_4.physicalthresholds.oc3.warning.1day.OPT-HIGH",		"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "OPT-LOW", ""},
    
	{"ASAP_4.physicalthresholds.oc3.warning.1day.OPR-LOW",		"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1", "1", "",	"OPR-HIGH"},
	{"ASAP_4.physicalthresholds.oc3.warning.1day.OPR-HIGH",		"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1", "1", "OPR-LOW", ""},
	
	// physicalthreshold.oc3.alarm
	{"ASAP_4.physicalthresholds.oc3.alarm.LBC-LOW",				"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "",	"LBC-HIGH"},
	{"ASAP_4.physicalthresholds.oc3.alarm.LBC-HIGH",			"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "LBC-LOW", ""},
	{"ASAP_4.physicalthresholds.oc3.alarm.OPT-LOW",				"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "",	"OPT-HIGH"},
	{"ASAP_4.physicalthresholds.oc3.alarm.OPT-HIGH",			"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "OPT-LOW", ""},
	{"ASAP_4.physicalthresholds.oc3.alarm.OPR-LOW",				"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1", "1", "",	"OPR-HIGH"},
	{"ASAP_4.physicalthresholds.oc3.alarm.OPR-HIGH",			"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1", "1", "OPR-LOW", ""},
    
    //*************************************   OC12   *************************************************************************
	// config -- oc12 -- LINE
	{"ASAP_4.config.oc12.line.State",		"FALSE", IDefaultsElement.S_NAMED_ENUM, "", ElementDefaults.FULL_SET_ADMIN_STATE},
	{"ASAP_4.config.oc12.line.SFBER", 	  	"FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSfBerLevel"},
	{"ASAP_4.config.oc12.line.SDBER",  	   	"FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSdBerLevel"},
	{"ASAP_4.config.oc12.line.SyncMsgIn", 	   	"FALSE", IDefaultsElement.S_NAMED_ENUM, "", "boolean"},
	{"ASAP_4.config.oc12.line.SendDoNotUse", 	"FALSE", IDefaultsElement.S_ENUM, "", 			"TRUE", "FALSE"},
    {"ASAP_4.config.oc12.sts.IPPMEnabled", 		"FALSE", IDefaultsElement.S_ENUM, "", 			"TRUE", "FALSE"},
	{"ASAP_4.config.oc12.line.AINSSoakTime", 	"FALSE", IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", 	"0", "2880", "15"},
    
	// pmThresholds.oc12.line -- nearEnd
    // b2
	{"ASAP_4.pmthresholds.oc12.line.nearend.15min.CV",		"FALSE", IDefaultsElement.S_STRING, "B2 count",	"0", "2212200"},
	{"ASAP_4.pmthresholds.oc12.line.nearend.15min.ES",		"FALSE", IDefaultsElement.S_STRING, "seconds",	"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc12.line.nearend.15min.SES",		"FALSE", IDefaultsElement.S_STRING, "seconds",	"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc12.line.nearend.15min.FC",		"FALSE", IDefaultsElement.S_STRING, "count",	"0", S_fc15min},
	{"ASAP_4.pmthresholds.oc12.line.nearend.15min.UAS",		"FALSE", IDefaultsElement.S_STRING, "seconds",	"0", S_secIn15min},
	// m2
	{"ASAP_4.pmthresholds.oc12.line.nearend.15min.PSC",		"FALSE", IDefaultsElement.S_STRING, "count",	"0", S_psc15min},
	{"ASAP_4.pmthresholds.oc12.line.nearend.15min.PSD",		"FALSE", IDefaultsElement.S_STRING, "seconds",	"0", S_psc15min},
	{"ASAP_4.pmthresholds.oc12.line.nearend.15min.PSC-W",	"FALSE", IDefaultsElement.S_STRING, "count",	"0", S_psc15min},
	{"ASAP_4.pmthresholds.oc12.line.nearend.15min.PSD-W",	"FALSE", IDefaultsElement.S_STRING, "seconds",	"0", S_secIn15min},
	
	// b2
	{"ASAP_4.pmthresholds.oc12.line.nearend.1day.CV",		"FALSE", IDefaultsElement.S_STRING, "B2 count",		"0", "212371200"},
	{"ASAP_4.pmthresholds.oc12.line.nearend.1day.ES",		"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc12.line.nearend.1day.SES",		"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc12.line.nearend.1day.FC",		"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_fc1day},
	{"ASAP_4.pmthresholds.oc12.line.nearend.1day.UAS",		"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	// m2
	{"ASAP_4.pmthresholds.oc12.line.nearend.1day.PSC",		"FALSE", IDefaultsElement.S_STRING, "count",	"0", S_psc1day},
	{"ASAP_4.pmthresholds.oc12.line.nearend.1day.PSD",		"FALSE", IDefaultsElement.S_STRING, "seconds",	"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc12.line.nearend.1day.PSC-W",	"FALSE", IDefaultsElement.S_STRING, "count",	"0", S_psc1day},
	{"ASAP_4.pmthresholds.oc12.line.nearend.1day.PSD-W",	"FALSE", IDefaultsElement.S_STRING, "seconds",	"0", S_secIn1day},
	// pmThresholds.oc12.line -- farEnd
    // b2
	{"ASAP_4.pmthresholds.oc12.line.farend.15min.CV",		"FALSE", IDefaultsElement.S_STRING, "B2 count",		"0", "2212200"},
	{"ASAP_4.pmthresholds.oc12.line.farend.15min.ES",		"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc12.line.farend.15min.SES",		"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc12.line.farend.15min.FC",		"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_fc15min},
	{"ASAP_4.pmthresholds.oc12.line.farend.15min.UAS",		"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	
	// b2
	{"ASAP_4.pmthresholds.oc12.line.farend.1day.CV",		"FALSE", IDefaultsElement.S_STRING, "B2 count",			"0", "212371200"},
	{"ASAP_4.pmthresholds.oc12.line.farend.1day.ES",		"FALSE", IDefaultsElement.S_STRING, "seconds",			"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc12.line.farend.1day.SES",		"FALSE", IDefaultsElement.S_STRING, "seconds",			"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc12.line.farend.1day.FC",		"FALSE", IDefaultsElement.S_STRING, "count",			"0", S_fc1day},
	{"ASAP_4.pmthresholds.oc12.line.farend.1day.UAS",		"FALSE", IDefaultsElement.S_STRING, "seconds",			"0", S_secIn1day},
	
    // pmThresholds.oc12.section -- nearEnd
    // b1
	{"ASAP_4.pmthresholds.oc12.section.nearend.15min.CV",	"FALSE", IDefaultsElement.S_STRING, "B1 count",		"0", "2151900"},
	{"ASAP_4.pmthresholds.oc12.section.nearend.15min.ES",	"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc12.section.nearend.15min.SES",	"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc12.section.nearend.15min.SEFS",	"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	
	// b1
	{"ASAP_4.pmthresholds.oc12.section.nearend.1day.CV",	"FALSE", IDefaultsElement.S_STRING, "B1 count",		"0", "206582400"},
	{"ASAP_4.pmthresholds.oc12.section.nearend.1day.ES",	"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc12.section.nearend.1day.SES",	"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc12.section.nearend.1day.SEFS",	"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	

    // pmThresholds.oc12.sts1 -- nearEnd
    // b3
	{"ASAP_4.pmthresholds.oc12.sts1.nearend.15min.CV",			"FALSE", IDefaultsElement.S_STRING, "B3 count",		"0", "2160000"},
	{"ASAP_4.pmthresholds.oc12.sts1.nearend.15min.ES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc12.sts1.nearend.15min.FC",			"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_fc15min},
	{"ASAP_4.pmthresholds.oc12.sts1.nearend.15min.SES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc12.sts1.nearend.15min.UAS",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	// m3
	{"ASAP_4.pmthresholds.oc12.sts1.nearend.15min.PPJC-PDET",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj15min},
	{"ASAP_4.pmthresholds.oc12.sts1.nearend.15min.NPJC-PDET",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj15min},
	{"ASAP_4.pmthresholds.oc12.sts1.nearend.15min.PPJC-PGEN",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj15min},
	{"ASAP_4.pmthresholds.oc12.sts1.nearend.15min.NPJC-PGEN",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj15min},
	
	// b3
	{"ASAP_4.pmthresholds.oc12.sts1.nearend.1day.CV",			"FALSE", IDefaultsElement.S_STRING, "B3 count",		"0", "207360000"},
	{"ASAP_4.pmthresholds.oc12.sts1.nearend.1day.ES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc12.sts1.nearend.1day.FC",			"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_fc1day},
	{"ASAP_4.pmthresholds.oc12.sts1.nearend.1day.SES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc12.sts1.nearend.1day.UAS",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	// m3
	{"ASAP_4.pmthresholds.oc12.sts1.nearend.1day.PPJC-PDET",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj1day},
	{"ASAP_4.pmthresholds.oc12.sts1.nearend.1day.NPJC-PDET",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj1day},
	{"ASAP_4.pmthresholds.oc12.sts1.nearend.1day.PPJC-PGEN",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj1day},
	{"ASAP_4.pmthresholds.oc12.sts1.nearend.1day.NPJC-PGEN",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj1day},
	
	// pmThresholds.oc12.sts1 -- farEnd
    // b3
	{"ASAP_4.pmthresholds.oc12.sts1.farend.15min.CV",			"FALSE", IDefaultsElement.S_STRING, "B3 count",		"0", "2160000"},
	{"ASAP_4.pmthresholds.oc12.sts1.farend.15min.ES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc12.sts1.farend.15min.FC",			"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_fc15min},
	{"ASAP_4.pmthresholds.oc12.sts1.farend.15min.SES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc12.sts1.farend.15min.UAS",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	
	// b3
	{"ASAP_4.pmthresholds.oc12.sts1.farend.1day.CV",			"FALSE", IDefaultsElement.S_STRING, "B3 count",			"0", "207360000"},
	{"ASAP_4.pmthresholds.oc12.sts1.farend.1day.ES",			"FALSE", IDefaultsElement.S_STRING, "seconds",			"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc12.sts1.farend.1day.FC",			"FALSE", IDefaultsElement.S_STRING, "count",			"0", S_fc1day},
	{"ASAP_4.pmthresholds.oc12.sts1.farend.1day.SES",			"FALSE", IDefaultsElement.S_STRING, "seconds",			"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc12.sts1.farend.1day.UAS",			"FALSE", IDefaultsElement.S_STRING, "seconds",			"0", S_secIn1day},
	

    // pmThresholds.oc12.sts3c-9c -- nearEnd
    // b3
	{"ASAP_4.pmthresholds.oc12.sts3c-9c.nearend.15min.CV",			"FALSE", IDefaultsElement.S_STRING, "B3 count",		"0", "2160000"},
	{"ASAP_4.pmthresholds.oc12.sts3c-9c.nearend.15min.ES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc12.sts3c-9c.nearend.15min.FC",			"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_fc15min},
	{"ASAP_4.pmthresholds.oc12.sts3c-9c.nearend.15min.SES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc12.sts3c-9c.nearend.15min.UAS",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	// m3
	{"ASAP_4.pmthresholds.oc12.sts3c-9c.nearend.15min.PPJC-PDET",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj15min},
	{"ASAP_4.pmthresholds.oc12.sts3c-9c.nearend.15min.NPJC-PDET",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj15min},
	{"ASAP_4.pmthresholds.oc12.sts3c-9c.nearend.15min.PPJC-PGEN",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj15min},
	{"ASAP_4.pmthresholds.oc12.sts3c-9c.nearend.15min.NPJC-PGEN",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj15min},
	
	// b3
	{"ASAP_4.pmthresholds.oc12.sts3c-9c.nearend.1day.CV",			"FALSE", IDefaultsElement.S_STRING, "B3 count",		"0", "207360000"},
	{"ASAP_4.pmthresholds.oc12.sts3c-9c.nearend.1day.ES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc12.sts3c-9c.nearend.1day.FC",			"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_fc1day},
	{"ASAP_4.pmthresholds.oc12.sts3c-9c.nearend.1day.SES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc12.sts3c-9c.nearend.1day.UAS",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	// m3
	{"ASAP_4.pmthresholds.oc12.sts3c-9c.nearend.1day.PPJC-PDET",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj1day},
	{"ASAP_4.pmthresholds.oc12.sts3c-9c.nearend.1day.NPJC-PDET",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj1day},
	{"ASAP_4.pmthresholds.oc12.sts3c-9c.nearend.1day.PPJC-PGEN",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj1day},
	{"ASAP_4.pmthresholds.oc12.sts3c-9c.nearend.1day.NPJC-PGEN",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj1day},
	
	// pmThresholds.oc12.sts3c-9c -- farEnd
    // b3
	{"ASAP_4.pmthresholds.oc12.sts3c-9c.farend.15min.CV",			"FALSE", IDefaultsElement.S_STRING, "B3 count",		"0", "2160000"},
	{"ASAP_4.pmthresholds.oc12.sts3c-9c.farend.15min.ES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc12.sts3c-9c.farend.15min.FC",			"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_fc15min},
	{"ASAP_4.pmthresholds.oc12.sts3c-9c.farend.15min.SES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc12.sts3c-9c.farend.15min.UAS",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	
	// b3
	{"ASAP_4.pmthresholds.oc12.sts3c-9c.farend.1day.CV",			"FALSE", IDefaultsElement.S_STRING, "B3 count",		"0", "207360000"},
	{"ASAP_4.pmthresholds.oc12.sts3c-9c.farend.1day.ES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc12.sts3c-9c.farend.1day.FC",			"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_fc1day},
	{"ASAP_4.pmthresholds.oc12.sts3c-9c.farend.1day.SES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc12.sts3c-9c.farend.1day.UAS",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	

    // pmThresholds.oc12.sts12c+ -- nearEnd
    // b3
	{"ASAP_4.pmthresholds.oc12.sts12c+.nearend.15min.CV",			"FALSE", IDefaultsElement.S_STRING, "B3 count",		"0", "2160000"},
	{"ASAP_4.pmthresholds.oc12.sts12c+.nearend.15min.ES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc12.sts12c+.nearend.15min.FC",			"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_fc15min},
	{"ASAP_4.pmthresholds.oc12.sts12c+.nearend.15min.SES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc12.sts12c+.nearend.15min.UAS",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	// m3
	{"ASAP_4.pmthresholds.oc12.sts12c+.nearend.15min.PPJC-PDET",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj15min},
	{"ASAP_4.pmthresholds.oc12.sts12c+.nearend.15min.NPJC-PDET",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj15min},
	{"ASAP_4.pmthresholds.oc12.sts12c+.nearend.15min.PPJC-PGEN",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj15min},
	{"ASAP_4.pmthresholds.oc12.sts12c+.nearend.15min.NPJC-PGEN",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj15min},
	
	// b3
	{"ASAP_4.pmthresholds.oc12.sts12c+.nearend.1day.CV",			"FALSE", IDefaultsElement.S_STRING, "B3 count",		"0", "207360000"},
	{"ASAP_4.pmthresholds.oc12.sts12c+.nearend.1day.ES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc12.sts12c+.nearend.1day.FC",			"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_fc1day},
	{"ASAP_4.pmthresholds.oc12.sts12c+.nearend.1day.SES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc12.sts12c+.nearend.1day.UAS",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	// m3
	{"ASAP_4.pmthresholds.oc12.sts12c+.nearend.1day.PPJC-PDET",		"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj1day},
	{"ASAP_4.pmthresholds.oc12.sts12c+.nearend.1day.NPJC-PDET",		"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj1day},
	{"ASAP_4.pmthresholds.oc12.sts12c+.nearend.1day.PPJC-PGEN",		"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj1day},
	{"ASAP_4.pmthresholds.oc12.sts12c+.nearend.1day.NPJC-PGEN",		"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj1day},
	
	// pmThresholds.oc12.sts12c+ -- farEnd
    // b3
	{"ASAP_4.pmthresholds.oc12.sts12c+.farend.15min.CV",			"FALSE", IDefaultsElement.S_STRING, "B3 count",		"0", "2160000"},
	{"ASAP_4.pmthresholds.oc12.sts12c+.farend.15min.ES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc12.sts12c+.farend.15min.FC",			"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_fc15min},
	{"ASAP_4.pmthresholds.oc12.sts12c+.farend.15min.SES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc12.sts12c+.farend.15min.UAS",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	
	// b3
	{"ASAP_4.pmthresholds.oc12.sts12c+.farend.1day.CV",				"FALSE", IDefaultsElement.S_STRING, "B3 count",		"0", "207360000"},
	{"ASAP_4.pmthresholds.oc12.sts12c+.farend.1day.ES",				"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc12.sts12c+.farend.1day.FC",				"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_fc1day},
	{"ASAP_4.pmthresholds.oc12.sts12c+.farend.1day.SES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc12.sts12c+.farend.1day.UAS",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},

	
	// physicalthreshold.oc12.warning.15min
	{"ASAP_4.physicalthresholds.oc12.warning.15min.LBC-LOW",	"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "",	"LBC-HIGH"},
	{"ASAP_4.physicalthresholds.oc12.warning.15min.LBC-HIGH",	"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "LBC-LOW", ""},
    
	{"ASAP_4.physicalthresholds.oc12.warning.15min.OPT-LOW",	"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "",	"OPT-HIGH"},
    {"ASAP_4.physicalthresholds.oc12.warning.15min.OPT-HIGH",	"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "OPT-LOW", ""},
    
    {"ASAP_4.physicalthresholds.oc12.warning.15min.OPR-LOW",	"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1", "1", "",	"OPR-HIGH"},
	{"ASAP_4.physicalthresholds.oc12.warning.15min.OPR-HIGH",	"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1", "1", "OPR-LOW",	""},
    
	// physicalthreshold.oc12.warning.1day
	{"ASAP_4.physicalthresholds.oc12.warning.1day.LBC-LOW",		"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "",	"LBC-HIGH"},
	{"ASAP_4.physicalthresholds.oc12.warning.1day.LBC-HIGH",	"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "LBC-LOW", ""},
    
	{"ASAP_4.physicalthresholds.oc12.warning.1day.OPT-LOW",	"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "",	"OPT-HIGH"},
	{"ASAP_4.physicalthresholds.oc12.warning.1day.OPT-HIGH",	"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "OPT-LOW", ""},
    
	{"ASAP_4.physicalthresholds.oc12.warning.1day.OPR-LOW",		"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1", "1", "",	"OPR-HIGH"},
	{"ASAP_4.physicalthresholds.oc12.warning.1day.OPR-HIGH",	"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1", "1", "OPR-LOW", ""},
	
	// physicalthreshold.oc12.alarm
	{"ASAP_4.physicalthresholds.oc12.alarm.LBC-LOW",			"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "",	"LBC-HIGH"},
	{"ASAP_4.physicalthresholds.oc12.alarm.LBC-HIGH",			"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "LBC-LOW", ""},
	{"ASAP_4.physicalthresholds.oc12.alarm.OPT-LOW",			"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "",	"OPT-HIGH"},
	{"ASAP_4.physicalthresholds.oc12.alarm.OPT-HIGH",			"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "OPT-LOW", ""},
	{"ASAP_4.physicalthresholds.oc12.alarm.OPR-LOW",			"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1", "1", "",	"OPR-HIGH"},
	{"ASAP_4.physicalthresholds.oc12.alarm.OPR-HIGH",			"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1", "1", "OPR-LOW", ""},
    
    //*************************************   OC48   *************************************************************************
	// config -- oc48 -- LINE
	{"ASAP_4.config.oc48.line.State",		"FALSE", IDefaultsElement.S_NAMED_ENUM, "", ElementDefaults.FULL_SET_ADMIN_STATE},
	{"ASAP_4.config.oc48.line.SFBER", 	  	"FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSfBerLevel"},
	{"ASAP_4.config.oc48.line.SDBER",  	   	"FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSdBerLevel"},
	{"ASAP_4.config.oc48.line.SyncMsgIn", 	   	"FALSE", IDefaultsElement.S_NAMED_ENUM, "", "boolean"},
	{"ASAP_4.config.oc48.line.SendDoNotUse", 	"FALSE", IDefaultsElement.S_ENUM, "", 			"TRUE", "FALSE"},
    {"ASAP_4.config.oc48.sts.IPPMEnabled", 		"FALSE", IDefaultsElement.S_ENUM, "", 			"TRUE", "FALSE"},
	{"ASAP_4.config.oc48.line.AINSSoakTime", 	"FALSE", IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", 	"0", "2880", "15"},
    
	// pmThresholds.oc48.line -- nearEnd
    // b2
	{"ASAP_4.pmthresholds.oc48.line.nearend.15min.CV",		"FALSE", IDefaultsElement.S_STRING, "B2 count",	"0", "2212200"},
	{"ASAP_4.pmthresholds.oc48.line.nearend.15min.ES",		"FALSE", IDefaultsElement.S_STRING, "seconds",	"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc48.line.nearend.15min.SES",		"FALSE", IDefaultsElement.S_STRING, "seconds",	"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc48.line.nearend.15min.FC",		"FALSE", IDefaultsElement.S_STRING, "count",	"0", S_fc15min},
	{"ASAP_4.pmthresholds.oc48.line.nearend.15min.UAS",		"FALSE", IDefaultsElement.S_STRING, "seconds",	"0", S_secIn15min},
	// m2
	{"ASAP_4.pmthresholds.oc48.line.nearend.15min.PSC",			"FALSE", IDefaultsElement.S_STRING, "count",	"0", S_psc15min},
	{"ASAP_4.pmthresholds.oc48.line.nearend.15min.PSD",			"FALSE", IDefaultsElement.S_STRING, "seconds",	"0", S_psc15min},
	{"ASAP_4.pmthresholds.oc48.line.nearend.15min.PSC-W",		"FALSE", IDefaultsElement.S_STRING, "count",	"0", S_psc15min},
	{"ASAP_4.pmthresholds.oc48.line.nearend.15min.PSD-W",		"FALSE", IDefaultsElement.S_STRING, "seconds",	"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc48.line.nearend.15min.PSC-S",		"FALSE", IDefaultsElement.S_STRING, "count",	"0", S_psc15min},
	{"ASAP_4.pmthresholds.oc48.line.nearend.15min.PSD-S",		"FALSE", IDefaultsElement.S_STRING, "seconds",	"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc48.line.nearend.15min.PSC-R",		"FALSE", IDefaultsElement.S_STRING, "count",	"0", S_psc15min},
	{"ASAP_4.pmthresholds.oc48.line.nearend.15min.PSD-R",		"FALSE", IDefaultsElement.S_STRING, "seconds",	"0", S_secIn15min},

	
	// b2
	{"ASAP_4.pmthresholds.oc48.line.nearend.1day.CV",		"FALSE", IDefaultsElement.S_STRING, "B2 count",		"0", "212371200"},
	{"ASAP_4.pmthresholds.oc48.line.nearend.1day.ES",		"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc48.line.nearend.1day.SES",		"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc48.line.nearend.1day.FC",		"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_fc1day},
	{"ASAP_4.pmthresholds.oc48.line.nearend.1day.UAS",		"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	// m2
	{"ASAP_4.pmthresholds.oc48.line.nearend.1day.PSC",				"FALSE", IDefaultsElement.S_STRING, "count",	"0", S_psc1day},
	{"ASAP_4.pmthresholds.oc48.line.nearend.1day.PSD",				"FALSE", IDefaultsElement.S_STRING, "seconds",	"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc48.line.nearend.1day.PSC-W",			"FALSE", IDefaultsElement.S_STRING, "count",	"0", S_psc1day},
	{"ASAP_4.pmthresholds.oc48.line.nearend.1day.PSD-W",			"FALSE", IDefaultsElement.S_STRING, "seconds",	"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc48.line.nearend.1day.PSC-S",			"FALSE", IDefaultsElement.S_STRING, "count",	"0", S_psc1day},
	{"ASAP_4.pmthresholds.oc48.line.nearend.1day.PSD-S",			"FALSE", IDefaultsElement.S_STRING, "seconds",	"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc48.line.nearend.1day.PSC-R",			"FALSE", IDefaultsElement.S_STRING, "count",	"0", S_psc1day},
	{"ASAP_4.pmthresholds.oc48.line.nearend.1day.PSD-R",			"FALSE", IDefaultsElement.S_STRING, "seconds",	"0", S_secIn1day},
	// pmThresholds.oc48.line -- farEnd
    // b2
	{"ASAP_4.pmthresholds.oc48.line.farend.15min.CV",		"FALSE", IDefaultsElement.S_STRING, "B2 count",		"0", "2212200"},
	{"ASAP_4.pmthresholds.oc48.line.farend.15min.ES",		"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc48.line.farend.15min.SES",		"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc48.line.farend.15min.FC",		"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_fc15min},
	{"ASAP_4.pmthresholds.oc48.line.farend.15min.UAS",		"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	
	// b2
	{"ASAP_4.pmthresholds.oc48.line.farend.1day.CV",		"FALSE", IDefaultsElement.S_STRING, "B2 count",		"0", "212371200"},
	{"ASAP_4.pmthresholds.oc48.line.farend.1day.ES",		"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc48.line.farend.1day.SES",		"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc48.line.farend.1day.FC",		"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_fc1day},
	{"ASAP_4.pmthresholds.oc48.line.farend.1day.UAS",		"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	
    // pmThresholds.oc48.section -- nearEnd
    // b1
	{"ASAP_4.pmthresholds.oc48.section.nearend.15min.CV",	"FALSE", IDefaultsElement.S_STRING, "B1 count",		"0", "2151900"},
	{"ASAP_4.pmthresholds.oc48.section.nearend.15min.ES",	"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc48.section.nearend.15min.SES",	"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc48.section.nearend.15min.SEFS",	"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	
	// b1
	{"ASAP_4.pmthresholds.oc48.section.nearend.1day.CV",	"FALSE", IDefaultsElement.S_STRING, "B1 count",		"0", "206582400"},
	{"ASAP_4.pmthresholds.oc48.section.nearend.1day.ES",	"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc48.section.nearend.1day.SES",	"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc48.section.nearend.1day.SEFS",	"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	

    // pmThresholds.oc48.sts1 -- nearEnd
    // b3
	{"ASAP_4.pmthresholds.oc48.sts1.nearend.15min.CV",			"FALSE", IDefaultsElement.S_STRING, "B3 count",		"0", "2160000"},
	{"ASAP_4.pmthresholds.oc48.sts1.nearend.15min.ES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc48.sts1.nearend.15min.FC",			"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_fc15min},
	{"ASAP_4.pmthresholds.oc48.sts1.nearend.15min.SES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc48.sts1.nearend.15min.UAS",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	// m3
	{"ASAP_4.pmthresholds.oc48.sts1.nearend.15min.PPJC-PDET",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj15min},
	{"ASAP_4.pmthresholds.oc48.sts1.nearend.15min.NPJC-PDET",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj15min},
	{"ASAP_4.pmthresholds.oc48.sts1.nearend.15min.PPJC-PGEN",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj15min},
	{"ASAP_4.pmthresholds.oc48.sts1.nearend.15min.NPJC-PGEN",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj15min},
	
	// b3
	{"ASAP_4.pmthresholds.oc48.sts1.nearend.1day.CV",			"FALSE", IDefaultsElement.S_STRING, "B3 count",		"0", "207360000"},
	{"ASAP_4.pmthresholds.oc48.sts1.nearend.1day.ES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc48.sts1.nearend.1day.FC",			"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_fc1day},
	{"ASAP_4.pmthresholds.oc48.sts1.nearend.1day.SES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc48.sts1.nearend.1day.UAS",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	// m3
	{"ASAP_4.pmthresholds.oc48.sts1.nearend.1day.PPJC-PDET",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj1day},
	{"ASAP_4.pmthresholds.oc48.sts1.nearend.1day.NPJC-PDET",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj1day},
	{"ASAP_4.pmthresholds.oc48.sts1.nearend.1day.PPJC-PGEN",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj1day},
	{"ASAP_4.pmthresholds.oc48.sts1.nearend.1day.NPJC-PGEN",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj1day},
	
	// pmThresholds.oc48.sts1 -- farEnd
    // b3
	{"ASAP_4.pmthresholds.oc48.sts1.farend.15min.CV",			"FALSE", IDefaultsElement.S_STRING, "B3 count",		"0", "2160000"},
	{"ASAP_4.pmthresholds.oc48.sts1.farend.15min.ES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc48.sts1.farend.15min.FC",			"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_fc15min},
	{"ASAP_4.pmthresholds.oc48.sts1.farend.15min.SES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc48.sts1.farend.15min.UAS",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	
	// b3
	{"ASAP_4.pmthresholds.oc48.sts1.farend.1day.CV",			"FALSE", IDefaultsElement.S_STRING, "B3 count",		"0", "207360000"},
	{"ASAP_4.pmthresholds.oc48.sts1.farend.1day.ES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc48.sts1.farend.1day.FC",			"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_fc1day},
	{"ASAP_4.pmthresholds.oc48.sts1.farend.1day.SES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc48.sts1.farend.1day.UAS",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	

    // pmThresholds.oc48.sts3c-9c -- nearEnd
    // b3
	{"ASAP_4.pmthresholds.oc48.sts3c-9c.nearend.15min.CV",			"FALSE", IDefaultsElement.S_STRING, "B3 count",		"0", "2160000"},
	{"ASAP_4.pmthresholds.oc48.sts3c-9c.nearend.15min.ES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc48.sts3c-9c.nearend.15min.FC",			"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_fc15min},
	{"ASAP_4.pmthresholds.oc48.sts3c-9c.nearend.15min.SES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc48.sts3c-9c.nearend.15min.UAS",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	// m3
	{"ASAP_4.pmthresholds.oc48.sts3c-9c.nearend.15min.PPJC-PDET",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj15min},
	{"ASAP_4.pmthresholds.oc48.sts3c-9c.nearend.15min.NPJC-PDET",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj15min},
	{"ASAP_4.pmthresholds.oc48.sts3c-9c.nearend.15min.PPJC-PGEN",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj15min},
	{"ASAP_4.pmthresholds.oc48.sts3c-9c.nearend.15min.NPJC-PGEN",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj15min},
	
	// b3
	{"ASAP_4.pmthresholds.oc48.sts3c-9c.nearend.1day.CV",			"FALSE", IDefaultsElement.S_STRING, "B3 count",		"0", "207360000"},
	{"ASAP_4.pmthresholds.oc48.sts3c-9c.nearend.1day.ES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc48.sts3c-9c.nearend.1day.FC",			"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_fc1day},
	{"ASAP_4.pmthresholds.oc48.sts3c-9c.nearend.1day.SES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc48.sts3c-9c.nearend.1day.UAS",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	// m3
	{"ASAP_4.pmthresholds.oc48.sts3c-9c.nearend.1day.PPJC-PDET",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj1day},
	{"ASAP_4.pmthresholds.oc48.sts3c-9c.nearend.1day.NPJC-PDET",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj1day},
	{"ASAP_4.pmthresholds.oc48.sts3c-9c.nearend.1day.PPJC-PGEN",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj1day},
	{"ASAP_4.pmthresholds.oc48.sts3c-9c.nearend.1day.NPJC-PGEN",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj1day},
	
	// pmThresholds.oc48.sts3c-9c -- farEnd
    // b3
	{"ASAP_4.pmthresholds.oc48.sts3c-9c.farend.15min.CV",			"FALSE", IDefaultsElement.S_STRING, "B3 count",		"0", "2160000"},
	{"ASAP_4.pmthresholds.oc48.sts3c-9c.farend.15min.ES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc48.sts3c-9c.farend.15min.FC",			"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_fc15min},
	{"ASAP_4.pmthresholds.oc48.sts3c-9c.farend.15min.SES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc48.sts3c-9c.farend.15min.UAS",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	
	// b3
	{"ASAP_4.pmthresholds.oc48.sts3c-9c.farend.1day.CV",			"FALSE", IDefaultsElement.S_STRING, "B3 count",		"0", "207360000"},
	{"ASAP_4.pmthresholds.oc48.sts3c-9c.farend.1day.ES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc48.sts3c-9c.farend.1day.FC",			"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_fc1day},
	{"ASAP_4.pmthresholds.oc48.sts3c-9c.farend.1day.SES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc48.sts3c-9c.farend.1day.UAS",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	

    // pmThresholds.oc48.sts12c+ -- nearEnd
    // b3
	{"ASAP_4.pmthresholds.oc48.sts12c+.nearend.15min.CV",			"FALSE", IDefaultsElement.S_STRING, "B3 count",		"0", "2160000"},
	{"ASAP_4.pmthresholds.oc48.sts12c+.nearend.15min.ES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc48.sts12c+.nearend.15min.FC",			"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_fc15min},
	{"ASAP_4.pmthresholds.oc48.sts12c+.nearend.15min.SES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc48.sts12c+.nearend.15min.UAS",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	// m3
	{"ASAP_4.pmthresholds.oc48.sts12c+.nearend.15min.PPJC-PDET",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj15min},
	{"ASAP_4.pmthresholds.oc48.sts12c+.nearend.15min.NPJC-PDET",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj15min},
	{"ASAP_4.pmthresholds.oc48.sts12c+.nearend.15min.PPJC-PGEN",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj15min},
	{"ASAP_4.pmthresholds.oc48.sts12c+.nearend.15min.NPJC-PGEN",	"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj15min},
	
	// b3
	{"ASAP_4.pmthresholds.oc48.sts12c+.nearend.1day.CV",			"FALSE", IDefaultsElement.S_STRING, "B3 count",		"0", "207360000"},
	{"ASAP_4.pmthresholds.oc48.sts12c+.nearend.1day.ES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc48.sts12c+.nearend.1day.FC",			"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_fc1day},
	{"ASAP_4.pmthresholds.oc48.sts12c+.nearend.1day.SES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc48.sts12c+.nearend.1day.UAS",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	// m3
	{"ASAP_4.pmthresholds.oc48.sts12c+.nearend.1day.PPJC-PDET",		"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj1day},
	{"ASAP_4.pmthresholds.oc48.sts12c+.nearend.1day.NPJC-PDET",		"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj1day},
	{"ASAP_4.pmthresholds.oc48.sts12c+.nearend.1day.PPJC-PGEN",		"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj1day},
	{"ASAP_4.pmthresholds.oc48.sts12c+.nearend.1day.NPJC-PGEN",		"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_pj1day},
	
	// pmThresholds.oc48.sts12c+ -- farEnd
    // b3
	{"ASAP_4.pmthresholds.oc48.sts12c+.farend.15min.CV",			"FALSE", IDefaultsElement.S_STRING, "B3 count",		"0", "2160000"},
	{"ASAP_4.pmthresholds.oc48.sts12c+.farend.15min.ES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc48.sts12c+.farend.15min.FC",			"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_fc15min},
	{"ASAP_4.pmthresholds.oc48.sts12c+.farend.15min.SES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc48.sts12c+.farend.15min.UAS",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	
	// b3
	{"ASAP_4.pmthresholds.oc48.sts12c+.farend.1day.CV",				"FALSE", IDefaultsElement.S_STRING, "B3 count",		"0", "207360000"},
	{"ASAP_4.pmthresholds.oc48.sts12c+.farend.1day.ES",				"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc48.sts12c+.farend.1day.FC",				"FALSE", IDefaultsElement.S_STRING, "count",		"0", S_fc1day},
	{"ASAP_4.pmthresholds.oc48.sts12c+.farend.1day.SES",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc48.sts12c+.farend.1day.UAS",			"FALSE", IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},

	
	// physicalthreshold.oc48.warning.15min
	{"ASAP_4.physicalthresholds.oc48.warning.15min.LBC-LOW",	"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "",	"LBC-HIGH"},
	{"ASAP_4.physicalthresholds.oc48.warning.15min.LBC-HIGH",	"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "LBC-LOW", ""},
    
	{"ASAP_4.physicalthresholds.oc48.warning.15min.OPT-LOW",	"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "",	"OPT-HIGH"},
    {"ASAP_4.physicalthresholds.oc48.warning.15min.OPT-HIGH",	"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "OPT-LOW", ""},
    
    {"ASAP_4.physicalthresholds.oc48.warning.15min.OPR-LOW",	"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1", "1", "",	"OPR-HIGH"},
	{"ASAP_4.physicalthresholds.oc48.warning.15min.OPR-HIGH",	"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1", "1", "OPR-LOW",	""},
    
	// physicalthreshold.oc48.warning.1day
	{"ASAP_4.physicalthresholds.oc48.warning.1day.LBC-LOW",		"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "",	"LBC-HIGH"},
	{"ASAP_4.physicalthresholds.oc48.warning.1day.LBC-HIGH",	"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "LBC-LOW", ""},
    
	{"ASAP_4.physicalthresholds.oc48.warning.1day.OPT-LOW",	"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "",	"OPT-HIGH"},
	{"ASAP_4.physicalthresholds.oc48.warning.1day.OPT-HIGH",	"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "OPT-LOW", ""},
    
	{"ASAP_4.physicalthresholds.oc48.warning.1day.OPR-LOW",		"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1", "1", "",	"OPR-HIGH"},
	{"ASAP_4.physicalthresholds.oc48.warning.1day.OPR-HIGH",	"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1", "1", "OPR-LOW", ""},
	
	// physicalthreshold.oc48.alarm
	{"ASAP_4.physicalthresholds.oc48.alarm.LBC-LOW",			"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "",	"LBC-HIGH"},
	{"ASAP_4.physicalthresholds.oc48.alarm.LBC-HIGH",			"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "LBC-LOW", ""},
	{"ASAP_4.physicalthresholds.oc48.alarm.OPT-LOW",			"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "",	"OPT-HIGH"},
	{"ASAP_4.physicalthresholds.oc48.alarm.OPT-HIGH",			"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "OPT-LOW", ""},
	{"ASAP_4.physicalthresholds.oc48.alarm.OPR-LOW",			"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1", "1", "",	"OPR-HIGH"},
	{"ASAP_4.physicalthresholds.oc48.alarm.OPR-HIGH",			"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1", "1", "OPR-LOW", ""},
    
    //*************************************   OC192   *************************************************************************
    
    // config -- oc192 -- LINE
	{"ASAP_4.config.oc192.line.State",		"FALSE", 		IDefaultsElement.S_NAMED_ENUM, "", ElementDefaults.FULL_SET_ADMIN_STATE},
	{"ASAP_4.config.oc192.line.SFBER", 	  	IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_NAMED_ENUM, "", "declareSfBerLevel"},
	{"ASAP_4.config.oc192.line.SDBER",  	IDefaultsElement.S_NO_SIDE_EFFECTS,	IDefaultsElement.S_NAMED_ENUM, "", "declareSdBerLevel"},
	{"ASAP_4.config.oc192.line.SyncMsgIn", 	IDefaultsElement.S_NO_SIDE_EFFECTS,   IDefaultsElement.S_NAMED_ENUM, "", "boolean"},
	{"ASAP_4.config.oc192.line.SendDoNotUse", IDefaultsElement.S_NO_SIDE_EFFECTS,   IDefaultsElement.S_ENUM, "", "TRUE", "FALSE"},
	{"ASAP_4.config.oc192.line.AINSSoakTime", IDefaultsElement.S_NO_SIDE_EFFECTS,   IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", 	"0", "2880", "15"},
    {"ASAP_4.config.oc192.sts.IPPMEnabled", IDefaultsElement.S_NO_SIDE_EFFECTS,   IDefaultsElement.S_ENUM, "", 			"TRUE", "FALSE"},
    
	// pmThresholds.oc192.line -- nearEnd
    // b2
	{"ASAP_4.pmthresholds.oc192.line.nearend.15min.CV",		IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "B2 count",	"0", "8850600"},
	{"ASAP_4.pmthresholds.oc192.line.nearend.15min.ES",		IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",	"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc192.line.nearend.15min.SES",		IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",	"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc192.line.nearend.15min.FC",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",	"0", S_fc15min},
	{"ASAP_4.pmthresholds.oc192.line.nearend.15min.UAS",		IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",	"0", S_secIn15min},
	// m2
	{"ASAP_4.pmthresholds.oc192.line.nearend.15min.PSC",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_psc15min},
	{"ASAP_4.pmthresholds.oc192.line.nearend.15min.PSD",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",	"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc192.line.nearend.15min.PSC-W",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_psc15min},
	{"ASAP_4.pmthresholds.oc192.line.nearend.15min.PSD-W",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",	"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc192.line.nearend.15min.PSC-S",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_psc15min},
	{"ASAP_4.pmthresholds.oc192.line.nearend.15min.PSD-S",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",	"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc192.line.nearend.15min.PSC-R",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_psc15min},
	{"ASAP_4.pmthresholds.oc192.line.nearend.15min.PSD-R",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",	"0", S_secIn15min},
	
	// b2
	{"ASAP_4.pmthresholds.oc192.line.nearend.1day.CV",		IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "B2 count",		"0", "849657600"},
	{"ASAP_4.pmthresholds.oc192.line.nearend.1day.ES",		IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc192.line.nearend.1day.SES",		IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc192.line.nearend.1day.FC",		IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_fc1day},
	{"ASAP_4.pmthresholds.oc192.line.nearend.1day.UAS",		IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	// m2
	{"ASAP_4.pmthresholds.oc192.line.nearend.1day.PSC",		IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_psc1day},
	{"ASAP_4.pmthresholds.oc192.line.nearend.1day.PSD",		IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",	"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc192.line.nearend.1day.PSC-W",		IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_psc1day},
	{"ASAP_4.pmthresholds.oc192.line.nearend.1day.PSD-W",		IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",	"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc192.line.nearend.1day.PSC-S",		IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_psc1day},
	{"ASAP_4.pmthresholds.oc192.line.nearend.1day.PSD-S",		IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",	"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc192.line.nearend.1day.PSC-R",		IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_psc1day},
	{"ASAP_4.pmthresholds.oc192.line.nearend.1day.PSD-R",		IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",	"0", S_secIn1day},
	// pmThresholds.oc192.line -- farEnd
    // b2
	{"ASAP_4.pmthresholds.oc192.line.farend.15min.CV",		IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "B2 count",		"0", "8850600"},
	{"ASAP_4.pmthresholds.oc192.line.farend.15min.ES",		IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc192.line.farend.15min.SES",		IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc192.line.farend.15min.FC",		IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_fc15min},
	{"ASAP_4.pmthresholds.oc192.line.farend.15min.UAS",		IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	
	// b2
	{"ASAP_4.pmthresholds.oc192.line.farend.1day.CV",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "B2 count",		"0", "849657600"},
	{"ASAP_4.pmthresholds.oc192.line.farend.1day.ES",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc192.line.farend.1day.SES",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc192.line.farend.1day.FC",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_fc1day},
	{"ASAP_4.pmthresholds.oc192.line.farend.1day.UAS",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	
    // pmThresholds.oc192.section -- nearEnd
    // b1
	{"ASAP_4.pmthresholds.oc192.section.nearend.15min.CV",		IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "B1 count",	"0", "7967700"},
	{"ASAP_4.pmthresholds.oc192.section.nearend.15min.ES",		IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",	"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc192.section.nearend.15min.SES",		IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",	"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc192.section.nearend.15min.SEFS",	IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",	"0", S_secIn15min},
	
	// b1
	{"ASAP_4.pmthresholds.oc192.section.nearend.1day.CV",		IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "B1 count",		"0", "764899200"},
	{"ASAP_4.pmthresholds.oc192.section.nearend.1day.ES",		IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc192.section.nearend.1day.SES",		IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc192.section.nearend.1day.SEFS",		IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	

    // pmThresholds.oc192.sts1 -- nearEnd
    // b3
	{"ASAP_4.pmthresholds.oc192.sts1.nearend.15min.CV",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "B3 count",		"0", "2160000"},
	{"ASAP_4.pmthresholds.oc192.sts1.nearend.15min.ES",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc192.sts1.nearend.15min.FC",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_fc15min},
	{"ASAP_4.pmthresholds.oc192.sts1.nearend.15min.SES",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc192.sts1.nearend.15min.UAS",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	// m3
	{"ASAP_4.pmthresholds.oc192.sts1.nearend.15min.PPJC-PDET",	IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_pj15min},
	{"ASAP_4.pmthresholds.oc192.sts1.nearend.15min.NPJC-PDET",	IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_pj15min},
	{"ASAP_4.pmthresholds.oc192.sts1.nearend.15min.PPJC-PGEN",	IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_pj15min},
	{"ASAP_4.pmthresholds.oc192.sts1.nearend.15min.NPJC-PGEN",	IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_pj15min},
	
	// b3
	{"ASAP_4.pmthresholds.oc192.sts1.nearend.1day.CV",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "B3 count",		"0", "207360000"},
	{"ASAP_4.pmthresholds.oc192.sts1.nearend.1day.ES",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc192.sts1.nearend.1day.FC",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_fc1day},
	{"ASAP_4.pmthresholds.oc192.sts1.nearend.1day.SES",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc192.sts1.nearend.1day.UAS",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	// m3
	{"ASAP_4.pmthresholds.oc192.sts1.nearend.1day.PPJC-PDET",		IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_pj1day},
	{"ASAP_4.pmthresholds.oc192.sts1.nearend.1day.NPJC-PDET",		IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_pj1day},
	{"ASAP_4.pmthresholds.oc192.sts1.nearend.1day.PPJC-PGEN",		IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_pj1day},
	{"ASAP_4.pmthresholds.oc192.sts1.nearend.1day.NPJC-PGEN",		IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_pj1day},
	
	// pmThresholds.oc192.sts1 -- farEnd
    // b3
	{"ASAP_4.pmthresholds.oc192.sts1.farend.15min.CV",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "B3 count",		"0", "2160000"},
	{"ASAP_4.pmthresholds.oc192.sts1.farend.15min.ES",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc192.sts1.farend.15min.FC",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_fc15min},
	{"ASAP_4.pmthresholds.oc192.sts1.farend.15min.SES",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc192.sts1.farend.15min.UAS",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	
	// b3
	{"ASAP_4.pmthresholds.oc192.sts1.farend.1day.CV",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "B3 count",		"0", "207360000"},
	{"ASAP_4.pmthresholds.oc192.sts1.farend.1day.ES",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc192.sts1.farend.1day.FC",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_fc1day},
	{"ASAP_4.pmthresholds.oc192.sts1.farend.1day.SES",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc192.sts1.farend.1day.UAS",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	

    // pmThresholds.oc192.sts3c-9c -- nearEnd
    // b3
	{"ASAP_4.pmthresholds.oc192.sts3c-9c.nearend.15min.CV",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "B3 count",	"0", "2160000"},
	{"ASAP_4.pmthresholds.oc192.sts3c-9c.nearend.15min.ES",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",	"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc192.sts3c-9c.nearend.15min.FC",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_fc15min},
	{"ASAP_4.pmthresholds.oc192.sts3c-9c.nearend.15min.SES",		IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",	"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc192.sts3c-9c.nearend.15min.UAS",		IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",	"0", S_secIn15min},
	// m3
	{"ASAP_4.pmthresholds.oc192.sts3c-9c.nearend.15min.PPJC-PDET",	IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_pj15min},
	{"ASAP_4.pmthresholds.oc192.sts3c-9c.nearend.15min.NPJC-PDET",	IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_pj15min},
	{"ASAP_4.pmthresholds.oc192.sts3c-9c.nearend.15min.PPJC-PGEN",	IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_pj15min},
	{"ASAP_4.pmthresholds.oc192.sts3c-9c.nearend.15min.NPJC-PGEN",	IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_pj15min},
	
	// b3
	{"ASAP_4.pmthresholds.oc192.sts3c-9c.nearend.1day.CV",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "B3 count",		"0", "207360000"},
	{"ASAP_4.pmthresholds.oc192.sts3c-9c.nearend.1day.ES",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc192.sts3c-9c.nearend.1day.FC",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_fc1day},
	{"ASAP_4.pmthresholds.oc192.sts3c-9c.nearend.1day.SES",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc192.sts3c-9c.nearend.1day.UAS",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	// m3
	{"ASAP_4.pmthresholds.oc192.sts3c-9c.nearend.1day.PPJC-PDET",	IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_pj1day},
	{"ASAP_4.pmthresholds.oc192.sts3c-9c.nearend.1day.NPJC-PDET",	IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_pj1day},
	{"ASAP_4.pmthresholds.oc192.sts3c-9c.nearend.1day.PPJC-PGEN",	IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_pj1day},
	{"ASAP_4.pmthresholds.oc192.sts3c-9c.nearend.1day.NPJC-PGEN",	IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_pj1day},
	
	// pmThresholds.oc192.sts3c-9c -- farEnd
    // b3
	{"ASAP_4.pmthresholds.oc192.sts3c-9c.farend.15min.CV",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "B3 count",		"0", "2160000"},
	{"ASAP_4.pmthresholds.oc192.sts3c-9c.farend.15min.ES",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc192.sts3c-9c.farend.15min.FC",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_fc15min},
	{"ASAP_4.pmthresholds.oc192.sts3c-9c.farend.15min.SES",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc192.sts3c-9c.farend.15min.UAS",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	
	// b3
	{"ASAP_4.pmthresholds.oc192.sts3c-9c.farend.1day.CV",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "B3 count",		"0", "207360000"},
	{"ASAP_4.pmthresholds.oc192.sts3c-9c.farend.1day.ES",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc192.sts3c-9c.farend.1day.FC",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_fc1day},
	{"ASAP_4.pmthresholds.oc192.sts3c-9c.farend.1day.SES",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc192.sts3c-9c.farend.1day.UAS",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	

    // pmThresholds.oc192.sts12c+ -- nearEnd
    // b3
	{"ASAP_4.pmthresholds.oc192.sts12c+.nearend.15min.CV",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "B3 count",		"0", "2160000"},
	{"ASAP_4.pmthresholds.oc192.sts12c+.nearend.15min.ES",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc192.sts12c+.nearend.15min.FC",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_fc15min},
	{"ASAP_4.pmthresholds.oc192.sts12c+.nearend.15min.SES",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc192.sts12c+.nearend.15min.UAS",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	// m3
	{"ASAP_4.pmthresholds.oc192.sts12c+.nearend.15min.PPJC-PDET",	IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_pj15min},
	{"ASAP_4.pmthresholds.oc192.sts12c+.nearend.15min.NPJC-PDET",	IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_pj15min},
	{"ASAP_4.pmthresholds.oc192.sts12c+.nearend.15min.PPJC-PGEN",	IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_pj15min},
	{"ASAP_4.pmthresholds.oc192.sts12c+.nearend.15min.NPJC-PGEN",	IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_pj15min},
	
	// b3
	{"ASAP_4.pmthresholds.oc192.sts12c+.nearend.1day.CV",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "B3 count",		"0", "207360000"},
	{"ASAP_4.pmthresholds.oc192.sts12c+.nearend.1day.ES",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc192.sts12c+.nearend.1day.FC",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_fc1day},
	{"ASAP_4.pmthresholds.oc192.sts12c+.nearend.1day.SES",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc192.sts12c+.nearend.1day.UAS",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	// m3
	{"ASAP_4.pmthresholds.oc192.sts12c+.nearend.1day.PPJC-PDET",	IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_pj1day},
	{"ASAP_4.pmthresholds.oc192.sts12c+.nearend.1day.NPJC-PDET",	IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_pj1day},
	{"ASAP_4.pmthresholds.oc192.sts12c+.nearend.1day.PPJC-PGEN",	IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_pj1day},
	{"ASAP_4.pmthresholds.oc192.sts12c+.nearend.1day.NPJC-PGEN",	IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_pj1day},
	
	// pmThresholds.oc192.sts12c+ -- farEnd
    // b3
	{"ASAP_4.pmthresholds.oc192.sts12c+.farend.15min.CV",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "B3 count",		"0", "2160000"},
	{"ASAP_4.pmthresholds.oc192.sts12c+.farend.15min.ES",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc192.sts12c+.farend.15min.FC",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_fc15min},
	{"ASAP_4.pmthresholds.oc192.sts12c+.farend.15min.SES",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	{"ASAP_4.pmthresholds.oc192.sts12c+.farend.15min.UAS",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",		"0", S_secIn15min},
	
	// b3
	{"ASAP_4.pmthresholds.oc192.sts12c+.farend.1day.CV",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "B3 count",		"0", "207360000"},
	{"ASAP_4.pmthresholds.oc192.sts12c+.farend.1day.ES",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc192.sts12c+.farend.1day.FC",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count",		"0", S_fc1day},
	{"ASAP_4.pmthresholds.oc192.sts12c+.farend.1day.SES",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},
	{"ASAP_4.pmthresholds.oc192.sts12c+.farend.1day.UAS",			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds",		"0", S_secIn1day},

	// physicalthreshold.oc192.warning.15min
	{"ASAP_4.physicalthresholds.oc192.warning.15min.LBC-LOW",	"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "",	"LBC-HIGH"},
	{"ASAP_4.physicalthresholds.oc192.warning.15min.LBC-HIGH",	"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "LBC-LOW", ""},
    
	{"ASAP_4.physicalthresholds.oc192.warning.15min.OPT-LOW",	"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "",	"OPT-HIGH"},
    {"ASAP_4.physicalthresholds.oc192.warning.15min.OPT-HIGH",	"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "OPT-LOW", ""},
    
    {"ASAP_4.physicalthresholds.oc192.warning.15min.OPR-LOW",	"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1", "1", "",	"OPR-HIGH"},
	{"ASAP_4.physicalthresholds.oc192.warning.15min.OPR-HIGH",	"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1", "1", "OPR-LOW",	""},
    
	// physicalthreshold.oc192.warning.1day
	{"ASAP_4.physicalthresholds.oc192.warning.1day.LBC-LOW",		"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "",	"LBC-HIGH"},
	{"ASAP_4.physicalthresholds.oc192.warning.1day.LBC-HIGH",	"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "LBC-LOW", ""},
    
	{"ASAP_4.physicalthresholds.oc192.warning.1day.OPT-LOW",	"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "",	"OPT-HIGH"},
	{"ASAP_4.physicalthresholds.oc192.warning.1day.OPT-HIGH",	"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "OPT-LOW", ""},
    
	{"ASAP_4.physicalthresholds.oc192.warning.1day.OPR-LOW",		"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1", "1", "",	"OPR-HIGH"},
	{"ASAP_4.physicalthresholds.oc192.warning.1day.OPR-HIGH",	"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1", "1", "OPR-LOW", ""},
	
	// physicalthreshold.oc192.alarm
	{"ASAP_4.physicalthresholds.oc192.alarm.LBC-LOW",			"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "",	"LBC-HIGH"},
	{"ASAP_4.physicalthresholds.oc192.alarm.LBC-HIGH",			"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "LBC-LOW", ""},
	{"ASAP_4.physicalthresholds.oc192.alarm.OPT-LOW",			"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "",	"OPT-HIGH"},
	{"ASAP_4.physicalthresholds.oc192.alarm.OPT-HIGH",			"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1", "1", "OPT-LOW", ""},
	{"ASAP_4.physicalthresholds.oc192.alarm.OPR-LOW",			"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1", "1", "",	"OPR-HIGH"},
	{"ASAP_4.physicalthresholds.oc192.alarm.OPR-HIGH",			"FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1", "1", "OPR-LOW", ""},
    
    //*************************************   ETHERNET   ********************************************
    // config -- ether
	{"ASAP_4.config.ether.State",		"FALSE", IDefaultsElement.S_NAMED_ENUM, "", ElementDefaults.FULL_SET_ADMIN_STATE},
	{"ASAP_4.config.ether.AINSSoakTime", 	"FALSE", IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", 	"0", "2880", "15"},    
	};

	/**
	 * Static, so it cannot implement an instance method of INodeDefaults and is reached through
	 * the class name only. It always yields the same constant, ASAP_4_LINE_CARD, with no lookup
	 * and no dependence on defaultsList.
	 */
	public static eEqType getEqType()
	{
		return eEqType.ASAP_4_LINE_CARD;
	}

	/**
	 * Static like getEqType and not reachable through an INodeDefaults reference. It returns
	 * "ASAP_4", the text that opens every key in defaultsList before the first dot. If this name
	 * changes, all the keys must change with it, or anything that matches keys against this name
	 * will no longer find the rows.
	 */
	public static String getName()
	{
		return "ASAP_4";
	}
	
}
