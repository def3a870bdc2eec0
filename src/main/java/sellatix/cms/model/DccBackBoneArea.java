package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "dcc back bone area" error.
 */
public class DccBackBoneArea extends CTCUserException {
    /**
     * Keeps the node's CORBA exception with this model error.
     */
    public DccBackBoneArea(UserException ue) {
        super(ue);
    }
}
