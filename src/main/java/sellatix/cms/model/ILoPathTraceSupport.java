package sellatix.cms.model;

/**
 * A model that has a low order path trace model.
 */
public interface ILoPathTraceSupport
{
    /**
     * Extended by IL2scLineModel and IML2PosLineModel beside the HO trace support.
     */
    public IPathTraceModel getLoPathTraceModel();
}
