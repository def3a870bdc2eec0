package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "vlan spanning tree violation" error.
 */
public class VlanSpanningTreeViolation extends CTCUserException {
    /**
     * Two forms: one wraps a CORBA exception, the other takes a message text.
     */
    public VlanSpanningTreeViolation(UserException ue) {
        super(ue);
    }

    public VlanSpanningTreeViolation(String message) {
        super(message);
    }
}
