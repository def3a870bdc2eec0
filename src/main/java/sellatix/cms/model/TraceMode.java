package sellatix.cms.model;

/**
 * The kind of trace a trace pane shows: a SONET/SDH section trace, a path trace, or an OTN
 * trail trace identifier. Instances are compared by identity.
 */
public final class TraceMode
{
    public static final TraceMode SECTION = new TraceMode(0, "Section Trace");
    public static final TraceMode PATH = new TraceMode(1, "Path Trace");
    public static final TraceMode TTI = new TraceMode(2, "Trail Trace Identifier");

    private final int value;
    private final String name;

    private TraceMode(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int value() {
        return value;
    }

    public String toString() {
        return name;
    }
}
