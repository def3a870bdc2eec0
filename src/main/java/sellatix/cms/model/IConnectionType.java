package sellatix.cms.model;

public interface IConnectionType
{
}
