package sellatix.cms.model;

/**
 * A bundle of STS paths of a pool: the entity it belongs to, the number of STSs and the bundle
 * type (eBundleType value), as BundleInfoFactory converts it from and to the IDL struct
 * sBundleInfo.
 */
public class BundleInfo implements IBundleInfo
{
    private final int index;
    private final short stsCount;
    private final int bundleType;

    public BundleInfo(int index, short stsCount, int bundleType) {
        this.index = index;
        this.stsCount = stsCount;
        this.bundleType = bundleType;
    }

    public int getIndex() { return index; }
    public short getStsCount() { return stsCount; }
    public int getBundleType() { return bundleType; }

    public String toString() {
        // The index prints in hex, e.g. 4352 prints as "1100"; stsCount and the type print in
        // decimal.
        return "Bundle[" + Integer.toHexString(index) + ", " + stsCount + " STS, type " + bundleType + "]";
    }
}
