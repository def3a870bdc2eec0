package sellatix.cms.model;

public interface ILinkType
{
}
