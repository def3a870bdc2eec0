package sellatix.util.matcher;

/**
 * Matches when every one of its matchers matches; with no matchers it matches everything.
 */
public class AndMatcher extends AbstractCompositeMatcher {

    public AndMatcher(String name, AbstractMatcher[] matchers) {
        super(name, matchers);
    }

    public boolean doesMatch(Object o) {
        for (int i = 0; i < matchers.size(); i++) {
            // Stops at the first rejection; later matchers are not asked.
            if (!((AbstractMatcher) matchers.get(i)).doesMatch(o)) return false;
        }
        return true;
    }
}
