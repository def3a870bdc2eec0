package sellatix.cms.model;

public interface ILoPathFailedRoll
{
    public ILoDefModel getRollFromPath();
    public ILoDefModel getRollToPath();
    public int getRollError();
}
