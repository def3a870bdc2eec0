package sellatix.cms.model;

/**
 * A model that has a high order path trace model.
 */
public interface IHoPathTraceSupport
{
    /**
     * Extended by line models such as IFcmrLineModel and IL2scLineModel beside their own trace
     * getters.
     */
    public IPathTraceModel getHoPathTraceModel();
}
