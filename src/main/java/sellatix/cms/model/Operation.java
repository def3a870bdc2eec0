/*
 * Defines a fixed set of four provisionable operations, each a shared instance with an int value
 * and a display name. The private constructor registers each instance in __array at its value, so
 * from_int can map an int back to that same instance.
 */
package sellatix.cms.model;

/**
 * Class representing the operations whose required security level can be provisioned. The values
 * are numbered as the IDL enum sellatix.cms.idl.Security.eOperation.
 */
public final class Operation implements java.io.Serializable
{
    private int __value;
    private static int __size = 4;
    /**
     * __size and __array must stay declared above the constants, because static fields initialize
     * in text order and each constant's constructor stores itself into __array.
     */
    private static Operation[] __array = new Operation [__size];

    public static final int _CLEAR_PM = 0;
    public static final Operation CLEAR_PM = new Operation(_CLEAR_PM, "Clear PM");
    public static final int _ACTIVATE_REVERT_SW = 1;
    public static final Operation ACTIVATE_REVERT_SW = new Operation(_ACTIVATE_REVERT_SW, "Activate/Revert Software");
    public static final int _RESTORE_DB = 2;
    public static final Operation RESTORE_DB = new Operation(_RESTORE_DB, "Restore Database");
    public static final int _RETRIEVE_AUDIT = 3;
    public static final Operation RETRIEVE_AUDIT = new Operation(_RETRIEVE_AUDIT, "Retrieve Audit Trail");

    private String name;

    public int value() {
        return __value;
    }

    public static Operation from_int(int value) {
        // Values outside 0..3 throw IllegalArgumentException with the value as its message;
        // from_int(2), for example, returns RESTORE_DB.
        if (value >= 0 && value < __size)
            return __array[value];
        else
            throw new IllegalArgumentException("" + value);
    }

    private Operation(int value, String name) {
        __value = value;
        this.name = name;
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
