package sellatix.cms.model;

public interface ILinkPhysicalType
{
    public String getDisplayString(boolean flag);
    public int getStsCapacity();
}
