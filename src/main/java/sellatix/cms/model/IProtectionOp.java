package sellatix.cms.model;

public interface IProtectionOp
{
}
