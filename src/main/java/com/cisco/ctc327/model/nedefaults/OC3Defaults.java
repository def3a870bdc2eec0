/*
 * Supplies the default settings table for an OC3 card and the name and equipment type that go with
 * it. Each row of the table is a String array holding one setting: a dotted key that starts with
 * OC3, a flag, a kind constant from IDefaultsElement, a units label, and then cells whose meaning
 * depends on the kind. Named-enum rows name an enum set (for example
 * ElementDefaults.FULL_SET_ADMIN_STATE or "boolean"), plain enum rows list their allowed values,
 * and string rows give "0" followed by an upper value. Everything is static: the array is built
 * when the class is initialised and the two methods return fixed values.
 */
package com.cisco.ctc327.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * Implements INodeDefaults but declares only static members, so the table, the name and the type
 * are reached through OC3Defaults itself. Unqualified cells such as S_secIn15min, S_fc1day,
 * S_psc15min, S_pj15min and S_pjd1day come from constants inherited through INodeDefaults, because
 * the class has no superclass besides Object and no static imports. Changing one of those
 * constants there changes every threshold row here that uses it. The threshold sets differ by
 * layer. Near-end line rows have PSC and PSD, but far-end line rows do not. Section rows have SEFS
 * but no FC or UAS, and both STS groups add the pointer-justification counters.
 */
public class OC3Defaults implements INodeDefaults {
  /**
   * Rows have different lengths, from five cells for the named-enum rows up to fifteen for
   * AdminSSMIn, so code that reads the rows cannot assume a fixed width. The trailing comma in the
   * IPPMEnabled row adds no element. That row still has six cells. AdminSSMIn carries
   * S_NO_SIDE_EFFECTS in its second cell, where every other row has "FALSE". The master and slave
   * rows refer to each other by key. SendDoNotUse names Send<FF>DoNotUse and then "boolean", and
   * Send<FF>DoNotUse names SendDoNotUse and then four entries. Each 1day CV ceiling is 96 times
   * the matching 15min ceiling: 137700 × 96 = 13219200, 138600 × 96 = 13305600, and 2160000 × 96 =
   * 207360000.
   */
  public static final String[][] defaultsList = {
    {"OC3.config.line.State",                                    "FALSE",            IDefaultsElement.S_NAMED_ENUM,                ""             ,ElementDefaults.FULL_SET_ADMIN_STATE},
    {"OC3.config.line.SFBER",                                    "FALSE",            IDefaultsElement.S_NAMED_ENUM,                ""             ,"declareSfBerLevel"},
    {"OC3.config.line.SDBER",                                    "FALSE",            IDefaultsElement.S_NAMED_ENUM,                ""             ,"declareSdBerLevel"},
    {"OC3.config.line.SyncMsgIn",                                "FALSE",            IDefaultsElement.S_NAMED_ENUM,                ""             ,"boolean"},
    {"OC3.config.line.AdminSSMIn",                      IDefaultsElement.S_NO_SIDE_EFFECTS,IDefaultsElement.S_ENUM,                ""             ,"PRS",
                                                                                                                                                 "STU",
                                                                                                                                                 "ST2",
                                                                                                                                                 "TNC",
                                                                                                                                                 "ST3E",
                                                                                                                                                 "ST3",
                                                                                                                                                 "SMC",
                                                                                                                                                 "ST4",
                                                                                                                                                 "DUS",
                                                                                                                                                 "RES"},
    {"OC3.config.line.SendDoNotUse",                             "FALSE",            IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER,""           ,"Send<FF>DoNotUse","boolean"},
    {"OC3.config.line.Send<FF>DoNotUse",                         "FALSE",            IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE, ""           ,"SendDoNotUse","booleanTRUE",
                                                                                                                                                 "booleanFALSE",
                                                                                                                                                 "booleanFALSE",
                                                                                                                                                 "boolean"},

    {"OC3.config.line.PJStsMon#",                                "FALSE",            IDefaultsElement.S_STRING,                    "STS #"        ,"0",       "3"},
    {"OC3.config.sts.IPPMEnabled",                               "FALSE",            IDefaultsElement.S_ENUM,                    ""        ,"TRUE",       "FALSE",},
    {"OC3.config.line.AINSSoakTime",                             "FALSE",            IDefaultsElement.S_TIME_RANGE_ENUM,     "hours:mins"         ,"0",       "2880",    "15"},

// OC3 LINE NEAR END PMTHRESHOLDS
    {"OC3.pmthresholds.line.nearend.15min.CV",                  "FALSE",            IDefaultsElement.S_STRING,               "B2 count",        "0",       "137700"},
    {"OC3.pmthresholds.line.nearend.15min.ES",                  "FALSE",            IDefaultsElement.S_STRING,               "seconds",         "0",       S_secIn15min},
    {"OC3.pmthresholds.line.nearend.15min.SES",                 "FALSE",            IDefaultsElement.S_STRING,               "seconds",         "0",       S_secIn15min},
    {"OC3.pmthresholds.line.nearend.15min.FC",                  "FALSE",            IDefaultsElement.S_STRING,               "count",           "0",       S_fc15min},
    {"OC3.pmthresholds.line.nearend.15min.UAS",                 "FALSE",            IDefaultsElement.S_STRING,               "seconds",         "0",       S_secIn15min},
    {"OC3.pmthresholds.line.nearend.15min.PSC",                 "FALSE",            IDefaultsElement.S_STRING,               "count",           "0",       S_psc15min},
    {"OC3.pmthresholds.line.nearend.15min.PSD",                 "FALSE",            IDefaultsElement.S_STRING,               "seconds",         "0",       S_secIn15min},

    {"OC3.pmthresholds.line.nearend.1day.CV",       "FALSE",                         IDefaultsElement.S_STRING,                "B2 count",       "0",      "13219200"},
    {"OC3.pmthresholds.line.nearend.1day.ES",       "FALSE",                         IDefaultsElement.S_STRING,                "seconds",        "0",      S_secIn1day},
    {"OC3.pmthresholds.line.nearend.1day.SES",      "FALSE",                         IDefaultsElement.S_STRING,                "seconds",        "0",      S_secIn1day},
    {"OC3.pmthresholds.line.nearend.1day.FC",       "FALSE",                         IDefaultsElement.S_STRING,                "count",          "0",      S_fc1day},
    {"OC3.pmthresholds.line.nearend.1day.UAS",      "FALSE",                         IDefaultsElement.S_STRING,               "seconds",         "0",      S_secIn1day},
    {"OC3.pmthresholds.line.nearend.1day.PSC",                "FALSE",               IDefaultsElement.S_STRING,               "count",           "0",      S_psc1day},
    {"OC3.pmthresholds.line.nearend.1day.PSD",                "FALSE",               IDefaultsElement.S_STRING,               "seconds",         "0",      S_secIn1day},

// OC3 LINE FAR END PMTHRESHOLDS
    {"OC3.pmthresholds.line.farend.15min.CV",                   "FALSE",            IDefaultsElement.S_STRING,                "B2 count",        "0",       "137700"},
    {"OC3.pmthresholds.line.farend.15min.ES",                   "FALSE",            IDefaultsElement.S_STRING,                "seconds",         "0",       S_secIn15min},
    {"OC3.pmthresholds.line.farend.15min.SES",                  "FALSE",            IDefaultsElement.S_STRING,                "seconds",         "0",       S_secIn15min},
    {"OC3.pmthresholds.line.farend.15min.FC",                   "FALSE",            IDefaultsElement.S_STRING,                "count",           "0",       S_fc15min},
    {"OC3.pmthresholds.line.farend.15min.UAS",                  "FALSE",            IDefaultsElement.S_STRING,                "seconds",         "0",       S_secIn15min},

    {"OC3.pmthresholds.line.farend.1day.CV",        "FALSE",                         IDefaultsElement.S_STRING,                "B2 count",       "0",      "13219200"},
    {"OC3.pmthresholds.line.farend.1day.ES",        "FALSE",                         IDefaultsElement.S_STRING,                "seconds",        "0",      S_secIn1day},
    {"OC3.pmthresholds.line.farend.1day.SES",       "FALSE",                         IDefaultsElement.S_STRING,                "seconds",        "0",      S_secIn1day},
    {"OC3.pmthresholds.line.farend.1day.FC",        "FALSE",                         IDefaultsElement.S_STRING,                "count",          "0",      S_fc1day},
    {"OC3.pmthresholds.line.farend.1day.UAS",       "FALSE",                         IDefaultsElement.S_STRING,                "seconds",        "0",      S_secIn1day},

// OC3 SECTION NEAR END PMTHRESHOLDS
    {"OC3.pmthresholds.section.nearend.15min.CV",               "FALSE",            IDefaultsElement.S_STRING,                "B1 count",        "0",       "138600"},
    {"OC3.pmthresholds.section.nearend.15min.ES",               "FALSE",            IDefaultsElement.S_STRING,                "seconds",         "0",       S_secIn15min},
    {"OC3.pmthresholds.section.nearend.15min.SES",              "FALSE",            IDefaultsElement.S_STRING,                "seconds",         "0",       S_secIn15min},
    {"OC3.pmthresholds.section.nearend.15min.SEFS",             "FALSE",            IDefaultsElement.S_STRING,                "seconds",         "0",       S_secIn15min},

    {"OC3.pmthresholds.section.nearend.1day.CV",    "FALSE",                         IDefaultsElement.S_STRING,               "B1 count",        "0",       "13305600"},
    {"OC3.pmthresholds.section.nearend.1day.ES",    "FALSE",                         IDefaultsElement.S_STRING,               "seconds",         "0",       S_secIn1day},
    {"OC3.pmthresholds.section.nearend.1day.SES",   "FALSE",                         IDefaultsElement.S_STRING,               "seconds",         "0",       S_secIn1day},
    {"OC3.pmthresholds.section.nearend.1day.SEFS",  "FALSE",                         IDefaultsElement.S_STRING,               "seconds",         "0",       S_secIn1day},

// OC3 STS-1 NEAR END PMTHRESHOLDS
    {"OC3.pmthresholds.sts1.nearend.15min.CV",                  "FALSE",            IDefaultsElement.S_STRING,                "B3 count",        "0",       "2160000"},
    {"OC3.pmthresholds.sts1.nearend.15min.ES",                  "FALSE",            IDefaultsElement.S_STRING,                "seconds",         "0",       S_secIn15min},
    {"OC3.pmthresholds.sts1.nearend.15min.FC",                  "FALSE",            IDefaultsElement.S_STRING,                "count",           "0",       S_fc15min},
    {"OC3.pmthresholds.sts1.nearend.15min.SES",                 "FALSE",            IDefaultsElement.S_STRING,                "seconds",         "0",       S_secIn15min},
    {"OC3.pmthresholds.sts1.nearend.15min.UAS",                 "FALSE",            IDefaultsElement.S_STRING,               "seconds",         "0",       S_secIn15min},
    {"OC3.pmthresholds.sts1.nearend.15min.PPJC-PDET",           "FALSE",            IDefaultsElement.S_STRING,               "count",           "0",       S_pj15min},
    {"OC3.pmthresholds.sts1.nearend.15min.NPJC-PDET",           "FALSE",            IDefaultsElement.S_STRING,               "count",           "0",       S_pj15min},
    {"OC3.pmthresholds.sts1.nearend.15min.PPJC-PGEN",           "FALSE",            IDefaultsElement.S_STRING,               "count",           "0",       S_pj15min},
    {"OC3.pmthresholds.sts1.nearend.15min.NPJC-PGEN",           "FALSE",            IDefaultsElement.S_STRING,               "count",           "0",       S_pj15min},
    {"OC3.pmthresholds.sts1.nearend.15min.PJCDIFF",             "FALSE",            IDefaultsElement.S_STRING,               "count",           "0",       S_pjd15min},
    {"OC3.pmthresholds.sts1.nearend.15min.PJCS-PGEN",           "FALSE",            IDefaultsElement.S_STRING,               "seconds",         "0",       S_secIn15min},
    {"OC3.pmthresholds.sts1.nearend.15min.PJCS-PDET",           "FALSE",            IDefaultsElement.S_STRING,               "seconds",         "0",       S_secIn15min},

    {"OC3.pmthresholds.sts1.nearend.1day.CV",       "FALSE",                         IDefaultsElement.S_STRING,               "B3 count",        "0",       "207360000"},
    {"OC3.pmthresholds.sts1.nearend.1day.ES",       "FALSE",                         IDefaultsElement.S_STRING,               "seconds",         "0",       S_secIn1day},
    {"OC3.pmthresholds.sts1.nearend.1day.FC",       "FALSE",                         IDefaultsElement.S_STRING,               "count",           "0",       S_fc1day},
    {"OC3.pmthresholds.sts1.nearend.1day.SES",      "FALSE",                         IDefaultsElement.S_STRING,               "seconds",         "0",       S_secIn1day},
    {"OC3.pmthresholds.sts1.nearend.1day.UAS",      "FALSE",                         IDefaultsElement.S_STRING,               "seconds",         "0",       S_secIn1day},
    {"OC3.pmthresholds.sts1.nearend.1day.PPJC-PDET","FALSE",                         IDefaultsElement.S_STRING,               "count",           "0",       S_pj1day},
    {"OC3.pmthresholds.sts1.nearend.1day.NPJC-PDET","FALSE",                         IDefaultsElement.S_STRING,               "count",           "0",       S_pj1day},
    {"OC3.pmthresholds.sts1.nearend.1day.PPJC-PGEN","FALSE",                         IDefaultsElement.S_STRING,               "count",           "0",       S_pj1day},
    {"OC3.pmthresholds.sts1.nearend.1day.NPJC-PGEN","FALSE",                         IDefaultsElement.S_STRING,               "count",           "0",       S_pj1day},
    {"OC3.pmthresholds.sts1.nearend.1day.PJCDIFF",  "FALSE",                         IDefaultsElement.S_STRING,               "count",           "0",       S_pjd1day},
    {"OC3.pmthresholds.sts1.nearend.1day.PJCS-PGEN","FALSE",                         IDefaultsElement.S_STRING,               "seconds",         "0",       S_secIn1day},
    {"OC3.pmthresholds.sts1.nearend.1day.PJCS-PDET","FALSE",                         IDefaultsElement.S_STRING,               "seconds",         "0",       S_secIn1day},

// OC3 STS-3C NEAR END PMTHRESHOLDS
    {"OC3.pmthresholds.sts3c.nearend.15min.CV",                 "FALSE",            IDefaultsElement.S_STRING,                "B3 count",        "0",       "2160000"},
    {"OC3.pmthresholds.sts3c.nearend.15min.ES",                 "FALSE",            IDefaultsElement.S_STRING,               "seconds",         "0",       S_secIn15min},
    {"OC3.pmthresholds.sts3c.nearend.15min.FC",                 "FALSE",            IDefaultsElement.S_STRING,               "count",           "0",       S_fc15min},
    {"OC3.pmthresholds.sts3c.nearend.15min.SES",                "FALSE",            IDefaultsElement.S_STRING,               "seconds",         "0",       S_secIn15min},
    {"OC3.pmthresholds.sts3c.nearend.15min.UAS",                "FALSE",            IDefaultsElement.S_STRING,                "seconds",         "0",       S_secIn15min},
    {"OC3.pmthresholds.sts3c.nearend.15min.PPJC-PDET",          "FALSE",            IDefaultsElement.S_STRING,                "count",           "0",       S_pj15min},
    {"OC3.pmthresholds.sts3c.nearend.15min.NPJC-PDET",          "FALSE",            IDefaultsElement.S_STRING,                "count",           "0",       S_pj15min},
    {"OC3.pmthresholds.sts3c.nearend.15min.PPJC-PGEN",          "FALSE",            IDefaultsElement.S_STRING,               "count",           "0",       S_pj15min},
    {"OC3.pmthresholds.sts3c.nearend.15min.NPJC-PGEN",          "FALSE",            IDefaultsElement.S_STRING,                "count",           "0",       S_pj15min},
    {"OC3.pmthresholds.sts3c.nearend.15min.PJCDIFF",            "FALSE",            IDefaultsElement.S_STRING,                "count",           "0",       S_pjd15min},
    {"OC3.pmthresholds.sts3c.nearend.15min.PJCS-PGEN",          "FALSE",            IDefaultsElement.S_STRING,               "seconds",         "0",       S_secIn15min},
    {"OC3.pmthresholds.sts3c.nearend.15min.PJCS-PDET",          "FALSE",            IDefaultsElement.S_STRING,                "seconds",         "0",       S_secIn15min},

    {"OC3.pmthresholds.sts3c.nearend.1day.CV",      "FALSE",                         IDefaultsElement.S_STRING,                "B3 count",        "0",       "207360000"},
    {"OC3.pmthresholds.sts3c.nearend.1day.ES",      "FALSE",                         IDefaultsElement.S_STRING,                "seconds",         "0",       S_secIn1day},
    {"OC3.pmthresholds.sts3c.nearend.1day.FC",      "FALSE",                         IDefaultsElement.S_STRING,               "count",           "0",       S_fc1day},
    {"OC3.pmthresholds.sts3c.nearend.1day.SES",     "FALSE",                         IDefaultsElement.S_STRING,               "seconds",         "0",       S_secIn1day},
    {"OC3.pmthresholds.sts3c.nearend.1day.UAS",     "FALSE",                         IDefaultsElement.S_STRING,               "seconds",         "0",       S_secIn1day},
    {"OC3.pmthresholds.sts3c.nearend.1day.PPJC-PDET","FALSE",                        IDefaultsElement.S_STRING,               "count",           "0",       S_pj1day},
    {"OC3.pmthresholds.sts3c.nearend.1day.NPJC-PDET","FALSE",                        IDefaultsElement.S_STRING,               "count",           "0",       S_pj1day},
    {"OC3.pmthresholds.sts3c.nearend.1day.PPJC-PGEN","FALSE",                        IDefaultsElement.S_STRING,               "count",           "0",       S_pj1day},
    {"OC3.pmthresholds.sts3c.nearend.1day.NPJC-PGEN","FALSE",                        IDefaultsElement.S_STRING,               "count",           "0",       S_pj1day},
    {"OC3.pmthresholds.sts3c.nearend.1day.PJCDIFF", "FALSE",                         IDefaultsElement.S_STRING,               "count",           "0",       S_pjd1day},
    {"OC3.pmthresholds.sts3c.nearend.1day.PJCS-PGEN","FALSE",                        IDefaultsElement.S_STRING,               "seconds",         "0",       S_secIn1day},
    {"OC3.pmthresholds.sts3c.nearend.1day.PJCS-PDET","FALSE",                        IDefaultsElement.S_STRING,               "seconds",         "0",       S_secIn1day},
  };

  /**
   * Returns a fixed label equal to the prefix at the start of every key in defaultsList, such as
   * OC3.config.line.State. If the keys were renamed to another prefix, this label and the keys
   * would no longer match unless both were edited together.
   */
  public static String getName() {
    // The name is a literal, so it does not depend on the table. Even an empty or reordered
    // defaultsList would still report OC3.
    return "OC3";
  }

  /**
   * Returns the equipment type for this table, so a caller holding a type can be matched with this
   * table and its OC3 keys.
   */
  public static eEqType getEqType() {
    // Always returns the same enum constant, whatever defaultsList contains. Adapting this class
    // for a different card would mean changing this constant, getName and the key prefixes
    // together.
    return eEqType.OC3_LINE_CARD;
  }
}
