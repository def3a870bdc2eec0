/*
 * Supplies a fixed table of default port settings and performance-monitoring thresholds for one
 * kind of line card, together with the display name and equipment type that identify it. Each row
 * of defaultsList is a string array headed by a dotted key, and the rest of the row is read
 * according to the type tag in its third slot, a constant taken from IDefaultsElement. Port
 * settings come first, then thresholds grouped by layer (line, section, sts1, sts3c-9c, sts12c),
 * near or far end, and 15min or 1day period. Far-end line groups carry only CV, ES, SES, FC and
 * UAS, not the PSC/PSD rows of the near end. No instance state exists, so every member is read
 * statically.
 */
package com.cisco.ctc327.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * Implementing INodeDefaults is how the unqualified names S_secIn15min, S_secIn1day, S_fc15min,
 * S_psc1day, S_pj15min, S_pjd1day and their kin in the table resolve, since Java lets an
 * implementing class use an interface's constants without a prefix. Dropping or changing the
 * implemented interface would leave those rows with no source for their upper bounds. Only static
 * members are declared, so callers reach the data through the class itself and never need an
 * instance.
 */
public class OC12Defaults implements INodeDefaults {
	/**
	 * Returns the constant "OC12", which is also the first segment of every key in defaultsList,
	 * such as "OC12.config.line.State". Nothing here builds the keys from this value, so the two
	 * match only because they were written the same way; renaming one means editing the other by
	 * hand. Because the method is static, it is called on the class name and does not override or
	 * implement anything from INodeDefaults.
	 */
	public static String getName() {
		return "OC12";
	}

	/**
	 * Returns the equipment-type enum value that this table belongs to. Like getName, it is
	 * static, so it is reached through the class name and cannot be called polymorphically through
	 * an INodeDefaults reference.
	 */
	public static eEqType getEqType() {
		return eEqType.OC12_LINE_CARD;
	}

	/**
	 * Each row holds a key, a flag that is "FALSE" except on AdminSSMIn where
	 * IDefaultsElement.S_NO_SIDE_EFFECTS sits, a type tag, a unit label, then tag-specific values,
	 * so row lengths differ: S_ENUM rows list their choices and S_STRING rows give "0" and an
	 * upper bound. Each 1day CV bound is 96 times its 15min bound, one per quarter hour: 552600 ×
	 * 96 = 53049600, 553500 × 96 = 53136000, 2160000 × 96 = 207360000. The master row SendDoNotUse
	 * names "Send<FF>DoNotUse" and that slave row names "SendDoNotUse" back, so renaming either
	 * key means editing both.
	 */
	public static final String[][] defaultsList = {
			///////////////////////////////////////////////////////////////////////////////////
			// PORT DEFAULTS
			{"OC12.config.line.State", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", ElementDefaults.FULL_SET_ADMIN_STATE},
			
			{"OC12.config.line.SFBER", "FALSE", IDefaultsElement.S_NAMED_ENUM, "","declareSfBerLevel"},
			
			{"OC12.config.line.SDBER", "FALSE", IDefaultsElement.S_NAMED_ENUM, "","declareSdBerLevel"},
			
			{"OC12.config.line.SyncMsgIn", "FALSE", IDefaultsElement.S_NAMED_ENUM, "","boolean"},
			
			{"OC12.config.line.AdminSSMIn", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM, "","PRS","STU","ST2","TNC","ST3E","ST3","SMC","ST4","DUS","RES"},
			
			{"OC12.config.line.SendDoNotUse", "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "","Send<FF>DoNotUse","boolean"},
			{"OC12.config.line.Send<FF>DoNotUse", "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE, "","SendDoNotUse","booleanTRUE","booleanFALSE","booleanFALSE","boolean"},
						
			{"OC12.config.line.PJStsMon#", "FALSE", IDefaultsElement.S_STRING, "STS #","0","12"},
						
			{"OC12.config.sts.IPPMEnabled", "FALSE", IDefaultsElement.S_ENUM, "", "TRUE","FALSE"},
			
			{"OC12.config.line.AINSSoakTime", "FALSE", IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins","0","2880","15"},
			
			///////////////////////////////////////////////////////////////////////////////////
			// PM DEFAULTS
			{"OC12.pmthresholds.line.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING,
				"B2 count", "0", "552600"},
			{"OC12.pmthresholds.line.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
			{"OC12.pmthresholds.line.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
			{"OC12.pmthresholds.line.nearend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min},
			{"OC12.pmthresholds.line.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
			{"OC12.pmthresholds.line.nearend.15min.PSC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_psc15min},
			{"OC12.pmthresholds.line.nearend.15min.PSD", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
			{"OC12.pmthresholds.line.nearend.15min.PSC-W", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_psc15min},
			{"OC12.pmthresholds.line.nearend.15min.PSD-W", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},

			{"OC12.pmthresholds.line.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING,
				"B2 count", "0", "53049600"},
			{"OC12.pmthresholds.line.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
			{"OC12.pmthresholds.line.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
			{"OC12.pmthresholds.line.nearend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day},
			{"OC12.pmthresholds.line.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
			{"OC12.pmthresholds.line.nearend.1day.PSC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_psc1day},
			{"OC12.pmthresholds.line.nearend.1day.PSD", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
			{"OC12.pmthresholds.line.nearend.1day.PSC-W", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_psc1day},
			{"OC12.pmthresholds.line.nearend.1day.PSD-W", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
			
			{"OC12.pmthresholds.line.farend.15min.CV", "FALSE", IDefaultsElement.S_STRING,
				"B2 count", "0", "552600"},
			{"OC12.pmthresholds.line.farend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
			{"OC12.pmthresholds.line.farend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
			{"OC12.pmthresholds.line.farend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min},
			{"OC12.pmthresholds.line.farend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
			
			{"OC12.pmthresholds.line.farend.1day.CV", "FALSE", IDefaultsElement.S_STRING,
				"B2 count", "0", "53049600"},
			{"OC12.pmthresholds.line.farend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
			{"OC12.pmthresholds.line.farend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
			{"OC12.pmthresholds.line.farend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day},
			{"OC12.pmthresholds.line.farend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
			
			{"OC12.pmthresholds.section.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING,
				"B1 count", "0", "553500"},
			{"OC12.pmthresholds.section.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
			{"OC12.pmthresholds.section.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
			{"OC12.pmthresholds.section.nearend.15min.SEFS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},

			{"OC12.pmthresholds.section.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING,
				"B1 count", "0", "53136000"},
			{"OC12.pmthresholds.section.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
			{"OC12.pmthresholds.section.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
			{"OC12.pmthresholds.section.nearend.1day.SEFS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
			
			{"OC12.pmthresholds.sts1.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING,
				"B3 count", "0", "2160000"},
			{"OC12.pmthresholds.sts1.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
			{"OC12.pmthresholds.sts1.nearend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min},
			{"OC12.pmthresholds.sts1.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
			{"OC12.pmthresholds.sts1.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
			{"OC12.pmthresholds.sts1.nearend.15min.PPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min},
			{"OC12.pmthresholds.sts1.nearend.15min.NPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min},
			{"OC12.pmthresholds.sts1.nearend.15min.PPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min},
			{"OC12.pmthresholds.sts1.nearend.15min.NPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min},
			{"OC12.pmthresholds.sts1.nearend.15min.PJCDIFF", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pjd15min},
			{"OC12.pmthresholds.sts1.nearend.15min.PJCS-PGEN", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
			{"OC12.pmthresholds.sts1.nearend.15min.PJCS-PDET", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
			
			{"OC12.pmthresholds.sts1.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING,
				"B3 count", "0", "207360000"},
			{"OC12.pmthresholds.sts1.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
			{"OC12.pmthresholds.sts1.nearend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day},
			{"OC12.pmthresholds.sts1.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
			{"OC12.pmthresholds.sts1.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
			{"OC12.pmthresholds.sts1.nearend.1day.PPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day},
			{"OC12.pmthresholds.sts1.nearend.1day.NPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day},
			{"OC12.pmthresholds.sts1.nearend.1day.PPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day},
			{"OC12.pmthresholds.sts1.nearend.1day.NPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day},
			{"OC12.pmthresholds.sts1.nearend.1day.PJCDIFF", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pjd1day},
			{"OC12.pmthresholds.sts1.nearend.1day.PJCS-PGEN", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
			{"OC12.pmthresholds.sts1.nearend.1day.PJCS-PDET", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},

			{"OC12.pmthresholds.sts3c-9c.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING,
				"B3 count", "0", "2160000"},
			{"OC12.pmthresholds.sts3c-9c.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
			{"OC12.pmthresholds.sts3c-9c.nearend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min},
			{"OC12.pmthresholds.sts3c-9c.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
			{"OC12.pmthresholds.sts3c-9c.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
			{"OC12.pmthresholds.sts3c-9c.nearend.15min.PPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min},
			{"OC12.pmthresholds.sts3c-9c.nearend.15min.NPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min},
			{"OC12.pmthresholds.sts3c-9c.nearend.15min.PPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min},
			{"OC12.pmthresholds.sts3c-9c.nearend.15min.NPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min},
			{"OC12.pmthresholds.sts3c-9c.nearend.15min.PJCDIFF", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pjd15min},
			{"OC12.pmthresholds.sts3c-9c.nearend.15min.PJCS-PGEN", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
			{"OC12.pmthresholds.sts3c-9c.nearend.15min.PJCS-PDET", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
			
			{"OC12.pmthresholds.sts3c-9c.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING,
				"B3 count", "0", "207360000"},
			{"OC12.pmthresholds.sts3c-9c.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
			{"OC12.pmthresholds.sts3c-9c.nearend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day},
			{"OC12.pmthresholds.sts3c-9c.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
			{"OC12.pmthresholds.sts3c-9c.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
			{"OC12.pmthresholds.sts3c-9c.nearend.1day.PPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day},
			{"OC12.pmthresholds.sts3c-9c.nearend.1day.NPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day},
			{"OC12.pmthresholds.sts3c-9c.nearend.1day.PPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day},
			{"OC12.pmthresholds.sts3c-9c.nearend.1day.NPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day},
			{"OC12.pmthresholds.sts3c-9c.nearend.1day.PJCDIFF", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pjd1day},
			{"OC12.pmthresholds.sts3c-9c.nearend.1day.PJCS-PGEN", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
			{"OC12.pmthresholds.sts3c-9c.nearend.1day.PJCS-PDET", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
			
			{"OC12.pmthresholds.sts12c.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING,
				"B3 count", "0", "2160000"},
			{"OC12.pmthresholds.sts12c.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
			{"OC12.pmthresholds.sts12c.nearend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min},
			{"OC12.pmthresholds.sts12c.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
			{"OC12.pmthresholds.sts12c.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
			{"OC12.pmthresholds.sts12c.nearend.15min.PPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min},
			{"OC12.pmthresholds.sts12c.nearend.15min.NPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min},
			{"OC12.pmthresholds.sts12c.nearend.15min.PPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min},
			{"OC12.pmthresholds.sts12c.nearend.15min.NPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min},
			{"OC12.pmthresholds.sts12c.nearend.15min.PJCDIFF", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pjd15min},
			{"OC12.pmthresholds.sts12c.nearend.15min.PJCS-PGEN", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
			{"OC12.pmthresholds.sts12c.nearend.15min.PJCS-PDET", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
			
			{"OC12.pmthresholds.sts12c.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING,
				"B3 count", "0", "207360000"},
			{"OC12.pmthresholds.sts12c.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
			{"OC12.pmthresholds.sts12c.nearend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day},
			{"OC12.pmthresholds.sts12c.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
			{"OC12.pmthresholds.sts12c.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
			{"OC12.pmthresholds.sts12c.nearend.1day.PPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day},
			{"OC12.pmthresholds.sts12c.nearend.1day.NPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day},
			{"OC12.pmthresholds.sts12c.nearend.1day.PPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day},
			{"OC12.pmthresholds.sts12c.nearend.1day.NPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day},
			{"OC12.pmthresholds.sts12c.nearend.1day.PJCDIFF", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pjd1day},
			{"OC12.pmthresholds.sts12c.nearend.1day.PJCS-PGEN", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
			{"OC12.pmthresholds.sts12c.nearend.1day.PJCS-PDET", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day}

	};
}
