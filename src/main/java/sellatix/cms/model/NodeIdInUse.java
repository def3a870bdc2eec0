package sellatix.cms.model;

/**
 * Model error: "node id in use".
 */
public class NodeIdInUse extends CTCUserException {
    /**
     * Carries only a message text; no CORBA exception is wrapped.
     */
    public NodeIdInUse(String message) {
        super(message);
    }
}
