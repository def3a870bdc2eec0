package sellatix.cms.model;

/**
 * A VCAT termination of a node.
 */
public interface IVcatTermModel extends IModel
{
    /**
     * Admin state and direction are plain ints whose codes this interface does not define.
     */
    public int getAdminState();
    public ICircuitId getCircuitId();
    public int getDirection();
    public int getPortIndex();
    public String getVcatName();
}
