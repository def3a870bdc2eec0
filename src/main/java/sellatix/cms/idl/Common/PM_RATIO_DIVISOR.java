package sellatix.cms.idl.Common;

/**
 * Identifies the ratio divisor of Pm data, Ratio/PM_RATIO_DIVISOR * Can be
 * used for flexible ratio accuracy for data
 */
public interface PM_RATIO_DIVISOR {
    /**
     * A stored ratio is divided by this value, so a raw 50000 means 0.5.
     */
    int value = (int) (100000);
}
