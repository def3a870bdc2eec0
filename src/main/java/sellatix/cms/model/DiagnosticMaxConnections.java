package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "diagnostic max connections" error.
 */
public class DiagnosticMaxConnections extends CTCUserException {
    /**
     * Keeps the node's CORBA exception with this model error.
     */
    public DiagnosticMaxConnections(UserException ue) {
        super(ue);
    }
}
