package sellatix.cms.route;

/**
 * Thrown when route preferences are set in a way that conflicts with what is already set.
 */
public class InvalidPreferences extends Exception {
    /**
     * No message is given; the type alone names the conflict.
     */
    public InvalidPreferences() {
        super();
    }
}
