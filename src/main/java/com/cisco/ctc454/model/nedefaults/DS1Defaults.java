/*
 * Supplies the default settings offered for the DS1 line card: getEqType and getName identify the
 * card, and defaultsList holds one row per setting in the same key, flag, type tag, unit, values
 * layout as the other card tables. The first seven rows cover the config settings, from State and
 * AINSSoakTime through LineLength, and every later row is a performance-monitoring threshold.
 * Threshold keys follow
 * DS1.pmthresholds.<line|path|vt|sts>.<nearend|farend>.<15min|1day>.<counter>, and each 15min row
 * has a 1day row for the same counter. Each threshold row is an S_STRING entry with the flag
 * "FALSE" and a first value of "0".
 */
package com.cisco.ctc454.model.nedefaults;

import sellatix.cms.idl.Ds123Media.eLineType;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * The unqualified names S_secIn15min, S_secIn1day, S_dsnFc15min, S_dsnFc1day, S_fc15min and
 * S_fc1day in the table have no static import, so Java resolves them as constants inherited
 * through the implemented interface. Seconds thresholds use the S_secIn pair, path FC rows use the
 * S_dsnFc pair, and STS FC rows use the S_fc pair. The groups differ in counters: path far-end
 * adds ESA, ESB, SEFS and CSS but lacks the near-end AISS and SAS, and line far-end holds only ES.
 */
public class DS1Defaults implements INodeDefaults {

    /**
     * Static, so callers can read the card type without creating an instance. The "DS1_LINE_CARD"
     * prefixes inside the LineType and LineLength rows are literal text, not built from this
     * constant, so changing what is returned leaves those rows unchanged.
     */
    public static eEqType getEqType(){
        return eEqType.DS1_LINE_CARD;
    }

    public static String getName(){
        // The keys in defaultsList spell out "DS1." as literal text instead of calling this method
        // as the CE card tables do, so a change here must be repeated in every key by hand or the
        // name and the keys diverge.
        return "DS1";
    }

	/**
	 * Rows are read by position and differ in length. S_NAMED_ENUM rows carry a single name string
	 * instead of a list, S_ENUM rows list their choices, and the time-range and threshold rows
	 * carry plain numeric strings. The LineType name is concatenated at class initialization from
	 * eLineType's fully qualified class name, so moving or renaming that class changes the string.
	 * Count-based CV limits are literals, and each 1day literal is 96 times its 15min partner:
	 * 287100 × 96 = 27561600 for path rows, and 2160000 × 96 = 207360000 for VT and STS rows.
	 */
	public static final Object[][] defaultsList = {
		{
			"DS1.config.State",
			"FALSE",
			IDefaultsElement.S_NAMED_ENUM,
			"",
			ElementDefaults.FULL_SET_ADMIN_STATE
		},
		{
			"DS1.config.AINSSoakTime",
			"FALSE",
			IDefaultsElement.S_TIME_RANGE_ENUM,
			"hours:mins",
			"0", "2880", "15"
		},
		{
			"DS1.config.SFBER",
			"FALSE",
			IDefaultsElement.S_NAMED_ENUM,
			"",
			"declareSfBerLevel"
		},		
		{
			"DS1.config.SDBER",
			"FALSE",
			IDefaultsElement.S_NAMED_ENUM,
			"",
			"declareSdBerLevel"
		},
		{
			"DS1.config.LineType",
			"FALSE",
			IDefaultsElement.S_NAMED_ENUM,
			"",
			"DS1_LINE_CARD." + eLineType.class.getName() + ".defaults"
		},
		{
			"DS1.config.LineCoding",
			"FALSE",
			IDefaultsElement.S_ENUM,
			"",
			"B8ZS",
			"AMI"
		},
		{
			"DS1.config.LineLength",
			"FALSE",
			IDefaultsElement.S_NAMED_ENUM,
			"",
			"DS1_LINE_CARD.Line Length"
		},
// Line level custom thresholds
		{
			"DS1.pmthresholds.line.nearend.15min.CV",
			"FALSE",
			IDefaultsElement.S_STRING,
			"BPV count",
			"0", "1388700"
		},
		{
			"DS1.pmthresholds.line.nearend.15min.ES",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn15min
		},
		{
			"DS1.pmthresholds.line.nearend.15min.SES",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn15min
		},
		{
			"DS1.pmthresholds.line.nearend.15min.LOSS",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn15min
		},
		{
			"DS1.pmthresholds.line.nearend.1day.CV",
			"FALSE",
			IDefaultsElement.S_STRING,
			"BPV count",
			"0", "133315200"
		},
		{
			"DS1.pmthresholds.line.nearend.1day.ES",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn1day
		},
		{
			"DS1.pmthresholds.line.nearend.1day.SES",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn1day
		},
		{
			"DS1.pmthresholds.line.nearend.1day.LOSS",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn1day
		},
// Line farend custom thresholds
		{
			"DS1.pmthresholds.line.farend.15min.ES",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn15min
		},
		{
			"DS1.pmthresholds.line.farend.1day.ES",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn1day
		},
// DS1 Path Near End Custom Thresholds
		{
			"DS1.pmthresholds.path.nearend.15min.AISS",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn15min
		},
		{
			"DS1.pmthresholds.path.nearend.15min.CV",
			"FALSE",
			IDefaultsElement.S_STRING,
			"BIP count",
			"0", "287100"
		},
		{
			"DS1.pmthresholds.path.nearend.15min.ES",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn15min
		},
		{
			"DS1.pmthresholds.path.nearend.15min.SAS",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn15min
		},
		{
			"DS1.pmthresholds.path.nearend.15min.SES",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn15min
		},
		{
			"DS1.pmthresholds.path.nearend.15min.UAS",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn15min
		},
		{
			"DS1.pmthresholds.path.nearend.15min.FC",
			"FALSE",
			IDefaultsElement.S_STRING,
			"count",
			"0", S_dsnFc15min
		},
		{
			"DS1.pmthresholds.path.nearend.1day.AISS",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn1day
		},
		{
			"DS1.pmthresholds.path.nearend.1day.CV",
			"FALSE",
			IDefaultsElement.S_STRING,
			"BIP count",
			"0", "27561600"
		},
		{
			"DS1.pmthresholds.path.nearend.1day.ES",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn1day
		},
		{
			"DS1.pmthresholds.path.nearend.1day.SAS",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn1day
		},
		{
			"DS1.pmthresholds.path.nearend.1day.SES",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn1day
		},
		{
			"DS1.pmthresholds.path.nearend.1day.UAS",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn1day
		},
		{
			"DS1.pmthresholds.path.nearend.1day.FC",
			"FALSE",
			IDefaultsElement.S_STRING,
			"count",
			"0", S_dsnFc1day
		},
// DS1 Path Far End Custom Thresholds
		{
			"DS1.pmthresholds.path.farend.15min.CV",
			"FALSE",
			IDefaultsElement.S_STRING,
			"BIP count",
			"0", "287100"
		},
		{
			"DS1.pmthresholds.path.farend.15min.ES",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn15min
		},
		{
			"DS1.pmthresholds.path.farend.15min.ESA",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn15min
		},
		{
			"DS1.pmthresholds.path.farend.15min.ESB",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn15min
		},
		{
			"DS1.pmthresholds.path.farend.15min.SEFS",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn15min
		},
		{
			"DS1.pmthresholds.path.farend.15min.CSS",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn15min
		},
		{
			"DS1.pmthresholds.path.farend.15min.SES",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn15min
		},
		{
			"DS1.pmthresholds.path.farend.15min.UAS",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn15min
		},
		{
			"DS1.pmthresholds.path.farend.15min.FC",
			"FALSE",
			IDefaultsElement.S_STRING,
			"count",
			"0", S_dsnFc15min
		},
		{
			"DS1.pmthresholds.path.farend.1day.CV",
			"FALSE",
			IDefaultsElement.S_STRING,
			"BIP count",
			"0", "27561600"
		},
		{
			"DS1.pmthresholds.path.farend.1day.ES",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn1day
		},
		{
			"DS1.pmthresholds.path.farend.1day.ESA",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn1day
		},
		{
			"DS1.pmthresholds.path.farend.1day.ESB",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn1day
		},
		{
			"DS1.pmthresholds.path.farend.1day.SEFS",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn1day
		},
		{
			"DS1.pmthresholds.path.farend.1day.CSS",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn1day
		},
		{
			"DS1.pmthresholds.path.farend.1day.SES",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn1day
		},
		{
			"DS1.pmthresholds.path.farend.1day.UAS",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn1day
		},
		{
			"DS1.pmthresholds.path.farend.1day.FC",
			"FALSE",
			IDefaultsElement.S_STRING,
			"count",
			"0", S_dsnFc1day
		},
// VT Near End Custom Thresholds
		{
			"DS1.pmthresholds.vt.nearend.15min.CV",
			"FALSE",
			IDefaultsElement.S_STRING,
			"BIP8 count",
			"0", "2160000"
		},
		{
			"DS1.pmthresholds.vt.nearend.15min.ES",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn15min
		},
		{
			"DS1.pmthresholds.vt.nearend.15min.SES",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn15min
		},
		{
			"DS1.pmthresholds.vt.nearend.15min.UAS",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn15min
		},
		{
			"DS1.pmthresholds.vt.nearend.1day.CV",
			"FALSE",
			IDefaultsElement.S_STRING,
			"BIP8 count",
			"0", "207360000"
		},
		{
			"DS1.pmthresholds.vt.nearend.1day.ES",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn1day
		},
		{
			"DS1.pmthresholds.vt.nearend.1day.SES",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn1day
		},
		{
			"DS1.pmthresholds.vt.nearend.1day.UAS",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn1day
		},
// VT Far End Custom Thresholds
		{
			"DS1.pmthresholds.vt.farend.15min.CV",
			"FALSE",
			IDefaultsElement.S_STRING,
			"BIP8 count",
			"0", "2160000"
		},
		{
			"DS1.pmthresholds.vt.farend.15min.ES",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn15min
		},
		{
			"DS1.pmthresholds.vt.farend.15min.SES",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn15min
		},
		{
			"DS1.pmthresholds.vt.farend.15min.UAS",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn15min
		},
		{
			"DS1.pmthresholds.vt.farend.1day.CV",
			"FALSE",
			IDefaultsElement.S_STRING,
			"BIP8 count",
			"0", "207360000"
		},
		{
			"DS1.pmthresholds.vt.farend.1day.ES",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn1day
		},
		{
			"DS1.pmthresholds.vt.farend.1day.SES",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn1day
		},
		{
			"DS1.pmthresholds.vt.farend.1day.UAS",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn1day
		},
// STS Near End Custom Thresholds
		{
			"DS1.pmthresholds.sts.nearend.15min.CV",
			"FALSE",
			IDefaultsElement.S_STRING,
			"B3 count",
			"0", "2160000"
		},
		{
			"DS1.pmthresholds.sts.nearend.15min.ES",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn15min
		},
		{
			"DS1.pmthresholds.sts.nearend.15min.FC",
			"FALSE",
			IDefaultsElement.S_STRING,
			"count",
			"0", S_fc15min
		},
		{
			"DS1.pmthresholds.sts.nearend.15min.SES",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn15min
		},
		{
			"DS1.pmthresholds.sts.nearend.15min.UAS",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn15min
		},
		{
			"DS1.pmthresholds.sts.nearend.1day.CV",
			"FALSE",
			IDefaultsElement.S_STRING,
			"B3 count",
			"0", "207360000"
		},
		{
			"DS1.pmthresholds.sts.nearend.1day.ES",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn1day
		},
		{
			"DS1.pmthresholds.sts.nearend.1day.FC",
			"FALSE",
			IDefaultsElement.S_STRING,
			"count",
			"0", S_fc1day
		},
		{
			"DS1.pmthresholds.sts.nearend.1day.SES",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn1day	
		},
		{
			"DS1.pmthresholds.sts.nearend.1day.UAS",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn1day
		},
// STS Far End Custom Thresholds
		{
			"DS1.pmthresholds.sts.farend.15min.CV",
			"FALSE",
			IDefaultsElement.S_STRING,
			"B3 count",
			"0", "2160000"
		},
		{
			"DS1.pmthresholds.sts.farend.15min.ES",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn15min
		},
		{
			"DS1.pmthresholds.sts.farend.15min.FC",
			"FALSE",
			IDefaultsElement.S_STRING,
			"count",
			"0", S_fc15min
		},
		{
			"DS1.pmthresholds.sts.farend.15min.SES",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn15min
		},
		{
			"DS1.pmthresholds.sts.farend.15min.UAS",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn15min
		},
		{
			"DS1.pmthresholds.sts.farend.1day.CV",
			"FALSE",
			IDefaultsElement.S_STRING,
			"B3 count",
			"0", "207360000"
		},
		{
			"DS1.pmthresholds.sts.farend.1day.ES",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn1day
		},
		{
			"DS1.pmthresholds.sts.farend.1day.FC",
			"FALSE",
			IDefaultsElement.S_STRING,
			"count",
			"0", S_fc1day
		},
		{
			"DS1.pmthresholds.sts.farend.1day.SES",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn1day
		},
		{
			"DS1.pmthresholds.sts.farend.1day.UAS",
			"FALSE",
			IDefaultsElement.S_STRING,
			"seconds",
			"0", S_secIn1day
		}
	};
}
