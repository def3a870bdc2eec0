package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "ccat circuits exists on port" error.
 */
public class CcatCircuitsExistsOnPort extends CTCUserException {
    /**
     * The message is the IDL reason text, and the IDL exception becomes the cause.
     */
    public CcatCircuitsExistsOnPort(UserException ue) {
        super(ue);
    }
}
