package sellatix.cms.model;

/**
 * Model error: "net cms comm fail".
 */
public class NetCmsCommFailException extends AbstractCmsCommFailException {
    /**
     * Message-only communication failure, extending AbstractCmsCommFailException rather than
     * CTCUserException.
     */
    public NetCmsCommFailException(String message) {
        super(message);
    }
}
