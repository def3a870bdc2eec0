package sellatix.cms.model;

public interface IVcatTermModel extends IModel
{
    public int getAdminState();
    public ICircuitId getCircuitId();
    public int getDirection();
    public int getPortIndex();
    public String getVcatName();
}
