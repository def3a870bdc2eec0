package sellatix.cms.model;

/**
 * Exception for a missing entity; it only forwards an optional message to its abstract parent.
 */
public class CmsNoSuchEntityException
    extends AbstractCmsNoSuchEntityException {
    public CmsNoSuchEntityException() {
        super();
    }

    public CmsNoSuchEntityException(final String s) {
        super(s);
    }
}
