package sellatix.cms.model;

public interface IAdminState
{
}
