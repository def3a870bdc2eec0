package sellatix.util;

/**
 * A mutable long, e.g. a time stamp kept as a map value.
 */
public class LongHolder {
    /**
     * A primitive, so unlike LongObjHolder the value can never be null.
     */
    private long value;

    public LongHolder(long value) {
        this.value = value;
    }

    public long longValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public String toString() {
        return String.valueOf(value);
    }
}
