package sellatix.cms.model;

/**
 * The reversion modes of a protection, numbered as the IDL enum
 * sellatix.cms.idl.Common.eReversionMode: use the default behaviour, non-revertive, revertive.
 */
public final class ReversionMode implements IReversionMode, java.io.Serializable
{
    /**
     * Declared before the constants because each constructor stores itself here during class
     * initialization.
     */
    private static final ReversionMode[] __array = new ReversionMode[3];

    public static final ReversionMode USE_DEFAULT_BEHAVIOR = new ReversionMode(0, "Default");
    public static final ReversionMode NON_REVERTIVE_BEHAVIOR = new ReversionMode(1, "Non-revertive");
    public static final ReversionMode REVERTIVE_BEHAVIOR = new ReversionMode(2, "Revertive");

    private final int value;
    private final String name;

    private ReversionMode(int value, String name) {
        this.value = value;
        this.name = name;
        __array[value] = this;
    }

    /**
     * Returns the shared instance of a mode number; any other number throws
     * IllegalArgumentException.
     */
    public static ReversionMode from_int(int value) {
        // Only 0, 1 and 2 are valid; others throw rather than return null.
        if (value >= 0 && value < __array.length)
            return __array[value];
        throw new IllegalArgumentException("" + value);
    }

    public int value() {
        return value;
    }

    public String toString() {
        return name;
    }

    // keeps the constants unique after deserialization
    Object readResolve() throws java.io.ObjectStreamException {
        // Returns the shared constant, so == comparisons still hold after deserialization; an
        // unknown stream value throws IllegalArgumentException.
        return from_int(value);
    }
}
