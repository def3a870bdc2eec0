package sellatix.cms.model;

/**
 * A low order path roll that the node could not carry out.
 */
public interface ILoPathFailedRoll
{
    public ILoDefModel getRollFromPath();
    public ILoDefModel getRollToPath();
    /**
     * An int error code for the roll between the from and to paths.
     */
    public int getRollError();
}
