/*
 * Matches objects equal to a fixed value through the value's equals, with a null value matching
 * only null; the value also serves as the criteria.
 */
package sellatix.util.matcher;

/**
 * Matches objects equal to a given value.
 */
public class EqualityMatcher extends AbstractMatcher {

    private final Object value;

    public EqualityMatcher(String name, Object value) {
        super(name, 0);
        this.value = value;
    }

    public boolean doesMatch(Object o) {
        return value == null ? o == null : value.equals(o);
    }

    public Object getCriteria() {
        return value;
    }

    public Object[] getMetadata() {
        return null;
    }
}
