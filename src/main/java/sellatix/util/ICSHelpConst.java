package sellatix.util;

/**
 * Marks a class whose constants are context help ids of the help set.
 */
public interface ICSHelpConst {
}
