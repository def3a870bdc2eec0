package sellatix.cms.model;

/**
 * An update of the chassis that a model passes to its observers, with its kind.
 */
public interface IChassisModelUpdate
{
    /**
     * The update kind is a plain int, with no constants named here.
     */
    public int getUpdateType();
}
