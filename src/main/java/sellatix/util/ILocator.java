package sellatix.util;

/**
 * Finds an object from an identifier of the kinds it can handle.
 */
public interface ILocator {
    /**
     * Check canHandle before calling locate; locate gives null for an identifier it cannot
     * resolve.
     */
    boolean canHandle(Object identifier);

    /** The object the identifier names, or null. */
    Object locate(Object identifier);

    /** Releases what the locator holds. */
    void dispose();
}
