/*
 * Holds the provisioning defaults for the OC192-XFP card type as one static table of rows,
 * together with two static accessors that return the card's name and equipment type. Nothing is
 * computed. getName and getEqType return constants, and defaultsList is built once when the class
 * is initialised. Every row key begins with the string getName returns, followed by a dot, and
 * several rows point at each other by key: master and slave entries, and low and high thresholds.
 * Renaming any key therefore means updating its partners and keeping the prefix in step with
 * getName.
 */
package com.cisco.ctc454.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * Has no instance fields or constructor logic, so every member is used through the class itself.
 * The upper bounds in defaultsList include the bare names S_secIn15min, S_secIn1day, S_fc15min,
 * S_fc1day, S_psc15min, S_psc1day, S_pj15min and S_pj1day. None of these is declared or imported
 * here, so they reach this class through the INodeDefaults interface it implements. Changing one
 * of them there moves the bound of every row that names it, in both the 15-minute and one-day
 * groups.
 */
public class OC192_XFPDefaults implements INodeDefaults
{
    /**
     * Static, so it is called on the class rather than through an INodeDefaults reference, and by
     * Java's rules it cannot override any method of that interface. It returns the same String
     * literal on every call.
     */
    public static String getName()
    {
        // Must stay equal to the text before the first dot in every defaultsList key. For example,
        // "OC192-XFP.config.line.State" splits into this name and the remainder
        // "config.line.State". Changing only this literal would leave the whole table keyed under
        // the old name.
        return "OC192-XFP";
    }

    /**
     * Static like getName, and it returns a fixed enum constant with no lookup or stored state, so
     * repeated calls always yield the same value.
     */
    public static eEqType getEqType()
    {
        // Pairs the OC192-XFP name above with the OC192_XFP_LINE_CARD constant of eEqType. The two
        // stay matched only because they are written side by side in this class.
        return eEqType.OC192_XFP_LINE_CARD;
    }

    public static final Object[][] defaultsList =
        {
        {"OC192-XFP.config.line.State"                      ,"FALSE", IDefaultsElement.S_NAMED_ENUM            ,"", ElementDefaults.FULL_SET_ADMIN_STATE                  },
        {"OC192-XFP.config.line.AINSSoakTime"               ,"FALSE", IDefaultsElement.S_TIME_RANGE_ENUM       ,"hours:mins", "0","2880", "15"                             },
        {"OC192-XFP.config.line.SFBER"                      ,"FALSE", IDefaultsElement.S_NAMED_ENUM            ,"", "declareSfBerLevel"                                   },
        {"OC192-XFP.config.line.SDBER"                      ,"FALSE", IDefaultsElement.S_NAMED_ENUM            ,"", "declareSdBerLevel"                                   },
        {"OC192-XFP.config.line.SyncMsgIn"                  ,"FALSE", IDefaultsElement.S_NAMED_ENUM            ,"", "boolean"                                             },
        {"OC192-XFP.config.line.SendDoNotUse"               ,"FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER,"", "Send<FF>DoNotUse","boolean"                     },
        {"OC192-XFP.config.line.Send<FF>DoNotUse"           ,"FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE ,"", "SendDoNotUse", "booleanTRUE", "booleanFALSE", "booleanFALSE", "boolean" },
        {"OC192-XFP.config.line.PJStsMon#"                  ,"FALSE", IDefaultsElement.S_STRING                ,"STS #","0","192" },
        {"OC192-XFP.config.line.AlsMode"                    ,"FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER,"", "AlsRecoveryPulseDuration","AlsMode"             },
        {"OC192-XFP.config.line.AlsRecoveryPulseInterval"   ,"FALSE", IDefaultsElement.S_STRING                ,"seconds","60","300" },
        {"OC192-XFP.config.line.AlsRecoveryPulseDuration"   ,"FALSE", IDefaultsElement.S_VARIABLE_RANGE_ENUM_SLAVE,"seconds", "AlsMode","AlsModeFullRange", "20", "1000", "1", "10", "AlsModeRestrictedRange", "800", "1000", "1", "10" },
        {"OC192-XFP.config.sts.IPPMEnabled"                 ,"FALSE", IDefaultsElement.S_ENUM                  ,"", "TRUE", "FALSE" },

        { "OC192-XFP.pmthresholds.line.nearend.15min.CV"    , "FALSE", IDefaultsElement.S_STRING, "B2 count", "0", "8850600"      },
        { "OC192-XFP.pmthresholds.line.nearend.15min.ES"    , "FALSE", IDefaultsElement.S_STRING, "seconds" , "0", S_secIn15min   },
        { "OC192-XFP.pmthresholds.line.nearend.15min.SES"   , "FALSE", IDefaultsElement.S_STRING, "seconds" , "0", S_secIn15min   },
        { "OC192-XFP.pmthresholds.line.nearend.15min.FC"    , "FALSE", IDefaultsElement.S_STRING, "count"   , "0", S_fc15min     },
        { "OC192-XFP.pmthresholds.line.nearend.15min.UAS"   , "FALSE", IDefaultsElement.S_STRING, "seconds" , "0", S_secIn15min   },
        { "OC192-XFP.pmthresholds.line.nearend.15min.PSC"   , "FALSE", IDefaultsElement.S_STRING, "count"   , "0", S_psc15min     },
        { "OC192-XFP.pmthresholds.line.nearend.15min.PSD"   , "FALSE", IDefaultsElement.S_STRING, "seconds" , "0", S_secIn15min   },
        { "OC192-XFP.pmthresholds.line.nearend.15min.PSC-W" , "FALSE", IDefaultsElement.S_STRING, "count"   , "0", S_psc15min     },
        { "OC192-XFP.pmthresholds.line.nearend.15min.PSD-W" , "FALSE", IDefaultsElement.S_STRING, "seconds" , "0", S_secIn15min   },
        { "OC192-XFP.pmthresholds.line.nearend.15min.PSC-S" , "FALSE", IDefaultsElement.S_STRING, "count"   , "0", S_psc15min     },
        { "OC192-XFP.pmthresholds.line.nearend.15min.PSD-S" , "FALSE", IDefaultsElement.S_STRING, "seconds" , "0", S_secIn15min   },
        { "OC192-XFP.pmthresholds.line.nearend.15min.PSC-R" , "FALSE", IDefaultsElement.S_STRING, "count"   , "0", S_psc15min     },
        { "OC192-XFP.pmthresholds.line.nearend.15min.PSD-R" , "FALSE", IDefaultsElement.S_STRING, "seconds" , "0", S_secIn15min   },

        { "OC192-XFP.pmthresholds.line.nearend.1day.CV"     , "FALSE", IDefaultsElement.S_STRING,   "B2 count" , "0", "849657600"        },
        { "OC192-XFP.pmthresholds.line.nearend.1day.ES"     , "FALSE", IDefaultsElement.S_STRING,   "seconds"  , "0", S_secIn1day        },
        { "OC192-XFP.pmthresholds.line.nearend.1day.SES"    , "FALSE", IDefaultsElement.S_STRING,   "seconds"  , "0", S_secIn1day        },
        { "OC192-XFP.pmthresholds.line.nearend.1day.FC"     , "FALSE", IDefaultsElement.S_STRING,   "count"    , "0", S_fc1day          },
        { "OC192-XFP.pmthresholds.line.nearend.1day.UAS"    , "FALSE", IDefaultsElement.S_STRING,   "seconds"  , "0", S_secIn1day        },
        { "OC192-XFP.pmthresholds.line.nearend.1day.PSC"    , "FALSE", IDefaultsElement.S_STRING,   "count"    , "0", S_psc1day          },
        { "OC192-XFP.pmthresholds.line.nearend.1day.PSD"    , "FALSE", IDefaultsElement.S_STRING,   "seconds"  , "0", S_secIn1day        },
        { "OC192-XFP.pmthresholds.line.nearend.1day.PSC-W"  , "FALSE", IDefaultsElement.S_STRING,   "count"    , "0", S_psc1day          },
        { "OC192-XFP.pmthresholds.line.nearend.1day.PSD-W"  , "FALSE", IDefaultsElement.S_STRING,   "seconds"  , "0", S_secIn1day        },
        { "OC192-XFP.pmthresholds.line.nearend.1day.PSC-S"  , "FALSE", IDefaultsElement.S_STRING,   "count"    , "0", S_psc1day          },
        { "OC192-XFP.pmthresholds.line.nearend.1day.PSD-S"  , "FALSE", IDefaultsElement.S_STRING,   "seconds"  , "0", S_secIn1day        },
        { "OC192-XFP.pmthresholds.line.nearend.1day.PSC-R"  , "FALSE", IDefaultsElement.S_STRING,   "count"    , "0", S_psc1day          },
        { "OC192-XFP.pmthresholds.line.nearend.1day.PSD-R"  , "FALSE", IDefaultsElement.S_STRING,   "seconds"  , "0", S_secIn1day        },

        { "OC192-XFP.pmthresholds.line.farend.15min.CV"     , "FALSE", IDefaultsElement.S_STRING,   "B2 count" , "0", "8850600"      },
        { "OC192-XFP.pmthresholds.line.farend.15min.ES"     , "FALSE", IDefaultsElement.S_STRING,   "seconds"  , "0", S_secIn15min   },
        { "OC192-XFP.pmthresholds.line.farend.15min.SES"    , "FALSE", IDefaultsElement.S_STRING,   "seconds"  , "0", S_secIn15min   },
        { "OC192-XFP.pmthresholds.line.farend.15min.FC"     , "FALSE", IDefaultsElement.S_STRING,   "count"    , "0", S_fc15min     },
        { "OC192-XFP.pmthresholds.line.farend.15min.UAS"    , "FALSE", IDefaultsElement.S_STRING,   "seconds"  , "0", S_secIn15min   },

        { "OC192-XFP.pmthresholds.line.farend.1day.CV"      , "FALSE", IDefaultsElement.S_STRING,   "B2 count" , "0", "849657600"        },
        { "OC192-XFP.pmthresholds.line.farend.1day.ES"      , "FALSE", IDefaultsElement.S_STRING,   "seconds"  , "0", S_secIn1day        },
        { "OC192-XFP.pmthresholds.line.farend.1day.SES"     , "FALSE", IDefaultsElement.S_STRING,   "seconds"  , "0", S_secIn1day        },
        { "OC192-XFP.pmthresholds.line.farend.1day.FC"      , "FALSE", IDefaultsElement.S_STRING,   "count"    , "0", S_fc1day          },
        { "OC192-XFP.pmthresholds.line.farend.1day.UAS"     , "FALSE", IDefaultsElement.S_STRING,   "seconds"  , "0", S_secIn1day        },

        { "OC192-XFP.pmthresholds.section.nearend.15min.CV" , "FALSE", IDefaultsElement.S_STRING,   "B1 count" , "0", "7967700"      },
        { "OC192-XFP.pmthresholds.section.nearend.15min.ES" , "FALSE", IDefaultsElement.S_STRING,   "seconds"  , "0", S_secIn15min   },
        { "OC192-XFP.pmthresholds.section.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING,   "seconds"  , "0", S_secIn15min   },
        { "OC192-XFP.pmthresholds.section.nearend.15min.SEFS","FALSE", IDefaultsElement.S_STRING,   "seconds"  , "0", S_secIn15min   },

        { "OC192-XFP.pmthresholds.section.nearend.1day.CV"  , "FALSE", IDefaultsElement.S_STRING,   "B1 count" , "0", "764899200"        },
        { "OC192-XFP.pmthresholds.section.nearend.1day.ES"  , "FALSE", IDefaultsElement.S_STRING,   "seconds"  , "0", S_secIn1day        },
        { "OC192-XFP.pmthresholds.section.nearend.1day.SES" , "FALSE", IDefaultsElement.S_STRING,   "seconds"  , "0", S_secIn1day        },
        { "OC192-XFP.pmthresholds.section.nearend.1day.SEFS", "FALSE", IDefaultsElement.S_STRING,   "seconds"  , "0", S_secIn1day        },

        { "OC192-XFP.pmthresholds.sts1.nearend.15min.CV"    , "FALSE", IDefaultsElement.S_STRING,   "B3 count" , "0", "2160000"           },
        { "OC192-XFP.pmthresholds.sts1.nearend.15min.ES"    , "FALSE", IDefaultsElement.S_STRING,   "seconds"  , "0", S_secIn15min        },
        { "OC192-XFP.pmthresholds.sts1.nearend.15min.FC"    , "FALSE", IDefaultsElement.S_STRING,   "count"    , "0", S_fc15min          },
        { "OC192-XFP.pmthresholds.sts1.nearend.15min.SES"   , "FALSE", IDefaultsElement.S_STRING,   "seconds"  , "0", S_secIn15min        },
        { "OC192-XFP.pmthresholds.sts1.nearend.15min.UAS"   , "FALSE", IDefaultsElement.S_STRING,   "seconds"  , "0", S_secIn15min        },
        { "OC192-XFP.pmthresholds.sts1.nearend.15min.PPJC-PDET", "FALSE", IDefaultsElement.S_STRING,"count"    , "0", S_pj15min       },
        { "OC192-XFP.pmthresholds.sts1.nearend.15min.NPJC-PDET", "FALSE", IDefaultsElement.S_STRING,"count"    , "0", S_pj15min       },
        { "OC192-XFP.pmthresholds.sts1.nearend.15min.PPJC-PGEN", "FALSE", IDefaultsElement.S_STRING,"count"    , "0", S_pj15min       },
        { "OC192-XFP.pmthresholds.sts1.nearend.15min.NPJC-PGEN", "FALSE", IDefaultsElement.S_STRING,"count"    , "0", S_pj15min       },
        { "OC192-XFP.pmthresholds.sts1.nearend.15min.PJCDIFF"  , "FALSE", IDefaultsElement.S_STRING,"count"    , "0", "1200"          },
        { "OC192-XFP.pmthresholds.sts1.nearend.15min.PJCS-PGEN", "FALSE", IDefaultsElement.S_STRING,"seconds"  , "0", S_pj15min        },
        { "OC192-XFP.pmthresholds.sts1.nearend.15min.PJCS-PDET", "FALSE", IDefaultsElement.S_STRING,"seconds"  , "0", S_pj15min        },

        { "OC192-XFP.pmthresholds.sts1.nearend.1day.CV"     , "FALSE", IDefaultsElement.S_STRING,   "B3 count" , "0", "207360000"         },
        { "OC192-XFP.pmthresholds.sts1.nearend.1day.ES"     , "FALSE", IDefaultsElement.S_STRING,   "seconds"  , "0", S_secIn1day         },
        { "OC192-XFP.pmthresholds.sts1.nearend.1day.FC"     , "FALSE", IDefaultsElement.S_STRING,   "count"    , "0", S_fc1day           },
        { "OC192-XFP.pmthresholds.sts1.nearend.1day.SES"    , "FALSE", IDefaultsElement.S_STRING,   "seconds"  , "0", S_secIn1day         },
        { "OC192-XFP.pmthresholds.sts1.nearend.1day.UAS"    , "FALSE", IDefaultsElement.S_STRING,   "seconds"  , "0", S_secIn1day         },
        { "OC192-XFP.pmthresholds.sts1.nearend.1day.PPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count"    , "0", S_pj1day         },
        { "OC192-XFP.pmthresholds.sts1.nearend.1day.NPJC-PDET", "FALSE", IDefaultsElement.S_STRING, "count"    , "0", S_pj1day         },
        { "OC192-XFP.pmthresholds.sts1.nearend.1day.PPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count"    , "0", S_pj1day         },
        { "OC192-XFP.pmthresholds.sts1.nearend.1day.NPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count"    , "0", S_pj1day         },
        { "OC192-XFP.pmthresholds.sts1.nearend.1day.PJCDIFF"  , "FALSE", IDefaultsElement.S_STRING, "count"    , "0", "115200"      },
        { "OC192-XFP.pmthresholds.sts1.nearend.1day.PJCS-PGEN", "FALSE", IDefaultsElement.S_STRING, "seconds"  , "0", S_pj1day         },
        { "OC192-XFP.pmthresholds.sts1.nearend.1day.PJCS-PDET", "FALSE", IDefaultsElement.S_STRING, "seconds"  , "0", S_pj1day         },

        { "OC192-XFP.pmthresholds.sts1.farend.15min.CV"     , "FALSE", IDefaultsElement.S_STRING,   "B3 count" , "0", "2160000"         },
        { "OC192-XFP.pmthresholds.sts1.farend.15min.ES"     , "FALSE", IDefaultsElement.S_STRING,   "seconds"  , "0", S_secIn15min      },
        { "OC192-XFP.pmthresholds.sts1.farend.15min.FC"     , "FALSE", IDefaultsElement.S_STRING,   "count"    , "0", S_fc15min        },
        { "OC192-XFP.pmthresholds.sts1.farend.15min.SES"    , "FALSE", IDefaultsElement.S_STRING,   "seconds"  , "0", S_secIn15min      },
        { "OC192-XFP.pmthresholds.sts1.farend.15min.UAS"    , "FALSE", IDefaultsElement.S_STRING,   "seconds"  , "0", S_secIn15min      },

        { "OC192-XFP.pmthresholds.sts1.farend.1day.CV"      , "FALSE", IDefaultsElement.S_STRING,   "B3 count" , "0", "207360000"        },
        { "OC192-XFP.pmthresholds.sts1.farend.1day.ES"      , "FALSE", IDefaultsElement.S_STRING,   "seconds"  , "0", S_secIn1day        },
        { "OC192-XFP.pmthresholds.sts1.farend.1day.FC"      , "FALSE", IDefaultsElement.S_STRING,   "count"    , "0", S_fc1day          },
        { "OC192-XFP.pmthresholds.sts1.farend.1day.SES"     , "FALSE", IDefaultsElement.S_STRING,   "seconds"  , "0", S_secIn1day        },
        { "OC192-XFP.pmthresholds.sts1.farend.1day.UAS"     , "FALSE", IDefaultsElement.S_STRING,   "seconds"  , "0", S_secIn1day        },

        { "OC192-XFP.pmthresholds.sts3c-9c.nearend.15min.CV"     ,  "FALSE", IDefaultsElement.S_STRING,  "B3 count" , "0", "2160000"      },
        { "OC192-XFP.pmthresholds.sts3c-9c.nearend.15min.ES"     ,  "FALSE", IDefaultsElement.S_STRING,  "seconds" , "0", S_secIn15min    },
        { "OC192-XFP.pmthresholds.sts3c-9c.nearend.15min.FC"     ,  "FALSE", IDefaultsElement.S_STRING,  "count"    , "0", S_fc15min      },
        { "OC192-XFP.pmthresholds.sts3c-9c.nearend.15min.SES"    ,  "FALSE", IDefaultsElement.S_STRING, "seconds"  , "0", S_secIn15min    },
        { "OC192-XFP.pmthresholds.sts3c-9c.nearend.15min.UAS"    ,  "FALSE", IDefaultsElement.S_STRING, "seconds"  , "0", S_secIn15min    },
        { "OC192-XFP.pmthresholds.sts3c-9c.nearend.15min.PPJC-PDET",   "FALSE", IDefaultsElement.S_STRING, "count"   , "0", S_pj15min      },
        { "OC192-XFP.pmthresholds.sts3c-9c.nearend.15min.NPJC-PDET",   "FALSE", IDefaultsElement.S_STRING, "count"   , "0", S_pj15min      },
        { "OC192-XFP.pmthresholds.sts3c-9c.nearend.15min.PPJC-PGEN",   "FALSE", IDefaultsElement.S_STRING, "count"   , "0", S_pj15min      },
        { "OC192-XFP.pmthresholds.sts3c-9c.nearend.15min.NPJC-PGEN",   "FALSE", IDefaultsElement.S_STRING, "count"   , "0", S_pj15min      },
        { "OC192-XFP.pmthresholds.sts3c-9c.nearend.15min.PJCDIFF"  ,   "FALSE", IDefaultsElement.S_STRING, "count"   , "0", "1200"          },
        { "OC192-XFP.pmthresholds.sts3c-9c.nearend.15min.PJCS-PGEN",   "FALSE", IDefaultsElement.S_STRING, "seconds"  , "0", S_pj15min     },
        { "OC192-XFP.pmthresholds.sts3c-9c.nearend.15min.PJCS-PDET",   "FALSE", IDefaultsElement.S_STRING, "seconds"  , "0", S_pj15min     },

        { "OC192-XFP.pmthresholds.sts3c-9c.nearend.1day.CV" ,  "FALSE", IDefaultsElement.S_STRING, "B3 count" , "0", "207360000"       },
        { "OC192-XFP.pmthresholds.sts3c-9c.nearend.1day.ES" ,  "FALSE", IDefaultsElement.S_STRING, "seconds"  , "0", S_secIn1day       },
        { "OC192-XFP.pmthresholds.sts3c-9c.nearend.1day.FC" ,  "FALSE", IDefaultsElement.S_STRING, "count"   , "0", S_fc1day         },
        { "OC192-XFP.pmthresholds.sts3c-9c.nearend.1day.SES" , "FALSE", IDefaultsElement.S_STRING, "seconds"  , "0", S_secIn1day       },
        { "OC192-XFP.pmthresholds.sts3c-9c.nearend.1day.UAS" , "FALSE", IDefaultsElement.S_STRING, "seconds"  , "0", S_secIn1day       },
        { "OC192-XFP.pmthresholds.sts3c-9c.nearend.1day.PPJC-PDET"   ,"FALSE", IDefaultsElement.S_STRING, "count"   , "0", S_pj1day    },
        { "OC192-XFP.pmthresholds.sts3c-9c.nearend.1day.NPJC-PDET"   ,"FALSE", IDefaultsElement.S_STRING, "count"   , "0", S_pj1day    },
        { "OC192-XFP.pmthresholds.sts3c-9c.nearend.1day.PPJC-PGEN"   ,"FALSE", IDefaultsElement.S_STRING, "count"   , "0", S_pj1day    },
        { "OC192-XFP.pmthresholds.sts3c-9c.nearend.1day.NPJC-PGEN"   ,"FALSE", IDefaultsElement.S_STRING, "count"   , "0", S_pj1day    },
        { "OC192-XFP.pmthresholds.sts3c-9c.nearend.1day.PJCDIFF"     ,"FALSE", IDefaultsElement.S_STRING, "count"   , "0", "115200" },
        { "OC192-XFP.pmthresholds.sts3c-9c.nearend.1day.PJCS-PGEN"   ,"FALSE", IDefaultsElement.S_STRING, "seconds"  , "0", S_pj1day    },
        { "OC192-XFP.pmthresholds.sts3c-9c.nearend.1day.PJCS-PDET"   ,"FALSE", IDefaultsElement.S_STRING, "seconds"  , "0", S_pj1day    },

        { "OC192-XFP.pmthresholds.sts3c-9c.farend.15min.CV" , "FALSE", IDefaultsElement.S_STRING,"B3 count"  , "0", "2160000"  },
        { "OC192-XFP.pmthresholds.sts3c-9c.farend.15min.ES" , "FALSE", IDefaultsElement.S_STRING,"seconds"   , "0", S_secIn15min},
        { "OC192-XFP.pmthresholds.sts3c-9c.farend.15min.FC" , "FALSE", IDefaultsElement.S_STRING,"count"     , "0", S_fc15min},
        { "OC192-XFP.pmthresholds.sts3c-9c.farend.15min.SES", "FALSE", IDefaultsElement.S_STRING,"seconds"   , "0", S_secIn15min},
        { "OC192-XFP.pmthresholds.sts3c-9c.farend.15min.UAS", "FALSE", IDefaultsElement.S_STRING,"seconds"   , "0", S_secIn15min},

        { "OC192-XFP.pmthresholds.sts3c-9c.farend.1day.CV" ,  "FALSE", IDefaultsElement.S_STRING,"B3 count"  , "0", "207360000"  },
        { "OC192-XFP.pmthresholds.sts3c-9c.farend.1day.ES" ,  "FALSE", IDefaultsElement.S_STRING,"seconds"   , "0", S_secIn1day},
        { "OC192-XFP.pmthresholds.sts3c-9c.farend.1day.FC" ,  "FALSE", IDefaultsElement.S_STRING,"count"     , "0", S_fc1day},
        { "OC192-XFP.pmthresholds.sts3c-9c.farend.1day.SES",  "FALSE", IDefaultsElement.S_STRING,"seconds"   , "0", S_secIn1day},
        { "OC192-XFP.pmthresholds.sts3c-9c.farend.1day.UAS",  "FALSE", IDefaultsElement.S_STRING,"seconds"   , "0", S_secIn1day},

        { "OC192-XFP.pmthresholds.sts12c-192c.nearend.15min.CV" ,     "FALSE", IDefaultsElement.S_STRING,"B3 count"   , "0", "2160000"       },
        { "OC192-XFP.pmthresholds.sts12c-192c.nearend.15min.ES"  ,    "FALSE", IDefaultsElement.S_STRING,"seconds"    , "0", S_secIn15min     },
        { "OC192-XFP.pmthresholds.sts12c-192c.nearend.15min.FC"  ,    "FALSE", IDefaultsElement.S_STRING,"count"      , "0", S_fc15min       },
        { "OC192-XFP.pmthresholds.sts12c-192c.nearend.15min.SES" ,    "FALSE", IDefaultsElement.S_STRING,"seconds"    , "0", S_secIn15min     },
        { "OC192-XFP.pmthresholds.sts12c-192c.nearend.15min.UAS" ,    "FALSE", IDefaultsElement.S_STRING,"seconds"    , "0", S_secIn15min     },
        { "OC192-XFP.pmthresholds.sts12c-192c.nearend.15min.PPJC-PDET","FALSE", IDefaultsElement.S_STRING,"count"    , "0", S_pj15min},
        { "OC192-XFP.pmthresholds.sts12c-192c.nearend.15min.NPJC-PDET","FALSE", IDefaultsElement.S_STRING,"count"    , "0", S_pj15min},
        { "OC192-XFP.pmthresholds.sts12c-192c.nearend.15min.PPJC-PGEN","FALSE", IDefaultsElement.S_STRING,"count"    , "0", S_pj15min},
        { "OC192-XFP.pmthresholds.sts12c-192c.nearend.15min.NPJC-PGEN","FALSE", IDefaultsElement.S_STRING,"count"    , "0", S_pj15min},
        { "OC192-XFP.pmthresholds.sts12c-192c.nearend.15min.PJCDIFF"  ,"FALSE", IDefaultsElement.S_STRING,"count"    , "0", "1200"},
        { "OC192-XFP.pmthresholds.sts12c-192c.nearend.15min.PJCS-PGEN","FALSE", IDefaultsElement.S_STRING,"seconds"  , "0", S_pj15min},
        { "OC192-XFP.pmthresholds.sts12c-192c.nearend.15min.PJCS-PDET","FALSE", IDefaultsElement.S_STRING,"seconds"  , "0", S_pj15min},

        { "OC192-XFP.pmthresholds.sts12c-192c.nearend.1day.CV"  ,     "FALSE", IDefaultsElement.S_STRING,"B3 count"   , "0", "207360000" },
        { "OC192-XFP.pmthresholds.sts12c-192c.nearend.1day.ES"  ,     "FALSE", IDefaultsElement.S_STRING,"seconds"    , "0", S_secIn1day },
        { "OC192-XFP.pmthresholds.sts12c-192c.nearend.1day.FC"  ,     "FALSE", IDefaultsElement.S_STRING,"count"      , "0", S_fc1day},
        { "OC192-XFP.pmthresholds.sts12c-192c.nearend.1day.SES" ,     "FALSE", IDefaultsElement.S_STRING,"seconds"    , "0", S_secIn1day},
        { "OC192-XFP.pmthresholds.sts12c-192c.nearend.1day.UAS" ,     "FALSE", IDefaultsElement.S_STRING,"seconds"    , "0", S_secIn1day},
        { "OC192-XFP.pmthresholds.sts12c-192c.nearend.1day.PPJC-PDET","FALSE", IDefaultsElement.S_STRING,"count"      , "0", S_pj1day},
        { "OC192-XFP.pmthresholds.sts12c-192c.nearend.1day.NPJC-PDET","FALSE", IDefaultsElement.S_STRING,"count"      , "0", S_pj1day},
        { "OC192-XFP.pmthresholds.sts12c-192c.nearend.1day.PPJC-PGEN","FALSE", IDefaultsElement.S_STRING,"count"      , "0", S_pj1day},
        { "OC192-XFP.pmthresholds.sts12c-192c.nearend.1day.NPJC-PGEN","FALSE", IDefaultsElement.S_STRING,"count"      , "0", S_pj1day},
        { "OC192-XFP.pmthresholds.sts12c-192c.nearend.1day.PJCDIFF"  ,"FALSE", IDefaultsElement.S_STRING, "count"     , "0", "115200"},
        { "OC192-XFP.pmthresholds.sts12c-192c.nearend.1day.PJCS-PGEN","FALSE", IDefaultsElement.S_STRING,"seconds"    , "0", S_pj1day},
        { "OC192-XFP.pmthresholds.sts12c-192c.nearend.1day.PJCS-PDET","FALSE", IDefaultsElement.S_STRING,"seconds"    , "0", S_pj1day},


        { "OC192-XFP.pmthresholds.sts12c-192c.farend.15min.CV"  ,     "FALSE", IDefaultsElement.S_STRING,"B3 count"   , "0", "2160000"  },
        { "OC192-XFP.pmthresholds.sts12c-192c.farend.15min.ES" ,      "FALSE", IDefaultsElement.S_STRING,"seconds"    , "0", S_secIn15min},
        { "OC192-XFP.pmthresholds.sts12c-192c.farend.15min.FC"  ,     "FALSE", IDefaultsElement.S_STRING,"count"      , "0", S_fc15min},
        { "OC192-XFP.pmthresholds.sts12c-192c.farend.15min.SES" ,     "FALSE", IDefaultsElement.S_STRING,"seconds"    , "0", S_secIn15min},
        { "OC192-XFP.pmthresholds.sts12c-192c.farend.15min.UAS" ,     "FALSE", IDefaultsElement.S_STRING,"seconds"    , "0", S_secIn15min},

        { "OC192-XFP.pmthresholds.sts12c-192c.farend.1day.CV"  ,      "FALSE", IDefaultsElement.S_STRING,"B3 count"   , "0", "207360000" },
        { "OC192-XFP.pmthresholds.sts12c-192c.farend.1day.ES" ,       "FALSE", IDefaultsElement.S_STRING,"seconds"    , "0", S_secIn1day },
        { "OC192-XFP.pmthresholds.sts12c-192c.farend.1day.FC"  ,      "FALSE", IDefaultsElement.S_STRING,"count"      , "0", S_fc1day},
        { "OC192-XFP.pmthresholds.sts12c-192c.farend.1day.SES" ,      "FALSE", IDefaultsElement.S_STRING,"seconds"    , "0", S_secIn1day},
        { "OC192-XFP.pmthresholds.sts12c-192c.farend.1day.UAS" ,      "FALSE", IDefaultsElement.S_STRING,"seconds"    , "0", S_secIn1day},

        { "OC192-XFP.physicalthresholds.warning.15min.LBC-LOW", "FALSE", IDefaultsElement.S_VARIABLE_RANGE,"%", "0"    , "255", "1", "1", "", "LBC-HIGH"},
        { "OC192-XFP.physicalthresholds.warning.15min.LBC-HIGH","FALSE", IDefaultsElement.S_VARIABLE_RANGE,"%", "0"    , "255", "1", "1", "LBC-LOW", ""} ,
        { "OC192-XFP.physicalthresholds.warning.15min.OPT-LOW", "FALSE", IDefaultsElement.S_VARIABLE_RANGE,"%", "0"    , "255", "1", "1", "", "OPT-HIGH"} ,
        { "OC192-XFP.physicalthresholds.warning.15min.OPT-HIGH","FALSE", IDefaultsElement.S_VARIABLE_RANGE,"%", "0"    , "255", "1", "1", "OPT-LOW", ""} ,
        { "OC192-XFP.physicalthresholds.warning.15min.OPR-LOW", "FALSE", IDefaultsElement.S_VARIABLE_RANGE,"%", "-1"   , "255", "1", "1", "", "OPR-HIGH"} ,
        { "OC192-XFP.physicalthresholds.warning.15min.OPR-HIGH","FALSE", IDefaultsElement.S_VARIABLE_RANGE,"%", "-1"   , "255", "1", "1", "OPR-LOW", ""} ,

        { "OC192-XFP.physicalthresholds.warning.1day.LBC-LOW",  "FALSE", IDefaultsElement.S_VARIABLE_RANGE,"%", "0"    , "255", "1", "1", "", "LBC-HIGH"},
        { "OC192-XFP.physicalthresholds.warning.1day.LBC-HIGH", "FALSE", IDefaultsElement.S_VARIABLE_RANGE,"%", "0"    , "255", "1", "1", "LBC-LOW", ""} ,
        { "OC192-XFP.physicalthresholds.warning.1day.OPT-LOW",  "FALSE", IDefaultsElement.S_VARIABLE_RANGE,"%", "0"    , "255", "1", "1", "", "OPT-HIGH"} ,
        { "OC192-XFP.physicalthresholds.warning.1day.OPT-HIGH", "FALSE", IDefaultsElement.S_VARIABLE_RANGE,"%", "0"    , "255", "1", "1", "OPT-LOW", ""} ,
        { "OC192-XFP.physicalthresholds.warning.1day.OPR-LOW",  "FALSE", IDefaultsElement.S_VARIABLE_RANGE,"%", "-1"   , "255", "1", "1", "", "OPR-HIGH"} ,
        { "OC192-XFP.physicalthresholds.warning.1day.OPR-HIGH", "FALSE", IDefaultsElement.S_VARIABLE_RANGE,"%", "-1"   , "255", "1", "1", "OPR-LOW", ""} ,

        { "OC192-XFP.physicalthresholds.alarm.LBC-LOW",  "FALSE", IDefaultsElement.S_VARIABLE_RANGE,"%", "0"    , "255", "1", "1", "", "LBC-HIGH"},
        { "OC192-XFP.physicalthresholds.alarm.LBC-HIGH", "FALSE", IDefaultsElement.S_VARIABLE_RANGE,"%", "0"    , "255", "1", "1", "LBC-LOW", ""} ,
        { "OC192-XFP.physicalthresholds.alarm.OPT-LOW",  "FALSE", IDefaultsElement.S_VARIABLE_RANGE,"%", "0"    , "255", "1", "1", "", "OPT-HIGH"} ,
        { "OC192-XFP.physicalthresholds.alarm.OPT-HIGH", "FALSE", IDefaultsElement.S_VARIABLE_RANGE,"%", "0"    , "255", "1", "1", "OPT-LOW", ""} ,
        { "OC192-XFP.physicalthresholds.alarm.OPR-LOW",  "FALSE", IDefaultsElement.S_VARIABLE_RANGE,"%", "-1"   , "255", "1", "1", "", "OPR-HIGH"} ,
        { "OC192-XFP.physicalthresholds.alarm.OPR-HIGH", "FALSE", IDefaultsElement.S_VARIABLE_RANGE,"%", "-1"   , "255", "1", "1", "OPR-LOW", ""}
        };

}
