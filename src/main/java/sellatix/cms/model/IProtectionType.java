package sellatix.cms.model;

public interface IProtectionType
{
}
