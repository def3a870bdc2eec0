package sellatix.cms.model.nedefaults;

/**
 * Common ground of the hardcoded defaults lists of a node and its cards: the element type and
 * side-effect codes of IDefaultsElement under the same names, plus the upper bounds shared by the
 * PM threshold rows. The bounds are strings, as they stand in the value columns of the rows.
 */
public interface INodeDefaults {

    /**
     * Element types of a row, copied from IDefaultsElement so that implementing classes can use
     * them unqualified; change them only there.
     */
    public static final String S_STRING = IDefaultsElement.S_STRING;
    public static final String S_ENUM = IDefaultsElement.S_ENUM;
    public static final String S_LONG_STRING = IDefaultsElement.S_LONG_STRING;
    public static final String S_RANGE_ENUM = IDefaultsElement.S_RANGE_ENUM;
    public static final String S_TIME_RANGE_ENUM = IDefaultsElement.S_TIME_RANGE_ENUM;
    public static final String S_LONG_STRING_HTML = IDefaultsElement.S_LONG_STRING_HTML;
    public static final String S_TIMEZONE_ENUM = IDefaultsElement.S_TIMEZONE_ENUM;
    public static final String S_VARIABLE_RANGE_ENUM = IDefaultsElement.S_VARIABLE_RANGE_ENUM;
    public static final String S_VARIABLE_RANGE = IDefaultsElement.S_VARIABLE_RANGE;
    public static final String S_NAMED_ENUM = IDefaultsElement.S_NAMED_ENUM;
    public static final String S_VARIABLE_NAMED_ENUM_MASTER = IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER;
    public static final String S_VARIABLE_NAMED_ENUM_SLAVE = IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE;
    public static final String S_VARIABLE_RANGE_ENUM_SLAVE = IDefaultsElement.S_VARIABLE_RANGE_ENUM_SLAVE;
    public static final String S_TREELESS_STRING = IDefaultsElement.S_TREELESS_STRING;
    public static final String S_TREELESS_NAMED_ENUM = IDefaultsElement.S_TREELESS_NAMED_ENUM;
    public static final String S_IP_ADDRESS = IDefaultsElement.S_IP_ADDRESS;
    /**
     * Side-effect codes of a row, copied from IDefaultsElement in the same way; a row takes one of
     * these to say what applying its value does to the node.
     */
    public static final String S_NO_SIDE_EFFECTS = IDefaultsElement.S_NO_SIDE_EFFECTS;
    public static final String S_REPROVISIONS = IDefaultsElement.S_REPROVISIONS;
    public static final String S_REPROVISIONS_CLEARS_TIMING_REFERENCES = IDefaultsElement.S_REPROVISIONS_CLEARS_TIMING_REFERENCES;
    public static final String S_DISCONNECTS = IDefaultsElement.S_DISCONNECTS;
    public static final String S_REBOOTS = IDefaultsElement.S_REBOOTS;
    public static final String S_UNEDITABLE = IDefaultsElement.S_UNEDITABLE;
    public static final String S_AFFECTS_CTC_CLIENT = IDefaultsElement.S_AFFECTS_CTC_CLIENT;
    public static final String S_PSEUDO_AFFECTS_CTC_CLIENT = IDefaultsElement.S_PSEUDO_AFFECTS_CTC_CLIENT;
    public static final String S_AFFECTS_ALL_CTC_CLIENTS = IDefaultsElement.S_AFFECTS_ALL_CTC_CLIENTS;

    /** Seconds in a 15 minute interval. */
    public static final String S_secIn15min = "900";

    /** Seconds in a 1 day interval. */
    public static final String S_secIn1day = "86400";

    /**
     * Most failures counted in 15 minutes: a failure takes 2.5 seconds to declare and 10 to clear,
     * so at most one per 12.5 seconds.
     */
    public static final String S_fc15min = "72";

    /** Most failures counted in 1 day (96 intervals of 15 minutes). */
    public static final String S_fc1day = "6912";

    /** Most DSn path failures counted in 15 minutes, on the same terms as S_fc15min. */
    public static final String S_dsnFc15min = S_fc15min;

    /** Most DSn path failures counted in 1 day. */
    public static final String S_dsnFc1day = S_fc1day;

    /** Most pointer justifications in 15 minutes: one every 4 frames of 125 microseconds. */
    public static final String S_pj15min = "1800000";

    /** Most pointer justifications in 1 day. */
    public static final String S_pj1day = "172800000";

    /** Bound of the difference of generated and detected justifications in 15 minutes. */
    public static final String S_pjd15min = S_pj15min;

    /** Bound of the difference of generated and detected justifications in 1 day. */
    public static final String S_pjd1day = S_pj1day;

    /** Most protection switches counted in 15 minutes: one per second. */
    public static final String S_psc15min = S_secIn15min;

    /** Most protection switches counted in 1 day. */
    public static final String S_psc1day = S_secIn1day;
}
