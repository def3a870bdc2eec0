/*
 * A Y-cable protection group: its protection type and reversion behaviour can be read and set, and
 * the index of the working entity can be read.
 */
package sellatix.cms.model;

/**
 * A Y-cable protection group of a node.
 */
public interface IYCableModel extends IElementModel
{
    public int getProtection();
    public IRevertiveBehavior getReversion();
    public int getWorkingEntityIndex();
    /**
     * Setting the protection type can fail with InvalidProtectionOp or InternalCommError, while
     * setting reversion declares no exceptions.
     */
    public void setProtection(int tpop) throws InvalidProtectionOp, InternalCommError;
    public void setReversion(IRevertiveBehavior value);
}
