package sellatix.cms.model;

/**
 * A bundle of STS paths: its type, index and number of STSs.
 */
public interface IBundleInfo
{
    public int getBundleType();
    public int getIndex();
    /**
     * The STS count is a short, kept apart from the bundle type and index.
     */
    public short getStsCount();
}
