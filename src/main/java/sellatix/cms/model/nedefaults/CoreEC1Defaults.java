/*
 * Builds the table of configurable attributes and performance-monitoring threshold entries for an
 * EC1 port line. Every attribute key is prefixed with a caller-supplied key, so a separate table
 * can be produced for each port instance. Each row is an Object array holding a full key, a
 * side-effect flag, a value-type tag from IDefaultsElement, a unit label, and then values whose
 * meaning depends on the tag. getDefaultsList yields the main table and getOptionalRxEqualization
 * yields one extra row kept apart from it, while getName and getEqType give the label and
 * equipment type that go with them. All members are static, so this abstract class is used without
 * instances, and the S_ bound constants used by the threshold rows come in through INodeDefaults.
 */
package sellatix.cms.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;

/**
 * Defaults for an EC1 port line.
 */
public abstract class CoreEC1Defaults implements INodeDefaults {

    /**
     * Returns a newly built two-dimensional array on each call, so a caller can change or add rows
     * without affecting the result of another call. Keys are made by plain string concatenation:
     * with iorKey "ec1-3" the first row's key is "ec1-3.config.line.State". A null iorKey gives
     * keys that begin with "null." rather than throwing an exception. Protected access limits
     * direct use to this package and to subclasses, which can wrap this list with rows of their
     * own.
     */
    protected static Object[][] getDefaultsList(String iorKey) {
        // Rows are grouped in this order: line configuration, line near-end and far-end
        // thresholds, section near-end thresholds, and STS-1 near-end thresholds, with each
        // threshold group split into 15min and 1day periods. Every row here carries
        // S_NO_SIDE_EFFECTS. Named-enum rows end with one reference to a value set instead of
        // listing the values, and S_ENUM rows list "TRUE" and "FALSE" inline. S_STRING rows end
        // with "0" followed by either a literal or an inherited constant, and that constant is
        // shared by metrics with the same unit and period. AINSSoakTime carries three trailing
        // strings for its time-range tag.
        return new Object[][] {
            
            { iorKey + ".config.line.State",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_NAMED_ENUM, "", 
                    ElementDefaults.FULL_SET_ADMIN_STATE },
        
            { iorKey + ".config.line.AINSSoakTime",
            	IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", "0", "2880", "15" },
        
            { iorKey + ".config.line.SFBER",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_NAMED_ENUM, "",
                    "declareSfBerLevel" },
            
            { iorKey + ".config.line.SDBER",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_NAMED_ENUM, "", 
                    "declareSdBerLevel" },
            
            { iorKey + ".config.line.LineLength",
            		IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_NAMED_ENUM, "", "DS3_EC1_48_LINE_CARD.Line Length" },
            
            { iorKey + ".config.line.PJStsMon#",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "STS #", "0", "1"},

            { iorKey + ".config.sts.IPPMEnabled",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM, "", "TRUE", "FALSE" },

            { iorKey + ".config.line.SendAISOnFacilityLoopback",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM, "", "TRUE", "FALSE" },
            
            { iorKey + ".config.line.SendAISOnTerminalLoopback",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM, "", "TRUE", "FALSE" },
            
            { iorKey + ".pmthresholds.line.nearend.15min.CV",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "B2 count", "0", "137700" },
            
            { iorKey + ".pmthresholds.line.nearend.15min.ES",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            
            { iorKey + ".pmthresholds.line.nearend.15min.SES",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            
            { iorKey + ".pmthresholds.line.nearend.15min.FC",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count", "0", S_fc15min },
            
            { iorKey + ".pmthresholds.line.nearend.15min.UAS",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            
            { iorKey + ".pmthresholds.line.nearend.1day.CV",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "B2 count", "0", "13219200" },
            
            { iorKey + ".pmthresholds.line.nearend.1day.ES",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
            
            { iorKey + ".pmthresholds.line.nearend.1day.SES",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
            
            { iorKey + ".pmthresholds.line.nearend.1day.FC",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count", "0", S_fc1day },
            
            { iorKey + ".pmthresholds.line.nearend.1day.UAS",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
            
            { iorKey + ".pmthresholds.line.farend.15min.CV",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "B2 count", "0", "137700" },
            
            { iorKey + ".pmthresholds.line.farend.15min.ES",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            
            { iorKey + ".pmthresholds.line.farend.15min.SES",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            
            { iorKey + ".pmthresholds.line.farend.15min.FC",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count", "0", S_fc15min },
            
            { iorKey + ".pmthresholds.line.farend.15min.UAS",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            
            { iorKey + ".pmthresholds.line.farend.1day.CV",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "B2 count", "0", "8850600" },
            
            { iorKey + ".pmthresholds.line.farend.1day.ES",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
            
            { iorKey + ".pmthresholds.line.farend.1day.SES",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
            
            { iorKey + ".pmthresholds.line.farend.1day.FC",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count", "0", S_fc1day },
            
            { iorKey + ".pmthresholds.line.farend.1day.UAS",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
            
            { iorKey + ".pmthresholds.section.nearend.15min.CV",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "B1 count", "0", "138600" },
            
            { iorKey + ".pmthresholds.section.nearend.15min.ES",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            
            { iorKey + ".pmthresholds.section.nearend.15min.SES",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            
            { iorKey + ".pmthresholds.section.nearend.15min.SEFS",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            
            { iorKey + ".pmthresholds.section.nearend.1day.CV",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "B1 count", "0", "13305600" },
            
            { iorKey + ".pmthresholds.section.nearend.1day.ES",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
            
            { iorKey + ".pmthresholds.section.nearend.1day.SES",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
            
            { iorKey + ".pmthresholds.section.nearend.1day.SEFS",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
            
            { iorKey + ".pmthresholds.sts1.nearend.15min.CV",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "B3 count", "0", "2160000" },
            
            { iorKey + ".pmthresholds.sts1.nearend.15min.ES",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
            
            { iorKey + ".pmthresholds.sts1.nearend.15min.FC",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count", "0", S_fc15min },
            
            { iorKey + ".pmthresholds.sts1.nearend.15min.SES",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING,  "seconds", "0", S_secIn15min },
            
            { iorKey + ".pmthresholds.sts1.nearend.15min.UAS",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
                
            { iorKey + ".pmthresholds.sts1.nearend.15min.PPJC-PDET",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count", "0", S_pj15min },
                
            { iorKey + ".pmthresholds.sts1.nearend.15min.NPJC-PDET",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count", "0", S_pj15min },
                    
            { iorKey + ".pmthresholds.sts1.nearend.15min.PPJC-PGEN",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count", "0", S_pj15min },
                
            { iorKey + ".pmthresholds.sts1.nearend.15min.NPJC-PGEN",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count", "0", S_pj15min },

            { iorKey + ".pmthresholds.sts1.nearend.15min.PJCDIFF",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count", "0", S_pjd15min },                
                
            { iorKey + ".pmthresholds.sts1.nearend.15min.PJCS-PGEN",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },                 
                                    
            { iorKey + ".pmthresholds.sts1.nearend.15min.PJCS-PDET",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
                    
            { iorKey + ".pmthresholds.sts1.nearend.1day.CV",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "B3 count", "0", "207360000" },
            
            { iorKey + ".pmthresholds.sts1.nearend.1day.ES",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
            
            { iorKey + ".pmthresholds.sts1.nearend.1day.FC",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count", "0", S_fc1day },

            { iorKey + ".pmthresholds.sts1.nearend.1day.SES",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
                    
            { iorKey + ".pmthresholds.sts1.nearend.1day.UAS",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
                
            { iorKey + ".pmthresholds.sts1.nearend.1day.PPJC-PDET",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count", "0", S_pj1day },
                
            { iorKey + ".pmthresholds.sts1.nearend.1day.NPJC-PDET",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count", "0", S_pj1day },
                    
            { iorKey + ".pmthresholds.sts1.nearend.1day.PPJC-PGEN",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count", "0", S_pj1day },
                
            { iorKey + ".pmthresholds.sts1.nearend.1day.NPJC-PGEN",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count", "0", S_pj1day },

            { iorKey + ".pmthresholds.sts1.nearend.1day.PJCDIFF",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count", "0", S_pjd1day },                
                
            { iorKey + ".pmthresholds.sts1.nearend.1day.PJCS-PGEN",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
                    
            { iorKey + ".pmthresholds.sts1.nearend.1day.PJCS-PDET",
                    IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day }
        };
    }
    
    /**
     * Supplies the receive-equalization attribute as a separate one-row table, because
     * getDefaultsList does not include it. A caller that wants this row must merge it into that
     * table itself and pass the same iorKey so that both sets of keys share one prefix. The row
     * uses the same layout as the S_ENUM rows of the main list and offers "TRUE" and "FALSE".
     * Unlike getDefaultsList it is public, so code outside the package and its subclasses can
     * request it.
     */
    public static Object[][] getOptionalRxEqualization(String iorKey) {
    	// As in getDefaultsList, a new array is built on each call, so the caller owns the result.
    	return new Object[][] {
    		{ iorKey + ".config.line.RxEqualization",
    			IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM, "", "TRUE", "FALSE" }
    	};
    }

    /**
     * Gives the fixed label "EC1-PORT" that pairs with the equipment type from getEqType. Because
     * the method is static it cannot be overridden, only hidden by a subclass method with the same
     * signature. A call made through this class name always returns this string.
     */
    public static String getName() {
        return "EC1-PORT";
    }

    /**
     * Returns eEqType.EC1_PORT, the equipment-type counterpart of the "EC1-PORT" label. Like
     * getName it takes no key, so its result is the same for every port instance, whereas the keys
     * in the row tables change with iorKey.
     */
    public static eEqType getEqType() {
        return eEqType.EC1_PORT;
    }
}
