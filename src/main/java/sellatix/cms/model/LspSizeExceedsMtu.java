package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "lsp size exceeds mtu" error.
 */
public class LspSizeExceedsMtu extends CTCUserException {
    /**
     * Wraps the node's UserException and passes it to CTCUserException.
     */
    public LspSizeExceedsMtu(UserException ue) {
        super(ue);
    }
}
