/*
 * Holds the defaults for one card type as a static table of setting descriptors, plus static
 * accessors for that card's display name and equipment type. Each table row is an Object array: a
 * dotted setting path, a side-effects flag, an editor datatype constant from IDefaultsElement, a
 * units string, and then values whose count and meaning depend on the datatype. Rows refer to one
 * another by name. Master and slave enums point at each other, and each Low optical threshold
 * names its High partner and the other way round. The class keeps no instance state.
 */
package com.cisco.ctc455.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

//***************************************************************************
// MXP_MR_2_5G node defaults
//**************************************************************************
public class MxpMr2_5GDefaults implements INodeDefaults{

/**
 * Every path in defaultsList starts with this same string followed by a dot, so changing the name
 * here means changing each row's prefix as well. Being static, it is reached through the class
 * rather than through an INodeDefaults instance.
 */
public static String getName(){return "MXP-MR-2_5G";}

	/**
	 * Ties this table to one member of the IDL equipment enum. It is static like getName, so
	 * lookups by equipment type need no instance.
	 */
	public static eEqType getEqType()	{return eEqType.MXP_MR_2_5G_LINE_CARD;}


	/**
	 * Rows are ragged, so readers must use each row's datatype to know how many values follow.
	 * S_RANGE_ENUM rows take four numbers, and S_TIME_RANGE_ENUM takes three. S_VARIABLE_RANGE
	 * takes four numbers, then a lower partner and an upper partner, with an empty string on the
	 * open side. S_VARIABLE_RANGE_ENUM_SLAVE names its master leaf, then repeats
	 * name-plus-four-number groups, for example AlsModeFullRange 20,1000,1,10. The
	 * ppmPortAssignment slave names "//.card.Mode" followed by three card-mode/port-type enum
	 * pairs. S_secIn15min and S_secIn1day are not declared here or imported, so they resolve
	 * through INodeDefaults.
	 */
	protected final static Object [] [] defaultsList = {
	// path, side effects, editor datatype, units, values ...
		{ "MXP-MR-2_5G.config.card.Mode","FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER	
			,"","//.client.ppmPortAssignment", "mxpMr25GCardMode" },
		{ "MXP-MR-2_5G.config.client.ppmSlotAssignment",IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_NAMED_ENUM
			,"","declPPMSlotAssignment" },
		{ "MXP-MR-2_5G.config.client.ppmPortAssignment",IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE
			,"","//.card.Mode", "mxpMr25GFCGECardMode", "MxpMr25GFCGEPortEqType", "mxpMr25GMixedCardMode", "MxpMr25GMixedPortEqType", "mxpMr25GESCONCardMode", "MxpMr25GESCONPortEqType" },
		{ "MXP-MR-2_5G.config.client.AlsMode","FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER	
			,"","AlsRecoveryPulseDuration", "NoAutoAlsMode" },
		{ "MXP-MR-2_5G.config.client.AlsRecoveryPulseInterval","FALSE", IDefaultsElement.S_STRING	
			,"seconds","60", "300" },
		{ "MXP-MR-2_5G.config.client.AlsRecoveryPulseDuration","FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM_SLAVE	
			,"seconds","AlsMode", "AlsModeFullRange", "20", "1000", "1", "10","AlsModeRestrictedRange", "800", "1000", "1", "10" },
		{ "MXP-MR-2_5G.config.fc.distanceExtension.Enabled","FALSE", IDefaultsElement.S_ENUM	
			,"","TRUE", "FALSE" },
		{ "MXP-MR-2_5G.config.fc.distanceExtension.AutoDetect","FALSE", IDefaultsElement.S_ENUM	
			,"","TRUE", "FALSE" },
		{ "MXP-MR-2_5G.config.fc.distanceExtension.NumCredits","FALSE", IDefaultsElement.S_STRING	
			,"","2", "256" },
		{ "MXP-MR-2_5G.config.fc.distanceExtension.AutoadjustGFPBufferThreshold","FALSE", IDefaultsElement.S_ENUM	
			,"","TRUE", "FALSE" },
		{ "MXP-MR-2_5G.config.fc.distanceExtension.NumGFPBuffers","FALSE", IDefaultsElement.S_RANGE_ENUM	
			,"","16", "1200", "16", "1" },
		{ "MXP-MR-2_5G.config.fc.enhancedFibreChannelFicon.MaxFrameSize","FALSE", IDefaultsElement.S_RANGE_ENUM	
			,"","2148", "2172", "4", "1" },
		{ "MXP-MR-2_5G.pmthresholds.trunk.ms.nearend.15min.EB","FALSE", IDefaultsElement.S_STRING	
			,"count","0", "2212200" },
		{ "MXP-MR-2_5G.pmthresholds.trunk.ms.nearend.15min.ES","FALSE", IDefaultsElement.S_STRING	
			,"seconds","0", S_secIn15min },
		{ "MXP-MR-2_5G.pmthresholds.trunk.ms.nearend.15min.SES","FALSE", IDefaultsElement.S_STRING	
			,"seconds","0", S_secIn15min },
		{ "MXP-MR-2_5G.pmthresholds.trunk.ms.nearend.15min.BBE","FALSE", IDefaultsElement.S_STRING	
			,"count","0", "2212200" },
		{ "MXP-MR-2_5G.pmthresholds.trunk.ms.nearend.15min.UAS","FALSE", IDefaultsElement.S_STRING	
			,"seconds","0", S_secIn15min },
		{ "MXP-MR-2_5G.pmthresholds.trunk.ms.nearend.1day.EB","FALSE", IDefaultsElement.S_STRING	
			,"count","0", "212371200" },
		{ "MXP-MR-2_5G.pmthresholds.trunk.ms.nearend.1day.ES","FALSE", IDefaultsElement.S_STRING	
			,"seconds","0", S_secIn1day },
		{ "MXP-MR-2_5G.pmthresholds.trunk.ms.nearend.1day.SES","FALSE", IDefaultsElement.S_STRING	
			,"seconds","0", S_secIn1day },
		{ "MXP-MR-2_5G.pmthresholds.trunk.ms.nearend.1day.BBE","FALSE", IDefaultsElement.S_STRING	
			,"count","0", "2212200" },
		{ "MXP-MR-2_5G.pmthresholds.trunk.ms.nearend.1day.UAS","FALSE", IDefaultsElement.S_STRING	
			,"seconds","0", S_secIn1day },
		{ "MXP-MR-2_5G.pmthresholds.trunk.ms.farend.15min.EB","FALSE", IDefaultsElement.S_STRING	
			,"count","0", "2212200" },
		{ "MXP-MR-2_5G.pmthresholds.trunk.ms.farend.15min.ES","FALSE", IDefaultsElement.S_STRING	
			,"seconds","0", S_secIn15min },
		{ "MXP-MR-2_5G.pmthresholds.trunk.ms.farend.15min.SES","FALSE", IDefaultsElement.S_STRING	
			,"seconds","0", S_secIn15min },
		{ "MXP-MR-2_5G.pmthresholds.trunk.ms.farend.15min.BBE","FALSE", IDefaultsElement.S_STRING	
			,"count","0", "2212200" },
		{ "MXP-MR-2_5G.pmthresholds.trunk.ms.farend.15min.UAS","FALSE", IDefaultsElement.S_STRING	
			,"seconds","0", S_secIn15min },
		{ "MXP-MR-2_5G.pmthresholds.trunk.ms.farend.1day.EB","FALSE", IDefaultsElement.S_STRING	
			,"count","0", "212371200" },
		{ "MXP-MR-2_5G.pmthresholds.trunk.ms.farend.1day.ES","FALSE", IDefaultsElement.S_STRING	
			,"seconds","0", S_secIn1day },
		{ "MXP-MR-2_5G.pmthresholds.trunk.ms.farend.1day.SES","FALSE", IDefaultsElement.S_STRING	
			,"seconds","0", S_secIn1day },
		{ "MXP-MR-2_5G.pmthresholds.trunk.ms.farend.1day.BBE","FALSE", IDefaultsElement.S_STRING	
			,"count","0", "2212200" },
		{ "MXP-MR-2_5G.pmthresholds.trunk.ms.farend.1day.UAS","FALSE", IDefaultsElement.S_STRING	
			,"seconds","0", S_secIn1day },
		{ "MXP-MR-2_5G.pmthresholds.trunk.rs.nearend.15min.EB","FALSE", IDefaultsElement.S_STRING	
			,"count","0", "2151900" },
		{ "MXP-MR-2_5G.pmthresholds.trunk.rs.nearend.15min.ES","FALSE", IDefaultsElement.S_STRING	
			,"seconds","0", S_secIn15min },
		{ "MXP-MR-2_5G.pmthresholds.trunk.rs.nearend.15min.SES","FALSE", IDefaultsElement.S_STRING	
			,"seconds","0", S_secIn15min },
		{ "MXP-MR-2_5G.pmthresholds.trunk.rs.nearend.15min.UAS","FALSE", IDefaultsElement.S_STRING	
			,"seconds","0", S_secIn15min },
		{ "MXP-MR-2_5G.pmthresholds.trunk.rs.nearend.15min.BBE","FALSE", IDefaultsElement.S_STRING	
			,"count","0", "2151900" },
		{ "MXP-MR-2_5G.pmthresholds.trunk.rs.nearend.1day.EB","FALSE", IDefaultsElement.S_STRING	
			,"count","0", "206582400" },
		{ "MXP-MR-2_5G.pmthresholds.trunk.rs.nearend.1day.ES","FALSE", IDefaultsElement.S_STRING	
			,"seconds","0", S_secIn1day },
		{ "MXP-MR-2_5G.pmthresholds.trunk.rs.nearend.1day.SES","FALSE", IDefaultsElement.S_STRING	
			,"seconds","0", S_secIn1day },
		{ "MXP-MR-2_5G.pmthresholds.trunk.rs.nearend.1day.UAS","FALSE", IDefaultsElement.S_STRING	
			,"seconds","0", S_secIn1day },
		{ "MXP-MR-2_5G.pmthresholds.trunk.rs.nearend.1day.BBE","FALSE", IDefaultsElement.S_STRING	
			,"count","0", "206582400" },
		{ "MXP-MR-2_5G.opticalthresholds.client.warning.15min.LowRxPower","FALSE", IDefaultsElement.S_VARIABLE_RANGE	
			,"dBm","-400", "300", "1", "10","", "HighRxPower" },
		{ "MXP-MR-2_5G.opticalthresholds.client.warning.15min.LowTxPower","FALSE", IDefaultsElement.S_VARIABLE_RANGE	
			,"dBm","-400", "300", "1", "10","", "HighTxPower" },
		{ "MXP-MR-2_5G.opticalthresholds.client.warning.1day.LowRxPower","FALSE", IDefaultsElement.S_VARIABLE_RANGE	
			,"dBm","-400", "300", "1", "10","", "HighRxPower" },
		{ "MXP-MR-2_5G.opticalthresholds.client.warning.1day.LowTxPower","FALSE", IDefaultsElement.S_VARIABLE_RANGE	
			,"dBm","-400", "300", "1", "10","", "HighTxPower" },
		{ "MXP-MR-2_5G.opticalthresholds.client.alarm.LowRxPower","FALSE", IDefaultsElement.S_VARIABLE_RANGE	
			,"dBm","-400", "300", "1", "10","", "HighRxPower" },
		{ "MXP-MR-2_5G.opticalthresholds.client.alarm.LowTxPower","FALSE", IDefaultsElement.S_VARIABLE_RANGE	
			,"dBm","-400", "300", "1", "10","", "HighTxPower" },
		{ "MXP-MR-2_5G.opticalthresholds.client.warning.15min.HighRxPower","FALSE", IDefaultsElement.S_VARIABLE_RANGE	
			,"dBm","-400", "300", "1", "10","LowRxPower", "" },
		{ "MXP-MR-2_5G.opticalthresholds.client.warning.15min.HighLaserBias","FALSE", IDefaultsElement.S_RANGE_ENUM	
			,"%","0", "1000", "1", "10" },
		{ "MXP-MR-2_5G.opticalthresholds.client.warning.15min.HighTxPower","FALSE", IDefaultsElement.S_VARIABLE_RANGE	
			,"dBm","-400", "300", "1", "10","LowTxPower", "" },
		{ "MXP-MR-2_5G.opticalthresholds.client.warning.1day.HighRxPower","FALSE", IDefaultsElement.S_VARIABLE_RANGE	
			,"dBm","-400", "300", "1", "10","LowRxPower", "" },
		{ "MXP-MR-2_5G.opticalthresholds.client.warning.1day.HighLaserBias","FALSE", IDefaultsElement.S_RANGE_ENUM	
			,"%","0", "1000", "1", "10" },
		{ "MXP-MR-2_5G.opticalthresholds.client.warning.1day.HighTxPower","FALSE", IDefaultsElement.S_VARIABLE_RANGE	
			,"dBm","-400", "300", "1", "10","LowTxPower", "" },
		{ "MXP-MR-2_5G.opticalthresholds.client.alarm.HighRxPower","FALSE", IDefaultsElement.S_VARIABLE_RANGE	
			,"dBm","-400", "300", "1", "10","LowRxPower", "" },
		{ "MXP-MR-2_5G.opticalthresholds.client.alarm.HighLaserBias","FALSE", IDefaultsElement.S_RANGE_ENUM	
			,"%","0", "1000", "1", "10" },
		{ "MXP-MR-2_5G.opticalthresholds.client.alarm.HighTxPower","FALSE", IDefaultsElement.S_VARIABLE_RANGE	
			,"dBm","-400", "300", "1", "10","LowTxPower", "" },
		{ "MXP-MR-2_5G.config.trunk.AINSSoakTime","FALSE", IDefaultsElement.S_TIME_RANGE_ENUM	
			,"hours:mins","0", "2880", "15" },
		{ "MXP-MR-2_5G.config.trunk.AlsMode","FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER	
			,"","AlsRecoveryPulseDuration", "AlsMode" },
		{ "MXP-MR-2_5G.config.trunk.AlsRecoveryPulseInterval","FALSE", IDefaultsElement.S_STRING	
			,"seconds","60", "300" },
		{ "MXP-MR-2_5G.config.trunk.AlsRecoveryPulseDuration","FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM_SLAVE	
			,"seconds","AlsMode", "AlsModeFullRange", "20", "1000", "1", "10","AlsModeRestrictedRange", "800", "1000", "1", "10" },
		{ "MXP-MR-2_5G.config.trunk.SFBER","FALSE", IDefaultsElement.S_NAMED_ENUM
			,"","declareSfBerLevel" },
		{ "MXP-MR-2_5G.config.trunk.SDBER","FALSE", IDefaultsElement.S_NAMED_ENUM
			,"","declareSdBerLevel" },
		{ "MXP-MR-2_5G.config.trunk.SyncMsgIn","FALSE", IDefaultsElement.S_NAMED_ENUM
			,"","boolean" },
		{ "MXP-MR-2_5G.config.trunk.SendDoNotUse","FALSE", IDefaultsElement.S_ENUM	
			,"","TRUE", "FALSE" },
		{ "MXP-MR-2_5G.opticalthresholds.trunk.warning.15min.LowRxPower","FALSE", IDefaultsElement.S_VARIABLE_RANGE	
			,"dBm","-400", "300", "1", "10","", "HighRxPower" },
		{ "MXP-MR-2_5G.opticalthresholds.trunk.warning.15min.LowTxPower","FALSE", IDefaultsElement.S_VARIABLE_RANGE	
			,"dBm","-400", "300", "1", "10","", "HighTxPower" },
		{ "MXP-MR-2_5G.opticalthresholds.trunk.warning.1day.LowRxPower","FALSE", IDefaultsElement.S_VARIABLE_RANGE	
			,"dBm","-400", "300", "1", "10","", "HighRxPower" },
		{ "MXP-MR-2_5G.opticalthresholds.trunk.warning.1day.LowTxPower","FALSE", IDefaultsElement.S_VARIABLE_RANGE	
			,"dBm","-400", "300", "1", "10","", "HighTxPower" },
		{ "MXP-MR-2_5G.opticalthresholds.trunk.alarm.LowRxPower","FALSE", IDefaultsElement.S_VARIABLE_RANGE	
			,"dBm","-400", "300", "1", "10","", "HighRxPower" },
		{ "MXP-MR-2_5G.opticalthresholds.trunk.alarm.LowTxPower","FALSE", IDefaultsElement.S_VARIABLE_RANGE	
			,"dBm","-400", "300", "1", "10","", "HighTxPower" },
		{ "MXP-MR-2_5G.opticalthresholds.trunk.warning.15min.HighRxPower","FALSE", IDefaultsElement.S_VARIABLE_RANGE	
			,"dBm","-400", "300", "1", "10","LowRxPower", "" },
		{ "MXP-MR-2_5G.opticalthresholds.trunk.warning.15min.HighLaserBias","FALSE", IDefaultsElement.S_RANGE_ENUM	
			,"%","0", "1000", "1", "10" },
		{ "MXP-MR-2_5G.opticalthresholds.trunk.warning.15min.HighTxPower","FALSE", IDefaultsElement.S_VARIABLE_RANGE	
			,"dBm","-400", "300", "1", "10","LowTxPower", "" },
		{ "MXP-MR-2_5G.opticalthresholds.trunk.warning.1day.HighRxPower","FALSE", IDefaultsElement.S_VARIABLE_RANGE	
			,"dBm","-400", "300", "1", "10","LowRxPower", "" },
		{ "MXP-MR-2_5G.opticalthresholds.trunk.warning.1day.HighLaserBias","FALSE", IDefaultsElement.S_RANGE_ENUM	
			,"%","0", "1000", "1", "10" },
		{ "MXP-MR-2_5G.opticalthresholds.trunk.warning.1day.HighTxPower","FALSE", IDefaultsElement.S_VARIABLE_RANGE	
			,"dBm","-400", "300", "1", "10","LowTxPower", "" },
		{ "MXP-MR-2_5G.opticalthresholds.trunk.alarm.HighRxPower","FALSE", IDefaultsElement.S_VARIABLE_RANGE	
			,"dBm","-400", "300", "1", "10","LowRxPower", "" },
		{ "MXP-MR-2_5G.opticalthresholds.trunk.alarm.HighLaserBias","FALSE", IDefaultsElement.S_RANGE_ENUM	
			,"%","0", "1000", "1", "10" },
		{ "MXP-MR-2_5G.opticalthresholds.trunk.alarm.HighTxPower","FALSE", IDefaultsElement.S_VARIABLE_RANGE	
			,"dBm","-400", "300", "1", "10","LowTxPower", "" },
	}; // defaultsList

} // MxpMr2_5GDefaults
