package sellatix.cms.model;

/**
 * An optional admin state given when a connection is created.
 */
public interface IAdminStateOpt
{
    public int getAdminState();
    /**
     * The option is mutable, so setting it changes it for every holder.
     */
    public void setAdminState(int adminState);
}
