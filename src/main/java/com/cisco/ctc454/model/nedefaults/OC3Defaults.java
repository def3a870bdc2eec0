/*
 * Describes the default settings an OC3 line card exposes, as a static table of rows with one
 * setting each. Every row is a dotted key starting with "OC3", then a settable flag, an element
 * type and a label, then a tail whose length and meaning depend on the type. The rows cover line
 * configuration, one STS flag, and performance-monitoring thresholds for line, section, sts1 and
 * sts3c, split by near or far end and by 15min or 1day interval. The card name and equipment type
 * come from two static methods, and there is no instance state to set up or order calls around.
 */
package com.cisco.ctc454.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * All data and behaviour is static, so an instance carries nothing of its own. The unqualified
 * constants in the table, such as S_secIn15min, S_fc1day and S_pj15min, are not declared here and
 * no static import brings them in, so they must be inherited through INodeDefaults. Their values
 * therefore change every row that uses them at once.
 */
public class OC3Defaults implements INodeDefaults {
	/**
	 * Rows have different lengths, so any reader must pick fields by the type in position two
	 * before reading the tail. Each S_STRING threshold row ends in "0" and a second bound. Each
	 * 1day CV bound is 96 times its 15min bound, the number of quarter-hours in a day: 137700 × 96
	 * = 13219200 for line, 138600 × 96 = 13305600 for section, and 2160000 × 96 = 207360000 for
	 * sts1 and sts3c. The settable column is the string "FALSE" in every row but AdminSSMIn, which
	 * uses S_NO_SIDE_EFFECTS. S_NAMED_ENUM rows give the name of a shared value list, such as
	 * "boolean" or "declareSfBerLevel", not the values themselves. S_ENUM rows list their values
	 * inline. The SendDoNotUse master row and the Send<FF>DoNotUse slave row name each other, so
	 * renaming either key means editing both rows. The far-end line blocks have no PSC or PSD
	 * rows, and the section blocks use SEFS in place of FC and UAS. The sts1 and sts3c blocks
	 * carry the same bounds row for row.
	 */
	public static final Object[][] defaultsList = new Object[][] {
		 //name,                               settable, type,                provisioned label, list of named values
		new Object[] {"OC3.config.line.State", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", ElementDefaults.FULL_SET_ADMIN_STATE},
		new Object[] {"OC3.config.line.AINSSoakTime", "FALSE", IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", "0", "2880", "15"},
		new Object[] {"OC3.config.line.SFBER", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSfBerLevel"},
		new Object[] {"OC3.config.line.SDBER", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSdBerLevel"},
		new Object[] {"OC3.config.line.SyncMsgIn", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "boolean"},
		new Object[] {"OC3.config.line.AdminSSMIn", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM, "", "PRS", "STU", "ST2", "TNC", "ST3E", "ST3", "SMC", "ST4", "DUS", "RES"},
		new Object[] {"OC3.config.line.SendDoNotUse", "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "", "Send<FF>DoNotUse", "boolean"},
		new Object[] {"OC3.config.line.Send<FF>DoNotUse", "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE, "", "SendDoNotUse", "booleanTRUE", "booleanFALSE", "booleanFALSE", "boolean"},

		new Object[] {"OC3.config.line.PJStsMon#", "FALSE", IDefaultsElement.S_STRING, "STS #", "0", "3"},
		//this is the only member of the sts node
		new Object[] {"OC3.config.sts.IPPMEnabled", "FALSE", IDefaultsElement.S_ENUM, "", "TRUE", "FALSE"},

		//Line threshold values
		new Object[] {"OC3.pmthresholds.line.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "B2 count", "0", "137700"},
		new Object[] {"OC3.pmthresholds.line.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
		new Object[] {"OC3.pmthresholds.line.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
		new Object[] {"OC3.pmthresholds.line.nearend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min},
		new Object[] {"OC3.pmthresholds.line.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
		new Object[] {"OC3.pmthresholds.line.nearend.15min.PSC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_psc15min},
		new Object[] {"OC3.pmthresholds.line.nearend.15min.PSD", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},

		new Object[] {"OC3.pmthresholds.line.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "B2 count", "0", "13219200"},
		new Object[] {"OC3.pmthresholds.line.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
		new Object[] {"OC3.pmthresholds.line.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
		new Object[] {"OC3.pmthresholds.line.nearend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day},
		new Object[] {"OC3.pmthresholds.line.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
		new Object[] {"OC3.pmthresholds.line.nearend.1day.PSC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_psc1day},
		new Object[] {"OC3.pmthresholds.line.nearend.1day.PSD", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},

		new Object[] {"OC3.pmthresholds.line.farend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "B2 count", "0", "137700"},
		new Object[] {"OC3.pmthresholds.line.farend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
		new Object[] {"OC3.pmthresholds.line.farend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
		new Object[] {"OC3.pmthresholds.line.farend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min},
		new Object[] {"OC3.pmthresholds.line.farend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},

		new Object[] {"OC3.pmthresholds.line.farend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "B2 count", "0", "13219200"},
		new Object[] {"OC3.pmthresholds.line.farend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
		new Object[] {"OC3.pmthresholds.line.farend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
		new Object[] {"OC3.pmthresholds.line.farend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day},
		new Object[] {"OC3.pmthresholds.line.farend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},

		//Section PM thresholds
		new Object[] {"OC3.pmthresholds.section.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "B1 count", "0", "138600"},
		new Object[] {"OC3.pmthresholds.section.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
		new Object[] {"OC3.pmthresholds.section.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
		new Object[] {"OC3.pmthresholds.section.nearend.15min.SEFS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},

		new Object[] {"OC3.pmthresholds.section.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "B1 count", "0", "13305600"},
		new Object[] {"OC3.pmthresholds.section.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
		new Object[] {"OC3.pmthresholds.section.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
		new Object[] {"OC3.pmthresholds.section.nearend.1day.SEFS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},

		//STS level PM threshold, for sts1 and sts3c
		new Object[] {"OC3.pmthresholds.sts1.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "B3 count", "0", "2160000"},
		new Object[] {"OC3.pmthresholds.sts1.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
		new Object[] {"OC3.pmthresholds.sts1.nearend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min},
		new Object[] {"OC3.pmthresholds.sts1.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
		new Object[] {"OC3.pmthresholds.sts1.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
		new Object[] {"OC3.pmthresholds.sts1.nearend.15min.PPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min},
		new Object[] {"OC3.pmthresholds.sts1.nearend.15min.NPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min},
		new Object[] {"OC3.pmthresholds.sts1.nearend.15min.PPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min},
		new Object[] {"OC3.pmthresholds.sts1.nearend.15min.NPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min},
		new Object[] {"OC3.pmthresholds.sts1.nearend.15min.PJCDIFF", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pjd15min},
		new Object[] {"OC3.pmthresholds.sts1.nearend.15min.PJCS-PGEN", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
		new Object[] {"OC3.pmthresholds.sts1.nearend.15min.PJCS-PDET", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},

		new Object[] {"OC3.pmthresholds.sts1.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "B3 count", "0", "207360000"},
		new Object[] {"OC3.pmthresholds.sts1.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
		new Object[] {"OC3.pmthresholds.sts1.nearend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day},
		new Object[] {"OC3.pmthresholds.sts1.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
		new Object[] {"OC3.pmthresholds.sts1.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
		new Object[] {"OC3.pmthresholds.sts1.nearend.1day.PPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day},
		new Object[] {"OC3.pmthresholds.sts1.nearend.1day.NPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day},
		new Object[] {"OC3.pmthresholds.sts1.nearend.1day.PPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day},
		new Object[] {"OC3.pmthresholds.sts1.nearend.1day.NPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day},
		new Object[] {"OC3.pmthresholds.sts1.nearend.1day.PJCDIFF", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pjd1day},
		new Object[] {"OC3.pmthresholds.sts1.nearend.1day.PJCS-PGEN", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
		new Object[] {"OC3.pmthresholds.sts1.nearend.1day.PJCS-PDET", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},

		new Object[] {"OC3.pmthresholds.sts3c.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "B3 count", "0", "2160000"},
		new Object[] {"OC3.pmthresholds.sts3c.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
		new Object[] {"OC3.pmthresholds.sts3c.nearend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min},
		new Object[] {"OC3.pmthresholds.sts3c.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
		new Object[] {"OC3.pmthresholds.sts3c.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
		new Object[] {"OC3.pmthresholds.sts3c.nearend.15min.PPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min},
		new Object[] {"OC3.pmthresholds.sts3c.nearend.15min.NPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min},
		new Object[] {"OC3.pmthresholds.sts3c.nearend.15min.PPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min},
		new Object[] {"OC3.pmthresholds.sts3c.nearend.15min.NPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj15min},
		new Object[] {"OC3.pmthresholds.sts3c.nearend.15min.PJCDIFF", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pjd15min},
		new Object[] {"OC3.pmthresholds.sts3c.nearend.15min.PJCS-PGEN", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
		new Object[] {"OC3.pmthresholds.sts3c.nearend.15min.PJCS-PDET", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},

		new Object[] {"OC3.pmthresholds.sts3c.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "B3 count", "0", "207360000"},
		new Object[] {"OC3.pmthresholds.sts3c.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
		new Object[] {"OC3.pmthresholds.sts3c.nearend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day},
		new Object[] {"OC3.pmthresholds.sts3c.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
		new Object[] {"OC3.pmthresholds.sts3c.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
		new Object[] {"OC3.pmthresholds.sts3c.nearend.1day.PPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day},
		new Object[] {"OC3.pmthresholds.sts3c.nearend.1day.NPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day},
		new Object[] {"OC3.pmthresholds.sts3c.nearend.1day.PPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day},
		new Object[] {"OC3.pmthresholds.sts3c.nearend.1day.NPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day},
		new Object[] {"OC3.pmthresholds.sts3c.nearend.1day.PJCDIFF", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pjd1day},
		new Object[] {"OC3.pmthresholds.sts3c.nearend.1day.PJCS-PGEN", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
		new Object[] {"OC3.pmthresholds.sts3c.nearend.1day.PJCS-PDET", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
	};

	/**
	 * Returns the same "OC3" text that begins every key in defaultsList, so changing it without
	 * rewriting the keys would leave the name and the key prefix out of step. The method is
	 * static, so callers reach it through the class and not through an instance.
	 */
	public static String getName() {return "OC3";}
	/**
	 * Ties this table to the OC3_LINE_CARD value of eEqType. Like getName, it is static and reads
	 * no state, so it returns the same constant on every call.
	 */
	public static eEqType getEqType() { return eEqType.OC3_LINE_CARD;}

}
