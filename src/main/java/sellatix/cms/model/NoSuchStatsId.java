package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "no such stats id" error.
 */
public class NoSuchStatsId extends CTCUserException {
    /**
     * Built from the CORBA user exception the node raised for this.
     */
    public NoSuchStatsId(UserException ue) {
        super(ue);
    }
}
