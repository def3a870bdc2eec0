package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "max ospf area ranges" error.
 */
public class MaxOspfAreaRanges extends CTCUserException {
    /**
     * Wraps the node's UserException and passes it to CTCUserException.
     */
    public MaxOspfAreaRanges(UserException ue) {
        super(ue);
    }
}
