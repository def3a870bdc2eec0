package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "vcat member not out of group" error.
 */
public class VcatMemberNotOutOfGroup extends CTCUserException {
    /**
     * Passes the node's CORBA exception unchanged to CTCUserException.
     */
    public VcatMemberNotOutOfGroup(UserException ue) {
        super(ue);
    }
}
