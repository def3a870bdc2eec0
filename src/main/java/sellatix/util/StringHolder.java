package sellatix.util;

/**
 * A String filled in by the method it is passed to (an out parameter). toString gives the value.
 */
public class StringHolder {
    private String value;

    /**
     * The value starts as null, so toString gives null until a method sets a value.
     */
    public StringHolder() {
        this(null);
    }

    public StringHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns the value itself, which is null when unset, not the text "null".
     */
    public String toString() {
        return value;
    }
}
