package sellatix.cms.model;

/**
 * The kind of trace a trace pane shows: a SONET/SDH section trace, a path trace, or an OTN
 * trail trace identifier. Instances are compared by identity.
 */
public final class TraceMode
{
    public static final TraceMode SECTION = new TraceMode("Section Trace");
    public static final TraceMode PATH = new TraceMode("Path Trace");
    public static final TraceMode TTI = new TraceMode("Trail Trace Identifier");

    private final String name;

    private TraceMode(String name) {
        this.name = name;
    }

    /**
     * The card's value for a pane format (0 for 64 bytes, 1 for 16 bytes, 2 for 1 byte), or -1
     * when this kind of trace has no such format. TTI numbers its formats as the pane does, a
     * section trace the other way round, and a path trace has no 1-byte format.
     */
    public int modulateTraceFormat(int format) {
        // The range is checked first, so SECTION never yields values such as 2 - 5 = -3.
        if (format < 0 || format > 2)
            return -1;
        // For example, 0 maps to 2, 1 to 1 and 2 to 0.
        if (this == SECTION)
            return 2 - format;
        if (this == PATH && format == 2)
            return -1;
        return format;
    }

    /** The pane format of a card's value; the inverse of modulateTraceFormat. */
    public int demodulateTraceFormat(int value) {
        // This works because the mapping is its own inverse: 2 - (2 - f) = f for SECTION and
        // identity otherwise.
        return modulateTraceFormat(value);
    }

    public String toString() {
        return name;
    }
}
