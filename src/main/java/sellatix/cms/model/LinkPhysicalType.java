package sellatix.cms.model;

/**
 * The physical types (line rates) of a topology link: 0 OC-3/STM-1, 1 OC-12/STM-4,
 * 2 OC-48/STM-16, 3 OC-192/STM-64, 4 OC-768/STM-256 and 5 unknown or inconsistent.
 */
public final class LinkPhysicalType implements ILinkPhysicalType, java.io.Serializable
{
    public static final int UNKNOWN = 5;

    /**
     * Indexed by value: entry i must carry value i, and the UNKNOWN entry must stay the last slot.
     */
    private static final LinkPhysicalType[] __array = {
        new LinkPhysicalType(0, "OC-3", "STM-1", 3),
        new LinkPhysicalType(1, "OC-12", "STM-4", 12),
        new LinkPhysicalType(2, "OC-48", "STM-16", 48),
        new LinkPhysicalType(3, "OC-192", "STM-64", 192),
        new LinkPhysicalType(4, "OC-768", "STM-256", 768),
        new LinkPhysicalType(UNKNOWN, "Unknown", "Unknown", 0),
    };

    private final int value;
    private final String sonetName;
    private final String sdhName;
    private final int stsCapacity;

    private LinkPhysicalType(int value, String sonetName, String sdhName, int stsCapacity) {
        this.value = value;
        this.sonetName = sonetName;
        this.sdhName = sdhName;
        this.stsCapacity = stsCapacity;
    }

    /** The type of a number; a number with no type gives the unknown type. */
    public static LinkPhysicalType getLinkPhysicalType(int value) {
        return getLinkPhysicalType(value, false);
    }

    /**
     * The type of a number; a number with no type, or the unknown type itself, gives null when
     * nullIfUnknown is true.
     */
    public static LinkPhysicalType getLinkPhysicalType(int value, boolean nullIfUnknown) {
        // UNKNOWN is left out of the range so that nullIfUnknown can turn it, like any
        // out-of-range number, into null.
        if (value >= 0 && value < UNKNOWN)
            return __array[value];
        return nullIfUnknown ? null : __array[UNKNOWN];
    }

    /** The rate name in SONET (true) or SDH (false) terms. */
    public String getDisplayString(boolean sonet) {
        return sonet ? sonetName : sdhName;
    }

    /** The capacity in STS-1 units; 0 for the unknown type. */
    public int getStsCapacity() {
        return stsCapacity;
    }

    public String toString() {
        return sonetName;
    }

    // keeps the constants unique after deserialization
    Object readResolve() throws java.io.ObjectStreamException {
        // Returns the shared instance; a value with no type resolves to the unknown entry.
        return getLinkPhysicalType(value);
    }
}
