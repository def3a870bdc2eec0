package sellatix.util.matcher;

import java.util.Iterator;

/**
 * Matches objects holding a collection of elements, read through the accessor, of which one
 * element matches the element matcher; when matchAll is TRUE every element must match.
 */
public class CollectionFieldMatcher extends AbstractMatcher {

    /** Gives the elements of an object's collection. */
    public interface IAccessor {
        Iterator getIterator(Object o);
    }

    private final AbstractMatcher elementMatcher;
    private final IAccessor accessor;
    private final boolean matchAll;
    private final Object[] metadata;

    public CollectionFieldMatcher(String name, AbstractMatcher elementMatcher, IAccessor accessor,
                                  Boolean matchAll, Object[] metadata) {
        super(name, 0);
        this.elementMatcher = elementMatcher;
        this.accessor = accessor;
        // Null or FALSE means one matching element is enough.
        this.matchAll = Boolean.TRUE.equals(matchAll);
        this.metadata = metadata;
    }

    public boolean doesMatch(Object o) {
        Iterator it = accessor.getIterator(o);
        // An object with no collection matches in neither mode.
        if (it == null) return false;
        boolean any = false;
        while (it.hasNext()) {
            boolean m = elementMatcher.doesMatch(it.next());
            // Stops at the first match or the first mismatch, whichever the mode needs.
            if (m && !matchAll) return true;
            if (!m && matchAll) return false;
            any = true;
        }
        // An empty collection never matches. For example, in all mode [a, b] matches only when
        // both a and b match.
        return matchAll && any;
    }

    public Object getCriteria() {
        return elementMatcher;
    }

    public Object[] getMetadata() {
        return metadata;
    }
}
