/*
 * Keeps the child matchers of a combining matcher in a growable list, filled from the constructor
 * array and extended by add; subclasses walk this list in doesMatch. The criteria is the list
 * itself, and there is no metadata.
 */
package sellatix.util.matcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base of the matchers that combine other matchers.
 */
abstract class AbstractCompositeMatcher extends AbstractMatcher {

    protected final List matchers = new ArrayList();

    AbstractCompositeMatcher(String name, AbstractMatcher[] matchers) {
        super(name, 0);
        this.matchers.addAll(Arrays.asList(matchers));
    }

    public void add(AbstractMatcher matcher) {
        matchers.add(matcher);
    }

    public List getMatchers() {
        return matchers;
    }

    public int getNumMatchers() {
        return matchers.size();
    }

    public Object getCriteria() {
        return matchers;
    }

    public Object[] getMetadata() {
        return null;
    }
}
