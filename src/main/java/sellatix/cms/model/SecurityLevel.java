package sellatix.cms.model;

/**
 * Class representing the security levels of a user or of an operation. The values are numbered
 * as the IDL enum sellatix.cms.idl.Security.eSecurityLevel, so callers convert between the two
 * through value() and from_int.
 */
public final class SecurityLevel implements java.io.Serializable
{
    private int __value;
    private static int __size = 4;
    /**
     * __size and __array must stay above the constants. Each constructor stores itself into
     * __array, which would still be null if the constants came first.
     */
    private static SecurityLevel[] __array = new SecurityLevel [__size];

    public static final int _RETRIEVE = 0;
    public static final SecurityLevel RETRIEVE = new SecurityLevel(_RETRIEVE, "Retrieve");
    public static final int _MAINTENANCE = 1;
    public static final SecurityLevel MAINTENANCE = new SecurityLevel(_MAINTENANCE, "Maintenance");
    public static final int _PROVISIONING = 2;
    public static final SecurityLevel PROVISIONING = new SecurityLevel(_PROVISIONING, "Provisioning");
    public static final int _SUPERUSER = 3;
    public static final SecurityLevel SUPERUSER = new SecurityLevel(_SUPERUSER, "Superuser");

    /**
     * All levels from the lowest to the highest, indexed by value.
     */
    public static final SecurityLevel[] SECURITY_LEVELS = { RETRIEVE, MAINTENANCE, PROVISIONING, SUPERUSER };

    private String name;

    public int value() {
        return __value;
    }

    /**
     * Returns the shared instance for 0 to 3; any other value throws IllegalArgumentException.
     */
    public static SecurityLevel from_int(int value) {
        // The bound follows __size, so __size must equal the number of constants. For example,
        // from_int(-1) and from_int(4) both throw.
        if (value >= 0 && value < __size)
            return __array[value];
        else
            throw new IllegalArgumentException("" + value);
    }

    private SecurityLevel(int value, String name) {
        __value = value;
        this.name = name;
        // Registers each constant at its own value, so a second constant with the same value would
        // replace the first.
        __array[__value] = this;
    }

    public String toString() {
        return name;
    }

    // keeps the constants unique after deserialization
    Object readResolve() throws java.io.ObjectStreamException {
        return from_int(value());
    }
}
