package sellatix.cms.model;

public interface IModelReplacement
{
}
