package sellatix.util;

/**
 * The HO numbers of one framing, made once and shared, looked up by STS time slot.
 */
public class HoNumCache {
    private final IHoNum[] nums;

    public HoNumCache(int framingType, int maxSts) {
        // Index sts - 1 holds the number starting on STS time slot sts, from 1 to maxSts.
        nums = new IHoNum[maxSts];
        for (int sts = 1; sts <= maxSts; sts++) {
            switch (framingType) {
                case 0:
                    nums[sts - 1] = new SonetHoNum(sts);
                    break;
                case 1:
                    // For AU4, only time slots where a VC4 starts get an entry; the others stay
                    // null.
                    if (AbstractHoNum.Vc4Num2Sts(AbstractHoNum.StsNum2Vc4(sts)) == sts) {
                        nums[sts - 1] = new SdhAu4HoNum(AbstractHoNum.StsNum2Vc4(sts));
                    }
                    break;
                case 2:
                    nums[sts - 1] = new SdhAu3HoNum(sts);
                    break;
                // Any framing type other than 0, 1 or 2 fails the whole constructor.
                default:
                    throw new IllegalArgumentException("Unknown framing type " + framingType);
            }
        }
    }

    /**
     * The number starting on the STS time slot, or null if there is none in the cache.
     */
    public IHoNum getNumber(int sts) {
        // Slots out of range give null rather than an exception.
        return sts >= 1 && sts <= nums.length ? nums[sts - 1] : null;
    }
}
