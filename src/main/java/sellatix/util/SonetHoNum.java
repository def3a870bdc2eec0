package sellatix.util;

/**
 * A SONET STS number.
 */
public class SonetHoNum extends AbstractHoNum {
    private static final long serialVersionUID = 1L;

    public SonetHoNum(int sts) {
        super(sts);
    }

    public int getStsNum() {
        return getIdlHoNum();
    }

    public int getFramingType() {
        // Framing type 0 marks SONET numbers; AU4 uses 1 and AU3 uses 2.
        return 0;
    }

    /** The STS time slot of an STS number: the same number. */
    public static int GetSonetSts(int sts) {
        return sts;
    }
}
