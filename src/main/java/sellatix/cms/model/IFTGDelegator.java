package sellatix.cms.model;

public interface IFTGDelegator
{
    public Object getDeleg();
}
