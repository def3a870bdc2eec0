package sellatix.version;

/**
 * Version of the interface one layer offers the others, and how it compares with another
 * layer's version.
 */
public abstract class AbstractInterfaceVersion {

    public abstract Object getVersion();

    public abstract IBuildInformation getBuildInformation();

    public abstract boolean isNewerThan(AbstractInterfaceVersion version)
        throws InvalidScopeException;

    public abstract boolean isSameVersionAs(AbstractInterfaceVersion version)
        throws InvalidScopeException;

    /**
     * Gives a grade; isCompatibleWith reduces it to yes or no.
     */
    public abstract Compatibility getCompatibilityWith(AbstractInterfaceVersion version);

    /** True only when the versions are known to work together. */
    public boolean isCompatibleWith(AbstractInterfaceVersion version) {
        // Any result other than COMPATIBLE, null included, gives false.
        return getCompatibilityWith(version) == Compatibility.COMPATIBLE;
    }
}
