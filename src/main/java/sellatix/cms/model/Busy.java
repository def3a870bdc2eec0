package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "busy" error. When built with it, it tells whether the resource was
 * refused because it is used as a clock source.
 */
public class Busy extends CTCUserException {
    /**
     * Stays null unless the two-argument constructor got a value; null means the node did not say.
     */
    private Boolean usedAsClockSource;

    public Busy(UserException ue) {
        super(ue);
    }

    public Busy(UserException ue, Boolean usedAsClockSource) {
        super(ue);
        this.usedAsClockSource = usedAsClockSource;
    }

    public Busy(String message) {
        super(message);
    }

    /** Returns whether the busy resource is a clock source, or null when the node did not say. */
    public Boolean usedAsClockSource() {
        return usedAsClockSource;
    }
}
