package sellatix.cms.ncp;

/**
 * Direction of a span (or connection path) as seen from a circuit node: the traffic leaves the
 * node (ORIGINATING), arrives at it (TERMINATING), or both (BIDIRECTIONAL).
 */
public enum eSpanDirection {
    /**
     * The codes 0 to 2 feed hashing and ordering, so they must stay distinct.
     */
    ORIGINATING(0, "ORIG"),
    TERMINATING(1, "TERM"),
    BIDIRECTIONAL(2, "BIDIR");

    private final int value;
    private final String abbrev;

    private eSpanDirection(int value, String abbrev) {
        this.value = value;
        this.abbrev = abbrev;
    }

    /** Integer code of the direction, used for hashing and ordering. */
    public int value() {
        return value;
    }

    /** Short name for debug output. */
    public String toAbbrev() {
        return abbrev;
    }

    /**
     * The direction seen from the other end of the span: originating and terminating swap,
     * bidirectional stays.
     */
    public static eSpanDirection reverse(eSpanDirection dir) {
        if (dir == ORIGINATING) {
            return TERMINATING;
        }
        if (dir == TERMINATING) {
            return ORIGINATING;
        }
        // BIDIRECTIONAL, and also null, are returned unchanged.
        return dir;
    }
}
