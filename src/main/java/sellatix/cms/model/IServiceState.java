package sellatix.cms.model;

public interface IServiceState
{
    public int getPSTValue();
    public int getType();
}
