package sellatix.util;

/**
 * A label that routing can assign on a link: a time slot, a wavelength and so on. Labels of one
 * kind are ordered.
 */
public interface ILabel extends Comparable {
    /**
     * Text for the user; DummyLabel gives "Any".
     */
    String prettyString();
}
