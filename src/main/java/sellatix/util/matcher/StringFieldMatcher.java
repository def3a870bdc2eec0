package sellatix.util.matcher;

import java.util.regex.Pattern;

/**
 * Matches objects whose string attribute compares with a value: equal (1), containing it (2),
 * matching it as a regular expression (4) or starting with it (6), with or without regard to
 * case. Without an accessor the object itself is compared (a class by its name).
 */
public class StringFieldMatcher extends AbstractMatcher {

    public static final int EQUALS = 1;
    public static final int CONTAINS = 2;
    public static final int MATCHES = 4;
    public static final int STARTS_WITH = 6;

    /** Reads the string attribute of an object. */
    public interface IAccessor {
        String getAttribute(Object o);
    }

    private final String value;
    private final int operator;
    private final boolean caseSensitive;
    private final IAccessor accessor;
    private final Object[] metadata;
    private final Pattern pattern;

    public StringFieldMatcher(String name, String value, int operator, boolean caseSensitive,
                              IAccessor accessor, Object[] metadata) {
        super(name, 0);
        if (operator != EQUALS && operator != CONTAINS && operator != MATCHES
            && operator != STARTS_WITH)
            throw new IllegalArgumentException("unknown operator " + operator);
        this.value = caseSensitive ? value : value.toLowerCase();
        this.operator = operator;
        this.caseSensitive = caseSensitive;
        this.accessor = accessor;
        this.metadata = metadata;
        pattern = operator == MATCHES
            ? Pattern.compile(value, caseSensitive ? 0 : Pattern.CASE_INSENSITIVE) : null;
    }

    public boolean doesMatch(Object o) {
        String s;
        if (accessor != null) s = accessor.getAttribute(o);
        else if (o instanceof Class) s = ((Class) o).getName();
        else s = o == null ? null : o.toString();
        if (s == null) return false;
        if (operator == MATCHES) return pattern.matcher(s).matches();
        if (!caseSensitive) s = s.toLowerCase();
        switch (operator) {
            case EQUALS: return s.equals(value);
            case CONTAINS: return s.indexOf(value) >= 0;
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
