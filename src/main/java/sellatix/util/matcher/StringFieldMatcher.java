package sellatix.util.matcher;

/**
 * Matches objects whose string attribute compares with a value: equal (1), containing it (2) or
 * starting with it (6), with or without regard to case. Without an accessor the object itself is compared (a class by its name).
 */
public class StringFieldMatcher extends AbstractMatcher {

    private static final int EQUALS = 1;
    private static final int CONTAINS = 2;

    /** Reads the string attribute of an object. */
    public interface IAccessor {
        String getAttribute(Object o);
    }

    private final String value;
    private final int operator;
    private final boolean caseSensitive;
    private final IAccessor accessor;
    private final Object[] metadata;

    public StringFieldMatcher(String name, String value, int operator, boolean caseSensitive,
                              IAccessor accessor, Object[] metadata) {
        super(name, 0);
        // Lowered once here. A null value throws when the match is not case sensitive.
        this.value = caseSensitive ? value : value.toLowerCase();
        this.operator = operator;
        this.caseSensitive = caseSensitive;
        this.accessor = accessor;
        this.metadata = metadata;
    }

    public boolean doesMatch(Object o) {
        String s;
        if (accessor != null) s = accessor.getAttribute(o);
        else if (o instanceof Class) s = ((Class) o).getName();
        else s = o == null ? null : o.toString();
        // A null attribute or null object never matches.
        if (s == null) return false;
        // For example, "Foo" starts with "fo" when case is ignored.
        if (!caseSensitive) s = s.toLowerCase();
        switch (operator) {
            case EQUALS: return s.equals(value);
            case CONTAINS: return s.indexOf(value) >= 0;
            // Operator 6, and every operator other than 1 or 2, tests for a prefix.
            default: return s.startsWith(value);
        }
    }

    public Object getCriteria() {
        return value;
    }

    public Object[] getMetadata() {
        return metadata;
    }
}
