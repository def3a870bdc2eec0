package sellatix.cms.model;

public interface IUniqueCktIdPart
{
    public int getUniqueId();
}
