package com.cisco.ctc454.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * This class holds the node default rows for the card whose name is returned by getName. The rows
 * live only in the static defaultsList, and the class adds no instance state.
 */
public class TxppMr2_5GDefaults implements INodeDefaults
{	
	/**
	 * The name returned here is the prefix of every defaultId in defaultsList, so changing it
	 * means changing all of those ids as well.
	 */
	public static String getName()
	{
		return "TXPP-MR-2_5G";
	}
	
	/**
	 * This ties these defaults to one equipment type, and that pairing is how the type is matched
	 * to this table.
	 */
	public static eEqType getEqType()
	{
		return eEqType.TXPP_MR_2_5G_LINE_CARD;
	}
	
	/**
	 * These are the ids of the rows that the ppmPortAssignment master drives. The only entry is
	 * TerminationMode, which must match the last part of the TerminationMode row's id, and that
	 * row in turn names ppmPortAssignment as its master.
	 */
	private static final String [] ppmPortAssignmentSlaves = {
		"TerminationMode"
	};
	
    /**
     * Every row is one default: its id, its current value, its display type, its unit, then
     * arguments whose meaning depends on the display type. Code that reads the table relies on
     * these positions, so a new row must keep the first four fields in this order even when the
     * unit is an empty string.
     */
    protected final static Object [][] defaultsList = {
  	 // Format: defaultId, currentValue, displayType, unit, args...
  	 // display types: label, choice, number range, time range, string default, 10%, 10th pt(TCA only)
  	 // S_secIn15min, S_secIn1day, S_fc15min and S_fc1day are inherited from INodeDefaults
    	
    	// Facility Provisioning Tab
    	// ppmSlotAssignment, Set the card type to provision
		{
			"TXPP-MR-2_5G.config.client.ppmSlotAssignment", // defaultId,
			IDefaultsElement.S_NO_SIDE_EFFECTS,												// currentValue,
			IDefaultsElement.S_NAMED_ENUM,													// displayType,
			"", 																			// unit
			"declPPMSlotAssignment",														// args
		},
		
		// ppmPortAssignment, Configure the mode mgmt
		{
			"TXPP-MR-2_5G.config.client.ppmPortAssignment", // defaultId,
			IDefaultsElement.S_NO_SIDE_EFFECTS,									// currentValue,
			IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER,						// displayType,
			"",																	// unit
			ppmPortAssignmentSlaves,												// args
			"declTXP25GPortEqType",
		},
		
		// TerminationMode, Configure modes for specific ppm mode
		{
			"TXPP-MR-2_5G.config.client.TerminationMode", // defaultId,	
			"FALSE",															// currentValue,
			IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE,						// displayType,
			"",																	// unit
			"ppmPortAssignment",	// master id
			"declTXP25GPortEqTypeFullSet",		// master value
			"declTermModeFullSet",				// slave namedEnum
			"declTXP25GPortEqTypeTransparent",	// more master
			"declTermModeTransparent",
		},
		
		// AINSSoakTime
		{
			"TXPP-MR-2_5G.config.client.AINSSoakTime", // defaultId,	
			"FALSE",															// currentValue,
			IDefaultsElement.S_TIME_RANGE_ENUM,									// displayType,
			"hours:mins",														// unit
			"0",																// args...
			"2880",		// 60*24*2 = 2d
			"15",		// interval value is minutes
		},
		
		// Item, SF BER
		{
			"TXPP-MR-2_5G.config.client.SFBER",		// defaultId,
			"FALSE",																// currentValue,
			IDefaultsElement.S_NAMED_ENUM,									// displayType,
			"",																		// unit
			"declareSfBerLevel",												// named enum
		},
				
		// Item, SD BER
		{
			"TXPP-MR-2_5G.config.client.SDBER",		// defaultId,
			"FALSE",																// currentValue,
			IDefaultsElement.S_NAMED_ENUM,									// displayType,
			"",																		// unit
			"declareSdBerLevel",												// named enum
		},
		
		// AlsMode, ALS mode
		{
			"TXPP-MR-2_5G.config.client.AlsMode",			// defaultId,
			"FALSE",																// currentValue,
			IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER,						// displayType,
			"",																	// unit
			"AlsRecoveryPulseDuration",											// master's slave
			"AlsMode",															// enum name
		},
		
		// AlsRecoveryPulseInterval
		{	
			"TXPP-MR-2_5G.config.client.AlsRecoveryPulseInterval", // defaultId,
			"FALSE",															// currentValue,
			IDefaultsElement.S_STRING,											// displayType,
			"seconds",															// unit
			// args
			"60",
			"300",	// 5 mins.
		},
		
		// AlsRecoveryPulseDuration, depends on AlsMode
		{	
			"TXPP-MR-2_5G.config.client.AlsRecoveryPulseDuration",// defaultId,
			"FALSE",															// currentValue,
			IDefaultsElement.S_VARIABLE_RANGE_ENUM_SLAVE,						// displayType,
			"seconds",															// unit
			"AlsMode",															// master id
			// more...
			"AlsModeFullRange",		// when alsMode is Full range, show below
			"20",
			"1000",
			"1",
			"10",
			"AlsModeRestrictedRange", // when alsMode is Restricted range, show below
			"800",
			"1000",
			"1",
			"10",
		},
		
		///// Trunk card's configurations
		// AINSSoakTime
		{
			"TXPP-MR-2_5G.config.trunk.AINSSoakTime", // defaultId,	
			"FALSE",															// currentValue,
			IDefaultsElement.S_TIME_RANGE_ENUM,									// displayType,
			"hours:mins",														// unit
			"0",																// args...
			"2880",		// 60*24*2 = 2d
			"15",		// interval value is minutes
		},
		
		// Item, SF BER
		{
			"TXPP-MR-2_5G.config.trunk.SFBER",		// defaultId,
			"FALSE",																// currentValue,
			IDefaultsElement.S_NAMED_ENUM,									// displayType,
			"",																		// unit
			"declareSfBerLevel",												// named enum
		},
				
		// Item, SD BER
		{
			"TXPP-MR-2_5G.config.trunk.SDBER",		// defaultId,
			"FALSE",																// currentValue,
			IDefaultsElement.S_NAMED_ENUM,									// displayType,
			"",																		// unit
			"declareSdBerLevel",												// named enum
		},
		
		// AlsMode, ALS mode
		{
			"TXPP-MR-2_5G.config.trunk.AlsMode",			// defaultId,
			"FALSE",																// currentValue,
			IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER,						// displayType,
			"",																	// unit
			"AlsRecoveryPulseDuration",											// master's slave
			"AlsMode",															// enum name
		},
		
		// AlsRecoveryPulseInterval
		{	
			"TXPP-MR-2_5G.config.trunk.AlsRecoveryPulseInterval", // defaultId,
			"FALSE",															// currentValue,
			IDefaultsElement.S_STRING,											// displayType,
			"seconds",															// unit
			"60",
			"300",	// 5 mins.
		},
		
		// AlsRecoveryPulseDuration, depends on AlsMode
		{	
			"TXPP-MR-2_5G.config.trunk.AlsRecoveryPulseDuration",// defaultId,
			"FALSE",															// currentValue,
			IDefaultsElement.S_VARIABLE_RANGE_ENUM_SLAVE,						// displayType,
			"seconds",															// unit
			"AlsMode",															// master id
			// more...
			"AlsModeFullRange",		// when alsMode is Full range, show below
			"20",
			"1000",
			"1",
			"10",
			"AlsModeRestrictedRange", // when alsMode is Restricted range, show below
			"800",
			"1000",
			"1",
			"10",
		},

		// Item, G709 OTN, master
		{
			"TXPP-MR-2_5G.otn.otnLines.G709OTN",					// defaultId,
			"FALSE",																	// currentValue,
			IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER,								// displayType,
			"",																			// unit
			"FEC",																		// specify slave id, the enumeration is based on the master
			"G%7%0%9OTN",																// enum name							
		},
		
		// Item, FEC, slave
		{
			"TXPP-MR-2_5G.otn.otnLines.FEC",							// defaultId,
			"FALSE",																	// currentValue,
			IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE,								// displayType,
			"",																			// unit
			"G709OTN",																	// master's id
			"G%7%0%9ENABLE",															// enum name, when master is enabled
			"Fec",																		// the enumeration				
			"G%7%0%9DISABLE",															// enum name, when master is disabled
			"DWDMFecDisabled",															// the enumeration
		},

		// Item, SDBER
		{
			"TXPP-MR-2_5G.otn.otnLines.SDBER",								// defaultId,
			"FALSE",																	// currentValue,
			IDefaultsElement.S_NAMED_ENUM,														// displayType,
			"",																			// unit
			"declareSdBerLevel",														// named enum
		},

		///// Thresholds tab
		// client.warning.15min.LRXP
		{	
			"TXPP-MR-2_5G.opticalthresholds.client.warning.15min.LowRxPower",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_VARIABLE_RANGE,											// displayType,
			"dBm",																		// unit
			"-400",
			"300",
			"1",
			"10",
			"",																			// no master
			"HighRxPower",																// the range depends upon this (the counterpart high param)
		},
		
		// just same
		{	
			"TXPP-MR-2_5G.opticalthresholds.client.warning.15min.LowTxPower",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_VARIABLE_RANGE,											// displayType,
			"dBm",																		// unit
			"-400",
			"300",
			"1",
			"10",
			"",																			// no master
			"HighTxPower",
		},
		
		// just same
		{	
			"TXPP-MR-2_5G.opticalthresholds.client.warning.1day.LowRxPower",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_VARIABLE_RANGE,											// displayType,
			"dBm",																		// unit
			"-400",
			"300",
			"1",
			"10",
			"",																			// no master
			"HighRxPower",																// the range depends upon this (the counterpart high param)
		},
		
		// just same
		{	
			"TXPP-MR-2_5G.opticalthresholds.client.warning.1day.LowTxPower",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_VARIABLE_RANGE,											// displayType,
			"dBm",																		// unit
			"-400",
			"300",
			"1",
			"10",
			"",																			// no master
			"HighTxPower",
		},
		
		// just same
		{	
			"TXPP-MR-2_5G.opticalthresholds.client.alarm.LowRxPower",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_VARIABLE_RANGE,											// displayType,
			"dBm",	
			"-400",
			"300",
			"1",
			"10",
			"",																			// no master
			"HighRxPower",
		},
		
		// just same
		{	
			"TXPP-MR-2_5G.opticalthresholds.client.alarm.LowTxPower",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_VARIABLE_RANGE,											// displayType,
			"dBm",	
			"-400",
			"300",
			"1",
			"10",
			"",																			// no master
			"HighTxPower",
		},
		
		// Item, client.warning.15min.HRXP
		{
			"TXPP-MR-2_5G.opticalthresholds.client.warning.15min.HighRxPower",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_VARIABLE_RANGE,											// displayType,
			"dBm",																		// unit
			"-400",
			"300",
			"1",
			"10",
			"LowRxPower",																// the range depends upon this (the counterpart low param)
			"",
		},
		
		// Item, client.warning.15min.HLZBD
		{
			"TXPP-MR-2_5G.opticalthresholds.client.warning.15min.HighLaserBias",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_RANGE_ENUM,												// displayType,
			"%",																		// unit
			"0",																		// min
			"1000",																		// max
			"1",																		// step, default case 1
			"10",																		// 10th pt, default case 10
		},
		
		// Item, client.warning.15min.HTXP
		{
			"TXPP-MR-2_5G.opticalthresholds.client.warning.15min.HighTxPower",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_VARIABLE_RANGE,											// displayType,
			"dBm",																		// unit
			"-400",
			"300",
			"1",
			"10",
			"LowTxPower",																// the range depends upon this (the counterpart low param)
			"",
		},
		
		// Item, client.warning.1day.HRXP
		{
			"TXPP-MR-2_5G.opticalthresholds.client.warning.1day.HighRxPower",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_VARIABLE_RANGE,											// displayType,
			"dBm",	
			"-400",
			"300",
			"1",
			"10",
			"LowRxPower",
			"",
		},
		
		// Item, client.warning.1day.HLZBD
		{
			"TXPP-MR-2_5G.opticalthresholds.client.warning.1day.HighLaserBias",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_RANGE_ENUM,												// displayType,
			"%",																		// unit
			"0",																		// min
			"1000",																		// max
			"1",																		// step, default case 1
			"10",																		// 10th pt, default case 10
		},
		
		// Item, client.warning.1day.HTXP
		{
			"TXPP-MR-2_5G.opticalthresholds.client.warning.1day.HighTxPower",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_VARIABLE_RANGE,											// displayType,
			"dBm",																		// unit
			"-400",
			"300",
			"1",
			"10",
			"LowTxPower",																// the range depends upon this (the counterpart low param)
			"",
		},
		
		// Item, client.alarm.HRXP
		{
			"TXPP-MR-2_5G.opticalthresholds.client.alarm.HighRxPower",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_VARIABLE_RANGE,											// displayType,
			"dBm",																		// unit
			"-400",
			"300",
			"1",
			"10",
			"LowRxPower",
			"",
		},
		
		// Item, client.alarm.HLZBD
		{
			"TXPP-MR-2_5G.opticalthresholds.client.alarm.HighLaserBias",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_RANGE_ENUM,												// displayType,
			"%",																		// unit
			"0",																		// min
			"1000",																		// max
			"1",																		// step, default case 1
			"10",																		// 10th pt, default case 10
		},
		
		// Item, client.alarm.HTXP
		{
			"TXPP-MR-2_5G.opticalthresholds.client.alarm.HighTxPower",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_VARIABLE_RANGE,											// displayType,
			"dBm",																		// unit
			"-400",
			"300",
			"1",
			"10",
			"LowTxPower",																// the range depends upon this (the counterpart low param)
			"",
		},
		
		// THRESHOLD_15MIN_LRXP, trunk
		{	
			"TXPP-MR-2_5G.opticalthresholds.trunk.warning.15min.LowRxPower",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_VARIABLE_RANGE,											// displayType,
			"dBm",																		// unit
			"-400",
			"300",
			"1",
			"10",
			"",																			// no master
			"HighRxPower",																// the range depends upon this (the counterpart high param)
		},
		
		// THRESHOLD_1DAY_LRXP
		// just same
		{	
			"TXPP-MR-2_5G.opticalthresholds.trunk.warning.1day.LowRxPower",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_VARIABLE_RANGE,											// displayType,
			"dBm",																		// unit
			"-400",
			"300",
			"1",
			"10",
			"",																			// no master
			"HighRxPower",																// the range depends upon this (the counterpart high param)
		},
		
		// THRESHOLD_ALARM_LRXP
		// just same
		{	
			"TXPP-MR-2_5G.opticalthresholds.trunk.alarm.LowRxPower",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_VARIABLE_RANGE,											// displayType,
			"dBm",	
			"-400",
			"300",
			"1",
			"10",
			"",																			// no master
			"HighRxPower",
		},

		// THRESHOLD_15MIN_HRXP
		// trunk.warning.15min.HRXP
		{
			"TXPP-MR-2_5G.opticalthresholds.trunk.warning.15min.HighRxPower",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_VARIABLE_RANGE,											// displayType,
			"dBm",																		// unit
			"-400",
			"300",
			"1",
			"10",
			"LowRxPower",																// the range depends upon this (the counterpart low param)
			"",
		},
		
		// THRESHOLD_15MIN_HLZBD, trunk
		{
			"TXPP-MR-2_5G.opticalthresholds.trunk.warning.15min.HighLaserBias",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_RANGE_ENUM,												// displayType,
			"%",																		// unit
			"0",																			// min
			"1000",																		// max
			"1",																		// step, default case 1
			"10",																		// 10th pt, default case 10
		},
		
		// THRESHOLD_1DAY_HRXP, trunk
		{
			"TXPP-MR-2_5G.opticalthresholds.trunk.warning.1day.HighRxPower",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_VARIABLE_RANGE,											// displayType,
			"dBm",	
			"-400",
			"300",
			"1",
			"10",
			"LowRxPower",
			"",
		},
		
		// THRESHOLD_1DAY_HLZBD, trunk
		{
			"TXPP-MR-2_5G.opticalthresholds.trunk.warning.1day.HighLaserBias",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_RANGE_ENUM,												// displayType,
			"%",																		// unit
			"0",																		// min
			"1000",																		// max
			"1",																		// step, default case 1
			"10",																		// 10th pt, default case 10
		},
		
		// THRESHOLD_ALARM_HRXP, trunk
		{
			"TXPP-MR-2_5G.opticalthresholds.trunk.alarm.HighRxPower",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_VARIABLE_RANGE,											// displayType,
			"dBm",																		// unit
			"-400",
			"300",
			"1",
			"10",
			"LowRxPower",
			"",
		},
		
		// THRESHOLD_LE_ALARM_HBIAS, trunk
		{
			"TXPP-MR-2_5G.opticalthresholds.trunk.alarm.HighLaserBias",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_RANGE_ENUM,												// displayType,
			"%",																		// unit
			"0",																		// min
			"1000",																		// max
			"1",																		// step, default case 1
			"10",																		// 10th pt, default case 10
		},

		// PM Thresholds tab

		// OC3 Line ThresHolds NearEnd
		// TXPP_OC3_LINE_NE_15MIN_CV
		{
			"TXPP-MR-2_5G.pmthresholds.oc3.line.nearend.15min.CV",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"B2 count",																	// unit
			"0",
			"137700",
		},

		// TXPP_OC3_LINE_NE_15MIN_ES
		{
			"TXPP-MR-2_5G.pmthresholds.oc3.line.nearend.15min.ES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn15min,
		},

		// TXPP_OC3_LINE_NE_15MIN_SES
		{
			"TXPP-MR-2_5G.pmthresholds.oc3.line.nearend.15min.SES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn15min,
		},

		// TXPP_OC3_LINE_NE_15MIN_FC
		{
			"TXPP-MR-2_5G.pmthresholds.oc3.line.nearend.15min.FC",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			S_fc15min,
		},

		// TXPP_OC3_LINE_NE_15MIN_UAS
		{
			"TXPP-MR-2_5G.pmthresholds.oc3.line.nearend.15min.UAS",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn15min,
		},

		// OC3 Line ThresHolds NearEnd
		// TXPP_OC3_LINE_NE_1DAY_CV
		{
			"TXPP-MR-2_5G.pmthresholds.oc3.line.nearend.1day.CV",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"B2 count",																	// unit
			"0",
			"13219200",
		},

		// TXPP_OC3_LINE_NE_1DAY_ES
		{
			"TXPP-MR-2_5G.pmthresholds.oc3.line.nearend.1day.ES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																// unit
			"0",
			S_secIn1day,
		},

		// TXPP_OC3_LINE_NE_1DAY_SES
		{
			"TXPP-MR-2_5G.pmthresholds.oc3.line.nearend.1day.SES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																// unit
			"0",
			S_secIn1day,
		},

		// TXPP_OC3_LINE_NE_1DAY_FC
		{
			"TXPP-MR-2_5G.pmthresholds.oc3.line.nearend.1day.FC",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																		// unit
			"0",
			S_fc1day,
		},

		// TXPP_OC3_LINE_NE_1DAY_UAS
		{
			"TXPP-MR-2_5G.pmthresholds.oc3.line.nearend.1day.UAS",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																// unit
			"0",
			S_secIn1day,
		},

		// OC3 Line ThresHolds FarEnd
		// TXPP_OC3_LINE_FE_15MIN_CV
		{
			"TXPP-MR-2_5G.pmthresholds.oc3.line.farend.15min.CV",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"B2 count",																	// unit
			"0",
			"137700",
		},

		// TXPP_OC3_LINE_FE_15MIN_ES
		{
			"TXPP-MR-2_5G.pmthresholds.oc3.line.farend.15min.ES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn15min,
		},

		// TXPP_OC3_LINE_FE_15MIN_SES
		{
			"TXPP-MR-2_5G.pmthresholds.oc3.line.farend.15min.SES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn15min,
		},

		// TXPP_OC3_LINE_FE_15MIN_FC
		{
			"TXPP-MR-2_5G.pmthresholds.oc3.line.farend.15min.FC",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			S_fc15min,
		},

		// TXPP_OC3_LINE_FE_15MIN_UAS
		{
			"TXPP-MR-2_5G.pmthresholds.oc3.line.farend.15min.UAS",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn15min,
		},

		// TXPP_OC3_LINE_FE_1DAY_CV
		{
			"TXPP-MR-2_5G.pmthresholds.oc3.line.farend.1day.CV",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"B2 count",																	// unit
			"0",
			"13219200",
		},

		// TXPP_OC3_LINE_FE_1DAY_ES
		{
			"TXPP-MR-2_5G.pmthresholds.oc3.line.farend.1day.ES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn1day,
		},

		// TXPP_OC3_LINE_FE_1DAY_SES
		{
			"TXPP-MR-2_5G.pmthresholds.oc3.line.farend.1day.SES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn1day,
		},

		// TXPP_OC3_LINE_FE_1DAY_FC
		{
			"TXPP-MR-2_5G.pmthresholds.oc3.line.farend.1day.FC",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			S_fc1day,
		},

		// TXPP_OC3_LINE_FE_1DAY_UAS
		{
			"TXPP-MR-2_5G.pmthresholds.oc3.line.farend.1day.UAS",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn1day,
		},
		
		

		// OC12 Line ThresHolds NearEnd
		// TXPP_OC12_LINE_NE_15MIN_CV
		{
			"TXPP-MR-2_5G.pmthresholds.oc12.line.nearend.15min.CV",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"B2 count",																	// unit
			"0",
			"552600",
		},

		// TXPP_OC12_LINE_NE_15MIN_ES
		{
			"TXPP-MR-2_5G.pmthresholds.oc12.line.nearend.15min.ES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn15min,
		},

		// TXPP_OC12_LINE_NE_15MIN_SES
		{
			"TXPP-MR-2_5G.pmthresholds.oc12.line.nearend.15min.SES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn15min,
		},

		// TXPP_OC12_LINE_NE_15MIN_FC
		{
			"TXPP-MR-2_5G.pmthresholds.oc12.line.nearend.15min.FC",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			S_fc15min,
		},

		// TXPP_OC12_LINE_NE_15MIN_UAS
		{
			"TXPP-MR-2_5G.pmthresholds.oc12.line.nearend.15min.UAS",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn15min,
		},

		// OC12 Line ThresHolds NearEnd
		// TXPP_OC12_LINE_NE_1DAY_CV
		{
			"TXPP-MR-2_5G.pmthresholds.oc12.line.nearend.1day.CV",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"B2 count",																	// unit
			"0",
			"53049600",
		},

		// TXPP_OC12_LINE_NE_1DAY_ES
		{
			"TXPP-MR-2_5G.pmthresholds.oc12.line.nearend.1day.ES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn1day,
		},

		// TXPP_OC12_LINE_NE_1DAY_SES
		{
			"TXPP-MR-2_5G.pmthresholds.oc12.line.nearend.1day.SES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																// unit
			"0",
			S_secIn1day,
		},

		// TXPP_OC12_LINE_NE_1DAY_FC
		{
			"TXPP-MR-2_5G.pmthresholds.oc12.line.nearend.1day.FC",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																		// unit
			"0",
			S_fc1day,
		},

		// TXPP_OC12_LINE_NE_1DAY_UAS
		{
			"TXPP-MR-2_5G.pmthresholds.oc12.line.nearend.1day.UAS",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																// unit
			"0",
			S_secIn1day,
		},

		// OC12 Line ThresHolds FarEnd
		// TXPP_OC12_LINE_FE_15MIN_CV
		{
			"TXPP-MR-2_5G.pmthresholds.oc12.line.farend.15min.CV",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"B2 count",																	// unit
			"0",
			"552600",
		},

		// TXPP_OC12_LINE_FE_15MIN_ES
		{
			"TXPP-MR-2_5G.pmthresholds.oc12.line.farend.15min.ES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn15min,
		},

		// TXPP_OC12_LINE_FE_15MIN_SES
		{
			"TXPP-MR-2_5G.pmthresholds.oc12.line.farend.15min.SES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn15min,
		},

		// TXPP_OC12_LINE_FE_15MIN_FC
		{
			"TXPP-MR-2_5G.pmthresholds.oc12.line.farend.15min.FC",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			S_fc15min,
		},

		// TXPP_OC12_LINE_FE_15MIN_UAS
		{
			"TXPP-MR-2_5G.pmthresholds.oc12.line.farend.15min.UAS",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn15min,
		},

		// TXPP_OC12_LINE_FE_1DAY_CV
		{
			"TXPP-MR-2_5G.pmthresholds.oc12.line.farend.1day.CV",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"B2 count",																	// unit
			"0",
			"53049600",
		},

		// TXPP_OC12_LINE_FE_1DAY_ES
		{
			"TXPP-MR-2_5G.pmthresholds.oc12.line.farend.1day.ES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn1day,
		},

		// TXPP_OC12_LINE_FE_1DAY_SES
		{
			"TXPP-MR-2_5G.pmthresholds.oc12.line.farend.1day.SES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn1day,
		},

		// TXPP_OC12_LINE_FE_1DAY_FC
		{
			"TXPP-MR-2_5G.pmthresholds.oc12.line.farend.1day.FC",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			S_fc1day,
		},

		// TXPP_OC12_LINE_FE_1DAY_UAS
		{
			"TXPP-MR-2_5G.pmthresholds.oc12.line.farend.1day.UAS",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn1day,
		},
		

		// OC48 Line ThresHolds NearEnd
		// TXPP_OC48_LINE_NE_15MIN_CV
		{
			"TXPP-MR-2_5G.pmthresholds.oc48.line.nearend.15min.CV",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"B2 count",																	// unit
			"0",
			"2212200",
		},

		// TXPP_OC48_LINE_NE_15MIN_ES
		{
			"TXPP-MR-2_5G.pmthresholds.oc48.line.nearend.15min.ES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn15min,
		},

		// TXPP_OC48_LINE_NE_15MIN_SES
		{
			"TXPP-MR-2_5G.pmthresholds.oc48.line.nearend.15min.SES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn15min,
		},

		// TXPP_OC48_LINE_NE_15MIN_FC
		{
			"TXPP-MR-2_5G.pmthresholds.oc48.line.nearend.15min.FC",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			S_fc15min,
		},

		// TXPP_OC48_LINE_NE_15MIN_UAS
		{
			"TXPP-MR-2_5G.pmthresholds.oc48.line.nearend.15min.UAS",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn15min,
		},

		// OC48 Line ThresHolds NearEnd
		// TXPP_OC48_LINE_NE_1DAY_CV
		{
			"TXPP-MR-2_5G.pmthresholds.oc48.line.nearend.1day.CV",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"B2 count",																	// unit
			"0",
			"212371200",
		},

		// TXPP_OC48_LINE_NE_1DAY_ES
		{
			"TXPP-MR-2_5G.pmthresholds.oc48.line.nearend.1day.ES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn1day,
		},

		// TXPP_OC48_LINE_NE_1DAY_SES
		{
			"TXPP-MR-2_5G.pmthresholds.oc48.line.nearend.1day.SES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																// unit
			"0",
			S_secIn1day,
		},

		// TXPP_OC48_LINE_NE_1DAY_FC
		{
			"TXPP-MR-2_5G.pmthresholds.oc48.line.nearend.1day.FC",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																		// unit
			"0",
			S_fc1day,
		},

		// TXPP_OC48_LINE_NE_1DAY_UAS
		{
			"TXPP-MR-2_5G.pmthresholds.oc48.line.nearend.1day.UAS",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																// unit
			"0",
			S_secIn1day,
		},

		// OC48 Line ThresHolds FarEnd
		// TXPP_OC48_LINE_FE_15MIN_CV
		{
			"TXPP-MR-2_5G.pmthresholds.oc48.line.farend.15min.CV",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"B2 count",																	// unit
			"0",
			"2212200",
		},

		// TXPP_OC48_LINE_FE_15MIN_ES
		{
			"TXPP-MR-2_5G.pmthresholds.oc48.line.farend.15min.ES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn15min,
		},

		// TXPP_OC48_LINE_FE_15MIN_SES
		{
			"TXPP-MR-2_5G.pmthresholds.oc48.line.farend.15min.SES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn15min,
		},

		// TXPP_OC48_LINE_FE_15MIN_FC
		{
			"TXPP-MR-2_5G.pmthresholds.oc48.line.farend.15min.FC",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			S_fc15min,
		},

		// TXPP_OC48_LINE_FE_15MIN_UAS
		{
			"TXPP-MR-2_5G.pmthresholds.oc48.line.farend.15min.UAS",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn15min,
		},

		// TXPP_OC48_LINE_FE_1DAY_CV
		{
			"TXPP-MR-2_5G.pmthresholds.oc48.line.farend.1day.CV",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"B2 count",																	// unit
			"0",
			"212371200",
		},

		// TXPP_OC48_LINE_FE_1DAY_ES
		{
			"TXPP-MR-2_5G.pmthresholds.oc48.line.farend.1day.ES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn1day,
		},

		// TXPP_OC48_LINE_FE_1DAY_SES
		{
			"TXPP-MR-2_5G.pmthresholds.oc48.line.farend.1day.SES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn1day,
		},

		// TXPP_OC48_LINE_FE_1DAY_FC
		{
			"TXPP-MR-2_5G.pmthresholds.oc48.line.farend.1day.FC",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			S_fc1day,
		},

		// TXPP_OC48_LINE_FE_1DAY_UAS
		{
			"TXPP-MR-2_5G.pmthresholds.oc48.line.farend.1day.UAS",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn1day,
		},
		
		

		// OC3 Section ThresHolds NearEnd
		// TXPP_OC3_SECTION_NE_15MIN_CV
		{
			"TXPP-MR-2_5G.pmthresholds.oc3.section.nearend.15min.CV",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"B1 count",																	// unit
			"0",
			"138600",
		},

		// TXPP_OC3_SECTION_NE_15MIN_ES
		{
			"TXPP-MR-2_5G.pmthresholds.oc3.section.nearend.15min.ES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn15min,
		},

		// TXPP_OC3_SECTION_NE_15MIN_SES
		{
			"TXPP-MR-2_5G.pmthresholds.oc3.section.nearend.15min.SES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn15min,
		},
		
		// TXPP_OC3_SECTION_NE_15MIN_SEFS
		{
			"TXPP-MR-2_5G.pmthresholds.oc3.section.nearend.15min.SEFS",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn15min,
		},
		
		// OC3 Section ThresHolds NearEnd
		
		// TXPP_OC3_SECTION_NE_1DAY_CV
		{
					"TXPP-MR-2_5G.pmthresholds.oc3.section.nearend.1day.CV",
					"FALSE",																	// currentValue,
					IDefaultsElement.S_STRING,													// displayType,
					"B1 count",																	// unit
					"0",
					"13305600",
				},

		// TXPP_OC3_SECTION_NE_1DAY_ES
		{
			"TXPP-MR-2_5G.pmthresholds.oc3.section.nearend.1day.ES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																// unit
			"0",
			S_secIn1day,
		},

		// TXPP_OC3_SECTION_NE_1DAY_SES
		{
			"TXPP-MR-2_5G.pmthresholds.oc3.section.nearend.1day.SES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																// unit
			"0",
			S_secIn1day,
		},
		
		// TXPP_OC3_SECTION_NE_1DAY_SEFS
		{
			"TXPP-MR-2_5G.pmthresholds.oc3.section.nearend.1day.SEFS",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																// unit
			"0",
			S_secIn1day,
		},
		
		// OC12 Section ThresHolds NearEnd
		// TXPP_OC12_SECTION_NE_15MIN_CV
		{
			"TXPP-MR-2_5G.pmthresholds.oc12.section.nearend.15min.CV",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"B1 count",																	// unit
			"0",
			"553500",
		},

		// TXPP_OC12_SECTION_NE_15MIN_ES
		{
			"TXPP-MR-2_5G.pmthresholds.oc12.section.nearend.15min.ES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn15min,
		},

		// TXPP_OC12_SECTION_NE_15MIN_SES
		{
			"TXPP-MR-2_5G.pmthresholds.oc12.section.nearend.15min.SES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn15min,
		},
		
		// TXPP_OC12_SECTION_NE_15MIN_SEFS
		{
			"TXPP-MR-2_5G.pmthresholds.oc12.section.nearend.15min.SEFS",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn15min,
		},
		
		// OC12 Section ThresHolds NearEnd
		// TXPP_OC12_SECTION_NE_1DAY_CV
		{
			"TXPP-MR-2_5G.pmthresholds.oc12.section.nearend.1day.CV",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"B1 count",																	// unit
			"0",
			"53136000",
		},

		// TXPP_OC12_SECTION_NE_1DAY_ES
		{
			"TXPP-MR-2_5G.pmthresholds.oc12.section.nearend.1day.ES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																// unit
			"0",
			S_secIn1day,
		},

		// TXPP_OC12_SECTION_NE_1DAY_SES
		{
			"TXPP-MR-2_5G.pmthresholds.oc12.section.nearend.1day.SES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																// unit
			"0",
			S_secIn1day,
		},
		
		// TXPP_OC12_SECTION_NE_1DAY_SEFS
		{
			"TXPP-MR-2_5G.pmthresholds.oc12.section.nearend.1day.SEFS",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																// unit
			"0",
			S_secIn1day,
		},
		
		
		

		// OC48 Section ThresHolds NearEnd
		// TXPP_OC48_SECTION_NE_15MIN_CV
		{
			"TXPP-MR-2_5G.pmthresholds.oc48.section.nearend.15min.CV",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"B1 count",																	// unit
			"0",
			"2151900",
		},

		// TXPP_OC48_SECTION_NE_15MIN_ES
		{
			"TXPP-MR-2_5G.pmthresholds.oc48.section.nearend.15min.ES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn15min,
		},

		// TXPP_OC48_SECTION_NE_15MIN_SES
		{
			"TXPP-MR-2_5G.pmthresholds.oc48.section.nearend.15min.SES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn15min,
		},
		
		// TXPP_OC48_SECTION_NE_15MIN_SEFS
		{
			"TXPP-MR-2_5G.pmthresholds.oc48.section.nearend.15min.SEFS",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn15min,
		},
		
		// OC48 Section ThresHolds NearEnd
		// TXPP_OC48_SECTION_NE_1DAY_CV
		{
			"TXPP-MR-2_5G.pmthresholds.oc48.section.nearend.1day.CV",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"B1 count",																	// unit
			"0",
			"206582400",
		},

		// TXPP_OC48_SECTION_NE_1DAY_ES
		{
			"TXPP-MR-2_5G.pmthresholds.oc48.section.nearend.1day.ES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																// unit
			"0",
			S_secIn1day,
		},

		// TXPP_OC48_SECTION_NE_1DAY_SES
		{
			"TXPP-MR-2_5G.pmthresholds.oc48.section.nearend.1day.SES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																// unit
			"0",
			S_secIn1day,
		},
		
		// TXPP_OC48_SECTION_NE_1DAY_SEFS
		{
			"TXPP-MR-2_5G.pmthresholds.oc48.section.nearend.1day.SEFS",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																// unit
			"0",
			S_secIn1day,
		},
		
		
		// G709 ThresHolds SM NearEnd
		// G709_THRESHOLD_SM_NE_15MIN_ES
		{
			"TXPP-MR-2_5G.otn.g709thresholds.sm.nearend.15min.ES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn15min,
		},

		// G709_THRESHOLD_SM_NE_15MIN_SES
		{
			"TXPP-MR-2_5G.otn.g709thresholds.sm.nearend.15min.SES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn15min,
		},
		
		// G709_THRESHOLD_SM_NE_15MIN_UAS
		{
			"TXPP-MR-2_5G.otn.g709thresholds.sm.nearend.15min.UAS",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn15min,
		},
		
		// G709_THRESHOLD_SM_NE_15MIN_BBE
		{
			"TXPP-MR-2_5G.otn.g709thresholds.sm.nearend.15min.BBE",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			"8850600",
		},
		
		// G709_THRESHOLD_SM_NE_15MIN_FC
		{
			"TXPP-MR-2_5G.otn.g709thresholds.sm.nearend.15min.FC",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			S_fc15min,
		},
		
		// G709_THRESHOLD_SM_NE_1DAY_ES
		{
			"TXPP-MR-2_5G.otn.g709thresholds.sm.nearend.1day.ES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn1day,
		},

		// G709_THRESHOLD_SM_NE_1DAY_SES
		{
			"TXPP-MR-2_5G.otn.g709thresholds.sm.nearend.1day.SES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn1day,
		},
		
		// G709_THRESHOLD_SM_NE_1DAY_UAS
		{
			"TXPP-MR-2_5G.otn.g709thresholds.sm.nearend.1day.UAS",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn1day,
		},
		
		// G709_THRESHOLD_SM_NE_1DAY_BBE
		{
			"TXPP-MR-2_5G.otn.g709thresholds.sm.nearend.1day.BBE",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			"849657600",
		},
		
		// G709_THRESHOLD_SM_NE_1DAY_FC
		{
			"TXPP-MR-2_5G.otn.g709thresholds.sm.nearend.1day.FC",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			S_fc1day,
		},
		
		
		// G709 ThresHolds SM FarEnd
		// G709_THRESHOLD_SM_FE_15MIN_ES
		{
			"TXPP-MR-2_5G.otn.g709thresholds.sm.farend.15min.ES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn15min,
		},

		// G709_THRESHOLD_SM_FE_15MIN_SES
		{
			"TXPP-MR-2_5G.otn.g709thresholds.sm.farend.15min.SES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn15min,
		},
		
		// G709_THRESHOLD_SM_FE_15MIN_UAS
		{
			"TXPP-MR-2_5G.otn.g709thresholds.sm.farend.15min.UAS",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn15min,
		},
		
		// G709_THRESHOLD_SM_FE_15MIN_BBE
		{
			"TXPP-MR-2_5G.otn.g709thresholds.sm.farend.15min.BBE",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			"8850600",
		},
		
		// G709_THRESHOLD_SM_FE_15MIN_FC
		{
			"TXPP-MR-2_5G.otn.g709thresholds.sm.farend.15min.FC",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			S_fc15min,
		},
		
		// G709_THRESHOLD_SM_FE_1DAY_ES
		{
			"TXPP-MR-2_5G.otn.g709thresholds.sm.farend.1day.ES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn1day,
		},

		// G709_THRESHOLD_SM_FE_1DAY_SES
		{
			"TXPP-MR-2_5G.otn.g709thresholds.sm.farend.1day.SES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn1day,
		},
		
		// G709_THRESHOLD_SM_FE_1DAY_UAS
		{
			"TXPP-MR-2_5G.otn.g709thresholds.sm.farend.1day.UAS",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn1day,
		},
		
		// G709_THRESHOLD_SM_FE_1DAY_BBE
		{
			"TXPP-MR-2_5G.otn.g709thresholds.sm.farend.1day.BBE",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			"849657600",
		},
		
		// G709_THRESHOLD_SM_FE_1DAY_FC
		{
			"TXPP-MR-2_5G.otn.g709thresholds.sm.farend.1day.FC",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			S_fc1day,
		},
		
		// G709 ThresHolds PM NearEnd
		// G709_THRESHOLD_PM_NE_15MIN_ES
		{
			"TXPP-MR-2_5G.otn.g709thresholds.pm.nearend.15min.ES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn15min,
		},

		// G709_THRESHOLD_PM_NE_15MIN_SES
		{
			"TXPP-MR-2_5G.otn.g709thresholds.pm.nearend.15min.SES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn15min,
		},
		
		// G709_THRESHOLD_PM_NE_15MIN_UAS
		{
			"TXPP-MR-2_5G.otn.g709thresholds.pm.nearend.15min.UAS",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn15min,
		},
		
		// G709_THRESHOLD_PM_NE_15MIN_BBE
		{
			"TXPP-MR-2_5G.otn.g709thresholds.pm.nearend.15min.BBE",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			"8850600",
		},
		
		// G709_THRESHOLD_PM_NE_15MIN_FC
		{
			"TXPP-MR-2_5G.otn.g709thresholds.pm.nearend.15min.FC",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			S_fc15min,
		},
		
		// G709_THRESHOLD_PM_NE_1DAY_ES
		{
			"TXPP-MR-2_5G.otn.g709thresholds.pm.nearend.1day.ES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn1day,
		},

		// G709_THRESHOLD_PM_NE_1DAY_SES
		{
			"TXPP-MR-2_5G.otn.g709thresholds.pm.nearend.1day.SES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn1day,
		},
		
		// G709_THRESHOLD_PM_NE_1DAY_UAS
		{
			"TXPP-MR-2_5G.otn.g709thresholds.pm.nearend.1day.UAS",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn1day,
		},
		
		// G709_THRESHOLD_PM_NE_1DAY_BBE
		{
			"TXPP-MR-2_5G.otn.g709thresholds.pm.nearend.1day.BBE",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			"849657600",
		},
		
		// G709_THRESHOLD_PM_NE_1DAY_FC
		{
			"TXPP-MR-2_5G.otn.g709thresholds.pm.nearend.1day.FC",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			S_fc1day,
		},
		
		
		// G709 ThresHolds PM FarEnd
		// G709_THRESHOLD_PM_FE_15MIN_ES
		{
			"TXPP-MR-2_5G.otn.g709thresholds.pm.farend.15min.ES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn15min,
		},

		// G709_THRESHOLD_PM_FE_15MIN_SES
		{
			"TXPP-MR-2_5G.otn.g709thresholds.pm.farend.15min.SES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn15min,
		},
		
		// G709_THRESHOLD_PM_FE_15MIN_UAS
		{
			"TXPP-MR-2_5G.otn.g709thresholds.pm.farend.15min.UAS",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn15min,
		},
		
		// G709_THRESHOLD_PM_FE_15MIN_BBE
		{
			"TXPP-MR-2_5G.otn.g709thresholds.pm.farend.15min.BBE",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			"8850600",
		},
		
		// G709_THRESHOLD_PM_FE_15MIN_FC
		{
			"TXPP-MR-2_5G.otn.g709thresholds.pm.farend.15min.FC",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			S_fc15min,
		},
		
		// G709_THRESHOLD_PM_FE_1DAY_ES
		{
			"TXPP-MR-2_5G.otn.g709thresholds.pm.farend.1day.ES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn1day,
		},

		// G709_THRESHOLD_PM_FE_1DAY_SES
		{
			"TXPP-MR-2_5G.otn.g709thresholds.pm.farend.1day.SES",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn1day,
		},
		
		// G709_THRESHOLD_PM_FE_1DAY_UAS
		{
			"TXPP-MR-2_5G.otn.g709thresholds.pm.farend.1day.UAS",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"seconds",																	// unit
			"0",
			S_secIn1day,
		},
		
		// G709_THRESHOLD_PM_FE_1DAY_BBE
		{
			"TXPP-MR-2_5G.otn.g709thresholds.pm.farend.1day.BBE",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			"849657600",
		},
		
		// G709_THRESHOLD_PM_FE_1DAY_FC
		{
			"TXPP-MR-2_5G.otn.g709thresholds.pm.farend.1day.FC",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			S_fc1day,
		},
		
		// OTN FEC thresholds
		
		// G709_OC3_FEC_THRESHOLD_15MIN_BEC
		{
			"TXPP-MR-2_5G.otn.fecthresholds.oc3.15min.BitErrorsCorrected",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			"9033621811200",
		},
		
		// G709_OC3_FEC_THRESHOLD_15MIN_UC
		{
			"TXPP-MR-2_5G.otn.fecthresholds.oc3.15min.UncorrectableWords",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			"4724697600",
		},
		
		// G709_OC3_FEC_THRESHOLD_1DAY_BEC
		{
			"TXPP-MR-2_5G.otn.fecthresholds.oc3.1day.BitErrorsCorrected",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			"867227693875200",
		},
		
		// G709_OC3_FEC_THRESHOLD_1DAY_UC
		{
			"TXPP-MR-2_5G.otn.fecthresholds.oc3.1day.UncorrectableWords",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			"453570969600",
		},
		
		// G709_OC12_FEC_THRESHOLD_15MIN_BEC
		{
			"TXPP-MR-2_5G.otn.fecthresholds.oc12.15min.BitErrorsCorrected",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			"9033621811200",
		},
		
		// G709_OC12_FEC_THRESHOLD_15MIN_UC
		{
			"TXPP-MR-2_5G.otn.fecthresholds.oc12.15min.UncorrectableWords",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			"4724697600",
		},
		
		// G709_OC12_FEC_THRESHOLD_1DAY_BEC
		{
			"TXPP-MR-2_5G.otn.fecthresholds.oc12.1day.BitErrorsCorrected",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			"867227693875200",
		},
		
		// G709_OC12_FEC_THRESHOLD_1DAY_UC
		{
			"TXPP-MR-2_5G.otn.fecthresholds.oc12.1day.UncorrectableWords",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			"453570969600",
		},
		
		// G709_OC48_FEC_THRESHOLD_15MIN_BEC
		{
			"TXPP-MR-2_5G.otn.fecthresholds.oc48.15min.BitErrorsCorrected",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			"9033621811200",
		},
		
		// G709_OC48__FEC_THRESHOLD_15MIN_UC
		{
			"TXPP-MR-2_5G.otn.fecthresholds.oc48.15min.UncorrectableWords",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			"4724697600",
		},
		
		// G709_OC48__FEC_THRESHOLD_1DAY_BEC
		{
			"TXPP-MR-2_5G.otn.fecthresholds.oc48.1day.BitErrorsCorrected",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			"867227693875200",
		},
		
		// G709_OC48__FEC_THRESHOLD_1DAY_UC
		{
			"TXPP-MR-2_5G.otn.fecthresholds.oc48.1day.UncorrectableWords",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			"453570969600",
		},
		
		// G709_1GEthernet__FEC_THRESHOLD_15MIN_BEC
		{
			"TXPP-MR-2_5G.otn.fecthresholds.1gethernet.15min.BitErrorsCorrected",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			"9033621811200",
		},
		
		// G709_1GEthernet__FEC_THRESHOLD_15MIN_UC
		{
			"TXPP-MR-2_5G.otn.fecthresholds.1gethernet.15min.UncorrectableWords",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			"4724697600",
		},
		
		// G709_1GEthernet__FEC_THRESHOLD_1DAY_BEC
		{
			"TXPP-MR-2_5G.otn.fecthresholds.1gethernet.1day.BitErrorsCorrected",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			"867227693875200",
		},
		
		// G709_1GEthernet__FEC_THRESHOLD_1DAY_UC
		{
			"TXPP-MR-2_5G.otn.fecthresholds.1gethernet.1day.UncorrectableWords",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			"453570969600",
		},
		
		// G709_1Gfiberchannel__FEC_THRESHOLD_15MIN_BEC
		{
			"TXPP-MR-2_5G.otn.fecthresholds.1gfiberchannel.15min.BitErrorsCorrected",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			"9033621811200",
		},
		
		// G709_1Gfiberchannel__FEC_THRESHOLD_15MIN_UC
		{
			"TXPP-MR-2_5G.otn.fecthresholds.1gfiberchannel.15min.UncorrectableWords",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			"4724697600",
		},
		
		// G709_1Gfiberchannel__FEC_THRESHOLD_1DAY_BEC
		{
			"TXPP-MR-2_5G.otn.fecthresholds.1gfiberchannel.1day.BitErrorsCorrected",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			"867227693875200",
		},
		
		// G709_1Gfiberchannel__FEC_THRESHOLD_1DAY_UC
		{
			"TXPP-MR-2_5G.otn.fecthresholds.1gfiberchannel.1day.UncorrectableWords",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			"453570969600",
		},
		
		// G709_1GFICON__FEC_THRESHOLD_15MIN_BEC
		{
			"TXPP-MR-2_5G.otn.fecthresholds.1gficon.15min.BitErrorsCorrected",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			"9033621811200",
		},
		
		// G709_1GFICON__FEC_THRESHOLD_15MIN_UC
		{
			"TXPP-MR-2_5G.otn.fecthresholds.1gficon.15min.UncorrectableWords",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			"4724697600",
		},
		
		// G709_1GFICON__FEC_THRESHOLD_1DAY_BEC
		{
			"TXPP-MR-2_5G.otn.fecthresholds.1gficon.1day.BitErrorsCorrected",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			"867227693875200",
		},
		
		// G709_1GFICON__FEC_THRESHOLD_1DAY_UC
		{
			"TXPP-MR-2_5G.otn.fecthresholds.1gficon.1day.UncorrectableWords",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			"453570969600",
		},
		
		// G709_2Gfiberchannel__FEC_THRESHOLD_15MIN_BEC
		{
			"TXPP-MR-2_5G.otn.fecthresholds.2gfiberchannel.15min.BitErrorsCorrected",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			"9033621811200",
		},
		
		// G709_2Gfiberchannel__FEC_THRESHOLD_15MIN_UC
		{
			"TXPP-MR-2_5G.otn.fecthresholds.2gfiberchannel.15min.UncorrectableWords",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			"4724697600",
		},
		
		// G709_2Gfiberchannel__FEC_THRESHOLD_1DAY_BEC
		{
			"TXPP-MR-2_5G.otn.fecthresholds.2gfiberchannel.1day.BitErrorsCorrected",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			"867227693875200",
		},
		
		// G709_2Gfiberchannel__FEC_THRESHOLD_1DAY_UC
		{
			"TXPP-MR-2_5G.otn.fecthresholds.2gfiberchannel.1day.UncorrectableWords",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			"453570969600",
		},
		
		// G709_2GFICON__FEC_THRESHOLD_15MIN_BEC
		{
			"TXPP-MR-2_5G.otn.fecthresholds.2gficon.15min.BitErrorsCorrected",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			"9033621811200",
		},
		
		// G709_2GFICON__FEC_THRESHOLD_15MIN_UC
		{
			"TXPP-MR-2_5G.otn.fecthresholds.2gficon.15min.UncorrectableWords",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			"4724697600",
		},
		
		// G709_2GFICON__FEC_THRESHOLD_1DAY_BEC
		{
			"TXPP-MR-2_5G.otn.fecthresholds.2gficon.1day.BitErrorsCorrected",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			"867227693875200",
		},
		
		// G709_2GFICON__FEC_THRESHOLD_1DAY_UC
		{
			"TXPP-MR-2_5G.otn.fecthresholds.2gficon.1day.UncorrectableWords",
			"FALSE",																	// currentValue,
			IDefaultsElement.S_STRING,													// displayType,
			"count",																	// unit
			"0",
			"453570969600",
		},
    };

}
