package sellatix.util;

/**
 * Base of the enumeration classes whose constants are kept in a table indexed by their numeric
 * code. The code must fit the table.
 */
public abstract class AbstractEnumBehavior implements java.io.Serializable {
    private final int type;

    protected AbstractEnumBehavior(Object[] table, int type) {
        // E.g. a table of 5 entries accepts the codes 0 to 4.
        if (type < 0 || type >= table.length) {
            throw new IllegalArgumentException(getClass().getName() + " code " + type + " outside 0.." + (table.length - 1));
        }
        this.type = type;
    }

    public int getEnum() {
        return type;
    }

    /** True if the code is one of the range. */
    protected static boolean _CheckType(int type, sellatix.cms.model.EnumRange range) {
        // Checks against the range's type count rather than a table.
        return type >= 0 && type < range.getNumTypes();
    }

    /** Throws IllegalArgumentException if the code is not one of the range. */
    protected static boolean CheckType(int type, sellatix.cms.model.EnumRange range) {
        if (!_CheckType(type, range)) {
            throw new IllegalArgumentException("code " + type + " is illegal");
        }
        return true;
    }

    public boolean equals(Object o) {
        // Exact class comparison: constants of two different classes with the same code are never
        // equal, even when one class extends the other.
        return o != null && o.getClass() == getClass() && ((AbstractEnumBehavior) o).type == type;
    }

    public int hashCode() {
        // The code itself, so equal constants share a hash.
        return type;
    }
}
