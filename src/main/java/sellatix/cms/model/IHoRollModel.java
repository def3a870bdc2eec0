package sellatix.cms.model;

/**
 * A roll of a high order connection.
 */
public interface IHoRollModel extends IRollModel
{
    public short getCircuitRollMode();
    public short getCircuitRollNumber();
    public IHoPathDefModel getRollFromPath();
    public int getRollMode();
    /**
     * A path beside the from and to paths, each of which has its own getter.
     */
    public IHoPathDefModel getRollPath();
    public IHoPathDefModel getRollToPath();
}
