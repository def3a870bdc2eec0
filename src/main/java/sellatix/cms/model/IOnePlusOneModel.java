/*
 * A 1+1 protection group on the entity given by getWorkingEntityIndex. The bidirectional and
 * reversion settings are read and written with AbstractCmsIOException declared. The switch
 * commands declare InternalCommError and may be refused with InvalidProtectionOp.
 */
package sellatix.cms.model;

/**
 * A 1+1 protection group of a node.
 */
public interface IOnePlusOneModel extends IElementModel
{
    public void delete() throws Busy, AbstractCmsIOException;
    public int getProtection();
    public IRevertiveBehavior getReversion() throws AbstractCmsIOException;
    public int getWorkingEntityIndex();
    public boolean isBidirectional() throws AbstractCmsIOException;
    public boolean isClear();
    public void setBidirectional(boolean bidirectional) throws UniDirectionalNotSupported, AbstractCmsIOException;
    public void setClear() throws InvalidProtectionOp, InternalCommError;
    public void setForceSwitchToProtect() throws InvalidProtectionOp, ForceToPrimaryNotAllowed, InternalCommError;
    public void setForceSwitchToWorking() throws InvalidProtectionOp, ForceToPrimaryNotAllowed, InternalCommError;
    /**
     * General form of the switch setters: it takes an int that getProtection reads back. Like the
     * force-switch setters, it may throw ForceToPrimaryNotAllowed.
     */
    public void setProtection(int val) throws InvalidProtectionOp, ForceToPrimaryNotAllowed, InternalCommError;
}
