package sellatix.cms.model;

public interface IBundleInfo
{
    public int getBundleType();
    public int getIndex();
    public short getStsCount();
}
