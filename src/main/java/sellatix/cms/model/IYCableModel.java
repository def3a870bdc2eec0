package sellatix.cms.model;

public interface IYCableModel extends IElementModel
{
    public int getProtection();
    public IRevertiveBehavior getReversion();
    public int getWorkingEntityIndex();
    public void setProtection(int tpop) throws InvalidProtectionOp, InternalCommError;
    public void setReversion(IRevertiveBehavior value);
}
