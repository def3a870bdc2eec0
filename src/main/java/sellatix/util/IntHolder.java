package sellatix.util;

/**
 * A mutable int, e.g. a count kept as a map value.
 */
public class IntHolder {
    /**
     * No synchronization here; share between threads only with locking outside.
     */
    private int value;

    public IntHolder(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String toString() {
        return String.valueOf(value);
    }
}
