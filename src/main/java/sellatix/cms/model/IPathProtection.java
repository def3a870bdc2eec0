package sellatix.cms.model;

public interface IPathProtection
{
}
