/*
 * Supplies a fixed table of default settings for one port kind, along with the kind's display name
 * and equipment enum value. getDefaultsList builds a jagged Object[][]. In it, each row begins
 * with a key made from the caller's type prefix, then a flag string, a kind constant from
 * IDefaultsElement and a unit label, followed by values whose layout depends on the kind. The
 * first rows cover line configuration, including master and slave rows that name each other. The
 * rest set performance-monitoring thresholds for each layer, end, and 15-minute or one-day bin.
 * Near-end line bins carry PSC and PSD beyond the five far-end counters, and the sts1, sts3c-9c
 * and sts12c-48c tiers each list the same twelve counters with identical ceilings.
 */
package sellatix.cms.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;

/**
 * The threshold ceilings used below, such as S_secIn15min, S_fc1day, S_psc15min and S_pj1day, are
 * not declared here and are inherited through CoreOCNDefaults. All three members are static, so
 * the class keeps no per-instance state.
 */
public class CoreOC48Defaults extends CoreOCNDefaults {

    /**
     * Creates the list of object arrays containing default configuration for this
     * type of equipment
     *
     * @return Default info for a List
     */
    protected static Object[][] getDefaultsList(String type){
        // Builds a new array on each call. type is concatenated into every key, so passing
        // "OC48-PORT" gives keys such as "OC48-PORT.config.line.State", and a null type gives keys
        // starting with "null." through Java string conversion. Rows differ in length: positions 0
        // to 3 hold the key, the flag ("FALSE" or S_NO_SIDE_EFFECTS), the kind constant and the
        // unit label, and the tail depends on the kind. AdminSSMIn, for example, lists ten names
        // for its S_ENUM, while AINSSoakTime allows 0 to 2880 minutes, which is 48 hours.
        Object[][] defs = {
                // Line config
                //Equipment State
 { type+".config.line.State", "FALSE", IDefaultsElement.S_NAMED_ENUM, "",ElementDefaults.FULL_SET_ADMIN_STATE },
                { type+".config.line.AINSSoakTime",
                  "FALSE",
                  IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", "0", "2880", "15" }, //IN Minutes
                { type+".config.line.SFBER", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSfBerLevel" },
                { type+".config.line.SDBER", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSdBerLevel" },
                { type+".config.line.SyncMsgIn", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "boolean" },
                { type+".config.line.AdminSSMIn",
                  IDefaultsElement.S_NO_SIDE_EFFECTS,
                  IDefaultsElement.S_ENUM, "", "PRS", "STU", "ST2", "TNC", "ST3E", "ST3",
                  "SMC", "ST4", "DUS", "RES" },
                { type+".config.line.SendDoNotUse",
                  IDefaultsElement.S_NO_SIDE_EFFECTS,
                  IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "", "Send<FF>DoNotUse", "boolean" },
                { type+".config.line.Send<FF>DoNotUse",
                  IDefaultsElement.S_NO_SIDE_EFFECTS,
                  IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE, "", "SendDoNotUse",
                  "booleanTRUE", "booleanFALSE", "booleanFALSE", "boolean" },
                { type+".config.line.PJStsMon#", "FALSE",
                  IDefaultsElement.S_STRING, "STS #", "0", "48" },

                { type+".config.line.AlsMode", "FALSE",
                        IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "", "AlsRecoveryPulseDuration", "AlsMode"
                },
                { type+".config.line.AlsRecoveryPulseInterval", "FALSE" , IDefaultsElement.S_STRING,"seconds", "60" , "300"},
                { type+".config.line.AlsRecoveryPulseDuration", "FALSE",
                        IDefaultsElement.S_VARIABLE_RANGE_ENUM_SLAVE,
                        "seconds",
                        "AlsMode",
                        "AlsModeFullRange", "20", "1000", "1", "10",
                        "AlsModeRestrictedRange", "800", "1000", "1", "10" },
                { type+".config.sts.IPPMEnabled", "FALSE", IDefaultsElement.S_ENUM, "",  "TRUE","FALSE"},


                // Line nearend 15min threshold default
                { type+".pmthresholds.line.nearend.15min.CV", "FALSE",
                  IDefaultsElement.S_STRING, "B2 count", "0", "2212200" },
                { type+".pmthresholds.line.nearend.15min.ES", "FALSE",
                  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
                { type+".pmthresholds.line.nearend.15min.SES", "FALSE",
                  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
                { type+".pmthresholds.line.nearend.15min.FC", "FALSE",
                  IDefaultsElement.S_STRING, "count", "0", S_fc15min },
                { type+".pmthresholds.line.nearend.15min.UAS", "FALSE",
                  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
                { type+".pmthresholds.line.nearend.15min.PSC", "FALSE",
                  IDefaultsElement.S_STRING, "count", "0", S_psc15min },
                { type+".pmthresholds.line.nearend.15min.PSD", "FALSE",
                  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

                // Line nearend 1day threshold default
                { type+".pmthresholds.line.nearend.1day.CV", "FALSE",
                  IDefaultsElement.S_STRING, "B2 count", "0", "212371200" },
                { type+".pmthresholds.line.nearend.1day.ES", "FALSE",
                  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
                { type+".pmthresholds.line.nearend.1day.SES", "FALSE",
                  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
                { type+".pmthresholds.line.nearend.1day.FC", "FALSE",
                  IDefaultsElement.S_STRING, "count", "0", S_fc1day },
                { type+".pmthresholds.line.nearend.1day.UAS", "FALSE",
                  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
                { type+".pmthresholds.line.nearend.1day.PSC", "FALSE",
                  IDefaultsElement.S_STRING, "count", "0", S_psc1day },
                { type+".pmthresholds.line.nearend.1day.PSD", "FALSE",
                  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

                // Line farend 15min threshold default
                { type+".pmthresholds.line.farend.15min.CV", "FALSE",
                  IDefaultsElement.S_STRING, "B2 count", "0", "2212200" },
                { type+".pmthresholds.line.farend.15min.ES", "FALSE",
                  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
                { type+".pmthresholds.line.farend.15min.SES", "FALSE",
                  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
                { type+".pmthresholds.line.farend.15min.FC", "FALSE",
                  IDefaultsElement.S_STRING, "count", "0", S_fc15min },
                { type+".pmthresholds.line.farend.15min.UAS", "FALSE",
                  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

                // Line far end 1day default
                { type+".pmthresholds.line.farend.1day.CV", "FALSE",
                  IDefaultsElement.S_STRING, "B2 count", "0", "212371200" },
                { type+".pmthresholds.line.farend.1day.ES", "FALSE",
                  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
                { type+".pmthresholds.line.farend.1day.SES", "FALSE",
                  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
                { type+".pmthresholds.line.farend.1day.FC", "FALSE",
                  IDefaultsElement.S_STRING, "count", "0", S_fc1day },
                { type+".pmthresholds.line.farend.1day.UAS", "FALSE",
                  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

                // Section nearend 15min threshold default
                { type+".pmthresholds.section.nearend.15min.CV",
                  "FALSE", IDefaultsElement.S_STRING, "B1 count", "0", "2151900" },
                { type+".pmthresholds.section.nearend.15min.ES",
                  "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
                { type+".pmthresholds.section.nearend.15min.SES",
                  "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
                { type+".pmthresholds.section.nearend.15min.SEFS",
                  "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

                // Section nearend 1day threshold default
                { type+".pmthresholds.section.nearend.1day.CV",
                  "FALSE", IDefaultsElement.S_STRING, "B1 count", "0", "206582400" },
                { type+".pmthresholds.section.nearend.1day.ES",
                  "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
                { type+".pmthresholds.section.nearend.1day.SES",
                  "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
                { type+".pmthresholds.section.nearend.1day.SEFS",
                  "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

                // STS nearend 15min threshold default
                { type+".pmthresholds.sts1.nearend.15min.CV", "FALSE",
                  IDefaultsElement.S_STRING, "B3 count", "0", "2160000" },
                { type+".pmthresholds.sts1.nearend.15min.ES", "FALSE",
                  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
                { type+".pmthresholds.sts1.nearend.15min.FC", "FALSE",
                  IDefaultsElement.S_STRING, "count", "0", S_fc15min },
                { type+".pmthresholds.sts1.nearend.15min.SES", "FALSE",
                  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
                { type+".pmthresholds.sts1.nearend.15min.UAS", "FALSE",
                  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
                { type+".pmthresholds.sts1.nearend.15min.PPJC-PDET", "FALSE",
                  IDefaultsElement.S_STRING, "count", "0", S_pj15min },
                { type+".pmthresholds.sts1.nearend.15min.NPJC-PDET", "FALSE",
                  IDefaultsElement.S_STRING, "count", "0", S_pj15min },
                { type+".pmthresholds.sts1.nearend.15min.PPJC-PGEN", "FALSE",
                  IDefaultsElement.S_STRING, "count", "0", S_pj15min },
                { type+".pmthresholds.sts1.nearend.15min.NPJC-PGEN", "FALSE",
                  IDefaultsElement.S_STRING, "count", "0", S_pj15min },
                { type+".pmthresholds.sts1.nearend.15min.PJCDIFF", "FALSE",
                  IDefaultsElement.S_STRING, "count", "0", S_pjd15min },
                { type+".pmthresholds.sts1.nearend.15min.PJCS-PGEN", "FALSE",
                  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
                { type+".pmthresholds.sts1.nearend.15min.PJCS-PDET", "FALSE",
                  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

                // STS nearend 1day threshold default
                { type+".pmthresholds.sts1.nearend.1day.CV", "FALSE",
                  IDefaultsElement.S_STRING, "B3 count", "0", "207360000" },
                { type+".pmthresholds.sts1.nearend.1day.ES", "FALSE",
                  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
                { type+".pmthresholds.sts1.nearend.1day.FC", "FALSE",
                  IDefaultsElement.S_STRING, "count", "0", S_fc1day },
                { type+".pmthresholds.sts1.nearend.1day.SES", "FALSE",
                  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
                { type+".pmthresholds.sts1.nearend.1day.UAS", "FALSE",
                  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
                { type+".pmthresholds.sts1.nearend.1day.PPJC-PDET", "FALSE",
                  IDefaultsElement.S_STRING, "count", "0", S_pj1day },
                { type+".pmthresholds.sts1.nearend.1day.NPJC-PDET", "FALSE",
                  IDefaultsElement.S_STRING, "count", "0", S_pj1day },
                { type+".pmthresholds.sts1.nearend.1day.PPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day },
                { type+".pmthresholds.sts1.nearend.1day.NPJC-PGEN", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_pj1day },
                { type+".pmthresholds.sts1.nearend.1day.PJCDIFF", "FALSE",
                  IDefaultsElement.S_STRING, "count", "0", S_pjd1day },
                { type+".pmthresholds.sts1.nearend.1day.PJCS-PGEN", "FALSE",
                  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
                { type+".pmthresholds.sts1.nearend.1day.PJCS-PDET", "FALSE",
                  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

                // STS nearend 15min threshold default
                { type+".pmthresholds.sts3c-9c.nearend.15min.CV", "FALSE",
                  IDefaultsElement.S_STRING, "B3 count", "0", "2160000" },
                { type+".pmthresholds.sts3c-9c.nearend.15min.ES", "FALSE",
                  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
                { type+".pmthresholds.sts3c-9c.nearend.15min.FC", "FALSE",
                  IDefaultsElement.S_STRING, "count", "0", S_fc15min },
                { type+".pmthresholds.sts3c-9c.nearend.15min.SES", "FALSE",
                  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
                { type+".pmthresholds.sts3c-9c.nearend.15min.UAS", "FALSE",
                  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
                { type+".pmthresholds.sts3c-9c.nearend.15min.PPJC-PDET", "FALSE",
                  IDefaultsElement.S_STRING, "count", "0", S_pj15min },
                { type+".pmthresholds.sts3c-9c.nearend.15min.NPJC-PDET", "FALSE",
                  IDefaultsElement.S_STRING, "count", "0", S_pj15min },
                { type+".pmthresholds.sts3c-9c.nearend.15min.PPJC-PGEN", "FALSE",
                  IDefaultsElement.S_STRING, "count", "0", S_pj15min },
                { type+".pmthresholds.sts3c-9c.nearend.15min.NPJC-PGEN", "FALSE",
                  IDefaultsElement.S_STRING, "count", "0", S_pj15min },
                { type+".pmthresholds.sts3c-9c.nearend.15min.PJCDIFF", "FALSE",
                  IDefaultsElement.S_STRING, "count", "0", S_pjd15min },
                { type+".pmthresholds.sts3c-9c.nearend.15min.PJCS-PGEN", "FALSE",
                  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
                { type+".pmthresholds.sts3c-9c.nearend.15min.PJCS-PDET", "FALSE",
                  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

                // STS nearend 1day threshold default
                { type+".pmthresholds.sts3c-9c.nearend.1day.CV", "FALSE",
                  IDefaultsElement.S_STRING, "B3 count", "0", "207360000" },
                { type+".pmthresholds.sts3c-9c.nearend.1day.ES", "FALSE",
                  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
                { type+".pmthresholds.sts3c-9c.nearend.1day.FC", "FALSE",
                  IDefaultsElement.S_STRING, "count", "0", S_fc1day },
                { type+".pmthresholds.sts3c-9c.nearend.1day.SES", "FALSE",
                  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
                { type+".pmthresholds.sts3c-9c.nearend.1day.UAS", "FALSE",
                  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
                { type+".pmthresholds.sts3c-9c.nearend.1day.PPJC-PDET", "FALSE",
                  IDefaultsElement.S_STRING, "count", "0", S_pj1day },
                { type+".pmthresholds.sts3c-9c.nearend.1day.NPJC-PDET", "FALSE",
                  IDefaultsElement.S_STRING, "count", "0", S_pj1day },
                { type+".pmthresholds.sts3c-9c.nearend.1day.PPJC-PGEN", "FALSE",
                  IDefaultsElement.S_STRING, "count", "0", S_pj1day },
                { type+".pmthresholds.sts3c-9c.nearend.1day.NPJC-PGEN", "FALSE",
                  IDefaultsElement.S_STRING, "count", "0", S_pj1day },
                { type+".pmthresholds.sts3c-9c.nearend.1day.PJCDIFF", "FALSE",
                  IDefaultsElement.S_STRING, "count", "0", S_pjd1day },
                { type+".pmthresholds.sts3c-9c.nearend.1day.PJCS-PGEN", "FALSE",
                  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
                { type+".pmthresholds.sts3c-9c.nearend.1day.PJCS-PDET", "FALSE",
                  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },

                // STS nearend 15min threshold default
                { type+".pmthresholds.sts12c-48c.nearend.15min.CV", "FALSE",
                  IDefaultsElement.S_STRING, "B3 count", "0", "2160000" },
                { type+".pmthresholds.sts12c-48c.nearend.15min.ES", "FALSE",
                  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
                { type+".pmthresholds.sts12c-48c.nearend.15min.FC", "FALSE",
                  IDefaultsElement.S_STRING, "count", "0", S_fc15min },
                { type+".pmthresholds.sts12c-48c.nearend.15min.SES", "FALSE",
                  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
                { type+".pmthresholds.sts12c-48c.nearend.15min.UAS", "FALSE",
                  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
                { type+".pmthresholds.sts12c-48c.nearend.15min.PPJC-PDET", "FALSE",
                  IDefaultsElement.S_STRING, "count", "0", S_pj15min },
                { type+".pmthresholds.sts12c-48c.nearend.15min.NPJC-PDET", "FALSE",
                  IDefaultsElement.S_STRING, "count", "0", S_pj15min },
                { type+".pmthresholds.sts12c-48c.nearend.15min.PPJC-PGEN", "FALSE",
                  IDefaultsElement.S_STRING, "count", "0", S_pj15min },
                { type+".pmthresholds.sts12c-48c.nearend.15min.NPJC-PGEN", "FALSE",
                  IDefaultsElement.S_STRING, "count", "0", S_pj15min },
                { type+".pmthresholds.sts12c-48c.nearend.15min.PJCDIFF", "FALSE",
                  IDefaultsElement.S_STRING, "count", "0", S_pjd15min },
                { type+".pmthresholds.sts12c-48c.nearend.15min.PJCS-PGEN", "FALSE",
                  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },
                { type+".pmthresholds.sts12c-48c.nearend.15min.PJCS-PDET", "FALSE",
                  IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min },

                // STS nearend 1day threshold default
                { type+".pmthresholds.sts12c-48c.nearend.1day.CV", "FALSE",
                  IDefaultsElement.S_STRING, "B3 count", "0", "207360000" },
                { type+".pmthresholds.sts12c-48c.nearend.1day.ES", "FALSE",
                  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
                { type+".pmthresholds.sts12c-48c.nearend.1day.FC", "FALSE",
                  IDefaultsElement.S_STRING, "count", "0", S_fc1day },
                { type+".pmthresholds.sts12c-48c.nearend.1day.SES", "FALSE",
                  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
                { type+".pmthresholds.sts12c-48c.nearend.1day.UAS", "FALSE",
                  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
                { type+".pmthresholds.sts12c-48c.nearend.1day.PPJC-PDET", "FALSE",
                  IDefaultsElement.S_STRING, "count", "0", S_pj1day },
                { type+".pmthresholds.sts12c-48c.nearend.1day.NPJC-PDET", "FALSE",
                  IDefaultsElement.S_STRING, "count", "0", S_pj1day },
                { type+".pmthresholds.sts12c-48c.nearend.1day.PPJC-PGEN", "FALSE",
                  IDefaultsElement.S_STRING, "count", "0", S_pj1day },
                { type+".pmthresholds.sts12c-48c.nearend.1day.NPJC-PGEN", "FALSE",
                  IDefaultsElement.S_STRING, "count", "0", S_pj1day },
                { type+".pmthresholds.sts12c-48c.nearend.1day.PJCDIFF", "FALSE",
                  IDefaultsElement.S_STRING, "count", "0", S_pjd1day },
                { type+".pmthresholds.sts12c-48c.nearend.1day.PJCS-PGEN", "FALSE",
                  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
                { type+".pmthresholds.sts12c-48c.nearend.1day.PJCS-PDET", "FALSE",
                  IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day },
        };
        // Each daily CV ceiling is exactly 96 times its 15-minute counterpart, 96 being the number
        // of fifteen-minute bins in a day: 2212200 x 96 = 212371200 for line B2, 2151900 x 96 =
        // 206582400 for section B1, and 2160000 x 96 = 207360000 for STS B3. Other ceilings come
        // from inherited constants, so changing one of those changes every row that names it.
        // Paired rows refer to each other by key suffix ("SendDoNotUse" with "Send<FF>DoNotUse",
        // "AlsMode" with "AlsRecoveryPulseDuration"), so renaming one key means editing the
        // matching string in its partner row.
        return defs;
    }

    /**
     * @return the type name
     */
    public static String getName() {
        // Returns a fixed literal that nothing here links to the type argument of getDefaultsList.
        // Table keys start with this name only when a caller passes the same string as type.
        return "OC48-PORT";
    }

    /**
     * @return the type
     */
    public static eEqType getEqType() {
        // Being static, this is reached through the class name rather than dispatched on an
        // instance. It returns the OC48_PORT constant, the enum counterpart of the "OC48-PORT"
        // name returned above.
        return eEqType.OC48_PORT;
    }

}

;
