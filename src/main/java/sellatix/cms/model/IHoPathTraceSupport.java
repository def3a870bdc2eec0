package sellatix.cms.model;

public interface IHoPathTraceSupport
{
    public IPathTraceModel getHoPathTraceModel();
}
