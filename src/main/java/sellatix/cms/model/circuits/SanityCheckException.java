package sellatix.cms.model.circuits;

/**
 * A failed circuit sanity check as a wizard reports it: the check's own message, led by what was
 * being checked, and the words naming the objects at fault (e.g. "spans are").
 */
public class SanityCheckException extends Exception {

    private final String sanityObjects;

    public SanityCheckException(String what, String sanityObjects, Exception cause) {
        // cause must not be null. When its message is null, trim drops the trailing space, e.g.
        // what "Ring" gives just "Ring".
        super((what + " " + (cause.getMessage() == null ? "" : cause.getMessage())).trim(), cause);
        this.sanityObjects = sanityObjects;
    }

    public String getSanityObjects() {
        return sanityObjects;
    }
}
