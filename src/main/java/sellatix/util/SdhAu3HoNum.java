package sellatix.util;

/**
 * An SDH AU3 number; each AU3 takes one STS-1 time slot.
 */
public class SdhAu3HoNum extends AbstractHoNum {
    private static final long serialVersionUID = 1L;

    public SdhAu3HoNum(int au3) {
        super(au3);
    }

    public int getFramingType() {
        // Framing type 2 marks AU3 numbers; SONET uses 0 and AU4 uses 1.
        return 2;
    }

    /** The STS time slot of an AU3 number: the same number. */
    public static int GetSonetSts(int au3) {
        return au3;
    }
}
