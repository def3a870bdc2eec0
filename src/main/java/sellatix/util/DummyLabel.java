package sellatix.util;

/**
 * The label of a link whose traffic needs no particular label; all dummy labels are equal.
 */
public class DummyLabel implements ILabel, java.io.Serializable {
    /**
     * Any other object sorts after a dummy label; only another dummy label compares as equal.
     */
    public int compareTo(Object o) {
        return o instanceof DummyLabel ? 0 : -1;
    }

    public boolean equals(Object o) {
        return o instanceof DummyLabel;
    }

    /**
     * Constant because all dummy labels are equal.
     */
    public int hashCode() {
        return 0;
    }

    public String prettyString() {
        return "Any";
    }

    public String toString() {
        return prettyString();
    }
}
