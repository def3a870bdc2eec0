package sellatix.cms.model;

public interface IPathDefModel
{
}
