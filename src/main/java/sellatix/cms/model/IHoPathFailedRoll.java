package sellatix.cms.model;

public interface IHoPathFailedRoll
{
    public int getRollError();
    public IHoPathDefModel getRollFromPath();
    public IHoPathDefModel getRollToPath();
}
