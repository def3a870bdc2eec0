package sellatix.util;

/**
 * A range of HO/LO numbers from first to last, both included.
 */
public interface IHoLoRange {
    IHoLoNum getFirst();

    IHoLoNum getLast();

    boolean isEmpty();

    /**
     * True if the two ranges share at least one number, with both ends counted.
     */
    boolean doesIntersect(IHoLoRange rhs);

    boolean doesContain(IHoNum num);

    String prettyString();
}
