/*
 * Holds the default-value table for the E1 card type. The table has configuration rows and PM
 * threshold rows for line, path and VCLO counters at 15-minute and 1-day granularity. The int
 * constants at the top become the upper bounds of the count rows through String.valueOf. The
 * seconds rows take their bounds from S_secIn15min and S_secIn1day, which come in through
 * INodeDefaults. getName supplies the "E1" prefix that starts every key, and getEqType ties the
 * table to eEqType.E1_LINE_CARD. Every member is static and the table is built once at class
 * initialisation, so no instance or call order is needed.
 */
package com.cisco.ctc455.model.nedefaults;

import sellatix.cms.idl.Ds123Media.eLineType;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * Implementing INodeDefaults is what lets S_secIn15min and S_secIn1day be used unqualified in the
 * table. The class declares no instance methods and is used through its static members.
 */
public class E1Defaults implements INodeDefaults {

  // CV
  public static final int e1Cvl15min = 1388700;
  /**
   * The one-day code-violation bound is the 15-minute bound times the 96 quarter-hours in a day:
   * 1388700 × 96 = 133315200. These are compile-time constants, so the compiler copies their
   * values into any class that reads them, and such classes must be recompiled if a value changes.
   */
  public static final int e1Cvl1day = 133315200;

  // BBE / EB
  public static final int e1Bbep15min = 287100;
  /**
   * Shared by the near-end and far-end 15-minute path EB rows, so one edit moves both.
   */
  public static final int e1Ebp15min = 450000;
  /**
   * Follows the same ×96 rule as the CV pair: 287100 × 96 = 27561600.
   */
  public static final int e1Bbep1day = 27561600;
  /**
   * 450000 × 96 = 43200000, used by the near-end and far-end day path EB rows.
   */
  public static final int e1Ebp1day = 43200000;
  
  /**
   * The VCLO constants feed only the vclo rows and are kept apart from the path constants,
   * although both sets bound BBE and EB counts.
   */
  public static final int e1BbeVclo15min = 539100;
  public static final int e1EbVclo15min = 1800000;
  /**
   * 539100 × 96 = 51753600.
   */
  public static final int e1BbeVclo1day = 51753600;
  /**
   * 1800000 × 96 = 172800000, which still fits in an int, whose limit is 2147483647.
   */
  public static final int e1EbVclo1day = 172800000;
  
  /**
   * Each row is an Object[] read by position: a dotted key, the string "FALSE", an
   * IDefaultsElement type constant, a unit label, then values whose number depends on the type.
   * S_NAMED_ENUM rows are 5 long, S_STRING rows 6 and the S_TIME_RANGE_ENUM row 7, so any code
   * reading past the fourth slot must go by the type. S_STRING rows carry "0" and an upper bound,
   * both as strings.
   */
  public static final Object[][] defaultsList = {
    {"E1.config.State", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", ElementDefaults.FULL_SET_ADMIN_STATE}, 
    // card prefix followed by the line type enum class name
    {"E1.config.LineType", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "E1N_LINE_CARD." + eLineType.class.getName()}, 
    {"E1.config.AINSSoakTime", "FALSE", IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", "0", "2880", "15"}, 
    {"E1.config.SFBER", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSfBerLevel"}, 
    {"E1.config.SDBER", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSdBerLevel"}, 
    
    // 15 minute near end thresholds
    {"E1.pmthresholds.line.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "BPV count", "0", String.valueOf(e1Cvl15min)}, 
    {"E1.pmthresholds.line.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min}, 
    {"E1.pmthresholds.line.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min}, 
    {"E1.pmthresholds.line.nearend.15min.LOSS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min}, 

    // 1 day near end thresholds
    {"E1.pmthresholds.line.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "BPV count", "0", String.valueOf(e1Cvl1day)}, 
    {"E1.pmthresholds.line.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day}, 
    {"E1.pmthresholds.line.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day}, 
    {"E1.pmthresholds.line.nearend.1day.LOSS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day}, 
    
    // E1_PATH thresholds near end
    // 15 min 
    {"E1.pmthresholds.path.nearend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", String.valueOf(e1Bbep15min)}, 
    {"E1.pmthresholds.path.nearend.15min.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", String.valueOf(e1Ebp15min)}, 
    {"E1.pmthresholds.path.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min}, 
    {"E1.pmthresholds.path.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min}, 
    {"E1.pmthresholds.path.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
    {"E1.pmthresholds.path.nearend.15min.AISS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},

    // 1 day 
    {"E1.pmthresholds.path.nearend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", String.valueOf(e1Bbep1day)}, 
    {"E1.pmthresholds.path.nearend.1day.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", String.valueOf(e1Ebp1day)}, 
    {"E1.pmthresholds.path.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day}, 
    {"E1.pmthresholds.path.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day}, 
    {"E1.pmthresholds.path.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
    {"E1.pmthresholds.path.nearend.1day.AISS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},

    // E1_PATH thresholds far end
    // 15 min 
    {"E1.pmthresholds.path.farend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", String.valueOf(e1Bbep15min)}, 
    {"E1.pmthresholds.path.farend.15min.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", String.valueOf(e1Ebp15min)}, 
    {"E1.pmthresholds.path.farend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min}, 
    {"E1.pmthresholds.path.farend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min}, 
    {"E1.pmthresholds.path.farend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},

    // 1 day 	
    {"E1.pmthresholds.path.farend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", String.valueOf(e1Bbep1day)}, 
    {"E1.pmthresholds.path.farend.1day.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", String.valueOf(e1Ebp1day)}, 
    {"E1.pmthresholds.path.farend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day}, 
    {"E1.pmthresholds.path.farend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day}, 
    {"E1.pmthresholds.path.farend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},

    // E1_VCLO thresholds near end
    // 15 min	
    {"E1.pmthresholds.vclo.nearend.15min.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", String.valueOf(e1EbVclo15min)}, 
    {"E1.pmthresholds.vclo.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min}, 
    {"E1.pmthresholds.vclo.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min}, 
    {"E1.pmthresholds.vclo.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min}, 
    {"E1.pmthresholds.vclo.nearend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", String.valueOf(e1BbeVclo15min)},

    // 1 day 
    {"E1.pmthresholds.vclo.nearend.1day.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", String.valueOf(e1EbVclo1day)}, 
    {"E1.pmthresholds.vclo.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day}, 
    {"E1.pmthresholds.vclo.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day}, 
    {"E1.pmthresholds.vclo.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
    {"E1.pmthresholds.vclo.nearend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", String.valueOf(e1BbeVclo1day)},
    
    // E1_VCLO thresholds far end   
    // 15 min 
    {"E1.pmthresholds.vclo.farend.15min.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", String.valueOf(e1EbVclo15min)}, 
    {"E1.pmthresholds.vclo.farend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min}, 
    {"E1.pmthresholds.vclo.farend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min}, 
    {"E1.pmthresholds.vclo.farend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min}, 
    {"E1.pmthresholds.vclo.farend.15min.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", String.valueOf(e1BbeVclo15min)},

    // 1 day 
    {"E1.pmthresholds.vclo.farend.1day.EB", "FALSE", IDefaultsElement.S_STRING, "count", "0", String.valueOf(e1EbVclo1day)}, 
    {"E1.pmthresholds.vclo.farend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day}, 
    {"E1.pmthresholds.vclo.farend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day}, 
    {"E1.pmthresholds.vclo.farend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
    {"E1.pmthresholds.vclo.farend.1day.BBE", "FALSE", IDefaultsElement.S_STRING, "count", "0", String.valueOf(e1BbeVclo1day)}

  }; 
  
  /**
   * Static, so it is called through the class name. The returned "E1" must match the prefix of
   * every key in defaultsList; changing one without the other leaves them out of step.
   */
  public static String getName() {
    return "E1";
  }
  
  /**
   * Links this table to the E1_LINE_CARD equipment type. Being static, like getName, it does not
   * override anything on INodeDefaults.
   */
  public static eEqType getEqType() {
    return eEqType.E1_LINE_CARD;
  }

}
