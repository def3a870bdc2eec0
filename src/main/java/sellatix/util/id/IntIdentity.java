/*
 * Wraps an int as an identity part whose equality and hash depend on the value alone, so two parts
 * made from the same int work as the same map key.
 */
package sellatix.util.id;

/**
 * Identity part holding an int.
 */
public class IntIdentity implements IIdentity {

    private final int value;

    public IntIdentity(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public boolean equals(Object o) {
        return o instanceof IntIdentity && ((IntIdentity) o).value == value;
    }

    public int hashCode() {
        return value;
    }

    public String toString() {
        return String.valueOf(value);
    }
}
