package sellatix.cms.model;

public interface IHoServerTrailEnd extends IServerTrailEnd
{
    public IHoPathDefModel getTrailEnd();
    public IHoPathDefModel getTrailStart();
}
