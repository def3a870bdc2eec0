package sellatix.cms.model;

/**
 * A high order path roll that the node could not carry out.
 */
public interface IHoPathFailedRoll
{
    /**
     * An int error code; the from and to paths name the failed roll.
     */
    public int getRollError();
    public IHoPathDefModel getRollFromPath();
    public IHoPathDefModel getRollToPath();
}
