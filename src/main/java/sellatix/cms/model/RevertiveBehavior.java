package sellatix.cms.model;

/**
 * Mutable holder for a reversion mode code and a reversion time, both ints.
 */
public class RevertiveBehavior
implements IRevertiveBehavior
{
    protected int   reversionMode;
    protected int   reversionTime;
    
    public RevertiveBehavior() {
    }
    
    public RevertiveBehavior(int reversionMode, int reversionTime) {
        this.reversionMode = reversionMode;
        this.reversionTime = reversionTime;
    }
    
    /**
     * Returns a new independent instance, so later setter calls on either object do not affect the
     * other.
     */
    public IRevertiveBehavior duplicate() {
        return new RevertiveBehavior(getReversionMode(),
                getReversionTime());
    }
        
    /**
     * @return Returns the reversionMode.
     */
    public int getReversionMode() {
        return reversionMode;
    }
    /**
     * @see sellatix.cms.model.IRevertiveBehavior#getReversionModeEnum()
     */
    public IReversionMode getReversionModeEnum() {
        // Translates the stored int through ReversionMode.from_int.
        return ReversionMode.from_int(reversionMode);
    }
    /**
     * @param reversionMode The reversionMode to set.
     */
    public void setReversionMode(int reversionMode) {
        this.reversionMode = reversionMode;
    }
    /**
     * @param reversionMode The reversion mode to set.
     */
    public void setReversionModeEnum(ReversionMode reversionMode) {
        this.reversionMode = reversionMode.value();
    }
    /**
     * @return Returns the reversionTime.
     */
    public int getReversionTime() {
        return reversionTime;
    }
    /**
     * @param reversionTime The reversionTime to set.
     */
    public void setReversionTime(int reversionTime) {
        this.reversionTime = reversionTime;
    }
    
    /**
     * Mode 1 with time 2 hashes to 31 + 74 = 105.
     */
    public int hashCode() {
        // consistent with equals: built from mode and time only
        return (31 * reversionMode) + (37 * reversionTime);
    }
    
    /**
     * Equality accepts any IRevertiveBehavior implementation and compares only mode and time.
     */
    public boolean equals(Object o) {
        boolean equals = false;
        if (o instanceof IRevertiveBehavior) {
            IRevertiveBehavior rev = (IRevertiveBehavior)o;
            if (getReversionMode() == rev.getReversionMode() &&
                    getReversionTime() == rev.getReversionTime()) {
                equals = true;
            }
        }
        return equals;
    }
}
