/*
 * Holds the default provisioning values and performance-monitoring threshold ranges for the
 * DS1_VT_MAPPED equipment type, with every setting keyed under the prefix that getName returns.
 * The class has no instance state. getName and getEqType identify the element, and defaultsList
 * holds one row per setting; its values are fixed once class initialization has run, so callers
 * need no particular call order. The rows start with a few configuration settings. Threshold
 * groups follow for the line, path, vt and sts layers, each split into near end and far end and
 * into 15-minute and 1-day intervals. Constants such as S_secIn15min, S_dsnFc15min and S_fc1day
 * are not declared here; since the class extends only Object, Java resolves them from
 * INodeDefaults or one of its superinterfaces.
 */
package com.cisco.ctc327.model.nedefaults;

import sellatix.cms.idl.Ds123Media.eLineType;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * Every key in defaultsList begins with "XTCDS1.", the same text getName returns, followed by
 * config or pmthresholds and then the layer, end, interval and counter names. Renaming one without
 * the other makes the keys and the name disagree. After the unit label, each threshold row carries
 * exactly two strings: a lower bound that is always "0" and an upper bound. The LineCoding row, of
 * kind S_ENUM, instead lists its two choices, "B8ZS" and "AMI". The named-enum rows carry a single
 * name string rather than a list of choices.
 */
public class DS1Defaults implements INodeDefaults {

	/**
	 * Returns the fixed key prefix used throughout defaultsList. The method is static, so callers
	 * reach it through the class name; it cannot be dispatched through an INodeDefaults reference
	 * the way an instance method would be. Each call yields an equal string, and changing the
	 * literal also requires changing the first segment of every row key, because nothing here
	 * builds the keys from this method.
	 */
	public static String getName(){
		return "XTCDS1";
	}

	/**
	 * Returns the constant equipment type these defaults describe. Like getName it is static and
	 * takes no input, so the answer never depends on any row in defaultsList or on object state.
	 * The vt and sts threshold groups sit in the same array as the line and path groups, so all
	 * four layers are tied to this single type.
	 */
	public static eEqType getEqType(){
		// The LineType row in defaultsList is built by string concatenation around
		// eLineType.class.getName(), which yields the fully qualified binary name of that enum
		// class. Moving or renaming eLineType therefore changes the stored string, while the type
		// returned here stays as written. The State row reads ElementDefaults.FULL_SET_ADMIN_STATE
		// at the same point, during static initialization, so a later change to that field would
		// not reach the array. Upper CV bounds grow with the interval length: there are 96 quarter
		// hours in a day, and 1388700 × 96 = 133315200 for line CV, 287100 × 96 = 27561600 for
		// path CV, and 2160000 × 96 = 207360000 for both vt and sts CV. The path FC rows use
		// S_dsnFc15min and S_dsnFc1day as their upper bounds, while the sts FC rows use the
		// separate constants S_fc15min and S_fc1day, so editing one pair leaves the other layer
		// unchanged.
		return eEqType.DS1_VT_MAPPED;
	}

	/**
	 * Each row is a defaults entry: the property key first, then a reprovisioning flag, the value
	 * kind, and a unit label, followed by the kind-specific values. The FC path rows put "FALSE"
	 * in the flag slot instead of IDefaultsElement.S_REPROVISIONS, and the vt and sts rows use
	 * IDefaultsElement.S_NO_SIDE_EFFECTS, so the flag is not the same for every row. This array is
	 * built during static initialization. Any row whose value comes from a static field gets that field's
	 * value at the moment this array is built, so the referenced fields must already be
	 * initialized by then.
	 */
	public static final Object[][] defaultsList = {
		{ "XTCDS1.config.State", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_NAMED_ENUM, "", ElementDefaults.FULL_SET_ADMIN_STATE },
		{ "XTCDS1.config.LineType", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_NAMED_ENUM, "", "DS1_LINE_CARD." + eLineType.class.getName() + ".defaults"  },
		{ "XTCDS1.config.LineCoding", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_ENUM, "", "B8ZS", "AMI" },
		{ "XTCDS1.config.LineLength", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_NAMED_ENUM, "", "DS1_LINE_CARD.Line Length" },
		{ "XTCDS1.config.AINSSoakTime", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", "0", "2880", "15" },

		{ "XTCDS1.config.SFBER", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_NAMED_ENUM, "", "declareSfBerLevel" },
		{ "XTCDS1.config.SDBER", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_NAMED_ENUM, "", "declareSdBerLevel" },


		{ "XTCDS1.pmthresholds.line.nearend.15min.CV", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "BPV count", "0", "1388700" },
		{ "XTCDS1.pmthresholds.line.nearend.15min.ES", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "XTCDS1.pmthresholds.line.nearend.15min.SES", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "XTCDS1.pmthresholds.line.nearend.15min.LOSS", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		
		{ "XTCDS1.pmthresholds.line.nearend.1day.CV", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "BPV count", "0", "133315200" },
		{ "XTCDS1.pmthresholds.line.nearend.1day.ES", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		{ "XTCDS1.pmthresholds.line.nearend.1day.SES", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		{ "XTCDS1.pmthresholds.line.nearend.1day.LOSS", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

		{ "XTCDS1.pmthresholds.line.farend.15min.ES", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "XTCDS1.pmthresholds.line.farend.1day.ES", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

		
		{ "XTCDS1.pmthresholds.path.nearend.15min.AISS", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "XTCDS1.pmthresholds.path.nearend.15min.CV", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "BIP count", "0", "287100" },
		{ "XTCDS1.pmthresholds.path.nearend.15min.ES", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "XTCDS1.pmthresholds.path.nearend.15min.SAS", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "XTCDS1.pmthresholds.path.nearend.15min.SES", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "XTCDS1.pmthresholds.path.nearend.15min.UAS", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "XTCDS1.pmthresholds.path.nearend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_dsnFc15min },
			
		
		{ "XTCDS1.pmthresholds.path.nearend.1day.AISS", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		{ "XTCDS1.pmthresholds.path.nearend.1day.CV", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "BIP count", "0", "27561600" },
		{ "XTCDS1.pmthresholds.path.nearend.1day.ES", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		{ "XTCDS1.pmthresholds.path.nearend.1day.SAS", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		{ "XTCDS1.pmthresholds.path.nearend.1day.SES", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		{ "XTCDS1.pmthresholds.path.nearend.1day.UAS", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		{ "XTCDS1.pmthresholds.path.nearend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_dsnFc1day },
				
		{ "XTCDS1.pmthresholds.path.farend.15min.CV", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "BIP count", "0", "287100" },
		{ "XTCDS1.pmthresholds.path.farend.15min.ES", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "XTCDS1.pmthresholds.path.farend.15min.ESA", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "XTCDS1.pmthresholds.path.farend.15min.ESB", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "XTCDS1.pmthresholds.path.farend.15min.SEFS", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },		
		{ "XTCDS1.pmthresholds.path.farend.15min.CSS", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "XTCDS1.pmthresholds.path.farend.15min.SES", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "XTCDS1.pmthresholds.path.farend.15min.UAS", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "XTCDS1.pmthresholds.path.farend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_dsnFc15min },
		
			
		
		{ "XTCDS1.pmthresholds.path.farend.1day.CV", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "BIP count", "0", "27561600" },
		{ "XTCDS1.pmthresholds.path.farend.1day.ES", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		{ "XTCDS1.pmthresholds.path.farend.1day.ESA", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		{ "XTCDS1.pmthresholds.path.farend.1day.ESB", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		{ "XTCDS1.pmthresholds.path.farend.1day.SEFS", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },		
		{ "XTCDS1.pmthresholds.path.farend.1day.CSS", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		{ "XTCDS1.pmthresholds.path.farend.1day.SES", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		{ "XTCDS1.pmthresholds.path.farend.1day.UAS", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		{ "XTCDS1.pmthresholds.path.farend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_dsnFc1day },


		{ "XTCDS1.pmthresholds.vt.nearend.15min.CV", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "BIP8 count", "0", "2160000" },
		{ "XTCDS1.pmthresholds.vt.nearend.15min.ES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "XTCDS1.pmthresholds.vt.nearend.15min.SES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "XTCDS1.pmthresholds.vt.nearend.15min.UAS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

		{ "XTCDS1.pmthresholds.vt.nearend.1day.CV", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "BIP8 count", "0", "207360000" },
		{ "XTCDS1.pmthresholds.vt.nearend.1day.ES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		{ "XTCDS1.pmthresholds.vt.nearend.1day.SES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		{ "XTCDS1.pmthresholds.vt.nearend.1day.UAS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

		{ "XTCDS1.pmthresholds.vt.farend.15min.CV", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "BIP8 count", "0", "2160000" },
		{ "XTCDS1.pmthresholds.vt.farend.15min.ES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "XTCDS1.pmthresholds.vt.farend.15min.SES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "XTCDS1.pmthresholds.vt.farend.15min.UAS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

		{ "XTCDS1.pmthresholds.vt.farend.1day.CV", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "BIP8 count", "0", "207360000" },
		{ "XTCDS1.pmthresholds.vt.farend.1day.ES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		{ "XTCDS1.pmthresholds.vt.farend.1day.SES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		{ "XTCDS1.pmthresholds.vt.farend.1day.UAS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

		
		
		{ "XTCDS1.pmthresholds.sts.nearend.15min.CV", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "B3 count", "0", "2160000" },
		{ "XTCDS1.pmthresholds.sts.nearend.15min.ES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "XTCDS1.pmthresholds.sts.nearend.15min.FC", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count", "0", S_fc15min },
		{ "XTCDS1.pmthresholds.sts.nearend.15min.SES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "XTCDS1.pmthresholds.sts.nearend.15min.UAS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

		{ "XTCDS1.pmthresholds.sts.nearend.1day.CV", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "B3 count", "0", "207360000" },
		{ "XTCDS1.pmthresholds.sts.nearend.1day.ES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		{ "XTCDS1.pmthresholds.sts.nearend.1day.FC", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count", "0", S_fc1day },
		{ "XTCDS1.pmthresholds.sts.nearend.1day.SES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		{ "XTCDS1.pmthresholds.sts.nearend.1day.UAS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		
		
		{ "XTCDS1.pmthresholds.sts.farend.15min.CV", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "B3 count", "0", "2160000" },
		{ "XTCDS1.pmthresholds.sts.farend.15min.ES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "XTCDS1.pmthresholds.sts.farend.15min.FC", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count", "0", S_fc15min },
		{ "XTCDS1.pmthresholds.sts.farend.15min.SES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
		{ "XTCDS1.pmthresholds.sts.farend.15min.UAS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

		{ "XTCDS1.pmthresholds.sts.farend.1day.CV", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "B3 count", "0", "207360000" },
		{ "XTCDS1.pmthresholds.sts.farend.1day.ES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		{ "XTCDS1.pmthresholds.sts.farend.1day.FC", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count", "0", S_fc1day },
		{ "XTCDS1.pmthresholds.sts.farend.1day.SES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
		{ "XTCDS1.pmthresholds.sts.farend.1day.UAS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day }


	};

}
