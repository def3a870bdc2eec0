package sellatix.util.matcher;

/**
 * Matches when at least one of its matchers matches; with no matchers it matches nothing.
 */
public class OrMatcher extends AbstractCompositeMatcher {

    public OrMatcher(String name, AbstractMatcher[] matchers) {
        super(name, matchers);
    }

    public OrMatcher(String name, AbstractMatcher matcher) {
        // A one-matcher form; add can append more.
        super(name, new AbstractMatcher[] { matcher });
    }

    public boolean doesMatch(Object o) {
        for (int i = 0; i < matchers.size(); i++) {
            // Stops at the first match.
            if (((AbstractMatcher) matchers.get(i)).doesMatch(o)) return true;
        }
        return false;
    }
}
