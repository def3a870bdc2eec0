/*
 * Holds the default-value table for the E1_42 card type, keyed by names that all start with
 * "E1_42.". It has configuration rows, including an HDB3 line-coding default. It also has PM
 * threshold rows for line and path (near end only) and for VCLO and VC4 (near and far end), each
 * at 15-minute and 1-day granularity. Count rows take their upper bound from the int constants via
 * String.valueOf, and the VC4 EB bounds are the VCLO ones scaled by 4. Seconds rows use
 * S_secIn15min and S_secIn1day from INodeDefaults. getName and getEqType give the key prefix and
 * the E1_42_LINE_CARD equipment type, and everything is fixed at class initialisation.
 */
package com.cisco.ctc455.model.nedefaults;

import sellatix.cms.idl.Ds123Media.eLineType;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * Implementing INodeDefaults brings S_secIn15min and S_secIn1day into scope unqualified. The class
 * has no instance methods and is used only through its static members.
 */
public class E1_42Defaults implements INodeDefaults {

  // CV
  public static final int e1Cvl15min = 1388700;
  /**
   * These constants have the same values as the matching ones in E1Defaults but are declared
   * separately, so a change in one class does not reach the other. The day value is still 1388700
   * × 96 = 133315200.
   */
  public static final int e1Cvl1day = 133315200;

  // BBE / EB
  public static final int e1Bbep15min = 287100;
  /**
   * In this class it feeds only the near-end 15-minute path EB row, since the table has no far-end
   * path rows.
   */
  public static final int e1Ebp15min = 450000;
  /**
   * 287100 × 96 = 27561600.
   */
  public static final int e1Bbep1day = 27561600;
  /**
   * 450000 × 96 = 43200000.
   */
  public static final int e1Ebp1day = 43200000;
  
  /**
   * The VC4 BBE rows do not scale this value. They carry the literals "2159100" and "207273600"
   * (2159100 × 96 = 207273600), so editing this constant leaves the VC4 BBE bounds unchanged.
   */
  public static final int e1BbeVclo15min = 539100;
  /**
   * Besides the vclo rows, it drives the VC4 15-minute EB rows, which use it times 4: 1800000 × 4
   * = 7200000.
   */
  public static final int e1EbVclo15min = 1800000;
  /**
   * 539100 × 96 = 51753600.
   */
  public static final int e1BbeVclo1day = 51753600;
  /**
   * Times 4 it gives the VC4 day EB bound: 172800000 × 4 = 691200000. The product is computed in
   * int and stays below 2147483647, but any base above 536870911 would overflow and wrap negative.
   */
  public static final int e1EbVclo1day = 172800000;
  
  /**
   * Each row is an Object[] read by position: a dotted key, the string "FALSE", an
   * IDefaultsElement type constant, a unit label, then type-specific values. S_NAMED_ENUM and
   * S_ENUM rows are 5 long, S_STRING rows 6 and the S_TIME_RANGE_ENUM row 7. S_STRING rows hold
   * "0" and an upper bound as strings, computed once by String.valueOf when the class initialises.
   */
  public static final Object[][] defaultsList = {
    {"E1_42.config.State", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", ElementDefaults.FULL_SET_ADMIN_STATE}, 
    // card prefix followed by the line type enum class name
    {"E1_42.config.LineType", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "E1N_LINE_CARD." + eLineType.class.getName()}, 
    {"E1_42.config.LineCoding", "FALSE", IDefaultsElement.S_ENUM, "", "HDB3"},  
    {"E1_42.config.AINSSoakTime", "FALSE", IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", "0", "2880", "15"}, 
    {"E1_42.config.SFBER", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSfBerLevel"}, 
    {"E1_42.config.SDBER", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSdBerLevel"}, 
    
    // line near end thresholds
    // 15 minute
    {"E1_42.pmthresholds.line.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "BPV count", "0", String.valueOf(e1Cvl15min)}, 
    {"E1_42.pmthresholds.line.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min}, 
    {"E1_42.pmthresholds.line.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min}, 
    {"E1_42.pmthresholds.line.nearend.15min.LOSS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},     

    // 1 day
    {"E1_42.pmthresholds.line.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "BPV count", "0", String.valueOf(e1Cvl1day)}, 
    {"E1_42.pmthresholds.line.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day}, 
    {"E1_42.pmthresholds.line.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day}, 
    {"E1_42.pmthresholds.line.nearend.1day.LOSS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},     

    // path near end thresholds
    // 15 minute
    {"E1_42.pmthresholds.path.nearend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", String.valueOf(e1Bbep15min)}, 
    {"E1_42.pmthresholds.path.nearend.15min.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", String.valueOf(e1Ebp15min)},
    {"E1_42.pmthresholds.path.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},  
    {"E1_42.pmthresholds.path.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},  
    {"E1_42.pmthresholds.path.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},     

    // 1 day
    {"E1_42.pmthresholds.path.nearend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", String.valueOf(e1Bbep1day)}, 
    {"E1_42.pmthresholds.path.nearend.1day.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", String.valueOf(e1Ebp1day)},
    {"E1_42.pmthresholds.path.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},  
    {"E1_42.pmthresholds.path.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},  
    {"E1_42.pmthresholds.path.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},     

    // VCLO near end thresholds
    // 15 minute
    {"E1_42.pmthresholds.vclo.nearend.15min.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", String.valueOf(e1EbVclo15min)},
    {"E1_42.pmthresholds.vclo.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},  
    {"E1_42.pmthresholds.vclo.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},  
    {"E1_42.pmthresholds.vclo.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},       
    {"E1_42.pmthresholds.vclo.nearend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", String.valueOf(e1BbeVclo15min)},

    // 1 day
    {"E1_42.pmthresholds.vclo.nearend.1day.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", String.valueOf(e1EbVclo1day)},
    {"E1_42.pmthresholds.vclo.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},  
    {"E1_42.pmthresholds.vclo.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},  
    {"E1_42.pmthresholds.vclo.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},       
    {"E1_42.pmthresholds.vclo.nearend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", String.valueOf(e1BbeVclo1day)},

    // VCLO far end thresholds
    // 15 minute
    {"E1_42.pmthresholds.vclo.farend.15min.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", String.valueOf(e1EbVclo15min)},
    {"E1_42.pmthresholds.vclo.farend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},  
    {"E1_42.pmthresholds.vclo.farend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},  
    {"E1_42.pmthresholds.vclo.farend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},        
    {"E1_42.pmthresholds.vclo.farend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", String.valueOf(e1BbeVclo15min)},

    // 1 day
    {"E1_42.pmthresholds.vclo.farend.1day.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", String.valueOf(e1EbVclo1day)},
    {"E1_42.pmthresholds.vclo.farend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},  
    {"E1_42.pmthresholds.vclo.farend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},  
    {"E1_42.pmthresholds.vclo.farend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},      
    {"E1_42.pmthresholds.vclo.farend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", String.valueOf(e1BbeVclo1day)},
    
    // VC4 PM thresholds
    // 15 minute near end
    {"E1_42.pmthresholds.vc4.nearend.15min.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", String.valueOf(e1EbVclo15min * 4)},
    {"E1_42.pmthresholds.vc4.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},  
    {"E1_42.pmthresholds.vc4.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},  
    {"E1_42.pmthresholds.vc4.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},       
    {"E1_42.pmthresholds.vc4.nearend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "2159100"},

    // 1 day near end
    {"E1_42.pmthresholds.vc4.nearend.1day.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", String.valueOf(e1EbVclo1day * 4)},
    {"E1_42.pmthresholds.vc4.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},  
    {"E1_42.pmthresholds.vc4.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},  
    {"E1_42.pmthresholds.vc4.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},       
    {"E1_42.pmthresholds.vc4.nearend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "207273600"},

    // 15 minute far end
    {"E1_42.pmthresholds.vc4.farend.15min.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", String.valueOf(e1EbVclo15min * 4)},
    {"E1_42.pmthresholds.vc4.farend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},  
    {"E1_42.pmthresholds.vc4.farend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},  
    {"E1_42.pmthresholds.vc4.farend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},      
    {"E1_42.pmthresholds.vc4.farend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "2159100"},

    // 1 day far end
    {"E1_42.pmthresholds.vc4.farend.1day.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", String.valueOf(e1EbVclo1day * 4)},
    {"E1_42.pmthresholds.vc4.farend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},  
    {"E1_42.pmthresholds.vc4.farend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},  
    {"E1_42.pmthresholds.vc4.farend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
    {"E1_42.pmthresholds.vc4.farend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", "207273600"}
  }; 
  
  /**
   * Static and called through the class name. The returned "E1_42" must equal the prefix of every
   * key in defaultsList, so renaming one means renaming all the keys.
   */
  public static String getName() {
    return "E1_42";
  }
  
  /**
   * Ties this table to E1_42_LINE_CARD. As a static method it does not override anything on
   * INodeDefaults.
   */
  public static eEqType getEqType() {
    return eEqType.E1_42_LINE_CARD;
  }

}
