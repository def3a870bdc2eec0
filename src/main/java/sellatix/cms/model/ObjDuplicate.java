package sellatix.cms.model;

/**
 * Model error: "obj duplicate".
 */
public class ObjDuplicate extends CTCUserException {
    /**
     * Takes only a message; there is no constructor that wraps a node's CORBA UserException.
     */
    public ObjDuplicate(String message) {
        super(message);
    }
}
