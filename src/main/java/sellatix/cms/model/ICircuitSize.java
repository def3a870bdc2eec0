/*
 * Names each circuit size with an int code from 0 to 31. It declares how an instance gives its
 * size as text, as its enum value and as HO or LO path widths.
 */
package sellatix.cms.model;

/**
 * A circuit size, with the values of the IDL eCircuitSize named for EnumStrings.
 */
public interface ICircuitSize
{
    /**
     * Code order is not rate order: SIZE_STS_192C is 6, yet SIZE_STS_9C is 7 and SIZE_STS_24C is
     * 8.
     */
    int SIZE_VT_1_5 = 0;
    int SIZE_STS_1 = 1;
    int SIZE_STS_3C = 2;
    int SIZE_STS_6C = 3;
    int SIZE_STS_12C = 4;
    int SIZE_STS_48C = 5;
    int SIZE_STS_192C = 6;
    int SIZE_STS_9C = 7;
    int SIZE_STS_24C = 8;
    int SIZE_VC_11 = 9;
    int SIZE_VC_12 = 10;
    int SIZE_VC_3 = 11;
    int SIZE_VC_4 = 12;
    int SIZE_VC_4_2C = 13;
    int SIZE_VC_4_3C = 14;
    int SIZE_VC_4_4C = 15;
    int SIZE_VC_4_8C = 16;
    int SIZE_VC_4_16C = 17;
    int SIZE_VC_4_64C = 18;
    int SIZE_OCHNC_NOSPEC = 19;
    int SIZE_OCHNC_MULTI = 20;
    int SIZE_OCHNC_2_5_NOFEC = 21;
    int SIZE_OCHNC_2_5_FEC = 22;
    int SIZE_OCHNC_10_NOFEC = 23;
    int SIZE_OCHNC_10_FEC = 24;
    int SIZE_STS_36C = 25;
    int SIZE_VC_4_12C = 26;
    int SIZE_STS_18C = 27;
    int SIZE_VC_4_6C = 28;
    /**
     * SIZE_NULL (29) is not the highest code, since SIZE_VT_2 (30) and SIZE_OCH_TRAIL (31) follow
     * it.
     */
    int SIZE_NULL = 29;
    int SIZE_VT_2 = 30;
    int SIZE_OCH_TRAIL = 31;

    public String getCircuitSizeString();
    public int getEnum();
    /**
     * getFramingTypeHoPathWidth and isLo take a size code as argument, unlike getHoPathWidth,
     * which takes none.
     */
    public int getFramingTypeHoPathWidth(int value);
    public int getHoPathWidth();
    public boolean isLo(int value);
    public boolean isSonetTerminationSize();
    public short size2widthOfHoCircuit();
    public short size2widthOfLoCircuit();
}
