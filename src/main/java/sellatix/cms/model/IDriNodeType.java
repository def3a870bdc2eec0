package sellatix.cms.model;

public interface IDriNodeType
{
}
