package sellatix.cms.model;

public interface IAdminStateOpt
{
    public int getAdminState();
    public void setAdminState(int adminState);
}
