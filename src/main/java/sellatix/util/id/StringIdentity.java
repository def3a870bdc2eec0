/*
 * Wraps a string as an identity part; the string may be null. Two parts are equal when both hold
 * null or equal strings, and hashCode agrees with that, giving 0 for null.
 */
package sellatix.util.id;

/**
 * Identity part holding a string.
 */
public class StringIdentity implements IIdentity {

    private final String value;

    public StringIdentity(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public boolean equals(Object o) {
        return o instanceof StringIdentity
            && (value == null ? ((StringIdentity) o).value == null : value.equals(((StringIdentity) o).value));
    }

    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    public String toString() {
        return value;
    }
}
