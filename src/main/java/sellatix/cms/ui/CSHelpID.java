package sellatix.cms.ui;

/**
 * The id of one context-sensitive help topic, the name under which the help set maps it. An id
 * may be limited to one platform (1 SONET, 2 SDH); otherwise it serves every platform.
 */
public class CSHelpID {

    /** Platform value of an id that serves every platform. */
    private static final int ALL_PLATFORMS = 0;

    private final String helpIDString;
    private final int platform;

    public CSHelpID(String helpIDString) {
        this(helpIDString, ALL_PLATFORMS);
    }

    /**
     * Platform 0 means every platform. Any other value limits the id to that platform alone.
     */
    public CSHelpID(String helpIDString, int platform) {
        this.helpIDString = helpIDString;
        this.platform = platform;
    }

    /** @return the name under which the help set maps this topic */
    public String getHelpIDString() {
        return helpIDString;
    }

    /** @return true if this topic exists for the given help platform */
    public boolean supports(int platform) {
        // An id for all platforms matches any argument. Otherwise only an exact platform value
        // matches.
        return this.platform == ALL_PLATFORMS || this.platform == platform;
    }
}
