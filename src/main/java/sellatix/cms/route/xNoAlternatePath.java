package sellatix.cms.route;

import sellatix.util.DetailedLog;

/**
 * Thrown when no alternate (protect) path can be found for a segment of a circuit path. It may
 * carry the detailed log of the last failed attempt.
 */
public class xNoAlternatePath extends Exception {
    private DetailedLog detailedLog;

    /**
     * Without a detailed log, getDetailedLog returns null.
     */
    public xNoAlternatePath(String msg) {
        super(msg);
    }

    /**
     * The log given may be null too, so callers check getDetailedLog before using it.
     */
    public xNoAlternatePath(String msg, DetailedLog detailedLog) {
        super(msg);
        this.detailedLog = detailedLog;
    }

    /** The reasons of the failure, or null if none were logged. */
    public DetailedLog getDetailedLog() {
        return detailedLog;
    }

    /** The reason no alternate path was found. */
    public String getString() {
        return getMessage();
    }
}
