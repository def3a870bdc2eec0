package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "no more LO capable HO" error. The name of the node that raised it is set by
 * the code that knows it, for the message shown to the user.
 */
public class NoMoreLoCapableHo extends CTCUserException {
    /**
     * Stays null until setNodeName is called. The constructors never set it.
     */
    private String nodeName;

    public NoMoreLoCapableHo(UserException ue) {
        super(ue);
    }

    /**
     * Message-only form, for raising this error without a node exception behind it.
     */
    public NoMoreLoCapableHo(String message) {
        super(message);
    }

    /** Sets the name of the node that raised the error. */
    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    /** Returns the name of the node that raised the error, or null when not set. */
    public String getNodeName() {
        return nodeName;
    }
}
