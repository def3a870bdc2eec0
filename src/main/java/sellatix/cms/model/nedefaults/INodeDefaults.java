package sellatix.cms.model.nedefaults;

/**
 * Common ground of the hardcoded defaults lists of a node and its cards: the element type and
 * side-effect codes, plus the upper bounds shared by the PM threshold rows. The bounds are strings,
 * as they stand in the value columns of the rows.
 */
public interface INodeDefaults extends IDefaultsElement {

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
