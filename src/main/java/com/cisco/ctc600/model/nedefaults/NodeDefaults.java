/*
 * Declares, as static Object[][] tables, the default settings for two line card types and for the
 * node itself. At class load it files them in a sorted registry that maps a name to its table, and
 * also in two maps that link names and eEqType values both ways. Each table row starts with a
 * dotted key whose first segment is the owning table's name, followed by a side-effect marker, a
 * value-type constant, a units label and type-dependent values. The static initializer fills the
 * registries through the two register overloads. The public static getters then expose one table
 * by name, the two type maps, and all tables as ordered by NeDefaultsModel.
 */
package com.cisco.ctc600.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.IOsiConstants;
import sellatix.cms.model.nedefaults.CtcDefaults;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;
import sellatix.cms.model.nedefaults.NeDefaultsModel;

import java.util.HashMap;
import java.util.TreeMap;

/**
 * Each row is an Object array of untyped slots, so only column position tells them apart and a
 * missing or swapped value is not caught by the compiler. In most rows, column 1 is an
 * IDefaultsElement side-effect marker, column 2 an IDefaultsElement type constant and column 3 a
 * units label. The columns after that depend on the type: S_STRING rows carry two strings such as
 * "0" and "2212200", S_ENUM rows list literal choices such as "TRUE" and "FALSE", and S_NAMED_ENUM
 * rows name one choice set. Unqualified constants such as S_secIn15min, L1_LSP_BUFFER_LOWER_BOUND
 * and ESH_STEP are not declared in this class, so they resolve through INodeDefaults or
 * IOsiConstants.
 */
public class NodeDefaults implements INodeDefaults, IOsiConstants {

	//
	// CARD DEFAULTS
	//

	public static final Object [][] oc48_16List = {
		{"OC48_16.config.line.State",            IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_NAMED_ENUM, "", ElementDefaults.FULL_SET_ADMIN_STATE},
		{"OC48_16.config.line.SFBER",            IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_NAMED_ENUM, "", "declareSfBerLevel"},
		{"OC48_16.config.line.SDBER",            IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_NAMED_ENUM, "", "declareSdBerLevel"},
		{"OC48_16.config.line.SyncMsgIn",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_NAMED_ENUM, "", "boolean"},
		{"OC48_16.config.line.SendDoNotUse",     IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_ENUM, "", "TRUE" ,"FALSE"},
		{"OC48_16.config.line.AINSSoakTime",     IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", "0",   "2880", "15"},
		{"OC48_16.config.sts.IPPMEnabled",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_ENUM, "", "TRUE","FALSE"},
		// PM THRESHOLDS
		{"OC48_16.pmthresholds.line.nearend.15min.CV",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "B2 count",  "0",   "2212200"},
		{"OC48_16.pmthresholds.line.nearend.15min.ES" ,      IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn15min},
		{"OC48_16.pmthresholds.line.nearend.15min.SES",      IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn15min},
		{"OC48_16.pmthresholds.line.nearend.15min.FC" ,      IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",   S_fc15min},
		{"OC48_16.pmthresholds.line.nearend.15min.UAS",      IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn15min},
		{"OC48_16.pmthresholds.line.nearend.15min.PSC",      IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",   S_psc15min},
		{"OC48_16.pmthresholds.line.nearend.15min.PSD",      IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn15min},
		{"OC48_16.pmthresholds.line.nearend.15min.PSC-W",    IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",   S_psc15min},
		{"OC48_16.pmthresholds.line.nearend.15min.PSD-W",    IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn15min},
		{"OC48_16.pmthresholds.line.nearend.15min.PSC-S",    IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",   S_psc15min},
		{"OC48_16.pmthresholds.line.nearend.15min.PSD-S",    IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn15min},
		{"OC48_16.pmthresholds.line.nearend.15min.PSC-R",    IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",   S_psc15min},
		{"OC48_16.pmthresholds.line.nearend.15min.PSD-R",    IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn15min},
		{"OC48_16.pmthresholds.line.nearend.1day.CV",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "B2 count",  "0",   "212371200"},
		{"OC48_16.pmthresholds.line.nearend.1day.ES" ,       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn1day},
		{"OC48_16.pmthresholds.line.nearend.1day.SES",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn1day},
		{"OC48_16.pmthresholds.line.nearend.1day.FC" ,       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",   S_fc1day},
		{"OC48_16.pmthresholds.line.nearend.1day.UAS",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn1day},
		{"OC48_16.pmthresholds.line.nearend.1day.PSC",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",   S_psc1day},
		{"OC48_16.pmthresholds.line.nearend.1day.PSD",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn1day},
		{"OC48_16.pmthresholds.line.nearend.1day.PSC-W",     IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",   S_psc1day},
		{"OC48_16.pmthresholds.line.nearend.1day.PSD-W",     IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn1day},
		{"OC48_16.pmthresholds.line.nearend.1day.PSC-S",     IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",   S_psc1day},
		{"OC48_16.pmthresholds.line.nearend.1day.PSD-S",     IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn1day},
		{"OC48_16.pmthresholds.line.nearend.1day.PSC-R",     IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",   S_psc1day},
		{"OC48_16.pmthresholds.line.nearend.1day.PSD-R",     IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn1day},
		{"OC48_16.pmthresholds.line.farend.15min.CV",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "B2 count",  "0",   "2212200"},
		{"OC48_16.pmthresholds.line.farend.15min.ES",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn15min},
		{"OC48_16.pmthresholds.line.farend.15min.SES",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn15min},
		{"OC48_16.pmthresholds.line.farend.15min.FC",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",   S_fc15min},
		{"OC48_16.pmthresholds.line.farend.15min.UAS",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn15min},
		{"OC48_16.pmthresholds.line.farend.1day.CV",         IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "B2 count",  "0",   "212371200"},
		{"OC48_16.pmthresholds.line.farend.1day.ES",         IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn1day},
		{"OC48_16.pmthresholds.line.farend.1day.SES",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn1day},
		{"OC48_16.pmthresholds.line.farend.1day.FC",         IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",   S_fc1day},
		{"OC48_16.pmthresholds.line.farend.1day.UAS",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn1day},

		{"OC48_16.pmthresholds.section.nearend.15min.CV",    IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "B1 count",  "0",   "2151900"},
		{"OC48_16.pmthresholds.section.nearend.15min.ES",    IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn15min},
		{"OC48_16.pmthresholds.section.nearend.15min.SES",   IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn15min},
		{"OC48_16.pmthresholds.section.nearend.15min.SEFS",  IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn15min},
		{"OC48_16.pmthresholds.section.nearend.1day.CV",     IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "B1 count",  "0",  "206582400"},
		{"OC48_16.pmthresholds.section.nearend.1day.ES",     IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn1day},
		{"OC48_16.pmthresholds.section.nearend.1day.SES",    IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn1day},
		{"OC48_16.pmthresholds.section.nearend.1day.SEFS",   IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn1day},

		{"OC48_16.pmthresholds.sts1.nearend.15min.CV",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "B3 count",  "0", "2160000"},
		{"OC48_16.pmthresholds.sts1.nearend.15min.ES",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn15min},
		{"OC48_16.pmthresholds.sts1.nearend.15min.FC",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_fc15min},
		{"OC48_16.pmthresholds.sts1.nearend.15min.SES",      IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn15min},
		{"OC48_16.pmthresholds.sts1.nearend.15min.UAS",      IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn15min},
		{"OC48_16.pmthresholds.sts1.nearend.15min.PPJC-PDET",IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_pj15min},
		{"OC48_16.pmthresholds.sts1.nearend.15min.NPJC-PDET",IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_pj15min},
		{"OC48_16.pmthresholds.sts1.nearend.15min.PPJC-PGEN",IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_pj15min},
		{"OC48_16.pmthresholds.sts1.nearend.15min.NPJC-PGEN",IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_pj15min},
		{"OC48_16.pmthresholds.sts1.nearend.1day.CV",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "B3 count",  "0", "207360000"},
		{"OC48_16.pmthresholds.sts1.nearend.1day.ES",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn1day},
		{"OC48_16.pmthresholds.sts1.nearend.1day.FC",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_fc1day},
		{"OC48_16.pmthresholds.sts1.nearend.1day.SES",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn1day},
		{"OC48_16.pmthresholds.sts1.nearend.1day.UAS",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn1day},
		{"OC48_16.pmthresholds.sts1.nearend.1day.PPJC-PDET", IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_pj1day},
		{"OC48_16.pmthresholds.sts1.nearend.1day.NPJC-PDET", IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_pj1day},
		{"OC48_16.pmthresholds.sts1.nearend.1day.PPJC-PGEN", IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_pj1day},
		{"OC48_16.pmthresholds.sts1.nearend.1day.NPJC-PGEN", IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_pj1day},
		{"OC48_16.pmthresholds.sts1.farend.15min.CV",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "B3 count",  "0", "2160000"},
		{"OC48_16.pmthresholds.sts1.farend.15min.ES",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn15min},
		{"OC48_16.pmthresholds.sts1.farend.15min.FC",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_fc15min},
		{"OC48_16.pmthresholds.sts1.farend.15min.SES",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn15min},
		{"OC48_16.pmthresholds.sts1.farend.15min.UAS",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn15min},
		{"OC48_16.pmthresholds.sts1.farend.1day.CV",         IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "B3 count",  "0", "207360000"},
		{"OC48_16.pmthresholds.sts1.farend.1day.ES",         IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn1day},
		{"OC48_16.pmthresholds.sts1.farend.1day.FC",         IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_fc1day},
		{"OC48_16.pmthresholds.sts1.farend.1day.SES",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn1day},
		{"OC48_16.pmthresholds.sts1.farend.1day.UAS",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn1day},

		{"OC48_16.pmthresholds.sts3c.nearend.15min.CV",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "B3 count",  "0",  "2160000"},
		{"OC48_16.pmthresholds.sts3c.nearend.15min.ES",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn15min},
		{"OC48_16.pmthresholds.sts3c.nearend.15min.FC",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",  S_fc15min},
		{"OC48_16.pmthresholds.sts3c.nearend.15min.SES",      IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn15min},
		{"OC48_16.pmthresholds.sts3c.nearend.15min.UAS",      IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn15min},
		{"OC48_16.pmthresholds.sts3c.nearend.15min.PPJC-PDET",IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",  S_pj15min},
		{"OC48_16.pmthresholds.sts3c.nearend.15min.NPJC-PDET",IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",  S_pj15min},
		{"OC48_16.pmthresholds.sts3c.nearend.15min.PPJC-PGEN",IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",  S_pj15min},
		{"OC48_16.pmthresholds.sts3c.nearend.15min.NPJC-PGEN",IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",  S_pj15min},
		{"OC48_16.pmthresholds.sts3c.nearend.1day.CV",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "B3 count",  "0", "207360000"},
		{"OC48_16.pmthresholds.sts3c.nearend.1day.ES",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn1day},
		{"OC48_16.pmthresholds.sts3c.nearend.1day.FC",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",  S_fc1day},
		{"OC48_16.pmthresholds.sts3c.nearend.1day.SES",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn1day},
		{"OC48_16.pmthresholds.sts3c.nearend.1day.UAS",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn1day},
		{"OC48_16.pmthresholds.sts3c.nearend.1day.PPJC-PDET", IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_pj1day},
		{"OC48_16.pmthresholds.sts3c.nearend.1day.NPJC-PDET", IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_pj1day},
		{"OC48_16.pmthresholds.sts3c.nearend.1day.PPJC-PGEN", IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_pj1day},
		{"OC48_16.pmthresholds.sts3c.nearend.1day.NPJC-PGEN", IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_pj1day},
		{"OC48_16.pmthresholds.sts3c.farend.15min.CV",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "B3 count",  "0", "2160000"},
		{"OC48_16.pmthresholds.sts3c.farend.15min.ES",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn15min},
		{"OC48_16.pmthresholds.sts3c.farend.15min.FC",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_fc15min},
		{"OC48_16.pmthresholds.sts3c.farend.15min.SES",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn15min},
		{"OC48_16.pmthresholds.sts3c.farend.15min.UAS",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn15min},
		{"OC48_16.pmthresholds.sts3c.farend.1day.CV",         IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "B3 count",  "0", "207360000"},
		{"OC48_16.pmthresholds.sts3c.farend.1day.ES",         IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn1day},
		{"OC48_16.pmthresholds.sts3c.farend.1day.FC",         IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_fc1day},
		{"OC48_16.pmthresholds.sts3c.farend.1day.SES",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn1day},
		{"OC48_16.pmthresholds.sts3c.farend.1day.UAS",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn1day},

		{"OC48_16.pmthresholds.sts12c+.nearend.15min.CV",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "B3 count",  "0",  "2160000"},
		{"OC48_16.pmthresholds.sts12c+.nearend.15min.ES",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn15min},
		{"OC48_16.pmthresholds.sts12c+.nearend.15min.FC",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",  S_fc15min},
		{"OC48_16.pmthresholds.sts12c+.nearend.15min.SES",      IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn15min},
		{"OC48_16.pmthresholds.sts12c+.nearend.15min.UAS",      IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn15min},
		{"OC48_16.pmthresholds.sts12c+.nearend.15min.PPJC-PDET",IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",  S_pj15min},
		{"OC48_16.pmthresholds.sts12c+.nearend.15min.NPJC-PDET",IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",  S_pj15min},
		{"OC48_16.pmthresholds.sts12c+.nearend.15min.PPJC-PGEN",IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",  S_pj15min},
		{"OC48_16.pmthresholds.sts12c+.nearend.15min.NPJC-PGEN",IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",  S_pj15min},
		{"OC48_16.pmthresholds.sts12c+.nearend.1day.CV",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "B3 count",  "0", "207360000"},
		{"OC48_16.pmthresholds.sts12c+.nearend.1day.ES",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn1day},
		{"OC48_16.pmthresholds.sts12c+.nearend.1day.FC",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",  S_fc1day},
		{"OC48_16.pmthresholds.sts12c+.nearend.1day.SES",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn1day},
		{"OC48_16.pmthresholds.sts12c+.nearend.1day.UAS",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn1day},
		{"OC48_16.pmthresholds.sts12c+.nearend.1day.PPJC-PDET", IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_pj1day},
		{"OC48_16.pmthresholds.sts12c+.nearend.1day.NPJC-PDET", IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_pj1day},
		{"OC48_16.pmthresholds.sts12c+.nearend.1day.PPJC-PGEN", IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_pj1day},
		{"OC48_16.pmthresholds.sts12c+.nearend.1day.NPJC-PGEN", IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_pj1day},
		{"OC48_16.pmthresholds.sts12c+.farend.15min.CV",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "B3 count",  "0", "2160000"},
		{"OC48_16.pmthresholds.sts12c+.farend.15min.ES",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn15min},
		{"OC48_16.pmthresholds.sts12c+.farend.15min.FC",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_fc15min},
		{"OC48_16.pmthresholds.sts12c+.farend.15min.SES",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn15min},
		{"OC48_16.pmthresholds.sts12c+.farend.15min.UAS",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn15min},
		{"OC48_16.pmthresholds.sts12c+.farend.1day.CV",         IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "B3 count",  "0", "207360000"},
		{"OC48_16.pmthresholds.sts12c+.farend.1day.ES",         IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn1day},
		{"OC48_16.pmthresholds.sts12c+.farend.1day.FC",         IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_fc1day},
		{"OC48_16.pmthresholds.sts12c+.farend.1day.SES",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn1day},
		{"OC48_16.pmthresholds.sts12c+.farend.1day.UAS",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn1day},
		// PHYSICAL THRESHOLDS
		{"OC48_16.physicalthresholds.warning.15min.LBC-LOW",    "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%",   "0",  "255", "1", "1", "", "LBC-HIGH"},
		{"OC48_16.physicalthresholds.warning.15min.LBC-HIGH",   "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%",   "0",  "255", "1", "1", "LBC-LOW", ""},
		{"OC48_16.physicalthresholds.warning.15min.OPT-LOW",    "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%",   "0",  "255", "1", "1", "", "OPT-HIGH"},
		{"OC48_16.physicalthresholds.warning.15min.OPT-HIGH",   "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%",   "0",  "255", "1", "1", "OPT-LOW", ""},
		{"OC48_16.physicalthresholds.warning.15min.OPR-LOW",    "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%",  "-1",  "255", "1", "1", "", "OPR-HIGH"},
		{"OC48_16.physicalthresholds.warning.15min.OPR-HIGH",   "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%",  "-1",  "255", "1", "1", "OPR-LOW", ""},

		{"OC48_16.physicalthresholds.warning.1day.LBC-LOW",     "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%",   "0",  "255", "1", "1", "", "LBC-HIGH"},
		{"OC48_16.physicalthresholds.warning.1day.LBC-HIGH",    "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%",   "0",  "255", "1", "1", "LBC-LOW", ""},
		{"OC48_16.physicalthresholds.warning.1day.OPT-LOW",     "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%",   "0",  "255", "1", "1", "", "OPT-HIGH"},
		{"OC48_16.physicalthresholds.warning.1day.OPT-HIGH",    "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%",   "0",  "255", "1", "1", "OPT-LOW",""},
		{"OC48_16.physicalthresholds.warning.1day.OPR-LOW",     "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%",  "-1",  "255", "1", "1", "", "OPR-HIGH"},
		{"OC48_16.physicalthresholds.warning.1day.OPR-HIGH",    "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%",  "-1",  "255", "1", "1", "OPR-LOW","" },
	};

	/**
	 * Mirrors oc48_16List row for row, with the key prefix OC192_4 in place of OC48_16. The CV
	 * figures differ only in the line and section rows: 8850600 and 7967700 per 15min row, against
	 * 2212200 and 2151900. Each 1day CV figure is 96 times its 15min partner, since a day holds 96
	 * quarter-hours: 8850600 × 96 = 849657600 and 7967700 × 96 = 764899200. The STS path CV rows
	 * keep 2160000 and 207360000, as on OC48_16. Nothing in this class compares the two tables, so
	 * a key added to one card is not added to the other.
	 */
	public static final Object [][] oc192_4List = {
		{"OC192_4.config.line.State",            IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_NAMED_ENUM, "", ElementDefaults.FULL_SET_ADMIN_STATE},
		{"OC192_4.config.line.SFBER",            IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_NAMED_ENUM, "", "declareSfBerLevel"},
		{"OC192_4.config.line.SDBER",            IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_NAMED_ENUM, "", "declareSdBerLevel"},
		{"OC192_4.config.line.SyncMsgIn",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_NAMED_ENUM, "", "boolean"},
		{"OC192_4.config.line.SendDoNotUse",     IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_ENUM, "", "TRUE" ,"FALSE"},
		{"OC192_4.config.line.AINSSoakTime",     IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", "0",   "2880", "15"},
		{"OC192_4.config.sts.IPPMEnabled",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_ENUM, "", "TRUE","FALSE"},
		// PM THRESHOLDS
		{"OC192_4.pmthresholds.line.nearend.15min.CV",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "B2 count",  "0",  "8850600"},
		{"OC192_4.pmthresholds.line.nearend.15min.ES" ,      IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn15min},
		{"OC192_4.pmthresholds.line.nearend.15min.SES",      IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn15min},
		{"OC192_4.pmthresholds.line.nearend.15min.FC" ,      IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",   S_fc15min},
		{"OC192_4.pmthresholds.line.nearend.15min.UAS",      IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn15min},
		{"OC192_4.pmthresholds.line.nearend.15min.PSC",      IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",   S_psc15min},
		{"OC192_4.pmthresholds.line.nearend.15min.PSD",      IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn15min},
		{"OC192_4.pmthresholds.line.nearend.15min.PSC-W",    IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",   S_psc15min},
		{"OC192_4.pmthresholds.line.nearend.15min.PSD-W",    IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn15min},
		{"OC192_4.pmthresholds.line.nearend.15min.PSC-S",    IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",   S_psc15min},
		{"OC192_4.pmthresholds.line.nearend.15min.PSD-S",    IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn15min},
		{"OC192_4.pmthresholds.line.nearend.15min.PSC-R",    IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",   S_psc15min},
		{"OC192_4.pmthresholds.line.nearend.15min.PSD-R",    IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn15min},
		{"OC192_4.pmthresholds.line.nearend.1day.CV",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "B2 count",  "0",   "849657600"},
		{"OC192_4.pmthresholds.line.nearend.1day.ES" ,       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn1day},
		{"OC192_4.pmthresholds.line.nearend.1day.SES",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn1day},
		{"OC192_4.pmthresholds.line.nearend.1day.FC" ,       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",   S_fc1day},
		{"OC192_4.pmthresholds.line.nearend.1day.UAS",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn1day},
		{"OC192_4.pmthresholds.line.nearend.1day.PSC",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",   S_psc1day},
		{"OC192_4.pmthresholds.line.nearend.1day.PSD",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn1day},
		{"OC192_4.pmthresholds.line.nearend.1day.PSC-W",     IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",   S_psc1day},
		{"OC192_4.pmthresholds.line.nearend.1day.PSD-W",     IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn1day},
		{"OC192_4.pmthresholds.line.nearend.1day.PSC-S",     IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",   S_psc1day},
		{"OC192_4.pmthresholds.line.nearend.1day.PSD-S",     IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn1day},
		{"OC192_4.pmthresholds.line.nearend.1day.PSC-R",     IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",   S_psc1day},
		{"OC192_4.pmthresholds.line.nearend.1day.PSD-R",     IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn1day},
		{"OC192_4.pmthresholds.line.farend.15min.CV",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "B2 count",  "0",  "8850600"},
		{"OC192_4.pmthresholds.line.farend.15min.ES",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn15min},
		{"OC192_4.pmthresholds.line.farend.15min.SES",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn15min},
		{"OC192_4.pmthresholds.line.farend.15min.FC",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",   S_fc15min},
		{"OC192_4.pmthresholds.line.farend.15min.UAS",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn15min},
		{"OC192_4.pmthresholds.line.farend.1day.CV",         IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "B2 count",  "0",  "849657600"},
		{"OC192_4.pmthresholds.line.farend.1day.ES",         IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn1day},
		{"OC192_4.pmthresholds.line.farend.1day.SES",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn1day},
		{"OC192_4.pmthresholds.line.farend.1day.FC",         IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",   S_fc1day},
		{"OC192_4.pmthresholds.line.farend.1day.UAS",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn1day},

		{"OC192_4.pmthresholds.section.nearend.15min.CV",    IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "B1 count",  "0",  "7967700"},
		{"OC192_4.pmthresholds.section.nearend.15min.ES",    IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn15min},
		{"OC192_4.pmthresholds.section.nearend.15min.SES",   IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn15min},
		{"OC192_4.pmthresholds.section.nearend.15min.SEFS",  IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn15min},
		{"OC192_4.pmthresholds.section.nearend.1day.CV",     IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "B1 count",  "0",  "764899200"},
		{"OC192_4.pmthresholds.section.nearend.1day.ES",     IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn1day},
		{"OC192_4.pmthresholds.section.nearend.1day.SES",    IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn1day},
		{"OC192_4.pmthresholds.section.nearend.1day.SEFS",   IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0",   S_secIn1day},

		{"OC192_4.pmthresholds.sts1.nearend.15min.CV",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "B3 count",  "0", "2160000"},
		{"OC192_4.pmthresholds.sts1.nearend.15min.ES",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn15min},
		{"OC192_4.pmthresholds.sts1.nearend.15min.FC",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_fc15min},
		{"OC192_4.pmthresholds.sts1.nearend.15min.SES",      IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn15min},
		{"OC192_4.pmthresholds.sts1.nearend.15min.UAS",      IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn15min},
		{"OC192_4.pmthresholds.sts1.nearend.15min.PPJC-PDET",IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_pj15min},
		{"OC192_4.pmthresholds.sts1.nearend.15min.NPJC-PDET",IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_pj15min},
		{"OC192_4.pmthresholds.sts1.nearend.15min.PPJC-PGEN",IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_pj15min},
		{"OC192_4.pmthresholds.sts1.nearend.15min.NPJC-PGEN",IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_pj15min},
		{"OC192_4.pmthresholds.sts1.nearend.1day.CV",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "B3 count",  "0", "207360000"},
		{"OC192_4.pmthresholds.sts1.nearend.1day.ES",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn1day},
		{"OC192_4.pmthresholds.sts1.nearend.1day.FC",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_fc1day},
		{"OC192_4.pmthresholds.sts1.nearend.1day.SES",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn1day},
		{"OC192_4.pmthresholds.sts1.nearend.1day.UAS",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn1day},
		{"OC192_4.pmthresholds.sts1.nearend.1day.PPJC-PDET", IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_pj1day},
		{"OC192_4.pmthresholds.sts1.nearend.1day.NPJC-PDET", IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_pj1day},
		{"OC192_4.pmthresholds.sts1.nearend.1day.PPJC-PGEN", IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_pj1day},
		{"OC192_4.pmthresholds.sts1.nearend.1day.NPJC-PGEN", IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_pj1day},
		{"OC192_4.pmthresholds.sts1.farend.15min.CV",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "B3 count",  "0", "2160000"},
		{"OC192_4.pmthresholds.sts1.farend.15min.ES",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn15min},
		{"OC192_4.pmthresholds.sts1.farend.15min.FC",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_fc15min},
		{"OC192_4.pmthresholds.sts1.farend.15min.SES",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn15min},
		{"OC192_4.pmthresholds.sts1.farend.15min.UAS",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn15min},
		{"OC192_4.pmthresholds.sts1.farend.1day.CV",         IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "B3 count",  "0", "207360000"},
		{"OC192_4.pmthresholds.sts1.farend.1day.ES",         IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn1day},
		{"OC192_4.pmthresholds.sts1.farend.1day.FC",         IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_fc1day},
		{"OC192_4.pmthresholds.sts1.farend.1day.SES",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn1day},
		{"OC192_4.pmthresholds.sts1.farend.1day.UAS",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn1day},

		{"OC192_4.pmthresholds.sts3c.nearend.15min.CV",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "B3 count",  "0",  "2160000"},
		{"OC192_4.pmthresholds.sts3c.nearend.15min.ES",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn15min},
		{"OC192_4.pmthresholds.sts3c.nearend.15min.FC",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",  S_fc15min},
		{"OC192_4.pmthresholds.sts3c.nearend.15min.SES",      IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn15min},
		{"OC192_4.pmthresholds.sts3c.nearend.15min.UAS",      IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn15min},
		{"OC192_4.pmthresholds.sts3c.nearend.15min.PPJC-PDET",IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",  S_pj15min},
		{"OC192_4.pmthresholds.sts3c.nearend.15min.NPJC-PDET",IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",  S_pj15min},
		{"OC192_4.pmthresholds.sts3c.nearend.15min.PPJC-PGEN",IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",  S_pj15min},
		{"OC192_4.pmthresholds.sts3c.nearend.15min.NPJC-PGEN",IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",  S_pj15min},
		{"OC192_4.pmthresholds.sts3c.nearend.1day.CV",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "B3 count",  "0", "207360000"},
		{"OC192_4.pmthresholds.sts3c.nearend.1day.ES",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn1day},
		{"OC192_4.pmthresholds.sts3c.nearend.1day.FC",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",  S_fc1day},
		{"OC192_4.pmthresholds.sts3c.nearend.1day.SES",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn1day},
		{"OC192_4.pmthresholds.sts3c.nearend.1day.UAS",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn1day},
		{"OC192_4.pmthresholds.sts3c.nearend.1day.PPJC-PDET", IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_pj1day},
		{"OC192_4.pmthresholds.sts3c.nearend.1day.NPJC-PDET", IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_pj1day},
		{"OC192_4.pmthresholds.sts3c.nearend.1day.PPJC-PGEN", IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_pj1day},
		{"OC192_4.pmthresholds.sts3c.nearend.1day.NPJC-PGEN", IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_pj1day},
		{"OC192_4.pmthresholds.sts3c.farend.15min.CV",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "B3 count",  "0", "2160000"},
		{"OC192_4.pmthresholds.sts3c.farend.15min.ES",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn15min},
		{"OC192_4.pmthresholds.sts3c.farend.15min.FC",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_fc15min},
		{"OC192_4.pmthresholds.sts3c.farend.15min.SES",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn15min},
		{"OC192_4.pmthresholds.sts3c.farend.15min.UAS",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn15min},
		{"OC192_4.pmthresholds.sts3c.farend.1day.CV",         IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "B3 count",  "0", "207360000"},
		{"OC192_4.pmthresholds.sts3c.farend.1day.ES",         IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn1day},
		{"OC192_4.pmthresholds.sts3c.farend.1day.FC",         IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_fc1day},
		{"OC192_4.pmthresholds.sts3c.farend.1day.SES",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn1day},
		{"OC192_4.pmthresholds.sts3c.farend.1day.UAS",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn1day},

		{"OC192_4.pmthresholds.sts12c+.nearend.15min.CV",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "B3 count",  "0",  "2160000"},
		{"OC192_4.pmthresholds.sts12c+.nearend.15min.ES",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn15min},
		{"OC192_4.pmthresholds.sts12c+.nearend.15min.FC",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",  S_fc15min},
		{"OC192_4.pmthresholds.sts12c+.nearend.15min.SES",      IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn15min},
		{"OC192_4.pmthresholds.sts12c+.nearend.15min.UAS",      IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn15min},
		{"OC192_4.pmthresholds.sts12c+.nearend.15min.PPJC-PDET",IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",  S_pj15min},
		{"OC192_4.pmthresholds.sts12c+.nearend.15min.NPJC-PDET",IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",  S_pj15min},
		{"OC192_4.pmthresholds.sts12c+.nearend.15min.PPJC-PGEN",IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",  S_pj15min},
		{"OC192_4.pmthresholds.sts12c+.nearend.15min.NPJC-PGEN",IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",  S_pj15min},
		{"OC192_4.pmthresholds.sts12c+.nearend.1day.CV",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "B3 count",  "0", "207360000"},
		{"OC192_4.pmthresholds.sts12c+.nearend.1day.ES",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn1day},
		{"OC192_4.pmthresholds.sts12c+.nearend.1day.FC",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0",  S_fc1day},
		{"OC192_4.pmthresholds.sts12c+.nearend.1day.SES",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn1day},
		{"OC192_4.pmthresholds.sts12c+.nearend.1day.UAS",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn1day},
		{"OC192_4.pmthresholds.sts12c+.nearend.1day.PPJC-PDET", IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_pj1day},
		{"OC192_4.pmthresholds.sts12c+.nearend.1day.NPJC-PDET", IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_pj1day},
		{"OC192_4.pmthresholds.sts12c+.nearend.1day.PPJC-PGEN", IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_pj1day},
		{"OC192_4.pmthresholds.sts12c+.nearend.1day.NPJC-PGEN", IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_pj1day},
		{"OC192_4.pmthresholds.sts12c+.farend.15min.CV",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "B3 count",  "0", "2160000"},
		{"OC192_4.pmthresholds.sts12c+.farend.15min.ES",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn15min},
		{"OC192_4.pmthresholds.sts12c+.farend.15min.FC",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_fc15min},
		{"OC192_4.pmthresholds.sts12c+.farend.15min.SES",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn15min},
		{"OC192_4.pmthresholds.sts12c+.farend.15min.UAS",       IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn15min},
		{"OC192_4.pmthresholds.sts12c+.farend.1day.CV",         IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "B3 count",  "0", "207360000"},
		{"OC192_4.pmthresholds.sts12c+.farend.1day.ES",         IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn1day},
		{"OC192_4.pmthresholds.sts12c+.farend.1day.FC",         IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "count",     "0", S_fc1day},
		{"OC192_4.pmthresholds.sts12c+.farend.1day.SES",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn1day},
		{"OC192_4.pmthresholds.sts12c+.farend.1day.UAS",        IDefaultsElement.S_NO_SIDE_EFFECTS,    IDefaultsElement.S_STRING, "seconds",   "0", S_secIn1day},
		// PHYSICAL THRESHOLDS
		{"OC192_4.physicalthresholds.warning.15min.LBC-LOW",    "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%",   "0",  "255", "1", "1", "", "LBC-HIGH"},
		{"OC192_4.physicalthresholds.warning.15min.LBC-HIGH",   "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%",   "0",  "255", "1", "1", "LBC-LOW", ""},
		{"OC192_4.physicalthresholds.warning.15min.OPT-LOW",    "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%",   "0",  "255", "1", "1", "", "OPT-HIGH"},
		{"OC192_4.physicalthresholds.warning.15min.OPT-HIGH",   "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%",   "0",  "255", "1", "1", "OPT-LOW", ""},
		{"OC192_4.physicalthresholds.warning.15min.OPR-LOW",    "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%",  "-1",  "255", "1", "1", "", "OPR-HIGH"},
		{"OC192_4.physicalthresholds.warning.15min.OPR-HIGH",   "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%",  "-1",  "255", "1", "1", "OPR-LOW", ""},

		{"OC192_4.physicalthresholds.warning.1day.LBC-LOW",     "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%",   "0",  "255", "1", "1", "", "LBC-HIGH"},
		{"OC192_4.physicalthresholds.warning.1day.LBC-HIGH",    "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%",   "0",  "255", "1", "1", "LBC-LOW", ""},
		{"OC192_4.physicalthresholds.warning.1day.OPT-LOW",     "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%",   "0",  "255", "1", "1", "", "OPT-HIGH"},
		{"OC192_4.physicalthresholds.warning.1day.OPT-HIGH",    "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%",   "0",  "255", "1", "1", "OPT-LOW",""},
		{"OC192_4.physicalthresholds.warning.1day.OPR-LOW",     "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%",  "-1",  "255", "1", "1", "", "OPR-HIGH"},
		{"OC192_4.physicalthresholds.warning.1day.OPR-HIGH",    "FALSE", IDefaultsElement.S_VARIABLE_RANGE, "%",  "-1",  "255", "1", "1", "OPR-LOW","" },
	};


	//
	// NODE DEFAULTS
	//

    public static final Object [][] defaultsList = {

		// General
    	{"NODE.general.DefaultsDescription", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_LONG_STRING,"",""},

		//
		// Access
		//

		{"NODE.security.idleUserTimeout.Maintenance",                        IDefaultsElement.S_REPROVISIONS,   IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", "0", "999", "1"},
		{"NODE.security.idleUserTimeout.Provisioning",                       IDefaultsElement.S_REPROVISIONS,   IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", "0", "999", "1"},
		{"NODE.security.idleUserTimeout.Retrieve",                           IDefaultsElement.S_REPROVISIONS,   IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", "0", "999", "1"},
		{"NODE.security.idleUserTimeout.Superuser",                          IDefaultsElement.S_REPROVISIONS,   IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", "0", "999", "1"},

		{"NODE.security.userLockout.FailedLoginsAllowedBeforeLockout",       IDefaultsElement.S_REPROVISIONS,   IDefaultsElement.S_STRING,"times", "0", "10"},
		{"NODE.security.userLockout.LockoutDuration",                        IDefaultsElement.S_REPROVISIONS,   IDefaultsElement.S_TIME_RANGE_ENUM, "mins:secs", "0", "600", "5"},
		{"NODE.security.userLockout.ManualUnlockBySuperuser",                IDefaultsElement.S_REPROVISIONS,   IDefaultsElement.S_ENUM,"", "TRUE", "FALSE"},

		{"NODE.security.passwordChange.CannotChangeNewPassword",             IDefaultsElement.S_REPROVISIONS,   IDefaultsElement.S_ENUM,"", "TRUE", "FALSE"},
		{"NODE.security.passwordChange.CannotChangeNewPasswordForNDays",     IDefaultsElement.S_REPROVISIONS,   IDefaultsElement.S_STRING,"days", "20", "95"},
		{"NODE.security.passwordChange.NewPasswordMustDifferFromOldByNCharacters", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING,"characters", "1", "5"},
		{"NODE.security.passwordChange.PreventReusingLastNPasswords",        IDefaultsElement.S_REPROVISIONS,   IDefaultsElement.S_STRING,"times", "1", "10"},
		{"NODE.security.passwordChange.RequirePasswordChangeOnFirstLoginToNewAccount",
															IDefaultsElement.S_REPROVISIONS,   IDefaultsElement.S_ENUM,"", "TRUE", "FALSE"},

		{"NODE.security.passwordAging.EnforcePasswordAging",                 IDefaultsElement.S_REPROVISIONS,   IDefaultsElement.S_ENUM,"", "TRUE", "FALSE"},

		{"NODE.security.passwordAging.maintenance.AgingPeriod",              IDefaultsElement.S_REPROVISIONS,   IDefaultsElement.S_STRING,"days", "20", "90"},
		{"NODE.security.passwordAging.maintenance.WarningPeriod",            IDefaultsElement.S_REPROVISIONS,   IDefaultsElement.S_STRING,"days", "2", "20"},

		{"NODE.security.passwordAging.provisioning.AgingPeriod",             IDefaultsElement.S_REPROVISIONS,   IDefaultsElement.S_STRING,"days", "20", "90"},
		{"NODE.security.passwordAging.provisioning.WarningPeriod",           IDefaultsElement.S_REPROVISIONS,   IDefaultsElement.S_STRING,"days", "2", "20"},

		{"NODE.security.passwordAging.retrieve.AgingPeriod",                 IDefaultsElement.S_REPROVISIONS,   IDefaultsElement.S_STRING,"days", "20", "90"},
		{"NODE.security.passwordAging.retrieve.WarningPeriod",               IDefaultsElement.S_REPROVISIONS,   IDefaultsElement.S_STRING,"days", "2", "20"},

		{"NODE.security.passwordAging.superuser.AgingPeriod",                IDefaultsElement.S_REPROVISIONS,   IDefaultsElement.S_STRING,"days", "20", "90"},
		{"NODE.security.passwordAging.superuser.WarningPeriod",              IDefaultsElement.S_REPROVISIONS,   IDefaultsElement.S_STRING,"days", "2", "20"},

		{"NODE.security.other.DisableInactiveUser",                          IDefaultsElement.S_REPROVISIONS,   IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER,"", "InactiveDuration",
				                                                                                         "boolean"},
	    {"NODE.security.other.InactiveDuration",  IDefaultsElement.S_REPROVISIONS,   IDefaultsElement.S_VARIABLE_RANGE_ENUM_SLAVE,"days", "DisableInactiveUser",
				"booleanTRUE", "1", "99", "1", "1",
				"booleanFALSE", "45", "45", "1", "1"
				},

		{"NODE.security.other.SingleSessionPerUser",                         IDefaultsElement.S_REPROVISIONS,   IDefaultsElement.S_ENUM,"", "TRUE", "FALSE"},

		{"NODE.security.lanAccess.LANAccess",                                IDefaultsElement.S_DISCONNECTS,   IDefaultsElement.S_ENUM,"",
			                                                            "No LAN Access", "Front Only", "Backplane Only", "Front & Backplane" },
		{"NODE.security.lanAccess.RestoreTimeout",                           IDefaultsElement.S_REPROVISIONS,   IDefaultsElement.S_STRING,"minutes", "0", "60"},

		{"NODE.security.serialCraftAccess.EnableCraftPortA",                 IDefaultsElement.S_REPROVISIONS,   IDefaultsElement.S_ENUM,"", "TRUE", "FALSE"},
		{"NODE.security.serialCraftAccess.EnableCraftPortB",                 IDefaultsElement.S_REPROVISIONS,   IDefaultsElement.S_ENUM,"", "TRUE", "FALSE"},

		{"NODE.security.shellAccess.AccessState",                            IDefaultsElement.S_REPROVISIONS,   IDefaultsElement.S_NAMED_ENUM, "","S%E%C%U%R%I%T%YShellAccess"},

		{"NODE.security.shellAccess.TelnetPort",                             IDefaultsElement.S_REPROVISIONS,   IDefaultsElement.S_STRING, "", "23", "9999"},
		{"NODE.security.shellAccess.EnableShellPassword",                    IDefaultsElement.S_REPROVISIONS,   IDefaultsElement.S_ENUM, "", "TRUE", "FALSE"},

		{"NODE.security.tl1Access.AccessState",                              IDefaultsElement.S_REPROVISIONS,   IDefaultsElement.S_NAMED_ENUM, "","S%E%C%U%R%I%T%YTl1Access"},

		{"NODE.security.emsAccess.AccessState",                              IDefaultsElement.S_REPROVISIONS,   IDefaultsElement.S_NAMED_ENUM, "","S%E%C%U%R%I%T%YEmsAccess"},
		{"NODE.security.emsAccess.IIOPListenerPort",                         IDefaultsElement.S_REBOOTS,        IDefaultsElement.S_STRING, "port #", "0", "65535" },

		{"NODE.security.snmpAccess.AccessState",                            IDefaultsElement.S_REPROVISIONS,   IDefaultsElement.S_NAMED_ENUM, "","S%E%C%U%R%I%T%YSnmpAccess" },

		{"NODE.security.radiusServer.EnableNodeAsFinalAuthenticator",        IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_NAMED_ENUM, "", "boolean"},
		{"NODE.security.grantPermission.PMClearingPrivilege",                IDefaultsElement.S_REPROVISIONS,   IDefaultsElement.S_NAMED_ENUM,"", "superuserGrantPermission"},
		{"NODE.security.grantPermission.ActivateRevertSoftware",             IDefaultsElement.S_REPROVISIONS,   IDefaultsElement.S_NAMED_ENUM,"", "superuserGrantPermission"},
		{"NODE.security.grantPermission.RetrieveAuditLog",                   IDefaultsElement.S_REPROVISIONS,   IDefaultsElement.S_NAMED_ENUM,"", "superuserGrantPermission"},
		{"NODE.security.grantPermission.RestoreDB",                          IDefaultsElement.S_REPROVISIONS,   IDefaultsElement.S_NAMED_ENUM,"", "superuserGrantPermission"},

		//
		// timing
		//
		{"NODE.timing.general.Revertive",                                    IDefaultsElement.S_REPROVISIONS,               IDefaultsElement.S_ENUM, "",      "TRUE", "FALSE"},
		{"NODE.security.radiusServer.AuthenticationPort", IDefaultsElement.S_AFFECTS_CTC_CLIENT+".1812",         IDefaultsElement.S_STRING,"port",    "0", (Short.MAX_VALUE) + ""},
		{"NODE.security.radiusServer.AccountingPort",  IDefaultsElement.S_AFFECTS_CTC_CLIENT+".1813",            IDefaultsElement.S_STRING,"port",    "0", (Short.MAX_VALUE) + ""},
		{"NODE.timing.general.Revertive",                                    IDefaultsElement.S_REPROVISIONS,               IDefaultsElement.S_ENUM, "",      "TRUE", "FALSE"},
		{"NODE.timing.general.ReversionTime",                                IDefaultsElement.S_REPROVISIONS,               IDefaultsElement.S_RANGE_ENUM,"minutes",  "0", "120", "5", "10"},
		{"NODE.timing.general.QualityOfRES",                             IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE,"", "SSMMessageSet",
											"1TimingGeneration1", "1QualityTimingGeneration1",
											"2TimingGeneration2", "2QualityTimingGeneration2" },
		{"NODE.timing.general.SSMMessageSet",                            IDefaultsElement.S_REPROVISIONS,          IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER	,"",
											"QualityOfRES", "TimingGeneration" },

		{"NODE.timing.general.Mode"	, IDefaultsElement.S_REPROVISIONS_CLEARS_TIMING_REFERENCES,           IDefaultsElement.S_ENUM,                          "",  "External", "Line"},

		//
		// bits
		//
		{"NODE.timing.bits-1.State",                                         IDefaultsElement.S_REPROVISIONS,               IDefaultsElement.S_NAMED_ENUM,                    "", ElementDefaults.FULL_SET_ADMIN_STATE},
		{"NODE.timing.bits-1.Coding",                                        IDefaultsElement.S_REPROVISIONS,               IDefaultsElement.S_NAMED_ENUM,                    "", "fullSetTimingBitsCoding"},
		{"NODE.timing.bits-1.Framing",                                       IDefaultsElement.S_REPROVISIONS,               IDefaultsElement.S_NAMED_ENUM,                    "", "fullSetTimingBitsFraming"},
		{"NODE.timing.bits-2.State",                                         IDefaultsElement.S_REPROVISIONS,               IDefaultsElement.S_NAMED_ENUM,                    "", ElementDefaults.FULL_SET_ADMIN_STATE},
		{"NODE.timing.bits-2.Coding",                                        IDefaultsElement.S_REPROVISIONS,               IDefaultsElement.S_NAMED_ENUM,                    "", "fullSetTimingBitsCoding"},
		{"NODE.timing.bits-2.Framing",                                       IDefaultsElement.S_REPROVISIONS,               IDefaultsElement.S_NAMED_ENUM,                    "", "fullSetTimingBitsFraming"},

		//network
		{"NODE.network.general.GatewaySettings",                             IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_ENUM, "", "LeaveAsIs", "None", "ENE", "GNE", "ProxyOnlyNode"},

		{"NODE.network.general.AlarmMissingBackplaneLAN",                    IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_ENUM, "", "TRUE", "FALSE"},

		{"NODE.protection.1+1.BidirectionalSwitching",                       IDefaultsElement.S_NO_SIDE_EFFECTS ,    IDefaultsElement.S_ENUM,"","TRUE", "FALSE"},
		{"NODE.protection.1+1.Revertive"     ,                               IDefaultsElement.S_NO_SIDE_EFFECTS ,    IDefaultsElement.S_ENUM,"","TRUE", "FALSE"},
		{"NODE.protection.1+1.ReversionTime",                                IDefaultsElement.S_NO_SIDE_EFFECTS,     IDefaultsElement.S_RANGE_ENUM,"minutes", "5", "120", "5", "10"} ,

		{"NODE.protection.blsr.RingRevertive",                               IDefaultsElement.S_NO_SIDE_EFFECTS ,    IDefaultsElement.S_ENUM,"","TRUE", "FALSE"},
		{"NODE.protection.blsr.RingReversionTime",                           IDefaultsElement.S_NO_SIDE_EFFECTS,     IDefaultsElement.S_RANGE_ENUM,"minutes",  "5", "120", "5", "10"},
		{"NODE.protection.blsr.SpanRevertive",                               IDefaultsElement.S_NO_SIDE_EFFECTS ,    IDefaultsElement.S_ENUM,"","TRUE", "FALSE"},
		{"NODE.protection.blsr.SpanReversionTime",                           IDefaultsElement.S_NO_SIDE_EFFECTS,     IDefaultsElement.S_RANGE_ENUM,"minutes", "5", "120", "5", "10"},

		{"NODE.circuits.State"   ,                                                IDefaultsElement.S_PSEUDO_AFFECTS_CTC_CLIENT,  IDefaultsElement.S_NAMED_ENUM, "", ElementDefaults.FULL_SET_ADMIN_STATE },

		{"NODE.circuits.upsr.Revertive"   ,                                  IDefaultsElement.S_PSEUDO_AFFECTS_CTC_CLIENT, IDefaultsElement.S_ENUM,"","TRUE", "FALSE"},
		{"NODE.circuits.upsr.ReversionTime"   ,                              IDefaultsElement.S_PSEUDO_AFFECTS_CTC_CLIENT, IDefaultsElement.S_RANGE_ENUM,"minutes",  "5", "120", "5", "10"},
		{"NODE.circuits.upsr.STS_SFBER",                                    IDefaultsElement.S_PSEUDO_AFFECTS_CTC_CLIENT, IDefaultsElement.S_NAMED_ENUM, "", "declareSfBerLevel"},
		{"NODE.circuits.upsr.STS_SDBER",                                    IDefaultsElement.S_PSEUDO_AFFECTS_CTC_CLIENT, IDefaultsElement.S_NAMED_ENUM, "", "declareSdBerLevel"},
		{"NODE.circuits.upsr.VT_SFBER",                                     IDefaultsElement.S_PSEUDO_AFFECTS_CTC_CLIENT, IDefaultsElement.S_NAMED_ENUM, "", "declareSfBerLevel"},
		{"NODE.circuits.upsr.VT_SDBER",                                     IDefaultsElement.S_PSEUDO_AFFECTS_CTC_CLIENT, IDefaultsElement.S_NAMED_ENUM, "", "declareSdBerLevel"},

		{"NODE.general.ReportLoopbackConditionsOnOOS-MTPorts",                IDefaultsElement.S_REPROVISIONS,            IDefaultsElement.S_NAMED_ENUM, "", "boolean" },

		{"NODE.security.legalDisclaimer.LoginWarningMessage",                 IDefaultsElement.S_REPROVISIONS,          IDefaultsElement.S_LONG_STRING_HTML, "", ""},

        {"NODE.general.TimeZone",                                             IDefaultsElement.S_REPROVISIONS,               IDefaultsElement.S_TIMEZONE_ENUM,""},

        {"NODE.general.UseDST",                                               IDefaultsElement.S_REPROVISIONS,               IDefaultsElement.S_ENUM, "", "TRUE", "FALSE"},

        {"NODE.general.NtpSntpServer",                                         IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_IP_ADDRESS, ""},

      // OSI / TARP
      {"NODE.osi.mainSetup.NodeRoutingMode",    IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_TREELESS_NAMED_ENUM,
                                  "OsiModel.RoutingMode", "",
                                  "O%S%I%ModeNoES" },
      {"NODE.osi.mainSetup.L1LSPBufferSize",    IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_TREELESS_STRING,
                                                "OsiModel.L1LspBufferSize", "bytes",
                                                L1_LSP_BUFFER_LOWER_BOUND,
                                                L1_LSP_BUFFER_UPPER_BOUND },
      {"NODE.osi.mainSetup.L1L2LSPBufferSize",  IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_TREELESS_STRING,
                                                "OsiModel.L2LspBufferSize", "bytes",
                                                L2_LSP_BUFFER_LOWER_BOUND,
                                                L2_LSP_BUFFER_UPPER_BOUND },
      {"NODE.osi.tarp.PDUsL1Propagation",       IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_TREELESS_NAMED_ENUM,
                                                "TarpModel.L1Propagation", "",
                                                "boolean" },
      {"NODE.osi.tarp.PDUsL2Propagation",       IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_TREELESS_NAMED_ENUM,
                                                "TarpModel.L2Propagation", "",
                                                "boolean" },
      {"NODE.osi.tarp.PDUsOrigination",         IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_TREELESS_NAMED_ENUM,
                                                "TarpModel.Origination", "",
                                                "boolean" },
      {"NODE.osi.tarp.L1DataCache",             IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_TREELESS_NAMED_ENUM,
                                                "TarpModel.L1DataCache", "",
                                                "boolean" },
      {"NODE.osi.tarp.L2DataCache",             IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_TREELESS_NAMED_ENUM,
                                                "TarpModel.L2DataCache", "",
                                                "boolean" },
      {"NODE.osi.tarp.LDB",                     IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_TREELESS_NAMED_ENUM,
                                                "TarpModel.LDB", "",
                                                "boolean" },
      {"NODE.osi.tarp.LANStormSuppression",     IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_TREELESS_NAMED_ENUM,
                                                "TarpModel.EnhancedMode", "",
                                                "boolean" },
      {"NODE.osi.tarp.Type4PDUDelay",           IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_TREELESS_STRING,
                                                "TarpModel.Type4PDU", "sec",
                                                TYPE4_PDU_DELAY_LOWER_BOUND,
                                                TYPE4_PDU_DELAY_UPPER_BOUND },
      {"NODE.osi.tarp.LDBEntry",                IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_TREELESS_STRING,
                                                "TarpModel.LDBEntryTimer", "min",
                                                LDB_ENTRY_LOWER_BOUND,
                                                LDB_ENTRY_UPPER_BOUND },
      {"NODE.osi.tarp.LDBFlush",                IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_TREELESS_STRING,
                                                "TarpModel.LDBFlushTimer", "min",
                                                LDB_FLUSH_LOWER_BOUND,
                                                LDB_FLUSH_UPPER_BOUND },
      {"NODE.osi.tarp.T1Timer",                 IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_TREELESS_STRING,
                                                "TarpModel.T1Timer", "sec",
                                                T1_TIMER_LOWER_BOUND,
                                                T1_TIMER_UPPER_BOUND },
      {"NODE.osi.tarp.T2Timer",                 IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_TREELESS_STRING,
                                                "TarpModel.T2Timer", "sec",
                                                T2_TIMER_LOWER_BOUND,
                                                T2_TIMER_UPPER_BOUND },
      {"NODE.osi.tarp.T3Timer",                 IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_TREELESS_STRING,
                                                "TarpModel.T3Timer", "sec",
                                                T3_TIMER_LOWER_BOUND,
                                                T3_TIMER_UPPER_BOUND },
      {"NODE.osi.tarp.T4Timer",                 IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_TREELESS_STRING,
                                                "TarpModel.T4Timer", "sec",
                                                T4_TIMER_LOWER_BOUND,
                                                T4_TIMER_UPPER_BOUND },

{"NODE.osi.subnet.ESH",       IDefaultsElement.S_AFFECTS_CTC_CLIENT+".10", IDefaultsElement.S_RANGE_ENUM, "sec",
                              ESH_LOWER_BOUND, ESH_UPPER_BOUND, ESH_STEP, "1" },
{"NODE.osi.subnet.ISH",       IDefaultsElement.S_AFFECTS_CTC_CLIENT+".10", IDefaultsElement.S_RANGE_ENUM, "sec",
                              ISH_LOWER_BOUND, ISH_UPPER_BOUND, ISH_STEP, "1" },
{"NODE.osi.subnet.IIH",    IDefaultsElement.S_AFFECTS_CTC_CLIENT+".3",  IDefaultsElement.S_RANGE_ENUM, "sec",
                              IIH_LOWER_BOUND,  IIH_UPPER_BOUND, "1", "1" },

{"NODE.osi.subnet.DISPriority",  IDefaultsElement.S_AFFECTS_CTC_CLIENT+".63",  IDefaultsElement.S_RANGE_ENUM,"",
                              DISP_PRIO_LOWER_BOUND,  DISP_PRIO_UPPER_BOUND,"1","1" },
{"NODE.osi.subnet.LANISISCost",   IDefaultsElement.S_AFFECTS_CTC_CLIENT+".20",  IDefaultsElement.S_RANGE_ENUM,"",
                              METRIC_LOWER_BOUND,  METRIC_UPPER_BOUND,"1","1" },
{"NODE.osi.subnet.SDCCISISCost",  IDefaultsElement.S_AFFECTS_CTC_CLIENT+".60",  IDefaultsElement.S_RANGE_ENUM,"",
                              METRIC_LOWER_BOUND,  METRIC_UPPER_BOUND,"1","1" },
{"NODE.osi.subnet.LDCCISISCost", IDefaultsElement.S_AFFECTS_CTC_CLIENT+".40",  IDefaultsElement.S_RANGE_ENUM,"",
                              METRIC_LOWER_BOUND,  METRIC_UPPER_BOUND,"1","1" },

{"NODE.osi.lapd.Mode",  IDefaultsElement.S_AFFECTS_CTC_CLIENT+".AITS",  IDefaultsElement.S_ENUM,"","AITS", "UITS"
                                  },

{"NODE.osi.lapd.Role",  IDefaultsElement.S_AFFECTS_CTC_CLIENT+".Network",  IDefaultsElement.S_ENUM,"","Network", "User"
                                  },

{"NODE.osi.lapd.MTU",  IDefaultsElement.S_AFFECTS_CTC_CLIENT+".512",  IDefaultsElement.S_RANGE_ENUM,"",LAPD_MTU_LOWER_BOUND, LAPD_MTU_UPPER_BOUND,"1","1"
                                  },
{"NODE.osi.lapd.T200",  IDefaultsElement.S_AFFECTS_CTC_CLIENT+".200",  IDefaultsElement.S_RANGE_ENUM,"ms",LAPD_T200_LOWER_BOUND, LAPD_T200_UPPER_BOUND,"100","1"
                                  },
{"NODE.osi.lapd.T203",  IDefaultsElement.S_AFFECTS_CTC_CLIENT+".10000",  IDefaultsElement.S_RANGE_ENUM,"ms",LAPD_T203_LOWER_BOUND, LAPD_T203_UPPER_BOUND,"100","1"
                                  },

{"NODE.osi.greTunnel.SubnetMask",  IDefaultsElement.S_AFFECTS_CTC_CLIENT+".24",  IDefaultsElement.S_RANGE_ENUM,"bits","8","32","1","1"
                                  },
{"NODE.osi.greTunnel.OspfCost",  IDefaultsElement.S_AFFECTS_CTC_CLIENT+".110",  IDefaultsElement.S_VARIABLE_RANGE,"",GRE_TUNNEL_OSPF_METRIC_LOWER_BOUND,GRE_TUNNEL_OSPF_METRIC_UPPER_BOUND,"1","1"
                                  },
	} ;

	/**
	 * Returns the fixed string under which defaultsList is filed near the end of the static
	 * initializer, so getDefaultsList("NodeDefaults") yields that table. The same string becomes
	 * the key in eqTypeNameTypeMap and the value stored for CHASSIS_600 in eqTypeTypeNameMap.
	 * Changing it therefore renames the node entry in all three registries at once, and any lookup
	 * by the old string would then return null. In the TreeMap it sorts before "OC192_4" and
	 * "OC48_16", because 'N' precedes 'O' in String ordering.
	 */
	public static String getName() {
	    return "NodeDefaults";
	}
	/**
	 * Pairs the node table with eEqType.CHASSIS_600. The static initializer passes this value to
	 * register, so eqTypeTypeNameMap.get(CHASSIS_600) returns "NodeDefaults" and
	 * eqTypeNameTypeMap.get("NodeDefaults") returns CHASSIS_600. Only because the value is
	 * non-null does the node entry enter both type maps. A null here would leave the table
	 * reachable by name through getDefaultsList but absent from the maps returned by
	 * getEqTypeNameMaps, which is how the CtcDefaults entry is handled.
	 */
	public static eEqType getEqType() {
	    return eEqType.CHASSIS_600;
	}

	/**
	 * Records only the name-to-type and type-to-name links and leaves mapOfDefaultsLists
	 * untouched, so a name registered this way has no table. For example, getDefaultsList("oc3")
	 * returns null even though eqTypeTypeNameMap.get(eEqType.OC3_PORT) yields "oc3". A null eqType
	 * makes the call do nothing at all. Both maps use HashMap.put, so registering a second name
	 * for the same type replaces the earlier type-to-name entry while both name-to-type entries
	 * remain, and the two maps are then no longer inverses of each other.
	 */
	private static void register(String name, eEqType eqType) {
		if (eqType != null) {
	        eqTypeNameTypeMap.put(name, eqType);
	        eqTypeTypeNameMap.put(eqType, name);
		}
	}

	/**
	 * Files the table under name before checking eqType, so the table is stored even when eqType
	 * is null; this is how the CtcDefaults table gets filed without a type link. TreeMap.put
	 * replaces any earlier table under the same name. It throws NullPointerException for a null
	 * name, which would abort the static initializer and make the class fail to load. The table is
	 * stored as a plain Object, and getDefaultsList later casts it to Object[][], so a value of
	 * another type fails only at lookup, with ClassCastException. The type links then follow the
	 * same rules as the two-argument overload.
	 */
	private static void register(String name, eEqType eqType, Object x) {
		mapOfDefaultsLists.put(name, x);
		if (eqType != null) {
	        eqTypeNameTypeMap.put(name, eqType);
	        eqTypeTypeNameMap.put(eqType, name);
		}
	}

	/**
	 * Registry from name to table. A TreeMap keeps its String keys in natural order, so
	 * "NodeDefaults" precedes "OC192_4", which precedes "OC48_16" because '1' sorts before '4'.
	 * These three maps must stay declared above the static block. Static initializers run in
	 * textual order, and if the maps were moved below the block they would still be null when
	 * register runs, throwing NullPointerException during class loading. The same holds for
	 * oc48_16List, oc192_4List and defaultsList: they must already be built when the block files
	 * them, or null would be stored in their place.
	 */
	private static final TreeMap mapOfDefaultsLists = new TreeMap();
	/**
	 * Maps a registered name to its eEqType. After loading, it holds "OC48_16", "OC192_4", "oc3",
	 * "oc12", "oc48" and "NodeDefaults", plus the Asap_4Defaults name if that entry's type is
	 * non-null. getEqTypeNameMaps hands it out as element 0 without copying, so a caller that
	 * writes to it changes the registry for every other caller. Because the map uses raw types,
	 * nothing checks at compile time that keys are Strings and values are eEqType.
	 */
	private static final HashMap eqTypeNameTypeMap  = new HashMap();
	/**
	 * Reverse of eqTypeNameTypeMap, from eEqType to name, returned as element 1 by
	 * getEqTypeNameMaps. For example, OC192_4_LINE_CARD maps to "OC192_4" and CHASSIS_600 maps to
	 * "NodeDefaults". For the three port types this map is the only way to reach a name, because
	 * "oc3", "oc12" and "oc48" have no table in mapOfDefaultsLists.
	 */
	private static final HashMap eqTypeTypeNameMap  = new HashMap();

	static {
		// Runs first in the static block, after every field above has been initialized. The
		// OC48_16 table's 15min CV rows hold 2212200 for line, 2151900 for section and 2160000 for
		// the STS paths, and each 1day CV row holds 96 times that value: 2212200 × 96 = 212371200.
		// Its physical-threshold rows put the string "FALSE" where other rows hold a side-effect
		// marker. They also pair LOW with HIGH rows: a LOW row names its HIGH partner in the last
		// column and leaves the column before it empty, while the HIGH row does the reverse.
		// Renaming one key of a pair requires changing the partner's reference too.
		register("OC48_16",  eEqType.OC48_16_LINE_CARD,  oc48_16List);
		// Files the OC192_4 table. Iteration order in the TreeMap follows the name, not the order
		// of these register calls. The name string here matches the prefix carried by every key in
		// oc192_4List, as "OC48_16" does above, but nothing in this class derives one from the
		// other or checks that they agree.
		register("OC192_4",  eEqType.OC192_4_LINE_CARD,  oc192_4List);
		// Takes the name, type and table from Asap_4Defaults. Reading its static members here
		// triggers that class's initialization at this point, if it has not already run. If its
		// getEqType returns null, its table is still filed by name but gets no type links. If two
		// calls used the same name, the later table would replace the earlier one.
		register(Asap_4Defaults.getName(), Asap_4Defaults.getEqType(), Asap_4Defaults.defaultsList);
		// The three port registrations carry no table: they only link lowercase names to port
		// types in the two HashMaps. As a result, getDefaultsList returns null for "oc3", "oc12"
		// and "oc48", and these names are absent from the map given to NeDefaultsModel by
		// getListOfDefaultsLists.
		register("oc3",    eEqType.OC3_PORT);
		// Links "oc12" with eEqType.OC12_PORT in both directions. As with "oc3", no table is
		// stored, and the lowercase name does not follow the uppercase prefix style used by the
		// card tables.
		register("oc12",   eEqType.OC12_PORT);
		// "oc48" and "OC48_16" are distinct keys, because String comparison is case-sensitive and
		// the strings also differ in length. getDefaultsList("oc48") returns null, while
		// getDefaultsList("OC48_16") returns oc48_16List.
		register("oc48",   eEqType.OC48_PORT);
		// Files the node table under "NodeDefaults" with CHASSIS_600. DisableInactiveUser
		// (S_VARIABLE_NAMED_ENUM_MASTER) and InactiveDuration (S_VARIABLE_RANGE_ENUM_SLAVE) name
		// each other by key tail. The slave row lists a range for each master value: 1 to 99 for
		// "booleanTRUE" and 45 to 45 for "booleanFALSE". SSMMessageSet and QualityOfRES are linked
		// the same way. The TREELESS OSI rows insert a model path, such as "OsiModel.RoutingMode",
		// before the units label, which shifts the later columns by one. Some side-effect markers
		// carry an appended suffix, such as S_AFFECTS_CTC_CLIENT + ".1812". The RADIUS port upper
		// bound is Short.MAX_VALUE + "", which is "32767".
		register(getName(),      getEqType(),      defaultsList);
		// Files the CtcDefaults table with a null type. It is therefore reachable through
		// getDefaultsList(CtcDefaults.getName()) and is passed to NeDefaultsModel with the other
		// tables, but it has no entry in either type map. Because it is filed last, it would
		// replace any earlier table filed under the same name.
		register(CtcDefaults.getName(),   null, CtcDefaults.defaultsList);
	}
	/**
	 * Returns the registry maps themselves in a new two-element array on each call: name-to-type
	 * at index 0 and type-to-name at index 1. The array is new, but the maps are the same objects
	 * the static initializer filled, so changes made through them are seen by every later caller.
	 * Because the raw HashMap type is returned, callers must cast the values: eEqType from index 0
	 * and String from index 1.
	 */
	public static HashMap[] getEqTypeNameMaps() {
		return new HashMap[]{ eqTypeNameTypeMap, eqTypeTypeNameMap };
	}
	/**
	 * Looks up the table filed under eqname, which must match exactly, including case. "OC48_16"
	 * yields oc48_16List, while "oc48" or any unregistered name yields null, so callers need a
	 * null check. A null eqname makes TreeMap.get throw NullPointerException, because String keys
	 * are compared by natural ordering. The cast to Object[][] holds for the three tables declared
	 * in this class; an entry of another type would throw ClassCastException here.
	 */
	public static Object[][] getDefaultsList(String eqname) {
		return (Object[][]) mapOfDefaultsLists.get(eqname);
	}
	/**
	 * Passes the whole sorted map, not a copy, to NeDefaultsModel.orderDefaultsLists and returns
	 * its result; the order of the returned array is decided there. The map it receives holds only
	 * the tables filed with the three-argument register, keyed by name.
	 */
	public static Object[] getListOfDefaultsLists() {
		return NeDefaultsModel.orderDefaultsLists(mapOfDefaultsLists);
	}
}
