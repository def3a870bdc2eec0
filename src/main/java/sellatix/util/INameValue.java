package sellatix.util;

/**
 * A name with a value, both text.
 */
public interface INameValue {
    /**
     * The name identifies the value; IQualifiedNameValue adds the context it belongs to.
     */
    String getName();

    String getValue();
}
