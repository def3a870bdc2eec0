package sellatix.util;

/**
 * A high order path number (an STS, AU4 or AU3 time slot). Create them with HoLoFactory.
 */
public interface IHoNum extends ILabel, java.io.Serializable {
    /** 0 SONET, 1 SDH AU4, 2 SDH AU3. */
    int getFramingType();

    /** The number in the framing's own units: STS, VC4 or AU3 number. */
    short getHoNum();

    /** The first STS-1 time slot the number covers, as the IDL numbers it (from 1). */
    short getIdlHoNum();

    /** True if the other number starts on the same STS-1 time slot. */
    boolean isSameTimeslot(IHoNum rhs);
}
