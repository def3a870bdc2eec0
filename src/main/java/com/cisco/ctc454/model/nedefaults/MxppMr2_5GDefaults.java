/*
 * Declares the default settings for one line-card type as a static table, which is read together
 * with the card name and equipment type returned by the two static accessors. Each row of
 * defaultsList starts with a key built from the card name and a dotted path, such as config,
 * pmthresholds or opticalthresholds. The row then holds a flag, an IDefaultsElement type constant
 * and a units string, followed by values whose layout depends on that type. Some rows are linked
 * to others. The card Mode master row and the ppmPortAssignment slave row point at each other
 * through "//."-relative paths. Each AlsRecoveryPulseDuration slave row names AlsMode and then
 * lists one range per named mode. Each Low/High optical power pair names its partner row. The
 * unqualified constants such as S_secIn15min and S_fc1day are not declared in the class, so they
 * are inherited from INodeDefaults and are resolved when the class is compiled.
 */
package com.cisco.ctc454.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * MXPP-MR-2_5G defaults
 */
public class MxppMr2_5GDefaults implements INodeDefaults
{
    /**
     * Returns the prefix that begins every key in defaultsList, followed by a dot, as in
     * "MXPP-MR-2_5G.config.card.Mode". Because the keys repeat this text as literals instead of
     * building it from this method, renaming the card here leaves the table keys unchanged. The
     * keys would then no longer start with the returned name, so both must be edited together.
     */
    public static String getName()
    {
        // The string has to match the key prefix character for character, including the underscore
        // in "2_5G". The keys write "2_5G", whereas the equipment-type constant uses "2_5G" inside
        // a different naming scheme. Any lookup that compares the start of a key with this name
        // would therefore miss every row if the two spellings drifted apart.
        return "MXPP-MR-2_5G";
    }
    
    /**
     * Returns the equipment-type value that pairs this defaults table with a card kind. It is
     * static like getName, so callers can read both without creating an instance. Neither method
     * touches defaultsList, and the table is the only state the class holds. All three members are
     * fixed at class load and have no order in which they must be called.
     */
    public static eEqType getEqType()
    {
        // This is the only place the class names its equipment type, and the table rows themselves
        // carry no type value. Pointing this constant at a different card kind would attach the
        // same keys, ranges and thresholds to that card. The keys would still carry the
        // MXPP-MR-2_5G prefix returned by getName.
        return eEqType.MXPP_MR_2_5G_LINE_CARD;
    }

    // defaultsList
    // each row: {key, flag, attribute type (one of the IDefaultsElement constants),
    //            units, followed by the values specific to that attribute type}
    public static final Object[][] defaultsList = 
   	{   {  "MXPP-MR-2_5G.config.card.Mode"
	         , "FALSE"
	         , IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER
	         , ""
			 , "//.client.ppmPortAssignment"
	         ,"mxpMr25GCardMode"
	         }
	     
    	, {"MXPP-MR-2_5G.config.client.ppmSlotAssignment"
            , IDefaultsElement.S_NO_SIDE_EFFECTS
            , IDefaultsElement.S_NAMED_ENUM
            , ""
            , "declPPMSlotAssignment"
            }
    
	    , {  "MXPP-MR-2_5G.config.client.ppmPortAssignment"
	     	, IDefaultsElement.S_NO_SIDE_EFFECTS
	     	, IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE
	     	, ""
	     	, "//.card.Mode"
	     	, "mxpMr25GFCGECardMode"
	     	, "MxpMr25GFCGEPortEqType"
	     	, "mxpMr25GMixedCardMode"
	     	, "MxpMr25GMixedPortEqType"
	     	, "mxpMr25GESCONCardMode"
	     	, "MxpMr25GESCONPortEqType"
	     	}
        
	    , {  "MXPP-MR-2_5G.config.client.AlsMode"
	    	, "FALSE"
	    	, IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER
	    	, ""
	    	, "AlsRecoveryPulseDuration"
	   	  	, "NoAutoAlsMode"
	    	}
	    	
	    , {  "MXPP-MR-2_5G.config.client.AlsRecoveryPulseInterval"
	    	, "FALSE"
	    	, IDefaultsElement.S_STRING
	    	, "seconds"
	    	, "60"
	    	, "300"
	    	}

	    , {  "MXPP-MR-2_5G.config.client.AlsRecoveryPulseDuration"
	    	, "FALSE"
	    	, IDefaultsElement.S_VARIABLE_RANGE_ENUM_SLAVE
	    	, "seconds"
	    	, "AlsMode"

			, "AlsModeFullRange"
			, "20"
			, "1000"
			, "1"
			,  "10"

			, "AlsModeRestrictedRange"
			, "800"
			, "1000"
			, "1"
			, "10"
	    	}
	    	
	     , {  "MXPP-MR-2_5G.config.fc.distanceExtension.Enabled"
	    	, "FALSE"
	    	, IDefaultsElement.S_ENUM
	    	, ""
	    	, "TRUE"
	    	, "FALSE"
	    	}
	     
	    , {  "MXPP-MR-2_5G.config.fc.distanceExtension.AutoDetect"
	    	, "FALSE"
	    	, IDefaultsElement.S_ENUM
	    	, ""
	    	, "TRUE"
	    	, "FALSE"
	    	}
	     
	    , {  "MXPP-MR-2_5G.config.fc.distanceExtension.NumCredits"
	    	, "FALSE"
	    	, IDefaultsElement.S_STRING
	    	, ""
	    	, "2"
	    	, "256"
	    	}

	    , {  "MXPP-MR-2_5G.config.fc.distanceExtension.AutoadjustGFPBufferThreshold"
	    	, "FALSE"
	    	, IDefaultsElement.S_ENUM
	    	, ""
	    	, "TRUE"
	    	, "FALSE"
	    	}
	    	
	    , {  "MXPP-MR-2_5G.config.fc.distanceExtension.NumGFPBuffers"
	    	, "FALSE"
	    	, IDefaultsElement.S_RANGE_ENUM
	    	, ""
	    	, "16"
	    	, "1200"
	    	, "16"
	    	, "1"
	    	}

	    , {  "MXPP-MR-2_5G.config.fc.enhancedFibreChannelFicon.MaxFrameSize"
	    	, "FALSE"
	    	, IDefaultsElement.S_RANGE_ENUM
	    	, ""
	    	, "2148"
	    	, "2172"
	    	, "4"
	    	, "1"
	    	}

	    , {  "MXPP-MR-2_5G.pmthresholds.trunk.line.nearend.15min.CV"
	    	, "FALSE"
	    	, IDefaultsElement.S_STRING
	    	, "B2 count"
	    	, "0"
	    	, "2212200"
	    	}

	    , {  "MXPP-MR-2_5G.pmthresholds.trunk.line.nearend.15min.ES"
	    	, "FALSE"
	    	, IDefaultsElement.S_STRING
	    	, "seconds"
	    	, "0"
	    	, S_secIn15min
	    	}

	    , {  "MXPP-MR-2_5G.pmthresholds.trunk.line.nearend.15min.SES"
	    	, "FALSE"
	    	, IDefaultsElement.S_STRING
	    	, "seconds"
	    	,  "0"
	    	, S_secIn15min
	    	}

	    , {  "MXPP-MR-2_5G.pmthresholds.trunk.line.nearend.15min.FC"
	    	, "FALSE"
	    	, IDefaultsElement.S_STRING
	    	, "count"
	    	, "0"
	    	, S_fc15min
	    	}

	    , {  "MXPP-MR-2_5G.pmthresholds.trunk.line.nearend.15min.UAS"
	    	, "FALSE"
	    	, IDefaultsElement.S_STRING
	    	, "seconds"
	    	, "0"
	    	, S_secIn15min
	    	}

	    , {  "MXPP-MR-2_5G.pmthresholds.trunk.line.nearend.1day.CV"
	    	, "FALSE"
	    	, IDefaultsElement.S_STRING
	    	, "B2 count"
	    	, "0"
	    	, "212371200"
	    	}

	    , {  "MXPP-MR-2_5G.pmthresholds.trunk.line.nearend.1day.ES"
	    	, "FALSE"
	    	, IDefaultsElement.S_STRING
	   		, "seconds"
	   		, "0"
	   		, S_secIn1day
	    	}


	    , {  "MXPP-MR-2_5G.pmthresholds.trunk.line.nearend.1day.SES"
	    	, "FALSE"
	    	, IDefaultsElement.S_STRING
	    	, "seconds"
	    	, "0"
	    	, S_secIn1day
	    	}

	    , {  "MXPP-MR-2_5G.pmthresholds.trunk.line.nearend.1day.FC"
	    	, "FALSE"
	    	, IDefaultsElement.S_STRING
	    	,  "count"
	    	,  "0"
			, S_fc1day
			}
			
	    , {  "MXPP-MR-2_5G.pmthresholds.trunk.line.nearend.1day.UAS"
	    	, "FALSE"
	    	, IDefaultsElement.S_STRING
	   		, "seconds"
	    	, "0"
	    	, S_secIn1day
	    	}

	    , {  "MXPP-MR-2_5G.pmthresholds.trunk.line.farend.15min.CV"
	    	, "FALSE"
	    	, IDefaultsElement.S_STRING
	    	, "B2 count"
	    	, "0"
	    	, "2212200"
	    	}

	    , {  "MXPP-MR-2_5G.pmthresholds.trunk.line.farend.15min.ES"
	    	, "FALSE"
	    	, IDefaultsElement.S_STRING
	    	, "seconds"
	    	, "0"
	   		, S_secIn15min
	    	}

	    , {  "MXPP-MR-2_5G.pmthresholds.trunk.line.farend.15min.SES"
	    	, "FALSE"
	    	, IDefaultsElement.S_STRING
	    	, "seconds"
	    	, "0"
	    	, S_secIn15min
	    	}

	    , {  "MXPP-MR-2_5G.pmthresholds.trunk.line.farend.15min.FC"
	    	, "FALSE"
	    	, IDefaultsElement.S_STRING
	    	, "count"
	    	, "0"
	    	, S_fc15min
	    	}
			
	    , {  "MXPP-MR-2_5G.pmthresholds.trunk.line.farend.15min.UAS"
	    	, "FALSE"
	    	, IDefaultsElement.S_STRING
	    	, "seconds"
	    	, "0"
	    	, S_secIn15min
	    	}

	    , {  "MXPP-MR-2_5G.pmthresholds.trunk.line.farend.1day.CV"
	    	, "FALSE"
	    	, IDefaultsElement.S_STRING
	    	, "B2 count"
	    	, "0"
	    	, "212371200"
	    	}

	    , {  "MXPP-MR-2_5G.pmthresholds.trunk.line.farend.1day.ES"
	    	, "FALSE"
	    	, IDefaultsElement.S_STRING
	    	, "seconds"
	    	, "0"
	    	, S_secIn1day
	    	}

	    , {  "MXPP-MR-2_5G.pmthresholds.trunk.line.farend.1day.SES"
	    	, "FALSE"
	    	, IDefaultsElement.S_STRING
	    	, "seconds"
	    	, "0"
	    	, S_secIn1day
	    	}

	    , {  "MXPP-MR-2_5G.pmthresholds.trunk.line.farend.1day.FC"
	    	, "FALSE"
	    	, IDefaultsElement.S_STRING
	    	, "count"
	    	, "0"
	    	 , S_fc1day
	    	}
			
	    , {  "MXPP-MR-2_5G.pmthresholds.trunk.line.farend.1day.UAS"
	    	, "FALSE"
	    	, IDefaultsElement.S_STRING
	    	, "seconds"
	    	, "0"
	    	, S_secIn1day
	    	}

	    , {  "MXPP-MR-2_5G.pmthresholds.trunk.section.nearend.15min.CV"
	    	, "FALSE"
	    	, IDefaultsElement.S_STRING
	    	, "B1 count"
	    	, "0"
	   		, "2151900"
	    	}

	    , {  "MXPP-MR-2_5G.pmthresholds.trunk.section.nearend.15min.ES"
	    	, "FALSE"
	    	, IDefaultsElement.S_STRING
	    	, "seconds"
	    	, "0"
	    	, S_secIn15min
	    	}

	    , {  "MXPP-MR-2_5G.pmthresholds.trunk.section.nearend.15min.SES"
	    	, "FALSE"
	    	, IDefaultsElement.S_STRING
	    	, "seconds"
	    	, "0"
	    	, S_secIn15min
	    	}

	    , {  "MXPP-MR-2_5G.pmthresholds.trunk.section.nearend.15min.SEFS"
	    	, "FALSE"
	    	, IDefaultsElement.S_STRING
	    	, "seconds"
	    	, "0"
	    	, S_secIn15min
	    	}

	    , {  "MXPP-MR-2_5G.pmthresholds.trunk.section.nearend.1day.CV"
	    	, "FALSE"
	    	, IDefaultsElement.S_STRING
	    	, "B1 count"
	    	, "0"
	    	, "206582400"
	    	}

	    , {  "MXPP-MR-2_5G.pmthresholds.trunk.section.nearend.1day.ES"
	    	, "FALSE"
	    	, IDefaultsElement.S_STRING
	    	, "seconds"
	    	, "0"
	    	, S_secIn1day
	    	}

	    , {  "MXPP-MR-2_5G.pmthresholds.trunk.section.nearend.1day.SES"
	    	, "FALSE"
	    	, IDefaultsElement.S_STRING
	    	, "seconds"
	    	, "0"
	    	, S_secIn1day
	    	}

	    , {  "MXPP-MR-2_5G.pmthresholds.trunk.section.nearend.1day.SEFS"
	    	, "FALSE"
	    	, IDefaultsElement.S_STRING
	    	, "seconds"
	    	, "0"
	    	, S_secIn1day
	    	}

	    , {  "MXPP-MR-2_5G.opticalthresholds.client.warning.15min.LowRxPower"
	    	, "FALSE"
	    	, IDefaultsElement.S_VARIABLE_RANGE
	    	,  "dBm"
	    	, "-400"
	    	, "300"
	    	, "1"
	    	, "10"
	    	, ""
	    	, "HighRxPower"
	    	}

	    , {  "MXPP-MR-2_5G.opticalthresholds.client.warning.15min.LowTxPower"
	    	, "FALSE"
	    	, IDefaultsElement.S_VARIABLE_RANGE
	    	, "dBm"
	    	, "-400"
	    	, "300" 
	    	, "1" 
	    	, "10"
	    	,  ""
	    	, "HighTxPower"
	    	}

	    , {  "MXPP-MR-2_5G.opticalthresholds.client.warning.1day.LowRxPower"
	    	, "FALSE"
	    	, IDefaultsElement.S_VARIABLE_RANGE
	    	, "dBm"
	    	, "-400"
	    	, "300"
	    	, "1"
	    	, "10"
	    	, ""
	    	, "HighRxPower"
	    	}

	    , {  "MXPP-MR-2_5G.opticalthresholds.client.warning.1day.LowTxPower"
	    	, "FALSE"
	    	, IDefaultsElement.S_VARIABLE_RANGE
	    	, "dBm"
	    	, "-400"
	    	, "300"
	    	, "1" 
	    	, "10"
	    	, ""
	    	, "HighTxPower"
	    	}	

	    , {  "MXPP-MR-2_5G.opticalthresholds.client.alarm.LowRxPower"
	    	, "FALSE"
	    	, IDefaultsElement.S_VARIABLE_RANGE
	    	, "dBm"
	    	, "-400"
	    	, "300"
	    	, "1"
	    	, "10"
	    	, ""
	    	, "HighRxPower"
	    	}

	    , {  "MXPP-MR-2_5G.opticalthresholds.client.alarm.LowTxPower"
	    	, "FALSE"
	    	, IDefaultsElement.S_VARIABLE_RANGE
	    	, "dBm"
	    	, "-400"
	    	, "300"
	    	, "1"
	    	, "10"
	    	, ""
	    	, "HighTxPower"
	    	}
	    	
	    , {  "MXPP-MR-2_5G.opticalthresholds.client.warning.15min.HighRxPower"
		    	, "FALSE"
				, IDefaultsElement.S_VARIABLE_RANGE
				,  "dBm"
				,  "-400"
				,  "300"
				,  "1"
				,  "10"
				,  "LowRxPower"
				, ""
				}

	    , {  "MXPP-MR-2_5G.opticalthresholds.client.warning.15min.HighLaserBias"
	    	, "FALSE"
	    	, IDefaultsElement.S_RANGE_ENUM
	    	, "%"
	    	, "0"
	    	, "1000"
	    	, "1"
	    	, "10"
	    	}

	    , {  "MXPP-MR-2_5G.opticalthresholds.client.warning.15min.HighTxPower"
	    	, "FALSE"
	    	, IDefaultsElement.S_VARIABLE_RANGE
	    	, "dBm"
	    	, "-400"
	    	, "300"
	    	, "1"
	    	, "10"
	    	, "LowTxPower"
	    	, ""
	    	}

	    , {  "MXPP-MR-2_5G.opticalthresholds.client.warning.1day.HighRxPower"
	    	, "FALSE"
	    	, IDefaultsElement.S_VARIABLE_RANGE
	    	, "dBm"
	    	, "-400"
	    	, "300"
	    	, "1" 
	    	, "10"
	    	, "LowRxPower"
	    	, ""
	    	}

	    , {  "MXPP-MR-2_5G.opticalthresholds.client.warning.1day.HighLaserBias"
	    	, "FALSE"
	    	, IDefaultsElement.S_RANGE_ENUM
	    	, "%"
	    	, "0"
	    	, "1000"
	    	, "1"
	    	, "10"
	    	}

	    , {  "MXPP-MR-2_5G.opticalthresholds.client.warning.1day.HighTxPower"
	    	, "FALSE"
	    	, IDefaultsElement.S_VARIABLE_RANGE
	    	, "dBm"
	    	, "-400"
	    	, "300"
	    	, "1"
	    	, "10" 
	    	, "LowTxPower"
	    	, ""
	    	}

	    , {  "MXPP-MR-2_5G.opticalthresholds.client.alarm.HighRxPower"
	    	, "FALSE"
	    	, IDefaultsElement.S_VARIABLE_RANGE
	    	, "dBm"
	    	, "-400"
	    	, "300"
	    	, "1"
	    	, "10"
	    	, "LowRxPower"
	    	, ""
	    	}

	    , {  "MXPP-MR-2_5G.opticalthresholds.client.alarm.HighLaserBias"
	    	, "FALSE"
	    	, IDefaultsElement.S_RANGE_ENUM
	    	, "%"
	    	, "0"
	    	, "1000"
	    	, "1"
	    	, "10"
	    	}
	    	
	    , {  "MXPP-MR-2_5G.opticalthresholds.client.alarm.HighTxPower"
	    	, "FALSE"
	    	, IDefaultsElement.S_VARIABLE_RANGE
	    	, "dBm"
	    	, "-400"
	    	, "300"
	    	, "1"
	    	, "10"
	    	, "LowTxPower"
	    	, ""
	    	}

// line card trunk starts here        

	    , {  "MXPP-MR-2_5G.config.trunk.AINSSoakTime"
	    	, "FALSE"
	    	,IDefaultsElement.S_TIME_RANGE_ENUM
	    	, "hours:mins"
	    	, "0"
	    	, "2880"
		    , "15"
	    	}

	    , {  "MXPP-MR-2_5G.config.trunk.AlsMode"
	    	, "FALSE"
	    	, IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER
	    	, "" 
	    	, "AlsRecoveryPulseDuration"
	    	, "AlsMode"
	    	}
	    , {  "MXPP-MR-2_5G.config.trunk.AlsRecoveryPulseInterval"
	    	, "FALSE"
	    	, IDefaultsElement.S_STRING
	    	, "seconds" 
	    	, "60"
	    	, "300"
	    	}
								        								           
	    , {  "MXPP-MR-2_5G.config.trunk.AlsRecoveryPulseDuration"
		    	, "FALSE"
		    	, IDefaultsElement.S_VARIABLE_RANGE_ENUM_SLAVE
		    	, "seconds"
		    	, "AlsMode"
				, "AlsModeFullRange"
				, "20"
				, "1000" 
				, "1"
				, "10"
														  						
				, "AlsModeRestrictedRange"
				, "800"
				, "1000"
				, "1"
				, "10"
		    	}
												
	    , {  "MXPP-MR-2_5G.config.trunk.SFBER"
	    	, "FALSE"
	    	, IDefaultsElement.S_NAMED_ENUM
	    	, ""
	    	, "declareSfBerLevel"
			}

	    , {  "MXPP-MR-2_5G.config.trunk.SDBER"
	    	, "FALSE"
	    	, IDefaultsElement.S_NAMED_ENUM
	    	, ""
	    	, "declareSdBerLevel"
	    	}

	    , {  "MXPP-MR-2_5G.opticalthresholds.trunk.warning.15min.LowRxPower"
	    	, "FALSE"
	    	, IDefaultsElement.S_VARIABLE_RANGE
	    	, "dBm"
	    	, "-400"
	    	, "300"
	    	, "1"
	    	, "10" 
	    	, ""
	    	, "HighRxPower"
	    	}

	    , {  "MXPP-MR-2_5G.opticalthresholds.trunk.warning.15min.LowTxPower"
	    	, "FALSE"
	    	, IDefaultsElement.S_VARIABLE_RANGE
	    	, "dBm"
	    	, "-400"
	    	, "300"
	    	, "1"
	    	, "10" 
	    	, ""
	    	, "HighTxPower"
	    	}

	    , {  "MXPP-MR-2_5G.opticalthresholds.trunk.warning.1day.LowRxPower"
	    	, "FALSE"
	    	, IDefaultsElement.S_VARIABLE_RANGE
	    	, "dBm"
	    	, "-400"
	    	, "300"
	    	, "1"
	    	, "10" 
	    	, ""
	    	, "HighRxPower"
	    	}

	    , {  "MXPP-MR-2_5G.opticalthresholds.trunk.warning.1day.LowTxPower"
	    	, "FALSE"
	    	, IDefaultsElement.S_VARIABLE_RANGE
	    	, "dBm"
	    	, "-400"
	    	, "300"
	    	, "1"
	    	, "10" 
	    	, ""
	    	, "HighTxPower"	
	    	}

	    , {  "MXPP-MR-2_5G.opticalthresholds.trunk.alarm.LowRxPower"
	    	, "FALSE"
	    	, IDefaultsElement.S_VARIABLE_RANGE
	    	, "dBm"
	    	, "-400"
		    , "300"
	    	, "1" 
	    	, "10" 
	    	, ""
	    	, "HighRxPower"
	    	}

	    , {  "MXPP-MR-2_5G.opticalthresholds.trunk.alarm.LowTxPower"
	    	, "FALSE"
	    	, IDefaultsElement.S_VARIABLE_RANGE
	    	, "dBm"
	    	, "-400"
		    , "300"
	    	, "1"
	    	, "10" 
	    	, ""
	    	, "HighTxPower"
	    	}
	    	
	    , {  "MXPP-MR-2_5G.opticalthresholds.trunk.warning.15min.HighRxPower"
	    	, "FALSE"
	    	, IDefaultsElement.S_VARIABLE_RANGE
	    	, "dBm"
	    	, "-400"
	    	, "300"
	    	, "1"
	    	, "10" 
	   		, "LowRxPower"
	    	, ""
	    	}

	    , {  "MXPP-MR-2_5G.opticalthresholds.trunk.warning.15min.HighLaserBias"
	    	, "FALSE"
	    	, IDefaultsElement.S_RANGE_ENUM
	    	, "%"
	    	, "0"
	    	, "1000"
	    	, "1"
	    	, "10"
	    	}

	    , {  "MXPP-MR-2_5G.opticalthresholds.trunk.warning.15min.HighTxPower"
	    	, "FALSE"
	    	, IDefaultsElement.S_VARIABLE_RANGE
	    	, "dBm"
	    	, "-400"
	    	, "300"
	    	, "1"
	    	, "10"
	    	, "LowTxPower"	
	    	, ""	
	    	}

	    , {  "MXPP-MR-2_5G.opticalthresholds.trunk.warning.1day.HighRxPower"
	    	, "FALSE"
	    	, IDefaultsElement.S_VARIABLE_RANGE
	    	, "dBm"
	    	, "-400"
	    	, "300"
	    	, "1" 
	    	, "10"
	    	, "LowRxPower"	
	    	, ""	
	    	}

	    , {  "MXPP-MR-2_5G.opticalthresholds.trunk.warning.1day.HighLaserBias"
	    	, "FALSE"
	    	, IDefaultsElement.S_RANGE_ENUM
	    	, "%"
	    	, "0"
	    	, "1000"
	    	, "1"
	    	, "10"
	    	}

	    , {  "MXPP-MR-2_5G.opticalthresholds.trunk.warning.1day.HighTxPower"
	    	, "FALSE"
	    	, IDefaultsElement.S_VARIABLE_RANGE
	    	, "dBm"
	    	, "-400"
	    	, "300"
	    	, "1"
	    	, "10"
	    	, "LowTxPower"	
	    	, ""	
	    	}

	    , {  "MXPP-MR-2_5G.opticalthresholds.trunk.alarm.HighRxPower"
	    	, "FALSE"
	    	, IDefaultsElement.S_VARIABLE_RANGE
	    	, "dBm"
	    	, "-400"
		    , "300"
		    , "1"
		    , "10"
		    , "LowRxPower"
		    , ""
	    	}

	    , {  "MXPP-MR-2_5G.opticalthresholds.trunk.alarm.HighLaserBias"
	    	, "FALSE"
	    	, IDefaultsElement.S_RANGE_ENUM
	    	, "%"
	    	, "0"
	    	, "1000"
	    	, "1"
	    	, "10"
	    	}
	    	
	    , {  "MXPP-MR-2_5G.opticalthresholds.trunk.alarm.HighTxPower"
	    	, "FALSE"
	    	, IDefaultsElement.S_VARIABLE_RANGE
	    	, "dBm"
	    	, "-400"
			, "300"
			, "1"
			, "10"
			, "LowTxPower"
			, ""
	    	}
    
    };
}
