package sellatix.util.matcher;

/**
 * Matches objects whose boolean attribute, read through the accessor, is true.
 */
public class BooleanFieldMatcher extends AbstractMatcher {

    /** Reads the boolean attribute of an object. */
    public interface IAccessor {
        boolean getAttribute(Object o);
    }

    private final IAccessor accessor;
    private final Object[] metadata;

    public BooleanFieldMatcher(String name, IAccessor accessor, Object[] metadata) {
        super(name, 0);
        this.accessor = accessor;
        this.metadata = metadata;
    }

    public boolean doesMatch(Object o) {
        // The accessor alone decides, and a null object is passed to it unchanged.
        return accessor.getAttribute(o);
    }

    public Object getCriteria() {
        // Fixed TRUE, because only a true attribute matches.
        return Boolean.TRUE;
    }

    public Object[] getMetadata() {
        return metadata;
    }
}
