/*
 * Security exception that forwards an optional message to AbstractCmsSecurityException.
 */
package sellatix.cms.model;

public class CmsSecurityException extends AbstractCmsSecurityException {
    public CmsSecurityException() {
        super();
    }

    public CmsSecurityException(String message) {
        super(message);
    }
}
