package sellatix.cms.model;

public interface ILRUManager
{
}
