package sellatix.util;

/**
 * Marks the converters between map coordinate texts and degree values.
 */
public interface ICoordinateElement {
}
