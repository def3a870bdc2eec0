package sellatix.version;

/**
 * Outcome of comparing two interface versions.
 */
public final class Compatibility {

    public static final Compatibility COMPATIBLE = new Compatibility("compatible");
    /** Not known to work together. */
    public static final Compatibility UNKNOWN = new Compatibility("unknown");
    /** Never to be treated as compatible, whatever the versions say. */
    public static final Compatibility FORCE_INCOMPATIBLE = new Compatibility("force incompatible");

    private final String name;

    /**
     * The constructor is private, so the three constants above are the only instances and can be
     * compared with ==.
     */
    private Compatibility(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
