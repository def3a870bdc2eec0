package sellatix.cms.model;

public interface ILoPathTraceSupport
{
    public IPathTraceModel getLoPathTraceModel();
}
