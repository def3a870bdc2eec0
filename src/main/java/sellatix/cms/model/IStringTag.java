package sellatix.cms.model;

public interface IStringTag
{
    public String getFirst();
    public String getSecond();
}
