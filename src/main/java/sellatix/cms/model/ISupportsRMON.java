package sellatix.cms.model;

/**
 * Implemented by objects that can return the IRmonModel for their statistics.
 */
public interface ISupportsRMON
{
    public abstract IRmonModel getRmonModel();
}
