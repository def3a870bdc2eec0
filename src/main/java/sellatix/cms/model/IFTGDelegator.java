package sellatix.cms.model;

/**
 * A model that hands its work to a delegate.
 */
public interface IFTGDelegator
{
    /**
     * Returns Object, so callers cast to the delegate type they expect.
     */
    public Object getDeleg();
}
