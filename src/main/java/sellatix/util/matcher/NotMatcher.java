/*
 * Inverts the answer of one wrapped matcher and reports that matcher as its criteria, with no
 * metadata of its own.
 */
package sellatix.util.matcher;

/**
 * Matches exactly the objects its matcher rejects.
 */
public class NotMatcher extends AbstractMatcher {

    private final AbstractMatcher matcher;

    public NotMatcher(String name, AbstractMatcher matcher) {
        super(name, 0);
        this.matcher = matcher;
    }

    public boolean doesMatch(Object o) {
        return !matcher.doesMatch(o);
    }

    public Object getCriteria() {
        return matcher;
    }

    public Object[] getMetadata() {
        return null;
    }
}
