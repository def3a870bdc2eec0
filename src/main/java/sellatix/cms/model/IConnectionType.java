package sellatix.cms.model;

/**
 * The connection types of the node's cross-connects, as the circuit code numbers them (the
 * values of the IDL eConnectionType), named for EnumStrings.
 */
public interface IConnectionType
{
    /**
     * The values run from 0 to 19 in IDL order; TWOWAY (1) and OCHNC_TWOWAY (12) are separate
     * types.
     */
    int ONE_WAY = 0;
    int TWOWAY = 1;
    int UPSR = 2;
    int UPSR_UPSR = 3;
    int UPSR_HEAD = 4;
    int UPSR_DROP = 5;
    int UPSR_DC = 6;
    int UPSR_EN = 7;
    int ETHER_STITCH = 8;
    int MONITOR = 9;
    int UPSR_DRI = 10;
    int UPSR_IDRI = 11;
    int OCHNC_TWOWAY = 12;
    int BLSR_IDRI = 13;
    int UPSR_BLSR_IDRI = 14;
    int BLSR_DC = 15;
    int UPSR_BLSR_DC = 16;
    int UPSR_HEAD_3 = 17;
    int DIAGNOSTIC = 18;
    int OCH_TRAIL_SPLITTER = 19;
}
