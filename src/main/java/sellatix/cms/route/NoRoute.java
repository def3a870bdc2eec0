package sellatix.cms.route;

import sellatix.cms.model.CTCUserException;
import sellatix.util.DetailedLog;

/**
 * Thrown when no route satisfies the route preferences. It may carry the detailed log of why the
 * path computation failed, to be shown to the user. A user error, so the circuit operations that
 * declare CTCUserException pass it on.
 */
public class NoRoute extends CTCUserException {
    private DetailedLog detailedLog;

    /**
     * Without a log, getDetailedLog returns null.
     */
    public NoRoute(String msg) {
        super(msg);
    }

    public NoRoute(String msg, DetailedLog detailedLog) {
        super(msg);
        // May be null; callers check it before showing it to the user.
        this.detailedLog = detailedLog;
    }

    /** The reasons of the failure, or null if none were logged. */
    public DetailedLog getDetailedLog() {
        return detailedLog;
    }
}
