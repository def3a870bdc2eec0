package sellatix.util;

/**
 * A mutable short, e.g. a reference count kept as a map value.
 */
public class ShortHolder {
    /**
     * Mutable so that a map value can change without putting the key again.
     */
    private short value;

    public ShortHolder(short value) {
        this.value = value;
    }

    public short shortValue() {
        return value;
    }

    public void setValue(short value) {
        this.value = value;
    }

    public String toString() {
        return String.valueOf(value);
    }
}
