package sellatix.cms.model;

/**
 * The conversion of a connection from one type to another, done through temporary circuits.
 */
public interface IConnectionConversionModel
{
    public void convert();
    public void destroy();
    public int getNewConnType();
    public int getOriginalConnType();
    /**
     * The state is a plain int that setState can change from outside.
     */
    public int getState();
    /**
     * The temporary circuits used by the conversion are returned as an array.
     */
    public ICircuitId[] getTempCircuitIds();
    public int getUpgradeOperation();
    public boolean isMasterNode();
    public void setState(int state);
}
