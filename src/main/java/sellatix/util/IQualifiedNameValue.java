package sellatix.util;

/**
 * A name and value that are meaningful within a qualifier, such as the node a model belongs to.
 */
public interface IQualifiedNameValue extends INameValue {
    /**
     * The same name and value can mean something else under another qualifier.
     */
    Object getQualifier();
}
