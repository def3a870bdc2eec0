package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "error writing to db" error.
 */
public class ErrorWritingToDb extends CTCUserException {
    /**
     * Passes the node's CORBA exception on to CTCUserException unchanged.
     */
    public ErrorWritingToDb(UserException ue) {
        super(ue);
    }
}
