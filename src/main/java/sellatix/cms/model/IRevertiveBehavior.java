package sellatix.cms.model;

/**
 * The reversion mode and time of a protection.
 */
public interface IRevertiveBehavior
{
    public IRevertiveBehavior duplicate();
    /**
     * The mode is an int; IReversionMode names its values.
     */
    public int getReversionMode();
    public int getReversionTime();
    public void setReversionMode(int reversionMode);
    public void setReversionTime(int reversionTime);
}
