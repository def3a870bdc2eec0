package sellatix.cms.model;

public interface ILoServerTrailEnd extends IServerTrailEnd
{
    public ILoDefModel getTrailEnd();
    public ILoDefModel getTrailStart();
}
