package sellatix.util;

/**
 * A mutable Long, which may be null.
 */
public class LongObjHolder {
    private Long value;

    public LongObjHolder(Long value) {
        this.value = value;
    }

    /**
     * The value, or 0 when it is null.
     */
    public long longValue() {
        // A stored 0 and a null therefore read the same here; only toString tells them apart.
        return (value == null) ? 0L : value.longValue();
    }

    public void setValue(Long value) {
        this.value = value;
    }

    public String toString() {
        return String.valueOf(value);
    }
}
