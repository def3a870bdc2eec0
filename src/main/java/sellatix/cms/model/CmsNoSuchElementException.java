package sellatix.cms.model;

/**
 * Exception for a missing element; it only passes an optional message to its abstract parent.
 */
public class CmsNoSuchElementException
    extends AbstractCmsNoSuchElementException {
    public CmsNoSuchElementException() {
        super();
    }

    public CmsNoSuchElementException(String s) {
        super(s);
    }
}
