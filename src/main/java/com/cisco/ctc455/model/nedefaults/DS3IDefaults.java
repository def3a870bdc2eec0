/*
 * Holds the default settings table for the DS3I line card as one static array of rows, each keyed
 * by a dotted path that begins with "DS3I.". Every row carries the same leading fields in order:
 * the key, the string "FALSE", a value-type constant from IDefaultsElement, and a unit label. The
 * arguments after those depend on the value type. The S_secIn15min and S_secIn1day limits are not
 * declared here, so they come to the class through the INodeDefaults interface it implements.
 */
package com.cisco.ctc455.model.nedefaults;

import sellatix.cms.idl.Ds123Media.eLineType;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * Holds only static members, so callers read the name, the equipment type and the table without
 * creating an instance.
 */
public class DS3IDefaults implements INodeDefaults {
   /**
    * Returns the prefix that starts every key in defaultsList, so changing it without renaming
    * every key would leave the two out of step.
    */
   public static String getName() {
      return "DS3I";
   }

   /**
    * Returns the card type whose constant name, DS3I_LINE_CARD, is spelled out as the prefix of
    * the named-enum references for LineLength and LineType in the table.
    */
   public static eEqType getEqType() {
      return eEqType.DS3I_LINE_CARD;
   }

   /**
    * Limit used by the line near-end 15-minute CV row, which turns it into text with
    * Integer.toString. The 1-day value below is this number times 96, the count of 15-minute
    * intervals in a day: 38700 × 96 = 3715200.
    */
   public static final int ds3iCvl15min = 38700; // coding violations line
   /**
    * Used by the line near-end 1-day CV row. It equals the 15-minute value × 96, so keep the two
    * in ratio when either changes.
    */
   public static final int ds3iCvl1day = 3715200; // coding violations line
   /**
    * 15-minute value whose 1-day counterpart is 2159100 × 96 = 207273600.
    */
   public static final int ds3iBbeVchi15min = 2159100; // background block errors - VChi
   /**
    * 15-minute value whose 1-day counterpart is 7200000 × 96 = 691200000.
    */
   public static final int ds3iEbVchi15min = 7200000; // errored blocks - VChi
   /**
    * Equals ds3iBbeVchi15min × 96.
    */
   public static final int ds3iBbeVchi1day = 207273600; // background block errors - VChi
   /**
    * Equals ds3iEbVchi15min × 96. At 691200000 it is still below Integer.MAX_VALUE (2147483647),
    * so this int cannot grow past about three times its size.
    */
   public static final int ds3iEbVchi1day = 691200000; // errored blocks - VChi
   /**
    * Used as the 15-minute BBE limit for both the vclo and the vc4 rows, near-end and far-end
    * alike, so changing it moves all four of those rows together.
    */
   public static final int ds3iBbeVclo15min = 2159100; // background block errors - VClo
   /**
    * The vclo and vc4 15-minute EB rows write the same number as the literal "7200000" instead of
    * reading this constant, so a change here does not reach them unless those literals change too.
    */
   public static final int ds3iEbVclo15min = 7200000; // errored blocks - VClo
   /**
    * Used as the 1-day BBE limit for both the vclo and the vc4 rows, near-end and far-end; it
    * equals 2159100 × 96.
    */
   public static final int ds3iBbeVclo1day = 207273600; // background block errors - VClo
   /**
    * The vclo and vc4 1-day EB rows write this number as the literal "691200000" rather than
    * referencing it, so both places must be edited together.
    */
   public static final int ds3iEbVclo1day = 691200000; // errored blocks - VClo

   /**
    * Each row is an Object[] read by position. The config rows name enums or ranges, and each
    * pmthresholds row pairs a unit label with "0" and an upper limit. Limits counted in seconds
    * use S_secIn15min or S_secIn1day to match the row's interval. Count limits keep the ×96 ratio
    * between 15-minute and 1-day rows: the pbitpath and cpbitpath CV rows give 287100 × 96 =
    * 27561600. The EB and BBE rows give 7200000 × 96 = 691200000 and 2159100 × 96 = 207273600. Row
    * order follows layer, then near-end before far-end, then 15-minute before 1-day.
    */
   final static public Object[][] defaultsList = new Object[][]{
         new Object[] {"DS3I.config.State"                            , "FALSE", IDefaultsElement.S_NAMED_ENUM, "", ElementDefaults.FULL_SET_ADMIN_STATE},
         new Object[] {"DS3I.config.LineLength"                       , "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "DS3I_LINE_CARD.Line Length"},
         new Object[] {"DS3I.config.LineType"                         , "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "DS3I_LINE_CARD." + eLineType.class.getName()},
         new Object[] {"DS3I.config.FeInhibitLpbk"                    , "FALSE", IDefaultsElement.S_ENUM, "", "TRUE", "FALSE"}, // enabled, disabled

         new Object[] {"DS3I.config.AINSSoakTime"                     , "FALSE", IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", "0", "2880", "15"},
         new Object[] {"DS3I.config.SFBER"                             , "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSfBerLevel"},
         new Object[] {"DS3I.config.SDBER"                             , "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSdBerLevel"},

         new Object[] {"DS3I.pmthresholds.line.nearend.15min.CV"      , "FALSE",  IDefaultsElement.S_STRING, "BPV count", "0", Integer.toString(DS3IDefaults.ds3iCvl15min)},
         new Object[] {"DS3I.pmthresholds.line.nearend.15min.ES"      , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
         new Object[] {"DS3I.pmthresholds.line.nearend.15min.SES"     , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
         new Object[] {"DS3I.pmthresholds.line.nearend.15min.LOSS"    , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},

         new Object[] {"DS3I.pmthresholds.line.nearend.1day.CV"      , "FALSE",  IDefaultsElement.S_STRING, "BPV count", "0", Integer.toString(DS3IDefaults.ds3iCvl1day)},
         new Object[] {"DS3I.pmthresholds.line.nearend.1day.ES"      , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
         new Object[] {"DS3I.pmthresholds.line.nearend.1day.SES"     , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
         new Object[] {"DS3I.pmthresholds.line.nearend.1day.LOSS"    , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},

         new Object[] {"DS3I.pmthresholds.pbitpath.nearend.15min.CV"  , "FALSE", IDefaultsElement.S_STRING, "count", "0", "287100"},
         new Object[] {"DS3I.pmthresholds.pbitpath.nearend.15min.ES"  , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
         new Object[] {"DS3I.pmthresholds.pbitpath.nearend.15min.SAS" , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
         new Object[] {"DS3I.pmthresholds.pbitpath.nearend.15min.SES" , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
         new Object[] {"DS3I.pmthresholds.pbitpath.nearend.15min.UAS" , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
         new Object[] {"DS3I.pmthresholds.pbitpath.nearend.15min.AISS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},

         new Object[] {"DS3I.pmthresholds.pbitpath.nearend.1day.CV"  , "FALSE", IDefaultsElement.S_STRING, "count", "0", "27561600"},
         new Object[] {"DS3I.pmthresholds.pbitpath.nearend.1day.ES"  , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
         new Object[] {"DS3I.pmthresholds.pbitpath.nearend.1day.SAS" , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
         new Object[] {"DS3I.pmthresholds.pbitpath.nearend.1day.SES" , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
         new Object[] {"DS3I.pmthresholds.pbitpath.nearend.1day.UAS" , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
         new Object[] {"DS3I.pmthresholds.pbitpath.nearend.1day.AISS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},

         new Object[] {"DS3I.pmthresholds.cpbitpath.nearend.15min.CV"  , "FALSE", IDefaultsElement.S_STRING, "count", "0", "287100"},
         new Object[] {"DS3I.pmthresholds.cpbitpath.nearend.15min.ES"  , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
         new Object[] {"DS3I.pmthresholds.cpbitpath.nearend.15min.SES" , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
         new Object[] {"DS3I.pmthresholds.cpbitpath.nearend.15min.UAS" , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},

         new Object[] {"DS3I.pmthresholds.cpbitpath.nearend.1day.CV"  , "FALSE", IDefaultsElement.S_STRING, "count", "0", "27561600"},
         new Object[] {"DS3I.pmthresholds.cpbitpath.nearend.1day.ES"  , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
         new Object[] {"DS3I.pmthresholds.cpbitpath.nearend.1day.SES" , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
         new Object[] {"DS3I.pmthresholds.cpbitpath.nearend.1day.UAS" , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},

         new Object[] {"DS3I.pmthresholds.cpbitpath.farend.15min.CV"  , "FALSE", IDefaultsElement.S_STRING, "count", "0", "287100"},
         new Object[] {"DS3I.pmthresholds.cpbitpath.farend.15min.ES"  , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
         new Object[] {"DS3I.pmthresholds.cpbitpath.farend.15min.SAS" , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
         new Object[] {"DS3I.pmthresholds.cpbitpath.farend.15min.SES" , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
         new Object[] {"DS3I.pmthresholds.cpbitpath.farend.15min.UAS" , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},

         new Object[] {"DS3I.pmthresholds.cpbitpath.farend.1day.CV"  , "FALSE", IDefaultsElement.S_STRING, "count", "0", "27561600"},
         new Object[] {"DS3I.pmthresholds.cpbitpath.farend.1day.ES"  , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
         new Object[] {"DS3I.pmthresholds.cpbitpath.farend.1day.SAS" , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
         new Object[] {"DS3I.pmthresholds.cpbitpath.farend.1day.SES" , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
         new Object[] {"DS3I.pmthresholds.cpbitpath.farend.1day.UAS" , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},


         new Object[] {"DS3I.pmthresholds.vclo.nearend.15min.EB"  , "FALSE",  IDefaultsElement.S_STRING, "count", "0", "7200000"},
         new Object[] {"DS3I.pmthresholds.vclo.nearend.15min.ES"  , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
         new Object[] {"DS3I.pmthresholds.vclo.nearend.15min.SES" , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
         new Object[] {"DS3I.pmthresholds.vclo.nearend.15min.UAS" , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
         new Object[] {"DS3I.pmthresholds.vclo.nearend.15min.BBE"  , "FALSE",  IDefaultsElement.S_STRING, "count", "0", Integer.toString(DS3IDefaults.ds3iBbeVclo15min)},

         new Object[] {"DS3I.pmthresholds.vclo.nearend.1day.EB"  , "FALSE",  IDefaultsElement.S_STRING, "count", "0", "691200000"},
         new Object[] {"DS3I.pmthresholds.vclo.nearend.1day.ES"  , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
         new Object[] {"DS3I.pmthresholds.vclo.nearend.1day.SES" , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
         new Object[] {"DS3I.pmthresholds.vclo.nearend.1day.UAS" , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
         new Object[] {"DS3I.pmthresholds.vclo.nearend.1day.BBE"  , "FALSE",  IDefaultsElement.S_STRING, "count", "0", Integer.toString(DS3IDefaults.ds3iBbeVclo1day)},

         new Object[] {"DS3I.pmthresholds.vclo.farend.15min.EB"  , "FALSE",  IDefaultsElement.S_STRING, "count", "0", "7200000"},
         new Object[] {"DS3I.pmthresholds.vclo.farend.15min.ES"  , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
         new Object[] {"DS3I.pmthresholds.vclo.farend.15min.SES" , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
         new Object[] {"DS3I.pmthresholds.vclo.farend.15min.UAS" , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
         new Object[] {"DS3I.pmthresholds.vclo.farend.15min.BBE"  , "FALSE",  IDefaultsElement.S_STRING, "count", "0", Integer.toString(DS3IDefaults.ds3iBbeVclo15min)},

         new Object[] {"DS3I.pmthresholds.vclo.farend.1day.EB"  , "FALSE",  IDefaultsElement.S_STRING, "count", "0", "691200000"},
         new Object[] {"DS3I.pmthresholds.vclo.farend.1day.ES"  , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
         new Object[] {"DS3I.pmthresholds.vclo.farend.1day.SES" , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
         new Object[] {"DS3I.pmthresholds.vclo.farend.1day.UAS" , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
         new Object[] {"DS3I.pmthresholds.vclo.farend.1day.BBE"  , "FALSE",  IDefaultsElement.S_STRING, "count", "0", Integer.toString(DS3IDefaults.ds3iBbeVclo1day)},
 
         new Object[] {"DS3I.pmthresholds.vc4.nearend.15min.EB"  , "FALSE",  IDefaultsElement.S_STRING, "count", "0", "7200000"},
         new Object[] {"DS3I.pmthresholds.vc4.nearend.15min.ES"  , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
         new Object[] {"DS3I.pmthresholds.vc4.nearend.15min.SES" , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
         new Object[] {"DS3I.pmthresholds.vc4.nearend.15min.UAS" , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
         new Object[] {"DS3I.pmthresholds.vc4.nearend.15min.BBE"  , "FALSE",  IDefaultsElement.S_STRING, "count", "0", Integer.toString(DS3IDefaults.ds3iBbeVclo15min)},

         new Object[] {"DS3I.pmthresholds.vc4.nearend.1day.EB"  , "FALSE",  IDefaultsElement.S_STRING, "count", "0", "691200000"},
         new Object[] {"DS3I.pmthresholds.vc4.nearend.1day.ES"  , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
         new Object[] {"DS3I.pmthresholds.vc4.nearend.1day.SES" , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
         new Object[] {"DS3I.pmthresholds.vc4.nearend.1day.UAS" , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
         new Object[] {"DS3I.pmthresholds.vc4.nearend.1day.BBE"  , "FALSE",  IDefaultsElement.S_STRING, "count", "0", Integer.toString(DS3IDefaults.ds3iBbeVclo1day)},

         new Object[] {"DS3I.pmthresholds.vc4.farend.15min.EB"  , "FALSE",  IDefaultsElement.S_STRING, "count", "0", "7200000"},
         new Object[] {"DS3I.pmthresholds.vc4.farend.15min.ES"  , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
         new Object[] {"DS3I.pmthresholds.vc4.farend.15min.SES" , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
         new Object[] {"DS3I.pmthresholds.vc4.farend.15min.UAS" , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
         new Object[] {"DS3I.pmthresholds.vc4.farend.15min.BBE"  , "FALSE",  IDefaultsElement.S_STRING, "count", "0", Integer.toString(DS3IDefaults.ds3iBbeVclo15min)},

         new Object[] {"DS3I.pmthresholds.vc4.farend.1day.EB"  , "FALSE",  IDefaultsElement.S_STRING, "count", "0", "691200000"},
         new Object[] {"DS3I.pmthresholds.vc4.farend.1day.ES"  , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
         new Object[] {"DS3I.pmthresholds.vc4.farend.1day.SES" , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
         new Object[] {"DS3I.pmthresholds.vc4.farend.1day.UAS" , "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
         new Object[] {"DS3I.pmthresholds.vc4.farend.1day.BBE"  , "FALSE",  IDefaultsElement.S_STRING, "count", "0", Integer.toString(DS3IDefaults.ds3iBbeVclo1day)},



   };
}
