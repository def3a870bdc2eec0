package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "no more VT capable STS" error. The name of the node that raised it is set by
 * the code that knows it, for the message shown to the user.
 */
public class NoMoreVtCapableSts extends CTCUserException {
    /**
     * Stays null until setNodeName is called. The only constructor takes the node's UserException.
     */
    private String nodeName;

    public NoMoreVtCapableSts(UserException ue) {
        super(ue);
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
