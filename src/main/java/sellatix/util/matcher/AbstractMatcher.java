package sellatix.util.matcher;

import java.io.Serializable;

/**
 * A test on objects, named so that filters built from matchers can be listed. Matchers combine
 * through AndMatcher, OrMatcher and NotMatcher.
 */
public abstract class AbstractMatcher implements Serializable {

    private final String name;
    /**
     * Every matcher shown here passes 0.
     */
    protected final int kind;

    protected AbstractMatcher() {
        // Empty name.
        this("", 0);
    }

    protected AbstractMatcher(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    public String getName() {
        return name;
    }

    /** True when the object passes this matcher. */
    public abstract boolean doesMatch(Object o);

    /** The value the objects are tested against, or null. */
    public abstract Object getCriteria();

    /** Extra data given when the matcher was made, or null. */
    public abstract Object[] getMetadata();

    public String toString() {
        // Includes getCriteria, so a composite prints its children's strings.
        return getClass().getName() + "[" + name + ": " + getCriteria() + "]";
    }
}
