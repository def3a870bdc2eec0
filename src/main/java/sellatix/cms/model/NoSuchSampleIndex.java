package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "no such sample index" error.
 */
public class NoSuchSampleIndex extends CTCUserException {
    /**
     * Built from the CORBA user exception the node raised for this.
     */
    public NoSuchSampleIndex(UserException ue) {
        super(ue);
    }
}
