package sellatix.cms.model.vf;

/**
 * A version of a versioned feature. Versions are shared constants and are compared by identity;
 * NIL stands for a feature that carries no version.
 */
public class Version
{
    public static final Version NIL = new Version("NIL");

    private final String name;

    /**
     * Protected, so new versions come only from this package or subclasses, as shared constants.
     */
    protected Version(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
