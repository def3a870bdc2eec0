package sellatix.util;

/**
 * A qualified name and value that can be changed.
 */
public class MutableQualifiedNameValue implements IQualifiedNameValue {
    private String name;
    private String value;
    private Object qualifier;

    public MutableQualifiedNameValue(String name, String value, Object qualifier) {
        this.name = name;
        this.value = value;
        this.qualifier = qualifier;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Object getQualifier() {
        return qualifier;
    }

    public void setQualifier(Object qualifier) {
        this.qualifier = qualifier;
    }

    public String toString() {
        return name + "=" + value + " (" + qualifier + ")";
    }
}
