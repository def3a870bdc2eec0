package sellatix.util;

/**
 * Base of the high order numbers. Every HO number starts on an STS-1 time slot (its IDL number,
 * from 1); numbers are equal when framing and time slot are equal, and ordered by time slot.
 */
public abstract class AbstractHoNum implements IHoNum {
    private static final long serialVersionUID = 1L;

    /** STS-1 time slots in one VC4. */
    static final int STS_IN_VC4 = 3;

    private final short sts;

    protected AbstractHoNum(int sts) {
        // Time slots count from 1, so zero and negative numbers are rejected here.
        if (sts <= 0) {
            throw new IllegalArgumentException("HO number must be positive: " + sts);
        }
        this.sts = (short) sts;
    }

    public abstract int getFramingType();

    public short getIdlHoNum() {
        return sts;
    }

    public short getHoNum() {
        return sts;
    }

    public boolean isSameTimeslot(IHoNum rhs) {
        return rhs != null && rhs.getIdlHoNum() == sts;
    }

    public int compareTo(Object o) {
        IHoNum rhs = (IHoNum) o;
        int result = ComparisonUtil.compare(sts, rhs.getIdlHoNum());
        // The time slot decides first and framing only breaks ties, so the order agrees with
        // equals.
        return result != 0 ? result : ComparisonUtil.compare(getFramingType(), rhs.getFramingType());
    }

    public boolean equals(Object o) {
        if (!(o instanceof IHoNum)) {
            return false;
        }
        IHoNum rhs = (IHoNum) o;
        return rhs.getFramingType() == getFramingType() && rhs.getIdlHoNum() == sts;
    }

    public int hashCode() {
        // Built from the same two values equals compares, so equal numbers hash alike.
        return 37 * getFramingType() + sts;
    }

    public String toString() {
        return String.valueOf(getHoNum());
    }

    public String prettyString() {
        return HoLoHelper.getDisplay(this, false);
    }

    /** The VC4 that holds an STS-1 time slot, from 1. */
    public static int StsNum2Vc4(int sts) {
        // For example, STS 1 to 3 give VC4 1 and STS 4 gives VC4 2.
        return (sts - 1) / STS_IN_VC4 + 1;
    }

    /** The first STS-1 time slot of a VC4. */
    public static int Vc4Num2Sts(int vc4) {
        // For example, VC4 2 gives STS 4; StsNum2Vc4 maps this back to 2.
        return (vc4 - 1) * STS_IN_VC4 + 1;
    }

    /** True if both numbers have the same framing, or either is missing. */
    public static boolean areSameType(IHoNum lhs, IHoNum rhs) {
        return lhs == null || rhs == null || lhs.getFramingType() == rhs.getFramingType();
    }
}
