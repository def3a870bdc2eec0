/*
 * Provides a fixed table of default-setting rows for one line card, plus the card's name and
 * equipment type. Each row is keyed by a dotted path that starts with the string getName returns.
 * The path then splits by rate (oc3, oc12, oc48) into config settings, performance-monitoring
 * thresholds and physical optical thresholds. Threshold rows are split further by layer (line,
 * section, STS), near or far end, and a 15-minute or one-day period. Some rows name a partner by
 * its last path segment, such as SendDoNotUse with Send<FF>DoNotUse and AlsMode with
 * AlsRecoveryPulseDuration, so both rows of a pair sit in the same rate group. All three members
 * are static, and no instance state is kept.
 */
package com.cisco.ctc454.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * Rows vary in length with their element type. S_STRING rows end with a lower and an upper bound,
 * for example PJStsMon# up to 3, 12 or 48 by rate. S_VARIABLE_RANGE rows carry four numbers and
 * then two partner slots, with the LOW row naming its HIGH partner and the reverse. Each one-day
 * count limit is 96 times its 15-minute limit: OC3 line CV 137700 × 96 = 13219200, STS CV 2160000
 * × 96 = 207360000, and PJCDIFF 1200 × 96 = 115200. OC12 adds the PSC-W and PSD-W rows, and OC48
 * also adds the -S and -R rows.
 */
public class MRC_12Defaults implements INodeDefaults {

	/*
	 * Each row holds the name model oid, the variable value (always "FALSE"),
	 * the defaults element type, the units, followed by the type specific
	 * values. The S_... limits are inherited from INodeDefaults.
	 */
	public static final Object[][] defaultsList = new Object[][] {
			// OC3 line stuff
			{
					"MRC-12.config.oc3.line.State",
					"FALSE",
					IDefaultsElement.S_NAMED_ENUM,
					"",
					ElementDefaults.FULL_SET_ADMIN_STATE },

			{ "MRC-12.config.oc3.line.AINSSoakTime", "FALSE",
					IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", "0",
					"2880", "15" }, // minutes

			{ "MRC-12.config.oc3.line.SFBER", "FALSE",
					IDefaultsElement.S_NAMED_ENUM, "", "declareSfBerLevel" },

			{ "MRC-12.config.oc3.line.SDBER", "FALSE",
					IDefaultsElement.S_NAMED_ENUM, "", "declareSdBerLevel" },

			{ "MRC-12.config.oc3.line.SyncMsgIn", "FALSE",
					IDefaultsElement.S_NAMED_ENUM, "", "boolean" },

			{ "MRC-12.config.oc3.line.SendDoNotUse", "FALSE",
					IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "",
					"Send<FF>DoNotUse", "boolean" },

			{ "MRC-12.config.oc3.line.Send<FF>DoNotUse", "FALSE",
					IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE, "",
					"SendDoNotUse", "booleanTRUE", "booleanFALSE", "booleanFALSE",
					"boolean" },

			{ "MRC-12.config.oc3.line.PJStsMon#", "FALSE",
                    IDefaultsElement.S_STRING, "STS #", "0", "3" },

			{ "MRC-12.config.oc3.line.AlsMode", "FALSE",
					IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "",
					"AlsRecoveryPulseDuration", "AlsMode" },

			{ "MRC-12.config.oc3.line.AlsRecoveryPulseInterval", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "60", "300" },

			{ "MRC-12.config.oc3.line.AlsRecoveryPulseDuration", "FALSE",
					IDefaultsElement.S_VARIABLE_RANGE_ENUM_SLAVE, "seconds",
					"AlsMode", "AlsModeFullRange", "20", "1000", "1", "10", "AlsModeRestrictedRange", "800", "1000", "1", "10"},

			{ "MRC-12.config.oc3.sts.IPPMEnabled", "FALSE",
					IDefaultsElement.S_ENUM, "", "TRUE", "FALSE" },


			// Line thresholds
			{ "MRC-12.pmthresholds.oc3.line.nearend.15min.CV", "FALSE",
					IDefaultsElement.S_STRING, "B2 count", "0", "137700" },

			{ "MRC-12.pmthresholds.oc3.line.nearend.15min.ES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc3.line.nearend.15min.SES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc3.line.nearend.15min.FC", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_fc15min },

			{ "MRC-12.pmthresholds.oc3.line.nearend.15min.UAS", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc3.line.nearend.15min.PSC", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_psc15min },

			{ "MRC-12.pmthresholds.oc3.line.nearend.15min.PSD", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc3.line.nearend.1day.CV", "FALSE",
					IDefaultsElement.S_STRING, "B2 count", "0", "13219200" },

			{ "MRC-12.pmthresholds.oc3.line.nearend.1day.ES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc3.line.nearend.1day.SES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc3.line.nearend.1day.FC", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_fc1day },

			{ "MRC-12.pmthresholds.oc3.line.nearend.1day.UAS", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc3.line.nearend.1day.PSC", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_psc1day },

			{ "MRC-12.pmthresholds.oc3.line.nearend.1day.PSD", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
			
			{ "MRC-12.pmthresholds.oc3.line.farend.15min.CV", "FALSE",
					IDefaultsElement.S_STRING, "B2 count", "0", "137700" },

			{ "MRC-12.pmthresholds.oc3.line.farend.15min.ES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc3.line.farend.15min.SES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc3.line.farend.15min.FC", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_fc15min },

			{ "MRC-12.pmthresholds.oc3.line.farend.15min.UAS", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc3.line.farend.1day.CV", "FALSE",
					IDefaultsElement.S_STRING, "B2 count", "0", "13219200" },

			{ "MRC-12.pmthresholds.oc3.line.farend.1day.ES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc3.line.farend.1day.SES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc3.line.farend.1day.FC", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_fc1day },

			{ "MRC-12.pmthresholds.oc3.line.farend.1day.UAS", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },



			// Section thresholds
			{ "MRC-12.pmthresholds.oc3.section.nearend.15min.CV", "FALSE",
					IDefaultsElement.S_STRING, "B1 count", "0", "138600" },

			{ "MRC-12.pmthresholds.oc3.section.nearend.15min.ES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc3.section.nearend.15min.SES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc3.section.nearend.15min.SEFS", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc3.section.nearend.1day.CV", "FALSE",
					IDefaultsElement.S_STRING, "B1 count", "0", "13305600" },

			{ "MRC-12.pmthresholds.oc3.section.nearend.1day.ES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc3.section.nearend.1day.SES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc3.section.nearend.1day.SEFS", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			
			// STS thresholds
			{ "MRC-12.pmthresholds.oc3.sts1.nearend.15min.CV", "FALSE",
					IDefaultsElement.S_STRING, "B3 count", "0", "2160000" },

			{ "MRC-12.pmthresholds.oc3.sts1.nearend.15min.ES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc3.sts1.nearend.15min.FC", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_fc15min },

			{ "MRC-12.pmthresholds.oc3.sts1.nearend.15min.SES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc3.sts1.nearend.15min.UAS", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "MRC-12.pmthresholds.oc3.sts1.nearend.15min.PPJC-PDET", "FALSE",
                IDefaultsElement.S_STRING, "count", "0", S_pj15min },

            { "MRC-12.pmthresholds.oc3.sts1.nearend.15min.NPJC-PDET", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_pj15min },

            { "MRC-12.pmthresholds.oc3.sts1.nearend.15min.PPJC-PGEN", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_pj15min },

            { "MRC-12.pmthresholds.oc3.sts1.nearend.15min.NPJC-PGEN", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_pj15min },

            { "MRC-12.pmthresholds.oc3.sts1.nearend.15min.PJCDIFF", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", "1200" },

            { "MRC-12.pmthresholds.oc3.sts1.nearend.15min.PJCS-PGEN", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "MRC-12.pmthresholds.oc3.sts1.nearend.15min.PJCS-PDET", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "MRC-12.pmthresholds.oc3.sts1.nearend.1day.CV", "FALSE",
					IDefaultsElement.S_STRING, "B3 count", "0", "207360000" },

			{ "MRC-12.pmthresholds.oc3.sts1.nearend.1day.ES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc3.sts1.nearend.1day.FC", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_fc1day },

			{ "MRC-12.pmthresholds.oc3.sts1.nearend.1day.SES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc3.sts1.nearend.1day.UAS", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc3.sts1.nearend.1day.PPJC-PDET", "FALSE",
				IDefaultsElement.S_STRING, "count", "0", S_pj1day },

			{ "MRC-12.pmthresholds.oc3.sts1.nearend.1day.NPJC-PDET", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_pj1day },

			{ "MRC-12.pmthresholds.oc3.sts1.nearend.1day.PPJC-PGEN", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_pj1day },

			{ "MRC-12.pmthresholds.oc3.sts1.nearend.1day.NPJC-PGEN", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_pj1day },

			{ "MRC-12.pmthresholds.oc3.sts1.nearend.1day.PJCDIFF", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", "115200" },

			{ "MRC-12.pmthresholds.oc3.sts1.nearend.1day.PJCS-PGEN", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc3.sts1.nearend.1day.PJCS-PDET", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc3.sts1.farend.15min.CV", "FALSE",
					IDefaultsElement.S_STRING, "B3 count", "0", "2160000" },

			{ "MRC-12.pmthresholds.oc3.sts1.farend.15min.ES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc3.sts1.farend.15min.FC", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_fc15min },

			{ "MRC-12.pmthresholds.oc3.sts1.farend.15min.SES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc3.sts1.farend.15min.UAS", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc3.sts1.farend.1day.CV", "FALSE",
					IDefaultsElement.S_STRING, "B3 count", "0", "207360000" },

			{ "MRC-12.pmthresholds.oc3.sts1.farend.1day.ES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc3.sts1.farend.1day.FC", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_fc1day },

			{ "MRC-12.pmthresholds.oc3.sts1.farend.1day.SES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc3.sts1.farend.1day.UAS", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			
			// STS binding thresholds
			{ "MRC-12.pmthresholds.oc3.sts3c.nearend.15min.CV", "FALSE",
					IDefaultsElement.S_STRING, "B3 count", "0", "2160000" },

			{ "MRC-12.pmthresholds.oc3.sts3c.nearend.15min.ES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc3.sts3c.nearend.15min.FC", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_fc15min },

			{ "MRC-12.pmthresholds.oc3.sts3c.nearend.15min.SES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc3.sts3c.nearend.15min.UAS", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "MRC-12.pmthresholds.oc3.sts3c.nearend.15min.PPJC-PDET", "FALSE",
                IDefaultsElement.S_STRING, "count", "0", S_pj15min },

            { "MRC-12.pmthresholds.oc3.sts3c.nearend.15min.NPJC-PDET", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_pj15min },

            { "MRC-12.pmthresholds.oc3.sts3c.nearend.15min.PPJC-PGEN", "FALSE",
                IDefaultsElement.S_STRING, "count", "0", S_pj15min },

            { "MRC-12.pmthresholds.oc3.sts3c.nearend.15min.NPJC-PGEN", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_pj15min },

            { "MRC-12.pmthresholds.oc3.sts3c.nearend.15min.PJCDIFF", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", "1200" },

            { "MRC-12.pmthresholds.oc3.sts3c.nearend.15min.PJCS-PGEN", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "MRC-12.pmthresholds.oc3.sts3c.nearend.15min.PJCS-PDET", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "MRC-12.pmthresholds.oc3.sts3c.nearend.1day.CV", "FALSE",
					IDefaultsElement.S_STRING, "B3 count", "0", "207360000" },

			{ "MRC-12.pmthresholds.oc3.sts3c.nearend.1day.ES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc3.sts3c.nearend.1day.FC", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_fc1day },

			{ "MRC-12.pmthresholds.oc3.sts3c.nearend.1day.SES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc3.sts3c.nearend.1day.UAS", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc3.sts3c.nearend.1day.PPJC-PDET", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_pj1day },

			{ "MRC-12.pmthresholds.oc3.sts3c.nearend.1day.NPJC-PDET", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_pj1day },

			{ "MRC-12.pmthresholds.oc3.sts3c.nearend.1day.PPJC-PGEN", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_pj1day },

			{ "MRC-12.pmthresholds.oc3.sts3c.nearend.1day.NPJC-PGEN", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_pj1day },

			{ "MRC-12.pmthresholds.oc3.sts3c.nearend.1day.PJCDIFF", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", "115200" },

			{ "MRC-12.pmthresholds.oc3.sts3c.nearend.1day.PJCS-PGEN", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc3.sts3c.nearend.1day.PJCS-PDET", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc3.sts3c.farend.15min.CV", "FALSE",
					IDefaultsElement.S_STRING, "B3 count", "0", "2160000" },

			{ "MRC-12.pmthresholds.oc3.sts3c.farend.15min.ES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc3.sts3c.farend.15min.FC", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_fc15min },

			{ "MRC-12.pmthresholds.oc3.sts3c.farend.15min.SES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc3.sts3c.farend.15min.UAS", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc3.sts3c.farend.1day.CV", "FALSE",
					IDefaultsElement.S_STRING, "B3 count", "0", "207360000" },

			{ "MRC-12.pmthresholds.oc3.sts3c.farend.1day.ES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc3.sts3c.farend.1day.FC", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_fc1day },

			{ "MRC-12.pmthresholds.oc3.sts3c.farend.1day.SES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc3.sts3c.farend.1day.UAS", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			// OC12 STUFF
            { "MRC-12.config.oc12.line.State", "FALSE",
                    IDefaultsElement.S_NAMED_ENUM, "", ElementDefaults.FULL_SET_ADMIN_STATE },

			{ "MRC-12.config.oc12.line.AINSSoakTime", "FALSE",
					IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", "0",
					"2880", "15" }, // minutes

            { "MRC-12.config.oc12.line.SFBER", "FALSE",
					IDefaultsElement.S_NAMED_ENUM, "", "declareSfBerLevel" },

            { "MRC-12.config.oc12.line.SDBER", "FALSE",
					IDefaultsElement.S_NAMED_ENUM, "", "declareSdBerLevel" },

            { "MRC-12.config.oc12.line.SyncMsgIn", "FALSE",
					IDefaultsElement.S_NAMED_ENUM, "", "boolean" },

            { "MRC-12.config.oc12.line.SendDoNotUse", "FALSE",
					IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "",
					"Send<FF>DoNotUse", "boolean" },

            { "MRC-12.config.oc12.line.Send<FF>DoNotUse", "FALSE",
					IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE, "",
					"SendDoNotUse", "booleanTRUE", "booleanFALSE", "booleanFALSE",
					"boolean" },

			{ "MRC-12.config.oc12.line.PJStsMon#", "FALSE",
					IDefaultsElement.S_STRING, "STS #", "0", "12" },

			{ "MRC-12.config.oc12.line.AlsMode", "FALSE",
					IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "",
					"AlsRecoveryPulseDuration", "AlsMode" },

			{ "MRC-12.config.oc12.line.AlsRecoveryPulseInterval", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "60", "300" },

			{ "MRC-12.config.oc12.line.AlsRecoveryPulseDuration", "FALSE",
					IDefaultsElement.S_VARIABLE_RANGE_ENUM_SLAVE, "seconds",
					"AlsMode", "AlsModeFullRange", "20", "1000", "1", "10", "AlsModeRestrictedRange", "800", "1000", "1", "10"},

            { "MRC-12.config.oc12.sts.IPPMEnabled", "FALSE",
					IDefaultsElement.S_ENUM, "", "TRUE", "FALSE" },


			// Line thresholds
			{ "MRC-12.pmthresholds.oc12.line.nearend.15min.CV", "FALSE",
					IDefaultsElement.S_STRING, "B2 count", "0", "552600" },

			{ "MRC-12.pmthresholds.oc12.line.nearend.15min.ES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc12.line.nearend.15min.SES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc12.line.nearend.15min.FC", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_fc15min },

			{ "MRC-12.pmthresholds.oc12.line.nearend.15min.UAS", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc12.line.nearend.15min.PSC", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_psc15min },

			{ "MRC-12.pmthresholds.oc12.line.nearend.15min.PSD", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc12.line.nearend.15min.PSC-W", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_psc15min },

			{ "MRC-12.pmthresholds.oc12.line.nearend.15min.PSD-W", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc12.line.nearend.1day.CV", "FALSE",
					IDefaultsElement.S_STRING, "B2 count", "0", "53049600" },

			{ "MRC-12.pmthresholds.oc12.line.nearend.1day.ES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc12.line.nearend.1day.SES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc12.line.nearend.1day.FC", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_fc1day },

			{ "MRC-12.pmthresholds.oc12.line.nearend.1day.UAS", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc12.line.nearend.1day.PSC", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_psc1day },

			{ "MRC-12.pmthresholds.oc12.line.nearend.1day.PSD", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc12.line.nearend.1day.PSC-W", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_psc1day },

			{ "MRC-12.pmthresholds.oc12.line.nearend.1day.PSD-W", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc12.line.farend.15min.CV", "FALSE",
					IDefaultsElement.S_STRING, "B2 count", "0", "552600" },

			{ "MRC-12.pmthresholds.oc12.line.farend.15min.ES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc12.line.farend.15min.SES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc12.line.farend.15min.FC", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_fc15min },

			{ "MRC-12.pmthresholds.oc12.line.farend.15min.UAS", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc12.line.farend.1day.CV", "FALSE",
					IDefaultsElement.S_STRING, "B2 count", "0", "53049600" },

			{ "MRC-12.pmthresholds.oc12.line.farend.1day.ES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc12.line.farend.1day.SES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc12.line.farend.1day.FC", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_fc1day },

			{ "MRC-12.pmthresholds.oc12.line.farend.1day.UAS", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },



			// OC12 Section thresholds
			{ "MRC-12.pmthresholds.oc12.section.nearend.15min.CV", "FALSE",
					IDefaultsElement.S_STRING, "B1 count", "0", "553500" },

			{ "MRC-12.pmthresholds.oc12.section.nearend.15min.ES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc12.section.nearend.15min.SES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc12.section.nearend.15min.SEFS", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc12.section.nearend.1day.CV", "FALSE",
					IDefaultsElement.S_STRING, "B1 count", "0", "53136000" },

			{ "MRC-12.pmthresholds.oc12.section.nearend.1day.ES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc12.section.nearend.1day.SES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc12.section.nearend.1day.SEFS", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },


			// OC12 STS thresholds
			{ "MRC-12.pmthresholds.oc12.sts1.nearend.15min.CV", "FALSE",
					IDefaultsElement.S_STRING, "B3 count", "0", "2160000" },

			{ "MRC-12.pmthresholds.oc12.sts1.nearend.15min.ES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc12.sts1.nearend.15min.FC", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_fc15min },

			{ "MRC-12.pmthresholds.oc12.sts1.nearend.15min.SES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc12.sts1.nearend.15min.UAS", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc12.sts1.nearend.15min.PPJC-PDET", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_pj15min },

			{ "MRC-12.pmthresholds.oc12.sts1.nearend.15min.NPJC-PDET", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_pj15min },

			{ "MRC-12.pmthresholds.oc12.sts1.nearend.15min.PPJC-PGEN", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_pj15min },

			{ "MRC-12.pmthresholds.oc12.sts1.nearend.15min.NPJC-PGEN", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_pj15min },

			{ "MRC-12.pmthresholds.oc12.sts1.nearend.15min.PJCDIFF", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", "1200" },

			{ "MRC-12.pmthresholds.oc12.sts1.nearend.15min.PJCS-PGEN", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc12.sts1.nearend.15min.PJCS-PDET", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc12.sts1.nearend.1day.CV", "FALSE",
					IDefaultsElement.S_STRING, "B3 count", "0", "207360000" },

			{ "MRC-12.pmthresholds.oc12.sts1.nearend.1day.ES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc12.sts1.nearend.1day.FC", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_fc1day },

			{ "MRC-12.pmthresholds.oc12.sts1.nearend.1day.SES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc12.sts1.nearend.1day.UAS", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc12.sts1.nearend.1day.PPJC-PDET", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_pj1day },

			{ "MRC-12.pmthresholds.oc12.sts1.nearend.1day.NPJC-PDET", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_pj1day },

			{ "MRC-12.pmthresholds.oc12.sts1.nearend.1day.PPJC-PGEN", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_pj1day },

			{ "MRC-12.pmthresholds.oc12.sts1.nearend.1day.NPJC-PGEN", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_pj1day },

			{ "MRC-12.pmthresholds.oc12.sts1.nearend.1day.PJCDIFF", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", "115200" },

			{ "MRC-12.pmthresholds.oc12.sts1.nearend.1day.PJCS-PGEN", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc12.sts1.nearend.1day.PJCS-PDET", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc12.sts1.farend.15min.CV", "FALSE",
					IDefaultsElement.S_STRING, "B3 count", "0", "2160000" },

			{ "MRC-12.pmthresholds.oc12.sts1.farend.15min.ES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc12.sts1.farend.15min.FC", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_fc15min },

			{ "MRC-12.pmthresholds.oc12.sts1.farend.15min.SES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc12.sts1.farend.15min.UAS", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc12.sts1.farend.1day.CV", "FALSE",
					IDefaultsElement.S_STRING, "B3 count", "0", "207360000" },

			{ "MRC-12.pmthresholds.oc12.sts1.farend.1day.ES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc12.sts1.farend.1day.FC", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_fc1day },

			{ "MRC-12.pmthresholds.oc12.sts1.farend.1day.SES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc12.sts1.farend.1day.UAS", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },


			// OC12 STS binding thresholds
			{ "MRC-12.pmthresholds.oc12.sts3c-9c.nearend.15min.CV", "FALSE",
					IDefaultsElement.S_STRING, "B3 count", "0", "2160000" },

			{ "MRC-12.pmthresholds.oc12.sts3c-9c.nearend.15min.ES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc12.sts3c-9c.nearend.15min.FC", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_fc15min },

			{ "MRC-12.pmthresholds.oc12.sts3c-9c.nearend.15min.SES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc12.sts3c-9c.nearend.15min.UAS", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc12.sts3c-9c.nearend.15min.PPJC-PDET", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_pj15min },

			{ "MRC-12.pmthresholds.oc12.sts3c-9c.nearend.15min.NPJC-PDET", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_pj15min },

			{ "MRC-12.pmthresholds.oc12.sts3c-9c.nearend.15min.PPJC-PGEN", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_pj15min },

			{ "MRC-12.pmthresholds.oc12.sts3c-9c.nearend.15min.NPJC-PGEN", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_pj15min },

			{ "MRC-12.pmthresholds.oc12.sts3c-9c.nearend.15min.PJCDIFF", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", "1200" },

			{ "MRC-12.pmthresholds.oc12.sts3c-9c.nearend.15min.PJCS-PGEN", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc12.sts3c-9c.nearend.15min.PJCS-PDET", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc12.sts3c-9c.nearend.1day.CV", "FALSE",
					IDefaultsElement.S_STRING, "B3 count", "0", "207360000" },

			{ "MRC-12.pmthresholds.oc12.sts3c-9c.nearend.1day.ES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc12.sts3c-9c.nearend.1day.FC", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_fc1day },

			{ "MRC-12.pmthresholds.oc12.sts3c-9c.nearend.1day.SES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc12.sts3c-9c.nearend.1day.UAS", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc12.sts3c-9c.nearend.1day.PPJC-PDET", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_pj1day },

			{ "MRC-12.pmthresholds.oc12.sts3c-9c.nearend.1day.NPJC-PDET", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_pj1day },

			{ "MRC-12.pmthresholds.oc12.sts3c-9c.nearend.1day.PPJC-PGEN", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_pj1day },

			{ "MRC-12.pmthresholds.oc12.sts3c-9c.nearend.1day.NPJC-PGEN", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_pj1day },

			{ "MRC-12.pmthresholds.oc12.sts3c-9c.nearend.1day.PJCDIFF", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", "115200" },

			{ "MRC-12.pmthresholds.oc12.sts3c-9c.nearend.1day.PJCS-PGEN", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc12.sts3c-9c.nearend.1day.PJCS-PDET", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc12.sts3c-9c.farend.15min.CV", "FALSE",
					IDefaultsElement.S_STRING, "B3 count", "0", "2160000" },

			{ "MRC-12.pmthresholds.oc12.sts3c-9c.farend.15min.ES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc12.sts3c-9c.farend.15min.FC", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_fc15min },

			{ "MRC-12.pmthresholds.oc12.sts3c-9c.farend.15min.SES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc12.sts3c-9c.farend.15min.UAS", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc12.sts3c-9c.farend.1day.CV", "FALSE",
					IDefaultsElement.S_STRING, "B3 count", "0", "207360000" },

			{ "MRC-12.pmthresholds.oc12.sts3c-9c.farend.1day.ES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc12.sts3c-9c.farend.1day.FC", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_fc1day },

			{ "MRC-12.pmthresholds.oc12.sts3c-9c.farend.1day.SES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc12.sts3c-9c.farend.1day.UAS", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },


			// OC12 STS binding thresholds
			{ "MRC-12.pmthresholds.oc12.sts12c.nearend.15min.CV", "FALSE",
					IDefaultsElement.S_STRING, "B3 count", "0", "2160000" },

			{ "MRC-12.pmthresholds.oc12.sts12c.nearend.15min.ES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc12.sts12c.nearend.15min.FC", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_fc15min },

			{ "MRC-12.pmthresholds.oc12.sts12c.nearend.15min.SES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc12.sts12c.nearend.15min.UAS", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc12.sts12c.nearend.15min.PPJC-PDET", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_pj15min },

			{ "MRC-12.pmthresholds.oc12.sts12c.nearend.15min.NPJC-PDET", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_pj15min },

			{ "MRC-12.pmthresholds.oc12.sts12c.nearend.15min.PPJC-PGEN", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_pj15min },

			{ "MRC-12.pmthresholds.oc12.sts12c.nearend.15min.NPJC-PGEN", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_pj15min },

			{ "MRC-12.pmthresholds.oc12.sts12c.nearend.15min.PJCDIFF", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", "1200" },

			{ "MRC-12.pmthresholds.oc12.sts12c.nearend.15min.PJCS-PGEN", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc12.sts12c.nearend.15min.PJCS-PDET", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc12.sts12c.nearend.1day.CV", "FALSE",
					IDefaultsElement.S_STRING, "B3 count", "0", "207360000" },

			{ "MRC-12.pmthresholds.oc12.sts12c.nearend.1day.ES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc12.sts12c.nearend.1day.FC", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_fc1day },

			{ "MRC-12.pmthresholds.oc12.sts12c.nearend.1day.SES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc12.sts12c.nearend.1day.UAS", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc12.sts12c.nearend.1day.PPJC-PDET", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_pj1day },

			{ "MRC-12.pmthresholds.oc12.sts12c.nearend.1day.NPJC-PDET", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_pj1day },

			{ "MRC-12.pmthresholds.oc12.sts12c.nearend.1day.PPJC-PGEN", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_pj1day },

			{ "MRC-12.pmthresholds.oc12.sts12c.nearend.1day.NPJC-PGEN", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_pj1day },

			{ "MRC-12.pmthresholds.oc12.sts12c.nearend.1day.PJCDIFF", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", "115200" },

			{ "MRC-12.pmthresholds.oc12.sts12c.nearend.1day.PJCS-PGEN", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc12.sts12c.nearend.1day.PJCS-PDET", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc12.sts12c.farend.15min.CV", "FALSE",
					IDefaultsElement.S_STRING, "B3 count", "0", "2160000" },

			{ "MRC-12.pmthresholds.oc12.sts12c.farend.15min.ES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc12.sts12c.farend.15min.FC", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_fc15min },

			{ "MRC-12.pmthresholds.oc12.sts12c.farend.15min.SES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc12.sts12c.farend.15min.UAS", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

			{ "MRC-12.pmthresholds.oc12.sts12c.farend.1day.CV", "FALSE",
					IDefaultsElement.S_STRING, "B3 count", "0", "207360000" },

			{ "MRC-12.pmthresholds.oc12.sts12c.farend.1day.ES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc12.sts12c.farend.1day.FC", "FALSE",
					IDefaultsElement.S_STRING, "count", "0", S_fc1day },

			{ "MRC-12.pmthresholds.oc12.sts12c.farend.1day.SES", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

			{ "MRC-12.pmthresholds.oc12.sts12c.farend.1day.UAS", "FALSE",
					IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },


			// OC48 STUFF
			{ "MRC-12.config.oc48.line.State", "FALSE",
                IDefaultsElement.S_NAMED_ENUM, "", ElementDefaults.FULL_SET_ADMIN_STATE },

            { "MRC-12.config.oc48.line.AINSSoakTime", "FALSE",
                IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", "0",
                "2880", "15" }, // minutes

            { "MRC-12.config.oc48.line.SFBER", "FALSE",
                IDefaultsElement.S_NAMED_ENUM, "", "declareSfBerLevel" },

            { "MRC-12.config.oc48.line.SDBER", "FALSE",
                IDefaultsElement.S_NAMED_ENUM, "", "declareSdBerLevel" },

            { "MRC-12.config.oc48.line.SyncMsgIn", "FALSE",
                    IDefaultsElement.S_NAMED_ENUM, "", "boolean" },

            { "MRC-12.config.oc48.line.SendDoNotUse", "FALSE",
                    IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "",
                    "Send<FF>DoNotUse", "boolean" },

            { "MRC-12.config.oc48.line.Send<FF>DoNotUse", "FALSE",
                    IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE, "",
                    "SendDoNotUse", "booleanTRUE", "booleanFALSE", "booleanFALSE",
                    "boolean" },

            { "MRC-12.config.oc48.line.PJStsMon#", "FALSE",
                    IDefaultsElement.S_STRING, "STS #", "0", "48" },

            { "MRC-12.config.oc48.line.AlsMode", "FALSE",
                    IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "",
                    "AlsRecoveryPulseDuration", "AlsMode" },

            { "MRC-12.config.oc48.line.AlsRecoveryPulseInterval", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "60", "300" },

            { "MRC-12.config.oc48.line.AlsRecoveryPulseDuration", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE_ENUM_SLAVE, "seconds",
                    "AlsMode", "AlsModeFullRange", "20", "1000", "1", "10", "AlsModeRestrictedRange", "800", "1000", "1", "10"},

            { "MRC-12.config.oc48.sts.IPPMEnabled", "FALSE",
                    IDefaultsElement.S_ENUM, "", "TRUE", "FALSE" },


            // Line thresholds
            { "MRC-12.pmthresholds.oc48.line.nearend.15min.CV", "FALSE",
                    IDefaultsElement.S_STRING, "B2 count", "0", "2212200" },

            { "MRC-12.pmthresholds.oc48.line.nearend.15min.ES", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "MRC-12.pmthresholds.oc48.line.nearend.15min.SES", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "MRC-12.pmthresholds.oc48.line.nearend.15min.FC", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_fc15min },

            { "MRC-12.pmthresholds.oc48.line.nearend.15min.UAS", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "MRC-12.pmthresholds.oc48.line.nearend.15min.PSC", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_psc15min },

            { "MRC-12.pmthresholds.oc48.line.nearend.15min.PSD", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "MRC-12.pmthresholds.oc48.line.nearend.15min.PSC-W", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_psc15min },

            { "MRC-12.pmthresholds.oc48.line.nearend.15min.PSD-W", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "MRC-12.pmthresholds.oc48.line.nearend.15min.PSC-S", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_psc15min },

            { "MRC-12.pmthresholds.oc48.line.nearend.15min.PSD-S", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "MRC-12.pmthresholds.oc48.line.nearend.15min.PSC-R", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_psc15min },

            { "MRC-12.pmthresholds.oc48.line.nearend.15min.PSD-R", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "MRC-12.pmthresholds.oc48.line.nearend.1day.CV", "FALSE",
                    IDefaultsElement.S_STRING, "B2 count", "0", "212371200" },

            { "MRC-12.pmthresholds.oc48.line.nearend.1day.ES", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            { "MRC-12.pmthresholds.oc48.line.nearend.1day.SES", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            { "MRC-12.pmthresholds.oc48.line.nearend.1day.FC", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_fc1day },

            { "MRC-12.pmthresholds.oc48.line.nearend.1day.UAS", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            { "MRC-12.pmthresholds.oc48.line.nearend.1day.PSC", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_psc1day },

            { "MRC-12.pmthresholds.oc48.line.nearend.1day.PSD", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            { "MRC-12.pmthresholds.oc48.line.nearend.1day.PSC-W", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_psc1day },

            { "MRC-12.pmthresholds.oc48.line.nearend.1day.PSD-W", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            { "MRC-12.pmthresholds.oc48.line.nearend.1day.PSC-S", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_psc1day },

            { "MRC-12.pmthresholds.oc48.line.nearend.1day.PSD-S", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            { "MRC-12.pmthresholds.oc48.line.nearend.1day.PSC-R", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_psc1day },

            { "MRC-12.pmthresholds.oc48.line.nearend.1day.PSD-R", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },


            { "MRC-12.pmthresholds.oc48.line.farend.15min.CV", "FALSE",
                    IDefaultsElement.S_STRING, "B2 count", "0", "2212200" },

            { "MRC-12.pmthresholds.oc48.line.farend.15min.ES", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "MRC-12.pmthresholds.oc48.line.farend.15min.SES", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "MRC-12.pmthresholds.oc48.line.farend.15min.FC", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_fc15min },

            { "MRC-12.pmthresholds.oc48.line.farend.15min.UAS", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "MRC-12.pmthresholds.oc48.line.farend.1day.CV", "FALSE",
                    IDefaultsElement.S_STRING, "B2 count", "0", "212371200" },

            { "MRC-12.pmthresholds.oc48.line.farend.1day.ES", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            { "MRC-12.pmthresholds.oc48.line.farend.1day.SES", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            { "MRC-12.pmthresholds.oc48.line.farend.1day.FC", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_fc1day },

            { "MRC-12.pmthresholds.oc48.line.farend.1day.UAS", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },



            // Section thresholds
            { "MRC-12.pmthresholds.oc48.section.nearend.15min.CV", "FALSE",
                    IDefaultsElement.S_STRING, "B1 count", "0", "2151900" },

            { "MRC-12.pmthresholds.oc48.section.nearend.15min.ES", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "MRC-12.pmthresholds.oc48.section.nearend.15min.SES", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "MRC-12.pmthresholds.oc48.section.nearend.15min.SEFS", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },


            { "MRC-12.pmthresholds.oc48.section.nearend.1day.CV", "FALSE",
                    IDefaultsElement.S_STRING, "B1 count", "0", "206582400" },

            { "MRC-12.pmthresholds.oc48.section.nearend.1day.ES", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            { "MRC-12.pmthresholds.oc48.section.nearend.1day.SES", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            { "MRC-12.pmthresholds.oc48.section.nearend.1day.SEFS", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },


            // STS thresholds
            { "MRC-12.pmthresholds.oc48.sts1.nearend.15min.CV", "FALSE",
                    IDefaultsElement.S_STRING, "B3 count", "0", "2160000" },

            { "MRC-12.pmthresholds.oc48.sts1.nearend.15min.ES", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "MRC-12.pmthresholds.oc48.sts1.nearend.15min.FC", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_fc15min },

            { "MRC-12.pmthresholds.oc48.sts1.nearend.15min.SES", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "MRC-12.pmthresholds.oc48.sts1.nearend.15min.UAS", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "MRC-12.pmthresholds.oc48.sts1.nearend.15min.PPJC-PDET", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_pj15min },

            { "MRC-12.pmthresholds.oc48.sts1.nearend.15min.NPJC-PDET", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_pj15min },

            { "MRC-12.pmthresholds.oc48.sts1.nearend.15min.PPJC-PGEN", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_pj15min },

            { "MRC-12.pmthresholds.oc48.sts1.nearend.15min.NPJC-PGEN", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_pj15min },

            { "MRC-12.pmthresholds.oc48.sts1.nearend.15min.PJCDIFF", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", "1200" },

            { "MRC-12.pmthresholds.oc48.sts1.nearend.15min.PJCS-PGEN", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "MRC-12.pmthresholds.oc48.sts1.nearend.15min.PJCS-PDET", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "MRC-12.pmthresholds.oc48.sts1.nearend.1day.CV", "FALSE",
                    IDefaultsElement.S_STRING, "B3 count", "0", "207360000" },

            { "MRC-12.pmthresholds.oc48.sts1.nearend.1day.ES", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            { "MRC-12.pmthresholds.oc48.sts1.nearend.1day.FC", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_fc1day },

            { "MRC-12.pmthresholds.oc48.sts1.nearend.1day.SES", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            { "MRC-12.pmthresholds.oc48.sts1.nearend.1day.UAS", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            { "MRC-12.pmthresholds.oc48.sts1.nearend.1day.PPJC-PDET", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_pj1day },

            { "MRC-12.pmthresholds.oc48.sts1.nearend.1day.NPJC-PDET", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_pj1day },

            { "MRC-12.pmthresholds.oc48.sts1.nearend.1day.PPJC-PGEN", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_pj1day },

            { "MRC-12.pmthresholds.oc48.sts1.nearend.1day.NPJC-PGEN", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_pj1day },

            { "MRC-12.pmthresholds.oc48.sts1.nearend.1day.PJCDIFF", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", "115200" },

            { "MRC-12.pmthresholds.oc48.sts1.nearend.1day.PJCS-PGEN", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            { "MRC-12.pmthresholds.oc48.sts1.nearend.1day.PJCS-PDET", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            { "MRC-12.pmthresholds.oc48.sts1.farend.15min.CV", "FALSE",
                    IDefaultsElement.S_STRING, "B3 count", "0", "2160000" },

            { "MRC-12.pmthresholds.oc48.sts1.farend.15min.ES", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "MRC-12.pmthresholds.oc48.sts1.farend.15min.FC", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_fc15min },

            { "MRC-12.pmthresholds.oc48.sts1.farend.15min.SES", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "MRC-12.pmthresholds.oc48.sts1.farend.15min.UAS", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "MRC-12.pmthresholds.oc48.sts1.farend.1day.CV", "FALSE",
                    IDefaultsElement.S_STRING, "B3 count", "0", "207360000" },

            { "MRC-12.pmthresholds.oc48.sts1.farend.1day.ES", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            { "MRC-12.pmthresholds.oc48.sts1.farend.1day.FC", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_fc1day },

            { "MRC-12.pmthresholds.oc48.sts1.farend.1day.SES", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            { "MRC-12.pmthresholds.oc48.sts1.farend.1day.UAS", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },


            // STS binding thresholds
            { "MRC-12.pmthresholds.oc48.sts3c-9c.nearend.15min.CV", "FALSE",
                    IDefaultsElement.S_STRING, "B3 count", "0", "2160000" },

            { "MRC-12.pmthresholds.oc48.sts3c-9c.nearend.15min.ES", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "MRC-12.pmthresholds.oc48.sts3c-9c.nearend.15min.FC", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_fc15min },

            { "MRC-12.pmthresholds.oc48.sts3c-9c.nearend.15min.SES", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "MRC-12.pmthresholds.oc48.sts3c-9c.nearend.15min.UAS", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "MRC-12.pmthresholds.oc48.sts3c-9c.nearend.15min.PPJC-PDET", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_pj15min },

            { "MRC-12.pmthresholds.oc48.sts3c-9c.nearend.15min.NPJC-PDET", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_pj15min },

            { "MRC-12.pmthresholds.oc48.sts3c-9c.nearend.15min.PPJC-PGEN", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_pj15min },

            { "MRC-12.pmthresholds.oc48.sts3c-9c.nearend.15min.NPJC-PGEN", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_pj15min },

            { "MRC-12.pmthresholds.oc48.sts3c-9c.nearend.15min.PJCDIFF", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", "1200" },

            { "MRC-12.pmthresholds.oc48.sts3c-9c.nearend.15min.PJCS-PGEN", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "MRC-12.pmthresholds.oc48.sts3c-9c.nearend.15min.PJCS-PDET", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "MRC-12.pmthresholds.oc48.sts3c-9c.nearend.1day.CV", "FALSE",
                    IDefaultsElement.S_STRING, "B3 count", "0", "207360000" },

            { "MRC-12.pmthresholds.oc48.sts3c-9c.nearend.1day.ES", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            { "MRC-12.pmthresholds.oc48.sts3c-9c.nearend.1day.FC", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_fc1day },

            { "MRC-12.pmthresholds.oc48.sts3c-9c.nearend.1day.SES", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            { "MRC-12.pmthresholds.oc48.sts3c-9c.nearend.1day.UAS", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            { "MRC-12.pmthresholds.oc48.sts3c-9c.nearend.1day.PPJC-PDET", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_pj1day },

            { "MRC-12.pmthresholds.oc48.sts3c-9c.nearend.1day.NPJC-PDET", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_pj1day },

            { "MRC-12.pmthresholds.oc48.sts3c-9c.nearend.1day.PPJC-PGEN", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_pj1day },

            { "MRC-12.pmthresholds.oc48.sts3c-9c.nearend.1day.NPJC-PGEN", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_pj1day },

            { "MRC-12.pmthresholds.oc48.sts3c-9c.nearend.1day.PJCDIFF", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", "115200" },

            { "MRC-12.pmthresholds.oc48.sts3c-9c.nearend.1day.PJCS-PGEN", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            { "MRC-12.pmthresholds.oc48.sts3c-9c.nearend.1day.PJCS-PDET", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            { "MRC-12.pmthresholds.oc48.sts3c-9c.farend.15min.CV", "FALSE",
                    IDefaultsElement.S_STRING, "B3 count", "0", "2160000" },

            { "MRC-12.pmthresholds.oc48.sts3c-9c.farend.15min.ES", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "MRC-12.pmthresholds.oc48.sts3c-9c.farend.15min.FC", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_fc15min },

            { "MRC-12.pmthresholds.oc48.sts3c-9c.farend.15min.SES", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "MRC-12.pmthresholds.oc48.sts3c-9c.farend.15min.UAS", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "MRC-12.pmthresholds.oc48.sts3c-9c.farend.1day.CV", "FALSE",
                    IDefaultsElement.S_STRING, "B3 count", "0", "207360000" },

            { "MRC-12.pmthresholds.oc48.sts3c-9c.farend.1day.ES", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            { "MRC-12.pmthresholds.oc48.sts3c-9c.farend.1day.FC", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_fc1day },

            { "MRC-12.pmthresholds.oc48.sts3c-9c.farend.1day.SES", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            { "MRC-12.pmthresholds.oc48.sts3c-9c.farend.1day.UAS", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },


            // STS binding thresholds
            { "MRC-12.pmthresholds.oc48.sts12c-48c.nearend.15min.CV", "FALSE",
                    IDefaultsElement.S_STRING, "B3 count", "0", "2160000" },

            { "MRC-12.pmthresholds.oc48.sts12c-48c.nearend.15min.ES", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "MRC-12.pmthresholds.oc48.sts12c-48c.nearend.15min.FC", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_fc15min },

            { "MRC-12.pmthresholds.oc48.sts12c-48c.nearend.15min.SES", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "MRC-12.pmthresholds.oc48.sts12c-48c.nearend.15min.UAS", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "MRC-12.pmthresholds.oc48.sts12c-48c.nearend.15min.PPJC-PDET", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_pj15min },

            { "MRC-12.pmthresholds.oc48.sts12c-48c.nearend.15min.NPJC-PDET", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_pj15min },

            { "MRC-12.pmthresholds.oc48.sts12c-48c.nearend.15min.PPJC-PGEN", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_pj15min },

            { "MRC-12.pmthresholds.oc48.sts12c-48c.nearend.15min.NPJC-PGEN", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_pj15min },

            { "MRC-12.pmthresholds.oc48.sts12c-48c.nearend.15min.PJCDIFF", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", "1200" },

            { "MRC-12.pmthresholds.oc48.sts12c-48c.nearend.15min.PJCS-PGEN", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "MRC-12.pmthresholds.oc48.sts12c-48c.nearend.15min.PJCS-PDET", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "MRC-12.pmthresholds.oc48.sts12c-48c.nearend.1day.CV", "FALSE",
                    IDefaultsElement.S_STRING, "B3 count", "0", "207360000" },

            { "MRC-12.pmthresholds.oc48.sts12c-48c.nearend.1day.ES", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            { "MRC-12.pmthresholds.oc48.sts12c-48c.nearend.1day.FC", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_fc1day },

            { "MRC-12.pmthresholds.oc48.sts12c-48c.nearend.1day.SES", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            { "MRC-12.pmthresholds.oc48.sts12c-48c.nearend.1day.UAS", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            { "MRC-12.pmthresholds.oc48.sts12c-48c.nearend.1day.PPJC-PDET", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_pj1day },

            { "MRC-12.pmthresholds.oc48.sts12c-48c.nearend.1day.NPJC-PDET", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_pj1day },

            { "MRC-12.pmthresholds.oc48.sts12c-48c.nearend.1day.PPJC-PGEN", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_pj1day },

            { "MRC-12.pmthresholds.oc48.sts12c-48c.nearend.1day.NPJC-PGEN", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_pj1day },

            { "MRC-12.pmthresholds.oc48.sts12c-48c.nearend.1day.PJCDIFF", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", "115200" },

            { "MRC-12.pmthresholds.oc48.sts12c-48c.nearend.1day.PJCS-PGEN", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            { "MRC-12.pmthresholds.oc48.sts12c-48c.nearend.1day.PJCS-PDET", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            { "MRC-12.pmthresholds.oc48.sts12c-48c.farend.15min.CV", "FALSE",
                    IDefaultsElement.S_STRING, "B3 count", "0", "2160000" },

            { "MRC-12.pmthresholds.oc48.sts12c-48c.farend.15min.ES", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "MRC-12.pmthresholds.oc48.sts12c-48c.farend.15min.FC", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_fc15min },

            { "MRC-12.pmthresholds.oc48.sts12c-48c.farend.15min.SES", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "MRC-12.pmthresholds.oc48.sts12c-48c.farend.15min.UAS", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

            { "MRC-12.pmthresholds.oc48.sts12c-48c.farend.1day.CV", "FALSE",
                    IDefaultsElement.S_STRING, "B3 count", "0", "207360000" },

            { "MRC-12.pmthresholds.oc48.sts12c-48c.farend.1day.ES", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            { "MRC-12.pmthresholds.oc48.sts12c-48c.farend.1day.FC", "FALSE",
                    IDefaultsElement.S_STRING, "count", "0", S_fc1day },

            { "MRC-12.pmthresholds.oc48.sts12c-48c.farend.1day.SES", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

            { "MRC-12.pmthresholds.oc48.sts12c-48c.farend.1day.UAS", "FALSE",
                    IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },


			// OC3 optical warning thresholds
			{ "MRC-12.physicalthresholds.oc3.warning.15min.LBC-LOW", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1",
                    "1", "", "LBC-HIGH" },
			{ "MRC-12.physicalthresholds.oc3.warning.15min.LBC-HIGH", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1",
                    "1", "LBC-LOW", "" },
			{ "MRC-12.physicalthresholds.oc3.warning.15min.OPT-LOW", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1",
                    "1", "", "OPT-HIGH" },
			{ "MRC-12.physicalthresholds.oc3.warning.15min.OPT-HIGH", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1",
                    "1", "OPT-LOW", "" },
			{ "MRC-12.physicalthresholds.oc3.warning.15min.OPR-LOW", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1",
                    "1", "", "OPR-HIGH" },
			{ "MRC-12.physicalthresholds.oc3.warning.15min.OPR-HIGH", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1",
                    "1", "OPR-LOW", "" },
			// 1day
			{ "MRC-12.physicalthresholds.oc3.warning.1day.LBC-LOW", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1",
                    "1", "", "LBC-HIGH" },
			{ "MRC-12.physicalthresholds.oc3.warning.1day.LBC-HIGH", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1",
                    "1", "LBC-LOW", "" },
			{ "MRC-12.physicalthresholds.oc3.warning.1day.OPT-LOW", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1",
                    "1", "", "OPT-HIGH" },
			{ "MRC-12.physicalthresholds.oc3.warning.1day.OPT-HIGH", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1",
                    "1", "OPT-LOW", "" },
			{ "MRC-12.physicalthresholds.oc3.warning.1day.OPR-LOW", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1",
                    "1", "", "OPR-HIGH" },
			{ "MRC-12.physicalthresholds.oc3.warning.1day.OPR-HIGH", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1",
                    "1", "OPR-LOW", "" },

            // OC3 alarm thresholds
            { "MRC-12.physicalthresholds.oc3.alarm.LBC-LOW", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1",
                    "1", "", "LBC-HIGH" },
            { "MRC-12.physicalthresholds.oc3.alarm.LBC-HIGH", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1",
                    "1", "LBC-LOW", "" },
            { "MRC-12.physicalthresholds.oc3.alarm.OPT-LOW", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1",
                    "1", "", "OPT-HIGH" },
            { "MRC-12.physicalthresholds.oc3.alarm.OPT-HIGH", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1",
                    "1", "OPT-LOW", "" },
            { "MRC-12.physicalthresholds.oc3.alarm.OPR-LOW", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1",
                    "1", "", "OPR-HIGH" },
            { "MRC-12.physicalthresholds.oc3.alarm.OPR-HIGH", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1",
                    "1", "OPR-LOW", "" },

			// OC12 optical warning thresholds
			{ "MRC-12.physicalthresholds.oc12.warning.15min.LBC-LOW", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1",
                    "1", "", "LBC-HIGH" },
			{ "MRC-12.physicalthresholds.oc12.warning.15min.LBC-HIGH", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1",
                    "1", "LBC-LOW", "" },
			{ "MRC-12.physicalthresholds.oc12.warning.15min.OPT-LOW", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1",
                    "1", "", "OPT-HIGH" },
			{ "MRC-12.physicalthresholds.oc12.warning.15min.OPT-HIGH", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1",
                    "1", "OPT-LOW", "" },
			{ "MRC-12.physicalthresholds.oc12.warning.15min.OPR-LOW", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1",
                    "1", "", "OPR-HIGH" },
			{ "MRC-12.physicalthresholds.oc12.warning.15min.OPR-HIGH", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1",
                    "1", "OPR-LOW", "" },
			// 1day
			{ "MRC-12.physicalthresholds.oc12.warning.1day.LBC-LOW", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1",
                    "1", "", "LBC-HIGH" },
			{ "MRC-12.physicalthresholds.oc12.warning.1day.LBC-HIGH", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1",
                    "1", "LBC-LOW", "" },
			{ "MRC-12.physicalthresholds.oc12.warning.1day.OPT-LOW", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1",
                    "1", "", "OPT-HIGH" },
			{ "MRC-12.physicalthresholds.oc12.warning.1day.OPT-HIGH", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1",
                    "1", "OPT-LOW", "" },
			{ "MRC-12.physicalthresholds.oc12.warning.1day.OPR-LOW", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1",
                    "1", "", "OPR-HIGH" },
			{ "MRC-12.physicalthresholds.oc12.warning.1day.OPR-HIGH", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1",
                    "1", "OPR-LOW", "" },

            // OC12 alarm thresholds
            { "MRC-12.physicalthresholds.oc12.alarm.LBC-LOW", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1",
                    "1", "", "LBC-HIGH" },
            { "MRC-12.physicalthresholds.oc12.alarm.LBC-HIGH", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1",
                    "1", "LBC-LOW", "" },
            { "MRC-12.physicalthresholds.oc12.alarm.OPT-LOW", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1",
                    "1", "", "OPT-HIGH" },
            { "MRC-12.physicalthresholds.oc12.alarm.OPT-HIGH", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1",
                    "1", "OPT-LOW", "" },
            { "MRC-12.physicalthresholds.oc12.alarm.OPR-LOW", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1",
                    "1", "", "OPR-HIGH" },
            { "MRC-12.physicalthresholds.oc12.alarm.OPR-HIGH", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1",
                    "1", "OPR-LOW", "" },


			// OC48 optical warning thresholds
			{ "MRC-12.physicalthresholds.oc48.warning.15min.LBC-LOW", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1",
                    "1", "", "LBC-HIGH" },
			{ "MRC-12.physicalthresholds.oc48.warning.15min.LBC-HIGH", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1",
                    "1", "LBC-LOW", "" },
			{ "MRC-12.physicalthresholds.oc48.warning.15min.OPT-LOW", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1",
                    "1", "", "OPT-HIGH" },
			{ "MRC-12.physicalthresholds.oc48.warning.15min.OPT-HIGH", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1",
                    "1", "OPT-LOW", "" },
			{ "MRC-12.physicalthresholds.oc48.warning.15min.OPR-LOW", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1",
                    "1", "", "OPR-HIGH" },
			{ "MRC-12.physicalthresholds.oc48.warning.15min.OPR-HIGH", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1",
                    "1", "OPR-LOW", "" },
			// 1day
			{ "MRC-12.physicalthresholds.oc48.warning.1day.LBC-LOW", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1",
                    "1", "", "LBC-HIGH" },
			{ "MRC-12.physicalthresholds.oc48.warning.1day.LBC-HIGH", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1",
                    "1", "LBC-LOW", "" },
			{ "MRC-12.physicalthresholds.oc48.warning.1day.OPT-LOW", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1",
                    "1", "", "OPT-HIGH" },
			{ "MRC-12.physicalthresholds.oc48.warning.1day.OPT-HIGH", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1",
                    "1", "OPT-LOW", "" },
			{ "MRC-12.physicalthresholds.oc48.warning.1day.OPR-LOW", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1",
                    "1", "", "OPR-HIGH" },
			{ "MRC-12.physicalthresholds.oc48.warning.1day.OPR-HIGH", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1",
                    "1", "OPR-LOW", "" },

            // OC48 alarm thresholds
            { "MRC-12.physicalthresholds.oc48.alarm.LBC-LOW", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1",
                    "1", "", "LBC-HIGH" },
            { "MRC-12.physicalthresholds.oc48.alarm.LBC-HIGH", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1",
                    "1", "LBC-LOW", "" },
            { "MRC-12.physicalthresholds.oc48.alarm.OPT-LOW", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1",
                    "1", "", "OPT-HIGH" },
            { "MRC-12.physicalthresholds.oc48.alarm.OPT-HIGH", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "0", "255", "1",
                    "1", "OPT-LOW", "" },
            { "MRC-12.physicalthresholds.oc48.alarm.OPR-LOW", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1",
                    "1", "", "OPR-HIGH" },
            { "MRC-12.physicalthresholds.oc48.alarm.OPR-HIGH", "FALSE",
                    IDefaultsElement.S_VARIABLE_RANGE, "%", "-1", "255", "1",
                    "1", "OPR-LOW", "" },
	};

	/**
	 * The returned text is the first path segment of every oid in defaultsList. Changing it
	 * without renaming those rows would put the name and the table keys out of step.
	 */
	public static String getName() {
		return "MRC-12";
	}

	/**
	 * Returns the fixed equipment-type constant for this card. Like getName it is static, so
	 * callers read it from the class without creating an instance.
	 */
	public static eEqType getEqType() {
		return eEqType.MRC_12_LINE_CARD;
	}

}
