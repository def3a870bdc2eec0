package sellatix.util;

/**
 * A high order number with an optional low order number inside it.
 */
public interface IHoLoNum extends ILabel, java.io.Serializable {
    IHoNum getHoNum();

    ILoNum getLoNum();

    void setHoNum(IHoNum hoNum);

    void setLoNum(ILoNum loNum);

    /**
     * Sets both parts in one call, for places where HO and LO change together.
     */
    void setHoLo(IHoNum hoNum, ILoNum loNum);

    int getFramingType();

    boolean isSameTimeslot(IHoLoNum rhs);

    String prettyString(String separator);
}
