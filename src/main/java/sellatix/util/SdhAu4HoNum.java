package sellatix.util;

/**
 * An SDH AU4 (VC4) number; VC4 n starts on STS-1 time slot 3n-2.
 */
public class SdhAu4HoNum extends AbstractHoNum {
    private static final long serialVersionUID = 1L;

    public SdhAu4HoNum(int vc4) {
        // The base class stores the first STS slot, 3n-2. For example, VC4 2 is stored as STS 4.
        // The positive check can only run after super, so Vc4Num2Sts sees the bad value first.
        super(Vc4Num2Sts(vc4));
        if (vc4 <= 0) {
            throw new IllegalArgumentException("VC4 number must be positive: " + vc4);
        }
    }

    public int getFramingType() {
        return 1;
    }

    public short getHoNum() {
        // Returns the VC4 number, not the STS slot held by the base class.
        return (short) getVc4Num();
    }

    public int getVc4Num() {
        return StsNum2Vc4(getIdlHoNum());
    }

    /** The first STS time slot of a VC4. */
    public static int GetSonetSts(int vc4) {
        return Vc4Num2Sts(vc4);
    }
}
