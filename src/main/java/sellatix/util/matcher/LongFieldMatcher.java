package sellatix.util.matcher;

/**
 * Matches objects whose numeric attribute, read through the accessor, equals a value or lies in
 * an inclusive range.
 */
public class LongFieldMatcher extends AbstractMatcher {

    /** Reads the numeric attribute of an object. */
    public interface IAccessor {
        long getAttribute(Object o);
    }

    private final long from;
    private final long to;
    private final IAccessor accessor;
    private final Object[] metadata;

    public LongFieldMatcher(String name, long value, IAccessor accessor, Object[] metadata) {
        // A range holding just the one value.
        this(name, value, value, accessor, metadata);
    }

    public LongFieldMatcher(String name, long from, long to, IAccessor accessor, Object[] metadata) {
        super(name, 0);
        this.from = from;
        this.to = to;
        this.accessor = accessor;
        this.metadata = metadata;
    }

    public boolean doesMatch(Object o) {
        long v = accessor.getAttribute(o);
        // Both ends are inclusive, so 5..10 matches 5 and 10. A range with from greater than to
        // matches nothing.
        return v >= from && v <= to;
    }

    public Object getCriteria() {
        // A single Long for one value, otherwise the two-element array {from, to}.
        return from == to ? (Object) Long.valueOf(from) : new long[] { from, to };
    }

    public Object[] getMetadata() {
        return metadata;
    }
}
