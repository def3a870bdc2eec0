package sellatix.util;

/**
 * A warning message of the catalogs. Warnings share the number range of errors; only the
 * prefix of the shown id differs.
 */
public class WID extends EID {
    public WID(int id, String message) {
        super(id, message);
    }

    /**
     * This prefix is the only difference from EID; the id and message are handled there.
     */
    protected String getPrefix() {
        return "WID";
    }
}
