/*
 * Holds a name, value and qualifier that the constructor sets and nothing changes afterwards;
 * toString joins them as name=value (qualifier), e.g. "speed=10 (port1)".
 */
package sellatix.util;

/**
 * A name and value with the qualifier they belong to.
 */
public class MutableQualifiedNameValue implements IQualifiedNameValue {
    private final String name;
    private final String value;
    private final Object qualifier;

    public MutableQualifiedNameValue(String name, String value, Object qualifier) {
        this.name = name;
        this.value = value;
        this.qualifier = qualifier;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public Object getQualifier() {
        return qualifier;
    }

    /**
     * Null parts print as the word null.
     */
    public String toString() {
        return name + "=" + value + " (" + qualifier + ")";
    }
}
