package sellatix.cms.model;

public interface IChassisModelUpdate
{
    public int getUpdateType();
}
