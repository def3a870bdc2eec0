package sellatix.cms.model;

/**
 * The states of an in-service topology upgrade of a connection, numbered as the IDL enum
 * sellatix.cms.idl.SonetTopology.eTopologyUpgradeState: pending create, pending upgrade and
 * complete.
 */
public final class InServiceUpgradeState implements java.io.Serializable
{
    /**
     * Must stay above the constants, because static fields initialise in order and the constructor
     * writes into this array.
     */
    private static final InServiceUpgradeState[] __array = new InServiceUpgradeState[3];

    public static final InServiceUpgradeState PENDING_CREATE = new InServiceUpgradeState(0, "PENDING_CREATE");
    public static final InServiceUpgradeState PENDING_UPGRADE = new InServiceUpgradeState(1, "PENDING_UPGRADE");
    public static final InServiceUpgradeState COMPLETE = new InServiceUpgradeState(2, "COMPLETE");

    private final int value;
    private final String name;

    private InServiceUpgradeState(int value, String name) {
        this.value = value;
        this.name = name;
        // Each state registers itself at the index of its number, so from_int finds it by number.
        __array[value] = this;
    }

    /**
     * Returns the shared instance of a state number; any other number throws
     * IllegalArgumentException.
     */
    public static InServiceUpgradeState from_int(int value) {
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
        // Maps a deserialized copy back to the shared constant of the same number.
        return from_int(value);
    }
}
