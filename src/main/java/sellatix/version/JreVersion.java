package sellatix.version;

/**
 * The Java version running the program and the one it is meant to run with.
 */
public final class JreVersion {

    /**
     * Read once when the class loads; null when the property is not set.
     */
    public static final String USER_VERSION = System.getProperty("java.version");

    public static final String RECOMMENDED_VERSION = "17";

    private JreVersion() {
    }
}
