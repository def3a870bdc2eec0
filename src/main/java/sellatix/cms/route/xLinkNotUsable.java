package sellatix.cms.route;

/**
 * Thrown by a link or path filter when a link cannot be used for the route being computed; the message says why.
 */
public class xLinkNotUsable extends Exception {
    /**
     * Spt keeps this on the link, so the reason outlives the search.
     */
    public xLinkNotUsable(String msg) {
        super(msg);
    }

    /** The reason the link cannot be used. */
    public String getString() {
        return getMessage();
    }
}
