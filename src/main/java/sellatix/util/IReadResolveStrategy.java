package sellatix.util;

/**
 * Rebuilds the object that a serialized replacement stands for when the replacement is read.
 */
public interface IReadResolveStrategy {
    /**
     * Called while deserializing; the object returned takes the replacement's place.
     */
    Object readResolve(Object replacement) throws java.io.ObjectStreamException;
}
